/*
 * Pairs a product code with a quantity, starting at "" and 0, so an untouched line still holds
 * values.
 */
package com.solbetra.mbslibraryv2.jsonobject;

/**
 * One order line of the calculate-disc request.
 */
public class DiscountOrderJsonObject {

    private String PCODE = "";
    private int QTY = 0;

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public int getQTY() {
        return QTY;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }
}
