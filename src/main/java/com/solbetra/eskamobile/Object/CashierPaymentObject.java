/*
 * Mutable holder for PAYMENTMETHOD, DOCNO, AMOUNT and USEDAMOUNT, with getters and setters that
 * store values unchanged.
 */
package com.solbetra.eskamobile.Object;

public class CashierPaymentObject {
    private String PAYMENTMETHOD = "";
    private String DOCNO = "";
    private double AMOUNT = 0;
    /**
     * USEDAMOUNT is not tied to AMOUNT here. Nothing stops it from exceeding AMOUNT or going
     * negative, so any limit must be applied by callers.
     */
    private double USEDAMOUNT = 0;

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getPAYMENTMETHOD() {
        return PAYMENTMETHOD;
    }

    public double getUSEDAMOUNT() {
        return USEDAMOUNT;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setPAYMENTMETHOD(String PAYMENTMETHOD) {
        this.PAYMENTMETHOD = PAYMENTMETHOD;
    }

    public void setUSEDAMOUNT(double USEDAMOUNT) {
        this.USEDAMOUNT = USEDAMOUNT;
    }
}
