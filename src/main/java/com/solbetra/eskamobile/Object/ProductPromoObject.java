/*
 * Holds one promo line: four strings, five doubles and an int SEQPCODE, each with a plain getter
 * and setter. Numbers start at zero and strings start empty. No setter updates any field but its
 * own, so totals and remainders only hold what the caller assigns.
 */
package com.solbetra.eskamobile.Object;

public class ProductPromoObject {

    private String ORDERNO = "";
    private String PCODE = "";
    private double AMOUNT = 0.0;
    private double BRUTAMOUNT = 0.0;
    /**
     * QTY, its text form XQTY and QTY_TOTAL are three separate fields. setQTY(2) changes neither
     * XQTY nor QTY_TOTAL.
     */
    private double QTY = 0.0;
    private String XQTY = "";
    /**
     * SEQPCODE starts at 0 and is not made unique across objects; several lines can share one
     * value.
     */
    private int SEQPCODE = 0;
    private String DISCTYPE = "";
    private double QTY_TOTAL = 0.0;
    /**
     * REMAINING_AMOUNT is only stored, never computed from AMOUNT or BRUTAMOUNT here. After
     * setting AMOUNT to 500.0 it still reads 0.0 until its own setter runs.
     */
    private double REMAINING_AMOUNT = 0.0;

    public ProductPromoObject() {
    }

    public double getAMOUNT() {
        return AMOUNT;
    }

    public double getBRUTAMOUNT() {
        return BRUTAMOUNT;
    }

    public String getDISCTYPE() {
        return DISCTYPE;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public double getQTY() {
        return QTY;
    }

    public double getQTY_TOTAL() {
        return QTY_TOTAL;
    }

    public double getREMAINING_AMOUNT() {
        return REMAINING_AMOUNT;
    }

    public int getSEQPCODE() {
        return SEQPCODE;
    }

    public String getXQTY() {
        return XQTY;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setBRUTAMOUNT(double BRUTAMOUNT) {
        this.BRUTAMOUNT = BRUTAMOUNT;
    }

    public void setDISCTYPE(String DISCTYPE) {
        this.DISCTYPE = DISCTYPE;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    public void setQTY_TOTAL(double QTY_TOTAL) {
        this.QTY_TOTAL = QTY_TOTAL;
    }

    public void setREMAINING_AMOUNT(double REMAINING_AMOUNT) {
        this.REMAINING_AMOUNT = REMAINING_AMOUNT;
    }

    public void setSEQPCODE(int SEQPCODE) {
        this.SEQPCODE = SEQPCODE;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }
}
