/*
 * Holds an amount and three text values, one of them ORDERNO, as a mutable record with plain
 * getters and setters.
 */
package com.solbetra.eskamobile.Object;

public class ToppingUpSalesListObject {
    private double AMOUNT;
    /**
     * The strings start empty rather than null, while AMOUNT relies on the Java default of 0.0.
     */
    private String CUSTNAME = "", CUSTNO = "", ORDERNO = "";

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getORDERNO() {
        return ORDERNO;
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

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }
}
