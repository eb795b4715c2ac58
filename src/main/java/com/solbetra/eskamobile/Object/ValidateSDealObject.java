/*
 * Holds values under paired names, MIN_AMOUNT beside AMOUNT, MIN_QTY beside QTY, MIN_TOTAL_AMT
 * beside TOTAL_AMT and MIN_TOTAL_QTY beside TOTAL_QTY, plus identifiers and three booleans. No
 * method compares a pair or decides anything. Any check against a minimum must be done by the code
 * that reads these getters. The setters can be called in any order.
 */
package com.solbetra.eskamobile.Object;

public class ValidateSDealObject {
    /**
     * All eight numbers are doubles that default to 0.0. With that default, comparing a value
     * against its minimum, for example TOTAL_QTY against MIN_TOTAL_QTY, tests 0.0 against 0.0 when
     * neither setter has run.
     */
    private double AMOUNT, MIN_AMOUNT, MIN_QTY, QTY, MIN_TOTAL_AMT, TOTAL_AMT, MIN_TOTAL_QTY, TOTAL_QTY;
    /**
     * Text fields start empty rather than null, so string calls on a new object do not throw.
     */
    private String PCODE = "", ORDERNO = "", REL_ID = "", SD_ID = "", TRX_TYPE = "";
    /**
     * The booleans default to false until set. Their getters use the is-prefix form, isISQTY,
     * isALL and isMUSTBUY, rather than get.
     */
    private boolean ISQTY, ALL, MUSTBUY;

    public double getAMOUNT() {
        return AMOUNT;
    }

    public double getMIN_AMOUNT() {
        return MIN_AMOUNT;
    }

    public double getMIN_QTY() {
        return MIN_QTY;
    }

    public double getMIN_TOTAL_AMT() {
        return MIN_TOTAL_AMT;
    }

    public double getMIN_TOTAL_QTY() {
        return MIN_TOTAL_QTY;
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

    public String getREL_ID() {
        return REL_ID;
    }

    public String getSD_ID() {
        return SD_ID;
    }

    public double getTOTAL_AMT() {
        return TOTAL_AMT;
    }

    public double getTOTAL_QTY() {
        return TOTAL_QTY;
    }

    public String getTRX_TYPE() {
        return TRX_TYPE;
    }

    /**
     * Returns the stored value only; it is false on a new object.
     */
    public boolean isALL() {
        return ALL;
    }

    public boolean isISQTY() {
        return ISQTY;
    }

    public boolean isMUSTBUY() {
        return MUSTBUY;
    }

    public void setALL(boolean ALL) {
        this.ALL = ALL;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setISQTY(boolean ISQTY) {
        this.ISQTY = ISQTY;
    }

    public void setMIN_AMOUNT(double MIN_AMOUNT) {
        this.MIN_AMOUNT = MIN_AMOUNT;
    }

    public void setMIN_QTY(double MIN_QTY) {
        this.MIN_QTY = MIN_QTY;
    }

    public void setMIN_TOTAL_AMT(double MIN_TOTAL_AMT) {
        this.MIN_TOTAL_AMT = MIN_TOTAL_AMT;
    }

    public void setMIN_TOTAL_QTY(double MIN_TOTAL_QTY) {
        this.MIN_TOTAL_QTY = MIN_TOTAL_QTY;
    }

    public void setMUSTBUY(boolean MUSTBUY) {
        this.MUSTBUY = MUSTBUY;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    /**
     * Stores any double without a range check, including negatives and NaN.
     */
    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    public void setREL_ID(String REL_ID) {
        this.REL_ID = REL_ID;
    }

    public void setSD_ID(String SD_ID) {
        this.SD_ID = SD_ID;
    }

    public void setTOTAL_AMT(double TOTAL_AMT) {
        this.TOTAL_AMT = TOTAL_AMT;
    }

    public void setTOTAL_QTY(double TOTAL_QTY) {
        this.TOTAL_QTY = TOTAL_QTY;
    }

    public void setTRX_TYPE(String TRX_TYPE) {
        this.TRX_TYPE = TRX_TYPE;
    }
}
