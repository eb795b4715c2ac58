/*
 * Holds one record of nine strings and two int quantities, all exposed through plain getters and
 * setters. Strings start empty and the quantities start at zero. No field is computed from
 * another, and no call order is required.
 */
package com.solbetra.eskamobile.Object;

public class NotBuyFocusObject {

    private String PCODE = "";
    private String PCODENAME = "";
    private String PRLIN = "";
    private String PRLINNAME = "";
    private String KODE = "";
    private String NOTE = "";
    private String REASON = "";
    private String FLAG_FT = "";
    /**
     * QTY_ORDER and QTY_TARGET are separate ints. Nothing here compares them or keeps one within
     * the other, so any relation between an ordered amount and a target depends on the caller
     * setting both.
     */
    private int QTY_ORDER = 0;
    private int QTY_TARGET = 0;
    /**
     * KODE_REF is independent of KODE: setting either one leaves the other unchanged.
     */
    private String KODE_REF = "";

    public NotBuyFocusObject() {
    }

    public String getFLAG_FT() {
        return FLAG_FT;
    }

    public String getKODE() {
        return KODE;
    }

    public String getKODE_REF() {
        return KODE_REF;
    }

    public String getNOTE() {
        return NOTE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getPRLINNAME() {
        return PRLINNAME;
    }

    public int getQTY_ORDER() {
        return QTY_ORDER;
    }

    public int getQTY_TARGET() {
        return QTY_TARGET;
    }

    public String getREASON() {
        return REASON;
    }

    public void setFLAG_FT(String FLAG_FT) {
        this.FLAG_FT = FLAG_FT;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setKODE_REF(String KODE_REF) {
        this.KODE_REF = KODE_REF;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setPRLINNAME(String PRLINNAME) {
        this.PRLINNAME = PRLINNAME;
    }

    /**
     * Plain assignment: zero and negative quantities are accepted as they are.
     */
    public void setQTY_ORDER(int QTY_ORDER) {
        this.QTY_ORDER = QTY_ORDER;
    }

    public void setQTY_TARGET(int QTY_TARGET) {
        this.QTY_TARGET = QTY_TARGET;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }
}
