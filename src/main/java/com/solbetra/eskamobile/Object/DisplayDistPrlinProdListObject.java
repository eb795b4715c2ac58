/*
 * Holds one product row as a mutable bean: product codes and names, quantities, stock figures,
 * route and date text, string flags and five sell prices. Each getter returns its field and each
 * setter stores its argument unchanged, with no validation, conversion or cross-field checks, so
 * callers may set fields in any order. PCODE, PCODENAME, XQTY and PRM_FLAG_BUNDLING have the same
 * names and types as in DetailEffectiveCallByProductObject, though the two classes are unrelated
 * types.
 */
package com.solbetra.eskamobile.Object;

/**
 * A new instance returns "" from every String getter and 0 from every numeric getter. Null appears
 * only when a caller passes it to a setter.
 */
public class DisplayDistPrlinProdListObject {
    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * QTY is a double and XQTY is a String; this class does no parsing or formatting between them.
     */
    private double QTY = 0;
    private String XQTY = "";
    /**
     * The FLAG fields are strings, not booleans. The class attaches no meaning to their content,
     * and any value, including empty, is stored as given.
     */
    private String FLAGPROMO = "";
    private String FLAGDISC = "";
    private String FLAGNEW = "";
    private String FLAGMSS = "";
    private String FLAGMSL = "";
    private String FLAGSDEAL = "";
    private String PCODEK = "";
    /**
     * BELIK is an int, so a caller holding a double must cast it. Java's cast truncates toward
     * zero, so 2.9 becomes 2 and -2.9 becomes -2.
     */
    private int BELIK = 0;
    private String PCODEMTD = "";
    /**
     * LAST_STOCK is an int, whereas STOCKWH, STOCKGD and TOTQTYS are doubles; nothing here sums or
     * compares them.
     */
    private int LAST_STOCK = 0;
    private double TOTQTYS = 0;
    private double STOCKWH = 0;
    private String FILE_NEW = "";
    private String FLAG_FILE = "";
    private String UOM = "";
    /**
     * LAST_ROUTE, NEXT_ROUTE and EXPDATE are plain text; no date or route parsing happens here.
     */
    private String LAST_ROUTE = "";
    private String NEXT_ROUTE = "";
    private String EXPDATE = "";
    private int GROWTH = 0;
    private String NOTE = "";
    private String PROD_TOP = "";
    private String FLAGREPEAT = "";
    private String FLAG_MSS_OUTLET = "";
    private String FLAG_PARETO = "";
    private String PRM_FLAG_BUNDLING = "";
    /**
     * TARGET_QTY and ACTUAL_QTY are independent ints that nothing compares. KURANG_BELI, a double,
     * is not derived from them: with a target of 10 and an actual of 4, it stays at whatever was
     * last set.
     */
    private int TARGET_QTY = 0;
    private int ACTUAL_QTY = 0;
    private String PLUCODE = "";
    private String FLAGCP = "";
    private double KURANG_BELI = 0;
    private double STOCKGD = 0;
    /**
     * The five sell prices are separate fields rather than an array, so choosing one by its number
     * means calling the matching getter. All five start at 0.
     */
    private double SELLPRICE1 = 0;
    private double SELLPRICE2 = 0;
    private double SELLPRICE3 = 0;
    private double SELLPRICE4 = 0;
    private double SELLPRICE5 = 0;


    /**
     * Each SELLPRICE getter returns exactly the double last passed to its setter, or 0 if none
     * was.
     */
    public double getSELLPRICE1() {
        return SELLPRICE1;
    }

    public double getSELLPRICE2() {
        return SELLPRICE2;
    }

    public double getSELLPRICE3() {
        return SELLPRICE3;
    }

    public double getSELLPRICE4() {
        return SELLPRICE4;
    }

    public double getSELLPRICE5() {
        return SELLPRICE5;
    }

    public int getACTUAL_QTY() {
        return ACTUAL_QTY;
    }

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

