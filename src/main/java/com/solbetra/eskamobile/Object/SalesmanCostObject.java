/*
 * Mutable holder for one record of four text fields and one double, each stored and returned
 * unchanged by its setter and getter; unset text reads as "" and NILAI reads as 0.
 */
package com.solbetra.eskamobile.Object;

public class SalesmanCostObject {
    private String KODE = "";
    private String KET = "" ;
    private double NILAI	= 0 ;
    /**
     * Kept as plain text, and its format is never checked here, so any format rule is left to the
     * caller.
     */
    private String DATE = "" ;
    private String NOTE = "" ;

    public String getDATE() {
        return DATE;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public double getNILAI() {
        return NILAI;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setNILAI(double NILAI) {
        this.NILAI = NILAI;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }
}
