/*
 * Holds one payment record: three strings, starting empty, and two double amounts, starting at
 * 0.0. Each has a plain getter and setter, and no amount is derived from another.
 */
package com.solbetra.eskamobile.Object;

public class PaymentHistoryObject {

    private String CUSTNO = "";
    private String PAYMENTMETHOD = "";
    private String PAYMENTNUMBER = "";
    /**
     * AMOUNT and USEDAMOUNT are independent doubles, and nothing here checks USEDAMOUNT against
     * AMOUNT. Any remainder is not held here; a caller computes it, for example 100.0 minus 40.0
     * giving 60.0.
     */
    private double AMOUNT = 0.0;
    private double USEDAMOUNT = 0.0;

    public PaymentHistoryObject() {

    }

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getPAYMENTMETHOD() {
        return PAYMENTMETHOD;
    }

    public String getPAYMENTNUMBER() {
        return PAYMENTNUMBER;
    }

    public double getUSEDAMOUNT() {
        return USEDAMOUNT;
    }

    /**
     * Stores the value without rounding. Because doubles are binary, sums of such amounts can
     * drift, as 0.1 + 0.2 gives 0.30000000000000004.
     */
    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setPAYMENTMETHOD(String PAYMENTMETHOD) {
        this.PAYMENTMETHOD = PAYMENTMETHOD;
    }

    public void setPAYMENTNUMBER(String PAYMENTNUMBER) {
        this.PAYMENTNUMBER = PAYMENTNUMBER;
    }

    public void setUSEDAMOUNT(double USEDAMOUNT) {
        this.USEDAMOUNT = USEDAMOUNT;
    }
}
