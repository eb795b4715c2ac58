/*
 * Holds one product row of twenty string fields and three double stock figures, each with a plain
 * getter and setter. Strings start empty and the doubles start at zero. No setter touches any
 * field but its own, so related values such as a number and its text form only agree if the caller
 * sets both.
 */
package com.solbetra.eskamobile.Object;

public class OutletStockProdListObject {

    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * STOCK is a double, so fractional quantities survive. Its text counterpart XSTOCK is a
     * separate field, and setSTOCK leaves it untouched.
     */
    private double STOCK = 0;
    private String XSTOCK = "";
    /**
     * BADSTOCK and XBADSTOCK follow the same pattern as STOCK and XSTOCK: setting the double does
     * not update the string, and the other way round.
     */
    private double BADSTOCK = 0;
    private String XBADSTOCK = "";
    /**
     * The flag fields are strings, not booleans, and nothing here maps them to true or false. A
     * caller must compare them against the exact text the data holds, and an unset flag reads as
     * an empty string.
     */
    private String FLAGPROMO = "";
    private String FLAGDISC = "";
    private String FLAGNPD = "";
    private String FLAGMSL = "";
    private String FLAGMSS = "";
    private String PCODEK = "";
    private String UOM = "";
    private String FILE_NEW = "";
    /**
     * LASTSTOCK stands apart from STOCK, and no code here copies one into the other. A fresh
     * object therefore reports 0.0 for both.
     */
    private double LASTSTOCK = 0.0;
    /**
     * TGL_EXP and TGL_EXP_BAD are plain strings. No parsing or format check happens when they are
     * set, so any text, including a malformed date, is stored as given.
     */
    private String TGL_EXP = "";
    private String FLAG_MSS_OUTLET = "";
    private String FLAG_PARETO = "";
    private String TGL_EXP_BAD = "";
    private String PRM_FLAG_BUNDLING = "";
    private String PLUCODE = "";
    private String FLAGCP = "";
    /**
     * FLAG_STOCKOUT is not derived from STOCK. Setting STOCK to 0 does not change it, and setting
     * it does not change STOCK.
     */
    private String FLAG_STOCKOUT = "";

    public OutletStockProdListObject() {
    }

    public double getBADSTOCK() {
        return BADSTOCK;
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

    public String getFLAGMSL() {
        return FLAGMSL;
    }

    public String getFLAGMSS() {
        return FLAGMSS;
    }

    public String getFLAGNPD() {
        return FLAGNPD;
    }

    public String getFLAGPROMO() {
        return FLAGPROMO;
    }

    public String getFLAG_MSS_OUTLET() {
        return FLAG_MSS_OUTLET;
    }

    public String getFLAG_PARETO() {
        return FLAG_PARETO;
    }

    public String getFLAG_STOCKOUT() {
        return FLAG_STOCKOUT;
    }

    public double getLASTSTOCK() {
        return LASTSTOCK;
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

    public String getPLUCODE() {
        return PLUCODE;
    }

    public String getPRM_FLAG_BUNDLING() {
        return PRM_FLAG_BUNDLING;
    }

    public double getSTOCK() {
        return STOCK;
    }

    public String getTGL_EXP() {
        return TGL_EXP;
    }

    public String getTGL_EXP_BAD() {
        return TGL_EXP_BAD;
    }

    public String getUOM() {
        return UOM;
    }

    public String getXBADSTOCK() {
        return XBADSTOCK;
    }

    public String getXSTOCK() {
        return XSTOCK;
    }

    public void setBADSTOCK(double BADSTOCK) {
        this.BADSTOCK = BADSTOCK;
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

    public void setFLAGMSL(String FLAGMSL) {
        this.FLAGMSL = FLAGMSL;
    }

    public void setFLAGMSS(String FLAGMSS) {
        this.FLAGMSS = FLAGMSS;
    }

    public void setFLAGNPD(String FLAGNPD) {
        this.FLAGNPD = FLAGNPD;
    }

    public void setFLAGPROMO(String FLAGPROMO) {
        this.FLAGPROMO = FLAGPROMO;
    }

    public void setFLAG_MSS_OUTLET(String FLAG_MSS_OUTLET) {
        this.FLAG_MSS_OUTLET = FLAG_MSS_OUTLET;
    }

    public void setFLAG_PARETO(String FLAG_PARETO) {
        this.FLAG_PARETO = FLAG_PARETO;
    }

    public void setFLAG_STOCKOUT(String FLAG_STOCKOUT) {
        this.FLAG_STOCKOUT = FLAG_STOCKOUT;
    }

    public void setLASTSTOCK(double LASTSTOCK) {
        this.LASTSTOCK = LASTSTOCK;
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

    public void setPLUCODE(String PLUCODE) {
        this.PLUCODE = PLUCODE;
    }

    public void setPRM_FLAG_BUNDLING(String PRM_FLAG_BUNDLING) {
        this.PRM_FLAG_BUNDLING = PRM_FLAG_BUNDLING;
    }

    /**
     * Accepts any double, including negatives and NaN. It does not adjust XSTOCK, LASTSTOCK or
     * FLAG_STOCKOUT.
     */
    public void setSTOCK(double STOCK) {
        this.STOCK = STOCK;
    }

    public void setTGL_EXP(String TGL_EXP) {
        this.TGL_EXP = TGL_EXP;
    }

    public void setTGL_EXP_BAD(String TGL_EXP_BAD) {
        this.TGL_EXP_BAD = TGL_EXP_BAD;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    public void setXBADSTOCK(String XBADSTOCK) {
        this.XBADSTOCK = XBADSTOCK;
    }

    public void setXSTOCK(String XSTOCK) {
        this.XSTOCK = XSTOCK;
    }
}
