/*
 * Holds one row of the FAR table in ESKA.db as a mutable bean. Each private field carries a
 * @Column annotation giving its storage type, optional length and whether it belongs to the
 * primary key. Each field has a getter and a setter that read or write it directly. INVNO and
 * CUSTNO are the only fields flagged primaryKey, so together they form the row's key. Every String
 * field starts as "" and every numeric field as 0. The class declares no constructor, so callers
 * build it with the implicit no-argument one and then fill it through the setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The database name here matches the one on FArOthersModel, FArReasonModel and FArReturModel; only
 * the table name differs between the four classes.
 */
@Database(name = "ESKA.db")
@Table(name = "FAR")
public class FArModel {

    /**
     * The accessors are listed alphabetically and kept apart from the field declarations further
     * down. Adding a column therefore means adding an annotated field below and a getter and
     * setter pair here.
     */
    public double getAR_OUT() {
        return AR_OUT;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public double getCASHDISC() {
        return CASHDISC;
    }

    public double getCASTAMOUNT() {
        return CASTAMOUNT;
    }

    public String getCEK1NO() {
        return CEK1NO;
    }

    public String getCEK2NO() {
        return CEK2NO;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getDIDATE() {
        return DIDATE;
    }

    public String getDINO() {
        return DINO;
    }

    public String getFLAG() {
        return FLAG;
    }

    public double getINVAMOUNT() {
        return INVAMOUNT;
    }

    public String getINVNO() {
        return INVNO;
    }

    public double getINV_OUT() {
        return INV_OUT;
    }

    public double getMATERAI() {
        return MATERAI;
    }

    public double getNCDAMT() {
        return NCDAMT;
    }

    public String getNCDNO() {
        return NCDNO;
    }

    /**
     * NOSEQ is the only int in this class; every other numeric value is a double.
     */
    public int getNOSEQ() {
        return NOSEQ;
    }

    public String getNO_TF() {
        return NO_TF;
    }

    public double getPAY1AMOUNT() {
        return PAY1AMOUNT;
    }

    public double getPAY2AMOUNT() {
        return PAY2AMOUNT;
    }

    public String getPAYNO_TO() {
        return PAYNO_TO;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public double getREALINV() {
        return REALINV;
    }

    public String getREMARK() {
        return REMARK;
    }

    public double getRTNAMT() {
        return RTNAMT;
    }

    public String getRTNNO() {
        return RTNNO;
    }

    public String getRTNSLSNO() {
        return RTNSLSNO;
    }

    public String getSIG() {
        return SIG;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getTGL_AR() {
        return TGL_AR;
    }

    public double getTRSAMT() {
        return TRSAMT;
    }

    public String getTRSNO() {
        return TRSNO;
    }

    public void setAR_OUT(double value) {
        AR_OUT = value;
    }

    public void setBID_ORIGIN(String value) {
        BID_ORIGIN = value;
    }

    public void setCASHDISC(double value) {
        CASHDISC = value;
    }

    public void setCASTAMOUNT(double value) {
        CASTAMOUNT = value;
    }

    public void setCEK1NO(String value) {
        CEK1NO = value;
    }

    public void setCEK2NO(String value) {
        CEK2NO = value;
    }

    public void setCUSTNO(String value) {
        CUSTNO = value;
    }

    public void setCUSTNO_ORIGIN(String value) {
        CUSTNO_ORIGIN = value;
    }

    public void setDIDATE(String value) {
        DIDATE = value;
    }

    public void setDINO(String value) {
        DINO = value;
    }

    public void setFLAG(String value) {
        FLAG = value;
    }

    public void setINVAMOUNT(double value) {
        INVAMOUNT = value;
    }

    public void setINVNO(String value) {
        INVNO = value;
    }

    public void setINV_OUT(double value) {
        INV_OUT = value;
    }

    public void setMATERAI(double value) {
        MATERAI = value;
    }

    public void setNCDAMT(double value) {
        NCDAMT = value;
    }

    public void setNCDNO(String value) {
        NCDNO = value;
    }

    public void setNOSEQ(int value) {
        NOSEQ = value;
    }

    public void setNO_TF(String value) {
        NO_TF = value;
    }

    public void setPAY1AMOUNT(double value) {
        PAY1AMOUNT = value;
    }

    public void setPAY2AMOUNT(double value) {
        PAY2AMOUNT = value;
    }

    public void setPAYNO_TO(String value) {
        PAYNO_TO = value;
    }

    public void setPHOTO(String value) {
        PHOTO = value;
    }

    public void setREALINV(double value) {
        REALINV = value;
    }

    public void setREMARK(String value) {
        REMARK = value;
    }

    public void setRTNAMT(double value) {
        RTNAMT = value;
    }

    public void setRTNNO(String value) {
        RTNNO = value;
    }

    public void setRTNSLSNO(String value) {
        RTNSLSNO = value;
    }

    public void setSIG(String value) {
        SIG = value;
    }

    public void setSLSNO(String value) {
        SLSNO = value;
    }

    public void setSLSNO_ORIGIN(String value) {
        SLSNO_ORIGIN = value;
    }

    public void setTGL_AR(String value) {
        TGL_AR = value;
    }

    public void setTRSAMT(double value) {
        TRSAMT = value;
    }

    public void setTRSNO(String value) {
        TRSNO = value;
    }

    /**
     * INVNO is declared with length 20 here but with length 30 in FAR_OTHERS, FAR_REASON and
     * FARRETUR. A 25-character value that fits those tables exceeds the length declared for this
     * one.
     */
    @Column(length = 20,primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String INVNO = "";

    /**
     * CUSTNO has length 15 here and in FARRETUR, but 18 in FAR_OTHERS and FAR_REASON.
     */
    @Column(length = 15, primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    /**
     * FLOAT columns without a length map to Java double, so amounts carry binary floating-point
     * rounding (for example 0.1 + 0.2 is not exactly 0.3 as a double).
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double CASTAMOUNT = 0;

    /**
     * CEK1NO sits next to PAY1AMOUNT, and CEK2NO next to PAY2AMOUNT. Nothing in this class ties
     * each number to its amount; the setters change one field without touching the other.
     */
    @Column(length = 15,type = FieldTypeEnum.NVARCHAR)
    private String CEK1NO = "";

    @Column(type = FieldTypeEnum.FLOAT)
    private double PAY1AMOUNT =0;

    @Column(length = 15,type = FieldTypeEnum.NVARCHAR)
    private String CEK2NO =  "";

    @Column(type = FieldTypeEnum.FLOAT)
    private double PAY2AMOUNT = 0;

    /**
     * FLAG is declared with length 1, so it has room for a single character.
     */
    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";

    /**
     * REMARK, PHOTO and SIG share the longest declared String length in this class, 150.
     */
    @Column(length = 150,type = FieldTypeEnum.NVARCHAR)
    private String REMARK = "";

    /**
     * SLSNO has length 10, while SLSNO_ORIGIN further down has length 20.
     */
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    @Column(type = FieldTypeEnum.FLOAT)
    private double CASHDISC = 0;

    @Column(length = 15,type = FieldTypeEnum.NVARCHAR)
    private String TRSNO  = "";

    @Column(type = FieldTypeEnum.FLOAT)
    private double TRSAMT = 0;


    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String RTNNO = "";

    @Column(type = FieldTypeEnum.FLOAT)
    private double RTNAMT = 0;

    @Column(length = 15,type = FieldTypeEnum.NVARCHAR)
    private String RTNSLSNO = "";

    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String NCDNO = "";

    /**
     * NCDAMT, MATERAI and AR_OUT are the only FLOAT columns here that also give a length (10). The
     * other FLOAT columns leave it out.
     */
    @Column(length = 10,type = FieldTypeEnum.FLOAT)
    private double NCDAMT = 0;

    @Column(length = 10,type = FieldTypeEnum.FLOAT)
    private double MATERAI = 0;

    @Column(length = 10,type = FieldTypeEnum.FLOAT)
    private double AR_OUT = 0;

    /**
     * TGL_AR and DIDATE are kept as plain strings of lengths 15 and 10. This class neither parses
     * nor checks their format.
     */
    @Column(length = 15,type = FieldTypeEnum.NVARCHAR)
    private String TGL_AR = "";


    @Column(length = 25,type = FieldTypeEnum.NVARCHAR)
    private String NO_TF = "";

    @Column(length = 50,type = FieldTypeEnum.NVARCHAR)
    private String DINO = "";

    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String DIDATE = "";

    /**
     * The three *_ORIGIN fields are all length 20, which is longer than CUSTNO (15) and SLSNO
     * (10).
     */
    @Column(length = 20,type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN="";

    @Column(length = 20,type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN="";

    @Column(length = 20,type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN ="";

    @Column(type = FieldTypeEnum.FLOAT)
    private double INV_OUT = 0;


    /**
     * NOSEQ is the only INTEGER column in FAR and defaults to 0 like the FLOAT fields.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int NOSEQ = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double INVAMOUNT = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double REALINV = 0;

    @Column(length = 150,type = FieldTypeEnum.NVARCHAR)
    private String PHOTO = "";

    /**
     * PAYNO_TO has length 20 here and in the other three FAR* models.
     */
    @Column(length = 20,type = FieldTypeEnum.NVARCHAR)
    private String PAYNO_TO = "";

    @Column(length = 150,type = FieldTypeEnum.NVARCHAR)
    private String SIG = "";
}
