/*
 * Plain holder for one entry of a list: PCODE and PCODENAME, two doubles HARGA_NORMAL and
 * HARGA_PROMO, a NOTE, and a FLAG_COMP string.
 */
package com.solbetra.eskamobile.Object;

public class AvailibilityListObject {
    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * HARGA_NORMAL and HARGA_PROMO both start at 0 and neither setter compares them, so a zero may
     * simply mean the value was never set. FLAG_COMP is text, so an unset flag reads as "".
     */
    private double HARGA_NORMAL = 0;
    private double HARGA_PROMO = 0;
    private String NOTE = "";
    private String FLAG_COMP = "";

    public String getFLAG_COMP() {
        return FLAG_COMP;
    }

    public double getHARGA_NORMAL() {
        return HARGA_NORMAL;
    }

    public double getHARGA_PROMO() {
        return HARGA_PROMO;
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

    public void setFLAG_COMP(String flag_comp) {
        FLAG_COMP = flag_comp;
    }

    public void setHARGA_NORMAL(double harga_normal) {
        HARGA_NORMAL = harga_normal;
    }

    public void setHARGA_PROMO(double harga_promo) {
        HARGA_PROMO = harga_promo;
    }

    public void setNOTE(String note) {
        NOTE = note;
    }

    public void setPCODE(String pcode) {
        PCODE = pcode;
    }

    public void setPCODENAME(String pcodename) {
        PCODENAME = pcodename;
    }
}
