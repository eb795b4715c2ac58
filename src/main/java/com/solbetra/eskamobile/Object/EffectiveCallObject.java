/*
 * Holds one customer row with two double amounts and a PHOTO string, each behind a plain getter
 * and setter with no checks. AVERAGE is stored, not derived from AMOUNT, so it changes only when
 * setAVERAGE is called.
 */
package com.solbetra.eskamobile.Object;

public class EffectiveCallObject {
    private String CUSTNO= "";
    private String CUSTNAME= "";
    private double AMOUNT= 0;
    private double AVERAGE= 0;
    private String PHOTO= "";

    public double getAMOUNT() {
        return AMOUNT;
    }

    public double getAVERAGE() {
        return AVERAGE;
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

    public void setAVERAGE(double AVERAGE) {
        this.AVERAGE = AVERAGE;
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
