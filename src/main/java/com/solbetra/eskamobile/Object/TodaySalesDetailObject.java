/*
 * Holds an amount and three text values as a mutable record; each getter returns what its setter
 * last stored.
 */
package com.solbetra.eskamobile.Object;

public class TodaySalesDetailObject {
    private double AMOUNT;
    private String FILE_NEW, PCODE, PCODENAME;

    /**
     * Sets every field explicitly, so a new object reads as empty strings and 0.0 rather than
     * null. A later setter call with null still makes its getter return null.
     */
    public TodaySalesDetailObject() {
        this.PCODE = "";
        this.PCODENAME = "";
        this.AMOUNT = 0.0;
        this.FILE_NEW = "";
    }

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getFILE_NEW() {
        return FILE_NEW;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setFILE_NEW(String FILE_NEW) {
        this.FILE_NEW = FILE_NEW;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }
}
