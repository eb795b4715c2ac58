/*
 * Holds one record of six strings and an int SEQ, each set and read directly. Strings start empty
 * and SEQ starts at 0.
 */
package com.solbetra.eskamobile.Object;

public class PopListObject {

    private String KODE = "";
    private String KET = "";
    private String CAP = "";
    /**
     * CAP_ADDITIONAL is a separate field from CAP. Setting one leaves the other unchanged, and
     * neither is combined with the other here.
     */
    private String CAP_ADDITIONAL = "";
    private String SIG = "";
    /**
     * The class does not implement Comparable, so sorting records by SEQ needs an explicit
     * comparator. Records never given a SEQ all share 0 and tie.
     */
    private int SEQ = 0;
    private String NOTE = "";

    public PopListObject() {
    }

    public String getCAP() {
        return CAP;
    }

    public String getCAP_ADDITIONAL() {
        return CAP_ADDITIONAL;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public String getNOTE() {
        return NOTE;
    }

    public int getSEQ() {
        return SEQ;
    }

    public String getSIG() {
        return SIG;
    }

    public void setCAP(String CAP) {
        this.CAP = CAP;
    }

    public void setCAP_ADDITIONAL(String CAP_ADDITIONAL) {
        this.CAP_ADDITIONAL = CAP_ADDITIONAL;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }
}
