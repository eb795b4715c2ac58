/*
 * Holds one row of FSTOKOUT in ESKA.db as a mutable object whose annotations declare each column.
 * Six fields form the declared composite key: DOCNO, CUSTNO, PCODE, TGL_EXP, TGL_EXP_BAD and
 * FLAG_STOCKOUT. As a result, rows that differ only in TGL_EXP, TGL_EXP_BAD or FLAG_STOCKOUT are
 * distinct records. Quantities come in numeric and string pairs (QTY with XQTY, CUST_QTY with
 * CUST_XQTY, BAD_QTY with BAD_XQTY), and the class never keeps them in step. Accessors only read
 * and write fields.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSTOKOUT")
public class FStokoutModel {
    /**
     * DOCNO allows 10 characters here, against 18 in the FSTOCKVAN tables. CUSTNO and PCODE allow
     * 18.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    /**
     * QTY is an int with an INTEGER column. CUST_QTY and BAD_QTY are doubles with FLOAT columns,
     * and FStokoutSOHModel keeps QTY as a double. Moving a value such as 2.5 from there into
     * setQTY needs an explicit cast, which drops the fraction and stores 2.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY = 0;
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String XQTY = "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double CUST_QTY = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String CUST_XQTY = "";
    /**
     * PRICING is a double declared as a MONEY column, and no arithmetic with the quantities
     * happens in this class.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double PRICING = 0;
    /**
     * TGL_EXP and TGL_EXP_BAD are both 20-character key columns, twice the 10 characters TGL_EXP
     * gets in FStokoutSOHModel.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TGL_EXP = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String SLSDIV = "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double BAD_QTY = 0;
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BAD_XQTY = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String REASON = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String FREETEKS = "";
    /**
     * SLSNO_ORIGIN, BID_ORIGIN and CUSTNO_ORIGIN are non-key strings of 10, 6 and 18 characters.
     * They are stored as given and never compared with CUSTNO.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TGL_EXP_BAD = "";
    /**
     * FLAG_STOCKOUT is a one-character key column, so leaving it unset still gives the key an
     * empty-string part rather than null.
     */
    @Column(length = 1, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_STOCKOUT = "";

    public double getBAD_QTY() {
        return BAD_QTY;
    }

    public String getBAD_XQTY() {
        return BAD_XQTY;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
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

    public String getFLAG_STOCKOUT() {
        return FLAG_STOCKOUT;
    }

    public String getFREETEKS() {
        return FREETEKS;
    }

    public String getPCODE() {
        return PCODE;
    }

    public double getPRICING() {
        return PRICING;
    }

    public int getQTY() {
        return QTY;
    }

    public String getREASON() {
        return REASON;
    }

    public String getSLSDIV() {
        return SLSDIV;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getTGL_EXP() {
        return TGL_EXP;
    }

    public String getTGL_EXP_BAD() {
        return TGL_EXP_BAD;
    }

    public String getXQTY() {
        return XQTY;
    }

    public void setBAD_QTY(double BAD_QTY) {
        this.BAD_QTY = BAD_QTY;
    }

    public void setBAD_XQTY(String BAD_XQTY) {
        this.BAD_XQTY = BAD_XQTY;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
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

    public void setFLAG_STOCKOUT(String FLAG_STOCKOUT) {
        this.FLAG_STOCKOUT = FLAG_STOCKOUT;
    }

    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPRICING(double PRICING) {
        this.PRICING = PRICING;
    }

    /**
     * Takes an int only, so callers holding a double quantity must convert it first.
     */
    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public void setSLSDIV(String SLSDIV) {
        this.SLSDIV = SLSDIV;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public void setTGL_EXP(String TGL_EXP) {
        this.TGL_EXP = TGL_EXP;
    }

    public void setTGL_EXP_BAD(String TGL_EXP_BAD) {
        this.TGL_EXP_BAD = TGL_EXP_BAD;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }
}
