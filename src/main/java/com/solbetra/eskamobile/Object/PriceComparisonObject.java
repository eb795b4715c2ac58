/*
 * Holds one product row of three strings and three double price figures. Every value has a plain
 * getter and setter; the doubles start at 0 and the strings start empty.
 */
package com.solbetra.eskamobile.Object;

public class PriceComparisonObject {

    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * HARGA_KOMP_NORMAL, HARGA_KOMP_PROMO and KOMP_DISC are independent doubles, and KOMP_DISC is
     * not derived from the two prices. After setting 10000 and 8000 as the prices, KOMP_DISC still
     * reads 0 until its own setter is called.
     */
    private double HARGA_KOMP_NORMAL = 0;
    private double HARGA_KOMP_PROMO = 0;
    private double KOMP_DISC = 0;
    private String NOTE = "";
    private String FILE_NEW = "";

    public PriceComparisonObject() {
    }

    public String getFILE_NEW() {
        return FILE_NEW;
    }

    public double getHARGA_KOMP_NORMAL() {
        return HARGA_KOMP_NORMAL;
    }

    public double getHARGA_KOMP_PROMO() {
        return HARGA_KOMP_PROMO;
    }

    public double getKOMP_DISC() {
        return KOMP_DISC;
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

    public void setFILE_NEW(String FILE_NEW) {
        this.FILE_NEW = FILE_NEW;
    }

    public void setHARGA_KOMP_NORMAL(double HARGA_KOMP_NORMAL) {
        this.HARGA_KOMP_NORMAL = HARGA_KOMP_NORMAL;
    }

    public void setHARGA_KOMP_PROMO(double HARGA_KOMP_PROMO) {
        this.HARGA_KOMP_PROMO = HARGA_KOMP_PROMO;
    }

    /**
     * Stores the value as given, with no range check, so a negative or very large value is kept.
     */
    public void setKOMP_DISC(double KOMP_DISC) {
        this.KOMP_DISC = KOMP_DISC;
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
}
