/*
 * Matches TodaySalesObject field for field, except that the number is SUBTOTALR instead of AMOUNT.
 * Code that handles both types must call the differently named getter.
 */
package com.solbetra.eskamobile.Object;

public class TodaySalesTargetObject {
    private double SUBTOTALR;
    private String CUSTNO, CUSTNAME, PHOTO;

    /**
     * Starts the amount at 0.0 and each text field as an empty string, so a new object has no null
     * fields.
     */
    public TodaySalesTargetObject() {
        this.SUBTOTALR = 0.0;
        this.CUSTNO = "";
        this.CUSTNAME = "";
        this.PHOTO = "";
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

    public double getSUBTOTALR() {
        return SUBTOTALR;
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

    public void setSUBTOTALR(double SUBTOTALR) {
        this.SUBTOTALR = SUBTOTALR;
    }
}
