/*
 * Holds one record of four strings, starting as empty strings, and two ints, starting at zero.
 * Each value is read and written only through its own getter and setter; no other logic runs.
 */
package com.solbetra.eskamobile.Object;

public class MenuObject {

    private String KODE = "";
    private String KET = "";
    /**
     * SEQ and DURATION are ints, so a caller with a fractional or long value must narrow it before
     * calling the setter. A record that was never filled reports 0 for both.
     */
    private int SEQ = 0;
    private int DURATION = 0;
    private String MANDATORY = "";
    private String MANDATORY_DETAIL = "";

    public MenuObject() {

    }

    public int getDURATION() {
        return DURATION;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public String getMANDATORY() {
        return MANDATORY;
    }

    public String getMANDATORY_DETAIL() {
        return MANDATORY_DETAIL;
    }

    public int getSEQ() {
        return SEQ;
    }

    /**
     * Like every setter here, this stores the argument as given, with no range check, so a
     * negative value goes straight through to the getter.
     */
    public void setDURATION(int DURATION) {
        this.DURATION = DURATION;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setMANDATORY(String MANDATORY) {
        this.MANDATORY = MANDATORY;
    }

    public void setMANDATORY_DETAIL(String MANDATORY_DETAIL) {
        this.MANDATORY_DETAIL = MANDATORY_DETAIL;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }
}
