/*
 * Mutable holder for CUSTNO, CUSTNAME and SIZE, with getters and setters that store and return
 * values unchanged.
 */
package com.solbetra.eskamobile.Object;

public class BackOrderListObject {
    private String CUSTNO = "";
    private String CUSTNAME = "";
    /**
     * SIZE starts at 0, and its setter accepts any double, including negative values or NaN.
     */
    private double SIZE = 0;

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public double getSIZE() {
        return SIZE;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setSIZE(double SIZE) {
        this.SIZE = SIZE;
    }
}
