/*
 * Holds one market share row: PRLIN and PRLINAME, a brand code and name, a category code and name,
 * and three doubles RP, QTY and PRICE. No value is computed from the others, so this class does
 * not keep RP equal to QTY times PRICE; each is set separately.
 */
package com.solbetra.eskamobile.Object;

public class MarketShareListObject {
    private String PRLIN = "", PRLINAME = "", BRAND = "", BRANDNAME = "", KATEGORI = "", KATEGORINAME = "";
    /**
     * All three numbers start at 0, and QTY is a double here, so fractional quantities are kept as
     * given, for example 1.5 is stored as 1.5.
     */
    private double RP = 0, QTY = 0, PRICE = 0;

    public String getBRAND() {
        return BRAND;
    }

    public String getBRANDNAME() {
        return BRANDNAME;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public String getKATEGORINAME() {
        return KATEGORINAME;
    }

    public double getPRICE() {
        return PRICE;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getPRLINAME() {
        return PRLINAME;
    }

    public double getQTY() {
        return QTY;
    }

    public double getRP() {
        return RP;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setBRANDNAME(String BRANDNAME) {
        this.BRANDNAME = BRANDNAME;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public void setKATEGORINAME(String KATEGORINAME) {
        this.KATEGORINAME = KATEGORINAME;
    }

    public void setPRICE(double PRICE) {
        this.PRICE = PRICE;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setPRLINAME(String PRLINAME) {
        this.PRLINAME = PRLINAME;
    }

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    public void setRP(double RP) {
        this.RP = RP;
    }
}
