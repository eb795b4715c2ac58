/*
 * Holds product values as a plain mutable record whose getters return what the setters last
 * stored. Many field names match TakingOrderProdListObject, but this class adds FLAGFOCUS and has
 * no price fields. Neither class extends the other, so data moves between them only by copying
 * field by field.
 */
package com.solbetra.eskamobile.Object;

public class ToppingUpProdListObject {
    /**
     * Fractional values, 0.0 until set. QTY is a double here while LAST_STOCK and BELIK are ints,
     * so combining them promotes the int to double.
     */
    private double QTY, STOCKWH, TOTQTYS;
    /**
     * Whole numbers, 0 by default. A fractional value must be cast to fit, which truncates it:
     * (int) 3.9 stores 3.
     */
    private int BELIK, GROWTH, LAST_STOCK;
    /**
     * All 17 text fields start as empty strings, so a fresh object never returns null. A setter
     * given null does make its getter return null.
     */
    private String EXPDATE = "", FILE_NEW = "", FLAGCP = "", FLAGDISC = "", FLAGFOCUS = "", FLAGMSS = "", FLAGNEW = "", FLAGPROMO = "", FLAG_MSS_OUTLET = "", LAST_ROUTE = "",
            NEXT_ROUTE = "", PCODE = "", PCODEK = "", PCODENAME = "", PRM_FLAG_BUNDLING = "", UOM = "", XQTY = "";

    public int getBELIK() {
        return BELIK;
    }

    public String getEXPDATE() {
        return EXPDATE;
    }

    public String getFILE_NEW() {
        return FILE_NEW;
    }

    public String getFLAGCP() {
        return FLAGCP;
    }

    public String getFLAGDISC() {
        return FLAGDISC;
    }

    /**
     * Flags are free-form strings with no allowed values enforced. Test them with equals rather
     * than ==, because == compares references.
     */
    public String getFLAGFOCUS() {
        return FLAGFOCUS;
    }

    public String getFLAGMSS() {
        return FLAGMSS;
    }

    public String getFLAGNEW() {
        return FLAGNEW;
    }

    public String getFLAGPROMO() {
        return FLAGPROMO;
    }

    public String getFLAG_MSS_OUTLET() {
        return FLAG_MSS_OUTLET;
    }

    public int getGROWTH() {
        return GROWTH;
    }

    public String getLAST_ROUTE() {
        return LAST_ROUTE;
    }

    public int getLAST_STOCK() {
        return LAST_STOCK;
    }

    public String getNEXT_ROUTE() {
        return NEXT_ROUTE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODEK() {
        return PCODEK;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public String getPRM_FLAG_BUNDLING() {
        return PRM_FLAG_BUNDLING;
    }

    public double getQTY() {
        return QTY;
    }

    public double getSTOCKWH() {
        return STOCKWH;
    }

    public double getTOTQTYS() {
        return TOTQTYS;
    }

    public String getUOM() {
        return UOM;
    }

    /**
     * XQTY is text and is not computed from QTY, so the two stay consistent only if the code that
     * sets them keeps them so.
     */
    public String getXQTY() {
        return XQTY;
    }

    /**
     * Setters store their argument without any check. Negative values, NaN and null are kept as
     * they are, and a repeated call keeps only the last value.
     */
    public void setBELIK(int BELIK) {
        this.BELIK = BELIK;
    }

    public void setEXPDATE(String EXPDATE) {
        this.EXPDATE = EXPDATE;
    }

    public void setFILE_NEW(String FILE_NEW) {
        this.FILE_NEW = FILE_NEW;
    }

    public void setFLAGCP(String FLAGCP) {
        this.FLAGCP = FLAGCP;
    }

    public void setFLAGDISC(String FLAGDISC) {
        this.FLAGDISC = FLAGDISC;
    }

    public void setFLAGFOCUS(String FLAGFOCUS) {
        this.FLAGFOCUS = FLAGFOCUS;
    }

    public void setFLAGMSS(String FLAGMSS) {
        this.FLAGMSS = FLAGMSS;
    }

    public void setFLAGNEW(String FLAGNEW) {
        this.FLAGNEW = FLAGNEW;
    }

    public void setFLAGPROMO(String FLAGPROMO) {
        this.FLAGPROMO = FLAGPROMO;
    }

    public void setFLAG_MSS_OUTLET(String FLAG_MSS_OUTLET) {
        this.FLAG_MSS_OUTLET = FLAG_MSS_OUTLET;
    }

    public void setGROWTH(int GROWTH) {
        this.GROWTH = GROWTH;
    }

    public void setLAST_ROUTE(String LAST_ROUTE) {
        this.LAST_ROUTE = LAST_ROUTE;
    }

    public void setLAST_STOCK(int LAST_STOCK) {
        this.LAST_STOCK = LAST_STOCK;
    }

    public void setNEXT_ROUTE(String NEXT_ROUTE) {
        this.NEXT_ROUTE = NEXT_ROUTE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODEK(String PCODEK) {
        this.PCODEK = PCODEK;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setPRM_FLAG_BUNDLING(String PRM_FLAG_BUNDLING) {
        this.PRM_FLAG_BUNDLING = PRM_FLAG_BUNDLING;
    }

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    public void setSTOCKWH(double STOCKWH) {
        this.STOCKWH = STOCKWH;
    }

    public void setTOTQTYS(double TOTQTYS) {
        this.TOTQTYS = TOTQTYS;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }
}
