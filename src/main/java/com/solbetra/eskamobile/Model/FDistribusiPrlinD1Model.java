/*
 * Holds one row of the FDISTRIBUSI_PRLIN_D1 table in ESKA.db as a mutable bean of twelve fields,
 * none marked as a primary key. The constructor sets QTY to 0.0 and the other eleven fields to "".
 * The accessors read and write fields directly with no validation.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Model untuk table FDISTRIBUSI_PRLIN_D1
 */

@Database(name="ESKA.db")
@Table(name = "FDISTRIBUSI_PRLIN_D1")
public class FDistribusiPrlinD1Model {

    /**
     * Each of the twelve columns has the same name, type and length as a field in
     * FDisplayPrlinD1Model. That class adds PHOTO, FLAG, FLAG_STOCK, FLAG_DISPLAY, FOTO_DISPLAY,
     * FOTO_STOCK and FOTO_DISTRIBUSI.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String ORDERNO;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO;

    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ORDERDATE;

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String PCODE;

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String PCODENAME;

    /**
     * XQTY (text) and QTY (double) are independent, so setting one leaves the other unchanged.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String XQTY;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY;

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String NOTE;

    /**
     * FLAG_DISTRIBUSI is one character of text, and no setter limits which value gets stored.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_DISTRIBUSI;

    /**
     * FOTO_BEFORE and FOTO_AFTER are separate 150-character text columns, both empty until set.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_BEFORE;

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_AFTER;


    /**
     * Leaves no field null on a new instance: text fields start as "" and QTY as 0.0.
     */
    public FDistribusiPrlinD1Model() {
        this.ORDERNO            = "";
        this.SLSNO              = "";
        this.CUSTNO             = "";
        this.ORDERDATE          = "";
        this.PCODE              = "";
        this.PCODENAME          = "";
        this.XQTY               = "";
        this.QTY                = 0.0;
        this.NOTE               = "";
        this.FLAG_DISTRIBUSI    = "";
        this.FOTO_BEFORE        = "";
        this.FOTO_AFTER         = "";
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG_DISTRIBUSI() {
        return FLAG_DISTRIBUSI;
    }

    public String getFOTO_AFTER() {
        return FOTO_AFTER;
    }

    public String getFOTO_BEFORE() {
        return FOTO_BEFORE;
    }

    public String getNOTE() {
        return NOTE;
    }

    public String getORDERDATE() {
        return ORDERDATE;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public double getQTY() {
        return QTY;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getXQTY() {
        return XQTY;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFLAG_DISTRIBUSI(String FLAG_DISTRIBUSI) {
        this.FLAG_DISTRIBUSI = FLAG_DISTRIBUSI;
    }

    public void setFOTO_AFTER(String FOTO_AFTER) {
        this.FOTO_AFTER = FOTO_AFTER;
    }

    public void setFOTO_BEFORE(String FOTO_BEFORE) {
        this.FOTO_BEFORE = FOTO_BEFORE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public void setORDERDATE(String ORDERDATE) {
        this.ORDERDATE = ORDERDATE;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    /**
     * setQTY stores any double, including zero or negative values, without checks.
     */
    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }
}
