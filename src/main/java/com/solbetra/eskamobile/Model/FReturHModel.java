/*
 * Holds one row of the FRETUR_H table in ESKA.db as a mutable object whose annotations declare the
 * database, the table, and each column's type, length and key flag. Its composite key is RETURNO
 * together with CUSTNO, and RETURNO has the same declared length as the RETURNO fields of
 * FReturDModel and FReturPhotoModel, though no code here relates these classes. Values start empty
 * or zero and change only through setters, which store what they are given without checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name="ESKA.db")
@Table(name="FRETUR_H")
public class FReturHModel {
    /**
     * As the only constructor, it leaves every field at its initializer until a setter is called.
     */
    public FReturHModel(){}

    @Column(length = 10,primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String RETURNO = "";

    /**
     * CUSTNO is the second key part, so the same RETURNO can appear in several rows if CUSTNO
     * differs.
     */
    @Column(length = 18,primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String RETURDATE = "";

    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String PAYTYPE = "";

    /**
     * CASTDISC is declared FLOAT and SUBTOTALR MONEY, yet both are Java doubles; SUBTOTALR is
     * never computed from detail rows here, so it holds only what a caller sets.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double CASTDISC = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SUBTOTALR = 0;

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String REMARK = "";

    @Column(length = 18,type = FieldTypeEnum.NVARCHAR)
    private String SLSDIV = "";

    @Column(length = 2,type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CETAK = "";

    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String KIRIM = "";

    /**
     * TIMEIN, TIMEOUT and MODIFIED are text columns of length 19, not date types, so no format or
     * ordering between them is checked.
     */
    @Column(length = 19,type = FieldTypeEnum.NVARCHAR)
    private String TIMEIN = "";

    @Column(length = 19,type = FieldTypeEnum.NVARCHAR)
    private String TIMEOUT = "";

    @Column(length = 19,type = FieldTypeEnum.NVARCHAR)
    private String MODIFIED = "";

    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String FLAG_ESKASHOP = "";

    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";

    @Column(length = 6,type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";

    @Column(length = 18,type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";

    @Column(length = 100,type = FieldTypeEnum.NVARCHAR)
    private String PHOTO = "";

    /**
     * TYPE and STATUS_APPR are one-character strings that may also stay empty, their starting
     * value.
     */
    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String TYPE = "";

    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String STATUS_APPR = "";

    @Column(length = 20,type = FieldTypeEnum.NVARCHAR)
    private String APPROVEDATE = "";

    /**
     * Getters are ordered alphabetically by field name and return each field as stored.
     */
    public String getAPPROVEDATE() {
        return APPROVEDATE;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public double getCASTDISC() {
        return CASTDISC;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getFLAG_CETAK() {
        return FLAG_CETAK;
    }

    public String getFLAG_ESKASHOP() {
        return FLAG_ESKASHOP;
    }

    public String getKIRIM() {
        return KIRIM;
    }

    public String getMODIFIED() {
        return MODIFIED;
    }

    public String getPAYTYPE() {
        return PAYTYPE;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getREMARK() {
        return REMARK;
    }

    public String getRETURDATE() {
        return RETURDATE;
    }

    public String getRETURNO() {
        return RETURNO;
    }

    public String getSLSDIV() {
        return SLSDIV;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getSTATUS_APPR() {
        return STATUS_APPR;
    }

    public double getSUBTOTALR() {
        return SUBTOTALR;
    }

    public String getTIMEIN() {
        return TIMEIN;
    }

    public String getTIMEOUT() {
        return TIMEOUT;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setAPPROVEDATE(String APPROVEDATE) {
        this.APPROVEDATE = APPROVEDATE;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setCASTDISC(double CASTDISC) {
        this.CASTDISC = CASTDISC;
    }

    /**
     * CUSTNO is a key part; changing it changes the object's composite key.
     */
    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setFLAG_CETAK(String FLAG_CETAK) {
        this.FLAG_CETAK = FLAG_CETAK;
    }

    public void setFLAG_ESKASHOP(String FLAG_ESKASHOP) {
        this.FLAG_ESKASHOP = FLAG_ESKASHOP;
    }

    public void setKIRIM(String KIRIM) {
        this.KIRIM = KIRIM;
    }

    public void setMODIFIED(String MODIFIED) {
        this.MODIFIED = MODIFIED;
    }

    public void setPAYTYPE(String PAYTYPE) {
        this.PAYTYPE = PAYTYPE;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public void setRETURDATE(String RETURDATE) {
        this.RETURDATE = RETURDATE;
    }

    public void setRETURNO(String RETURNO) {
        this.RETURNO = RETURNO;
    }

    public void setSLSDIV(String SLSDIV) {
        this.SLSDIV = SLSDIV;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public void setSTATUS_APPR(String STATUS_APPR) {
        this.STATUS_APPR = STATUS_APPR;
    }

    /**
     * Setting SUBTOTALR does not recompute it from CASTDISC or from any detail amount.
     */
    public void setSUBTOTALR(double SUBTOTALR) {
        this.SUBTOTALR = SUBTOTALR;
    }

    public void setTIMEIN(String TIMEIN) {
        this.TIMEIN = TIMEIN;
    }

    public void setTIMEOUT(String TIMEOUT) {
        this.TIMEOUT = TIMEOUT;
    }

    /**
     * Like every setter here, it accepts null or over-length strings unchanged.
     */
    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
