/*
 * Holds one row of the FAR_HIST table in ESKA.db as a mutable bean with 34 annotated columns. Only
 * INVNO and CUSTNO are marked primaryKey, so the key is that pair, unlike the three-part keys of
 * the FARCHEQ, FARCNDN and FARGIRO models. It shares AR_OUT, DINO, DIDATE, INV_OUT, NOSEQ and
 * PAYNO_TO with those models and adds many further amount, number, origin and text columns. Every
 * field has an empty-string or zero default and a getter and setter that only read and assign.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FAR_HIST")
public class FArHistModel {

    /**
     * INVNO allows 20 characters and CUSTNO 15, the same limits FArGiroModel gives those names.
     * FArCheqModel and FArCndnModel allow up to 30, so values copied from them may exceed these
     * lengths.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String INVNO="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15, primaryKey = true)
    private String CUSTNO="";
    @Column(type = FieldTypeEnum.FLOAT)
    private double CASTAMOUNT= 0;
    /**
     * CEK1NO/PAY1AMOUNT and CEK2NO/PAY2AMOUNT are declared as two matching pairs, each a
     * 15-character NVARCHAR followed by a FLOAT. A pair that is never set keeps its empty string
     * and 0.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String CEK1NO= "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double PAY1AMOUNT= 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String CEK2NO= "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double PAY2AMOUNT= 0;
    /**
     * FLAG's column length is 1, but the setter stores whatever string it receives, so a longer
     * value is held unchanged.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 150)
    private String REMARK= "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SLSNO= "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double CASHDISC= 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String TRSNO= "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double TRSAMT= 0;
    /**
     * RTNNO (10 characters), RTNAMT and RTNSLSNO (15 characters) are set independently; nothing
     * here keeps them consistent with each other.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String RTNNO= "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double RTNAMT= 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String RTNSLSNO= "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String NCDNO= "";
    /**
     * NCDAMT, MATERAI and AR_OUT carry length = 10 on a FLOAT column, unlike the other FLOAT
     * fields. The Java type is still double, and the value is neither rounded nor truncated in
     * this class.
     */
    @Column(type = FieldTypeEnum.FLOAT, length = 10)
    private double NCDAMT= 0;
    @Column(type = FieldTypeEnum.FLOAT, length = 10)
    private double MATERAI= 0;
    @Column(type = FieldTypeEnum.FLOAT, length = 10)
    private double AR_OUT= 0;
    /**
     * TGL_AR is a 15-character string while DIDATE allows 10; neither is parsed or checked here.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String TGL_AR= "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String NO_TF= "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String DINO= "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String DIDATE= "";
    /**
     * The three *_ORIGIN columns each allow 20 characters, wider than the 15 for CUSTNO and the 10
     * for SLSNO.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String CUSTNO_ORIGIN= "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String SLSNO_ORIGIN= "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String BID_ORIGIN= "";
    /**
     * INV_OUT, INVAMOUNT and REALINV are independent doubles. Nothing in this class derives one
     * from another or checks that they agree, so callers must set each one.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double INV_OUT= 0;
    /**
     * NOSEQ is the only INTEGER column; all others are NVARCHAR or FLOAT.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int NOSEQ=0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double INVAMOUNT= 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double REALINV =0;
    /**
     * PHOTO and SIG, like REMARK, allow 150 characters, the widest limits in this table.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 150)
    private String PHOTO= "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String PAYNO_TO= "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 150)
    private String SIG= "";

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

    public void setAR_OUT(double AR_OUT) {
        this.AR_OUT = AR_OUT;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setCASHDISC(double CASHDISC) {
        this.CASHDISC = CASHDISC;
    }

    public void setCASTAMOUNT(double CASTAMOUNT) {
        this.CASTAMOUNT = CASTAMOUNT;
    }

    public void setCEK1NO(String CEK1NO) {
        this.CEK1NO = CEK1NO;
    }

    public void setCEK2NO(String CEK2NO) {
        this.CEK2NO = CEK2NO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setDIDATE(String DIDATE) {
        this.DIDATE = DIDATE;
    }

    public void setDINO(String DINO) {
        this.DINO = DINO;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setINVAMOUNT(double INVAMOUNT) {
        this.INVAMOUNT = INVAMOUNT;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    public void setINV_OUT(double INV_OUT) {
        this.INV_OUT = INV_OUT;
    }

    public void setMATERAI(double MATERAI) {
        this.MATERAI = MATERAI;
    }

    public void setNCDAMT(double NCDAMT) {
        this.NCDAMT = NCDAMT;
    }

    public void setNCDNO(String NCDNO) {
        this.NCDNO = NCDNO;
    }

    public void setNOSEQ(int NOSEQ) {
        this.NOSEQ = NOSEQ;
    }

    public void setNO_TF(String NO_TF) {
        this.NO_TF = NO_TF;
    }

    public void setPAY1AMOUNT(double PAY1AMOUNT) {
        this.PAY1AMOUNT = PAY1AMOUNT;
    }

    public void setPAY2AMOUNT(double PAY2AMOUNT) {
        this.PAY2AMOUNT = PAY2AMOUNT;
    }

    public void setPAYNO_TO(String PAYNO_TO) {
        this.PAYNO_TO = PAYNO_TO;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setREALINV(double REALINV) {
        this.REALINV = REALINV;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public void setRTNAMT(double RTNAMT) {
        this.RTNAMT = RTNAMT;
    }

    public void setRTNNO(String RTNNO) {
        this.RTNNO = RTNNO;
    }

    public void setRTNSLSNO(String RTNSLSNO) {
        this.RTNSLSNO = RTNSLSNO;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    /**
     * Accepts any string, including null; getTGL_AR then returns null instead of the empty
     * default.
     */
    public void setTGL_AR(String TGL_AR) {
        this.TGL_AR = TGL_AR;
    }

    public void setTRSAMT(double TRSAMT) {
        this.TRSAMT = TRSAMT;
    }

    public void setTRSNO(String TRSNO) {
        this.TRSNO = TRSNO;
    }
}