    public String getFLAGMSL() {
        return FLAGMSL;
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

    public String getFLAGREPEAT() {
        return FLAGREPEAT;
    }

    public String getFLAGSDEAL() {
        return FLAGSDEAL;
    }

    public String getFLAG_FILE() {
        return FLAG_FILE;
    }

    public String getFLAG_MSS_OUTLET() {
        return FLAG_MSS_OUTLET;
    }

    public String getFLAG_PARETO() {
        return FLAG_PARETO;
    }

    public int getGROWTH() {
        return GROWTH;
    }

    public double getKURANG_BELI() {
        return KURANG_BELI;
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

    public String getNOTE() {
        return NOTE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODEK() {
        return PCODEK;
    }

    public String getPCODEMTD() {
        return PCODEMTD;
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

    public String getPROD_TOP() {
        return PROD_TOP;
    }

    public double getQTY() {
        return QTY;
    }

    public double getSTOCKGD() {
        return STOCKGD;
    }

    public double getSTOCKWH() {
        return STOCKWH;
    }

    public int getTARGET_QTY() {
        return TARGET_QTY;
    }

    public double getTOTQTYS() {
        return TOTQTYS;
    }

    public String getUOM() {
        return UOM;
    }

    public String getXQTY() {
        return XQTY;
    }

    /**
     * Accepts any int, including negatives, and does not check it against TARGET_QTY.
     */
    public void setACTUAL_QTY(int ACTUAL_QTY) {
        this.ACTUAL_QTY = ACTUAL_QTY;
    }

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

    public void setFLAGMSL(String FLAGMSL) {
        this.FLAGMSL = FLAGMSL;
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

    public void setFLAGREPEAT(String FLAGREPEAT) {
        this.FLAGREPEAT = FLAGREPEAT;
    }

    public void setFLAGSDEAL(String FLAGSDEAL) {
        this.FLAGSDEAL = FLAGSDEAL;
    }

    public void setFLAG_FILE(String FLAG_FILE) {
        this.FLAG_FILE = FLAG_FILE;
    }

    public void setFLAG_MSS_OUTLET(String FLAG_MSS_OUTLET) {
        this.FLAG_MSS_OUTLET = FLAG_MSS_OUTLET;
    }

    public void setFLAG_PARETO(String FLAG_PARETO) {
        this.FLAG_PARETO = FLAG_PARETO;
    }

    public void setGROWTH(int GROWTH) {
        this.GROWTH = GROWTH;
    }

    public void setKURANG_BELI(double KURANG_BELI) {
        this.KURANG_BELI = KURANG_BELI;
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

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODEK(String PCODEK) {
        this.PCODEK = PCODEK;
    }

    public void setPCODEMTD(String PCODEMTD) {
        this.PCODEMTD = PCODEMTD;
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

    public void setPROD_TOP(String PROD_TOP) {
        this.PROD_TOP = PROD_TOP;
    }

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    /**
     * Stores the price unchanged and accepts negative values and NaN; the other four prices are
     * not touched.
     */
    public void setSELLPRICE1(double SELLPRICE1) {
        this.SELLPRICE1 = SELLPRICE1;
    }

    public void setSELLPRICE2(double SELLPRICE2) {
        this.SELLPRICE2 = SELLPRICE2;
    }

    public void setSELLPRICE3(double SELLPRICE3) {
        this.SELLPRICE3 = SELLPRICE3;
    }

    public void setSELLPRICE4(double SELLPRICE4) {
        this.SELLPRICE4 = SELLPRICE4;
    }

    public void setSELLPRICE5(double SELLPRICE5) {
        this.SELLPRICE5 = SELLPRICE5;
    }

    public void setSTOCKGD(double STOCKGD) {
        this.STOCKGD = STOCKGD;
    }

    public void setSTOCKWH(double STOCKWH) {
        this.STOCKWH = STOCKWH;
    }

    public void setTARGET_QTY(int TARGET_QTY) {
        this.TARGET_QTY = TARGET_QTY;
    }

    public void setTOTQTYS(double TOTQTYS) {
        this.TOTQTYS = TOTQTYS;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    /**
     * Stores the text as given and leaves QTY unchanged, so the two can hold different values, for
     * example QTY 3 with XQTY "5".
     */
    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }
}
