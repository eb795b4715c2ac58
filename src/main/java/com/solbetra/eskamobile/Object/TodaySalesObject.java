/*
 * Holds an amount and three text values as a mutable record; each getter returns what its setter
 * last stored.
 */
package com.solbetra.eskamobile.Object;

public class TodaySalesObject {
    private double AMOUNT;
    private String CUSTNO, CUSTNAME, PHOTO;

    /**
     * Gives every field a starting value, so reading a new object yields empty strings and 0.0
     * instead of null.
     */
    public TodaySalesObject() {
        this.CUSTNO = "";
        this.CUSTNAME = "";
        this.AMOUNT = 0.0;
        this.PHOTO = "";
    }

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }
}
