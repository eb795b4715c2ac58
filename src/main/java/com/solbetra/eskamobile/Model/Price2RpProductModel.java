/*
 * Holds one row of the PRICE2_RP_PRODUCT table in ESKA.db. The row carries a PRICE_ID and PCODE,
 * five numbered unit fields UOM1 to UOM5, conversion values CONV2 to CONV5, and prices PRICE1 to
 * PRICE5. All are reached through plain accessors with no computation between them, and the class
 * does not link the numbered fields to one another.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RP_PRODUCT")
public class Price2RpProductModel {

    private String PRICE_ID = "";
    private String PCODE = "";
    private String UOM1 = "";
    private String UOM2 = "";
    private String UOM3 = "";
    private String UOM4 = "";
    private String UOM5 = "";
    /**
     * There is no CONV1, so CONVn sits beside UOMn only for n = 2 to 5. This class never
     * multiplies or divides by these values, so a zero or negative CONV is stored as given.
     */
    private int CONV2 = 0;
    private int CONV3 = 0;
    private int CONV4 = 0;
    private int CONV5 = 0;
    /**
     * Prices are double, so a value such as 0.1 is held as the nearest binary fraction. This class
     * does no rounding.
     */
    private double PRICE1 = 0.00;
    private double PRICE2 = 0.00;
    private double PRICE3 = 0.00;
    private double PRICE4 = 0.00;
    private double PRICE5 = 0.00;

    public int getCONV2() {
        return CONV2;
    }

    public int getCONV3() {
        return CONV3;
    }

    public int getCONV4() {
        return CONV4;
    }

    public int getCONV5() {
        return CONV5;
    }

    public String getPCODE() {
        return PCODE;
    }

    public double getPRICE1() {
        return PRICE1;
    }

    public double getPRICE2() {
        return PRICE2;
    }

    public double getPRICE3() {
        return PRICE3;
    }

    public double getPRICE4() {
        return PRICE4;
    }

    public double getPRICE5() {
        return PRICE5;
    }

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public String getUOM1() {
        return UOM1;
    }

    public String getUOM2() {
        return UOM2;
    }

    public String getUOM3() {
        return UOM3;
    }

    public String getUOM4() {
        return UOM4;
    }

    public String getUOM5() {
        return UOM5;
    }

    /**
     * Setters assign the argument unchanged, with no range or sign check on counts or prices.
     */
    public void setCONV2(int CONV2) {
        this.CONV2 = CONV2;
    }

    public void setCONV3(int CONV3) {
        this.CONV3 = CONV3;
    }

    public void setCONV4(int CONV4) {
        this.CONV4 = CONV4;
    }

    public void setCONV5(int CONV5) {
        this.CONV5 = CONV5;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPRICE1(double PRICE1) {
        this.PRICE1 = PRICE1;
    }

    public void setPRICE2(double PRICE2) {
        this.PRICE2 = PRICE2;
    }

    public void setPRICE3(double PRICE3) {
        this.PRICE3 = PRICE3;
    }

    public void setPRICE4(double PRICE4) {
        this.PRICE4 = PRICE4;
    }

    public void setPRICE5(double PRICE5) {
        this.PRICE5 = PRICE5;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }

    public void setUOM1(String UOM1) {
        this.UOM1 = UOM1;
    }

    public void setUOM2(String UOM2) {
        this.UOM2 = UOM2;
    }

    public void setUOM3(String UOM3) {
        this.UOM3 = UOM3;
    }

    public void setUOM4(String UOM4) {
        this.UOM4 = UOM4;
    }

    public void setUOM5(String UOM5) {
        this.UOM5 = UOM5;
    }
}
