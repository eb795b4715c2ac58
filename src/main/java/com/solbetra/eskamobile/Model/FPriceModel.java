/*
 * Maps one FPRICE row of ESKA.db: a key of GHARGA and PCODE, five MONEY columns SELPRICE1 to
 * SELPRICE5 held as doubles, and a PRICEDATE string. The getters and setters copy single fields
 * and pick no price level themselves, so choosing among the five is left to callers.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")

@Table(name = "FPRICE")

public class FPriceModel {
    /**
     * GHARGA and PCODE are both marked primaryKey, so the pair, not PCODE alone, identifies a row.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String GHARGA = "";

    /**
     * PCODE is declared with length 18 here, as in FPOU_PRODUCT, but shorter than the 20 used by
     * the other price tables.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String PCODE = "";

    @Column(type = FieldTypeEnum.MONEY)
    private double SELPRICE1 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELPRICE2 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELPRICE3 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELPRICE4 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELPRICE5 = 0;

    /**
     * PRICEDATE is text of up to 10 characters; nothing here parses it as a date.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String PRICEDATE = "";

    public String getGHARGA() {
        return GHARGA;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPRICEDATE() {
        return PRICEDATE;
    }

    public double getSELPRICE1() {
        return SELPRICE1;
    }

    public double getSELPRICE2() {
        return SELPRICE2;
    }

    public double getSELPRICE3() {
        return SELPRICE3;
    }

    public double getSELPRICE4() {
        return SELPRICE4;
    }

    public double getSELPRICE5() {
        return SELPRICE5;
    }

    public void setGHARGA(String GHARGA) {
        this.GHARGA = GHARGA;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPRICEDATE(String PRICEDATE) {
        this.PRICEDATE = PRICEDATE;
    }

    /**
     * The price setters accept any double, including negative values or NaN, and store it
     * unchanged.
     */
    public void setSELPRICE1(double SELPRICE1) {
        this.SELPRICE1 = SELPRICE1;
    }

    public void setSELPRICE2(double SELPRICE2) {
        this.SELPRICE2 = SELPRICE2;
    }

    public void setSELPRICE3(double SELPRICE3) {
        this.SELPRICE3 = SELPRICE3;
    }

    public void setSELPRICE4(double SELPRICE4) {
        this.SELPRICE4 = SELPRICE4;
    }

    public void setSELPRICE5(double SELPRICE5) {
        this.SELPRICE5 = SELPRICE5;
    }
}
