/*
 * Holds the same four fields, with the same defaults, as TodaySalesDetailObject. It is a separate,
 * unrelated type, so one cannot be passed where the other is expected without copying field by
 * field.
 */
package com.solbetra.eskamobile.Object;

public class TodaySalesTargetDetailObject {
    private double AMOUNT;
    private String PCODE, PCODENAME, FILE_NEW;

    /**
     * Sets each field explicitly so that no getter returns null on a fresh object. Only a setter
     * given null changes that.
     */
    public TodaySalesTargetDetailObject() {
        this.PCODE = "";
        this.AMOUNT = 0.0;
        this.PCODENAME = "";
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
