/*
 * Represents one row of the FDISPLAY_PRLIN_D1 table in ESKA.db as a mutable bean of nineteen
 * fields. No field carries primaryKey = true, so the annotations declare no key for this table.
 * The constructor sets QTY to 0.0 and every text field to "". The getters and setters pass values
 * through without checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Model untuk table FDISPLAY_PRLIN_D1
 */

@Database(name="ESKA.db")
@Table(name = "FDISPLAY_PRLIN_D1")
public class FDisplayPrlinD1Model {

    /**
     * ORDERNO, SLSNO, CUSTNO and ORDERDATE have the same lengths as in FDisplayPrlinModel, where
     * ORDERNO and CUSTNO form the key. Here all four are plain columns with no key flag.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String ORDERNO;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO;

    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ORDERDATE;

    /**
     * PCODE (up to 25 characters) and PCODENAME (up to 150) are independent text fields, and
     * nothing here keeps them consistent with each other.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String PCODE;

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String PCODENAME;

    /**
     * XQTY is text of up to 50 characters, while QTY is a FLOAT double. They are set separately
     * and nothing converts one into the other, so XQTY can stay "" after QTY is set to 3.0.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String XQTY;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY;

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String NOTE;

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO;

    /**
     * FLAG, FLAG_STOCK, FLAG_DISPLAY and FLAG_DISTRIBUSI are each one-character text. Their
     * allowed values are not defined in this class, and no setter restricts them.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG;

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_STOCK;

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_DISPLAY;

    /**
     * PHOTO, FOTO_DISPLAY, FOTO_STOCK, FOTO_DISTRIBUSI, FOTO_BEFORE and FOTO_AFTER are six
     * independent 150-character text columns. None is required to be non-empty.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_DISPLAY;

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_STOCK;

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_DISTRIBUSI;

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_DISTRIBUSI;

    /**
     * FOTO_BEFORE and FOTO_AFTER allow 150 characters here, against 100 for the same-named fields
     * in FDisplayModel.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_BEFORE;

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_AFTER;


    /**
     * Seeds all eighteen text fields with "" and QTY with 0.0, so an instance straight from the
     * constructor holds no nulls.
     */
    public FDisplayPrlinD1Model() {
        this.ORDERNO            = "";
        this.SLSNO              = "";
        this.CUSTNO             = "";
        this.ORDERDATE          = "";
        this.PCODE              = "";
        this.PCODENAME          = "";
        this.XQTY               = "";
        this.QTY                = 0.0;
        this.NOTE               = "";
        this.PHOTO              = "";
        this.FLAG               = "";
        this.FLAG_STOCK         = "";
        this.FLAG_DISPLAY       = "";
        this.FOTO_DISPLAY       = "";
        this.FOTO_STOCK         = "";
        this.FLAG_DISTRIBUSI    = "";
        this.FOTO_DISTRIBUSI    = "";
        this.FOTO_BEFORE        = "";
        this.FOTO_AFTER         = "";
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getFLAG_DISPLAY() {
        return FLAG_DISPLAY;
    }

    public String getFLAG_DISTRIBUSI() {
        return FLAG_DISTRIBUSI;
    }

    public String getFLAG_STOCK() {
        return FLAG_STOCK;
    }

    public String getFOTO_AFTER() {
        return FOTO_AFTER;
    }

    public String getFOTO_BEFORE() {
        return FOTO_BEFORE;
    }

    public String getFOTO_DISPLAY() {
        return FOTO_DISPLAY;
    }

    public String getFOTO_DISTRIBUSI() {
        return FOTO_DISTRIBUSI;
    }

    public String getFOTO_STOCK() {
        return FOTO_STOCK;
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

    public String getPHOTO() {
        return PHOTO;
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

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setFLAG_DISPLAY(String FLAG_DISPLAY) {
        this.FLAG_DISPLAY = FLAG_DISPLAY;
    }

    public void setFLAG_DISTRIBUSI(String FLAG_DISTRIBUSI) {
        this.FLAG_DISTRIBUSI = FLAG_DISTRIBUSI;
    }

    public void setFLAG_STOCK(String FLAG_STOCK) {
        this.FLAG_STOCK = FLAG_STOCK;
    }

    public void setFOTO_AFTER(String FOTO_AFTER) {
        this.FOTO_AFTER = FOTO_AFTER;
    }

    public void setFOTO_BEFORE(String FOTO_BEFORE) {
        this.FOTO_BEFORE = FOTO_BEFORE;
    }

    public void setFOTO_DISPLAY(String FOTO_DISPLAY) {
        this.FOTO_DISPLAY = FOTO_DISPLAY;
    }

    public void setFOTO_DISTRIBUSI(String FOTO_DISTRIBUSI) {
        this.FOTO_DISTRIBUSI = FOTO_DISTRIBUSI;
    }

    public void setFOTO_STOCK(String FOTO_STOCK) {
        this.FOTO_STOCK = FOTO_STOCK;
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

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    /**
     * setQTY accepts any double, including negative values or NaN, without checking it.
     */
    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    /**
     * setXQTY stores the text as given and does not update QTY.
     */
    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }
}
