/*
 * Holds one record with ID_ACCOUNT and ID keys plus SISA_AMOUNT, USEDAMOUNT, PPN and INC_PPN, as a
 * mutable bean with plain accessors.
 */
package com.solbetra.eskamobile.Object;

public class DiscountFreightObject {
    private String ID_ACCOUNT = "";
    private String ID = "";
    private double SISA_AMOUNT = 0;
    /**
     * USEDAMOUNT and SISA_AMOUNT are separate fields. Setting USEDAMOUNT to 50 leaves SISA_AMOUNT
     * at whatever was last set, such as 200, since no method derives one from the other.
     */
    private double USEDAMOUNT = 0;
    private double PPN = 0;
    private String INC_PPN = "";

    public String getID() {
        return ID;
    }

    public String getID_ACCOUNT() {
        return ID_ACCOUNT;
    }

    public String getINC_PPN() {
        return INC_PPN;
    }

    public double getPPN() {
        return PPN;
    }

    public double getSISA_AMOUNT() {
        return SISA_AMOUNT;
    }

    public double getUSEDAMOUNT() {
        return USEDAMOUNT;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setID_ACCOUNT(String ID_ACCOUNT) {
        this.ID_ACCOUNT = ID_ACCOUNT;
    }

    public void setINC_PPN(String INC_PPN) {
        this.INC_PPN = INC_PPN;
    }

    public void setPPN(double PPN) {
        this.PPN = PPN;
    }

    public void setSISA_AMOUNT(double SISA_AMOUNT) {
        this.SISA_AMOUNT = SISA_AMOUNT;
    }

    public void setUSEDAMOUNT(double USEDAMOUNT) {
        this.USEDAMOUNT = USEDAMOUNT;
    }
}
