/*
 * Mutable holder for one discount data record; each field has a plain getter and setter with no
 * checks, so values pass through unchanged.
 */
package com.solbetra.mbslibraryv2.jsonobject;

public class DiscountDataResponseJsonObject {
    /**
     * String fields start as empty strings and int fields at zero, so an unset field reads as
     * empty or 0, and a getter returns null only after a setter stored null.
     */
    private String ITEM = "";
    private String DMS = "";
    /**
     * Held as text like MULTIPLE, so any numeric use needs parsing by the caller.
     */
    private String DMSPCT = "";
    private String PCODE = "";
    private int BONUS_QTY = 0;
    private String MULTIPLE = "";
    private int MIN_QTY = 0;
    private int MAX_QTY = 0;

    public int getBONUS_QTY() {
        return BONUS_QTY;
    }

    public String getDMS() {
        return DMS;
    }

    public String getDMSPCT() {
        return DMSPCT;
    }

    public String getITEM() {
        return ITEM;
    }

    public int getMAX_QTY() {
        return MAX_QTY;
    }

    public int getMIN_QTY() {
        return MIN_QTY;
    }

    public String getMULTIPLE() {
        return MULTIPLE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setBONUS_QTY(int BONUS_QTY) {
        this.BONUS_QTY = BONUS_QTY;
    }

    public void setDMS(String DMS) {
        this.DMS = DMS;
    }

    public void setDMSPCT(String DMSPCT) {
        this.DMSPCT = DMSPCT;
    }

    public void setITEM(String ITEM) {
        this.ITEM = ITEM;
    }

    public void setMAX_QTY(int MAX_QTY) {
        this.MAX_QTY = MAX_QTY;
    }

    public void setMIN_QTY(int MIN_QTY) {
        this.MIN_QTY = MIN_QTY;
    }

    public void setMULTIPLE(String MULTIPLE) {
        this.MULTIPLE = MULTIPLE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }
}
