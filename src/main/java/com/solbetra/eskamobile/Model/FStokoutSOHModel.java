/*
 * Holds one row of FSTOKOUT_SOH in ESKA.db as a mutable object, using the same column names as
 * FStokoutModel for a smaller set of fields. DOCNO, CUSTNO and PCODE are the declared composite
 * key. Unlike FStokoutModel, TGL_EXP is not part of the key, so only one row exists per
 * combination of DOCNO, CUSTNO and PCODE. Accessors only read and write fields.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSTOKOUT_SOH")
public class FStokoutSOHModel {


    /**
     * DOCNO allows 10 characters, matching FStokoutModel.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    /**
     * QTY is a double with a FLOAT column here, while FStokoutModel keeps QTY as an int. Copying
     * from here to there needs a cast that truncates, so 3.7 becomes 3.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTY = "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double CUST_QTY = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUST_XQTY = "";
    @Column(type = FieldTypeEnum.MONEY)
    private double PRICING = 0;
    /**
     * TGL_EXP is a plain 10-character column here and sits outside the key.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGL_EXP = "";
    /**
     * SLSDIV allows 18 characters, the same as in FStokoutModel.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String SLSDIV = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public double getCUST_QTY() {
        return CUST_QTY;
    }

    public String getCUST_XQTY() {
        return CUST_XQTY;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public double getPRICING() {
        return PRICING;
    }

    public double getQTY() {
        return QTY;
    }

    public String getSLSDIV() {
        return SLSDIV;
    }

    public String getTGL_EXP() {
        return TGL_EXP;
    }

    public String getXQTY() {
        return XQTY;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUST_QTY(double CUST_QTY) {
        this.CUST_QTY = CUST_QTY;
    }

    public void setCUST_XQTY(String CUST_XQTY) {
        this.CUST_XQTY = CUST_XQTY;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPRICING(double PRICING) {
        this.PRICING = PRICING;
    }

    /**
     * Stores any double unchanged, keeping fractions that an int field elsewhere would lose.
     */
    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    public void setSLSDIV(String SLSDIV) {
        this.SLSDIV = SLSDIV;
    }

    public void setTGL_EXP(String TGL_EXP) {
        this.TGL_EXP = TGL_EXP;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }
}
