/*
 * Holds one order line: a product code and three doubles for QTY, AMOUNT and BRUTAMOUNT, each set
 * and read directly.
 */
package com.solbetra.eskamobile.Object;

public class ProductOrderObject {

    private String PCODE = "";
    private double QTY = 0.0;
    /**
     * AMOUNT and BRUTAMOUNT are not computed from QTY or from each other. Setting QTY to 3 leaves
     * both amounts at 0.0 until they are set themselves.
     */
    private double AMOUNT = 0.0;
    private double BRUTAMOUNT = 0.0;

    public ProductOrderObject() {

    }

    public double getAMOUNT() {
        return AMOUNT;
    }

    public double getBRUTAMOUNT() {
        return BRUTAMOUNT;
    }

    public String getPCODE() {
        return PCODE;
    }

    public double getQTY() {
        return QTY;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setBRUTAMOUNT(double BRUTAMOUNT) {
        this.BRUTAMOUNT = BRUTAMOUNT;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }
}
