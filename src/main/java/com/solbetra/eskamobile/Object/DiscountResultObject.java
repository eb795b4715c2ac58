/*
 * Holds a PERCENT and AMOUNT pair, both starting at 0.0, with plain accessors.
 */
package com.solbetra.eskamobile.Object;

public class DiscountResultObject {
    /**
     * The two values are independent: setting PERCENT does not recompute AMOUNT, nor the reverse.
     */
    private double PERCENT = 0.0;
    private double AMOUNT = 0.0;

    public double getAMOUNT() {
        return AMOUNT;
    }

    public double getPERCENT() {
        return PERCENT;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setPERCENT(double PERCENT) {
        this.PERCENT = PERCENT;
    }
}
