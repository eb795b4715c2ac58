/*
 * Mutable holder for one product row with 34 fields: text codes and names, String flags, int and
 * double quantity and stock figures, and five sell prices. Every accessor is a getter or setter
 * that passes the value through. Nothing derives one field from another or keeps any two fields in
 * step, so callers must set each field they rely on.
 */
package com.solbetra.eskamobile.Object;

public class CanvasProdListObject {
    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * QTY is a double while XQTY holds text. The class never converts between them, so a setter
     * call on one leaves the other unchanged.
     */
    private double QTY = 0;
    private String XQTY = "";
    /**
     * The FLAG fields are Strings that start as "". A flag that was never set reads as empty text,
     * not null, so calling equals on a getter result does not throw until a setter stores null.
     */
    private String FLAGPROMO = "";
    private String FLAGDISC = "";
    private String FLAGNEW = "";
    private String FLAGMSS = "";
    private String FLAGMSL = "";
    private String FLAGSDEAL = "";
    private String PCODEK = "";
    /**
     * BELIK, LAST_STOCK and GROWTH are ints, unlike the double quantity fields around them. A
     * caller holding a double must cast it, which drops the fraction; for example, (int) 2.9
     * becomes 2.
     */
    private int BELIK = 0;
    private int LAST_STOCK = 0;
    private double TOTQTYS = 0;
    /**
     * STOCKWH, STOCKVAN, TOTQTYS and KURANG_BELI are doubles that start at 0. Their setters do no
     * range check, so they accept negative values.
     */
    private double STOCKWH = 0;
    private String FILE_NEW = "";
    private String FLAG_FILE = "";
    private String UOM = "";
    private String LAST_ROUTE = "";
    private String NEXT_ROUTE = "";
    /**
     * EXPDATE is stored as text, and nothing here parses or validates it.
     */
    private String EXPDATE =  "";
    private int GROWTH = 0;
    private double STOCKVAN = 0;
    private String FLAG_MSS_OUTLET = "";
    private String FLAG_PARETO = "";
    private String PRM_FLAG_BUNDLING = "";
    private String PLUCODE = "";
    private String FLAGCP = "";
    private double KURANG_BELI = 0;

    /**
     * The five SELLPRICE fields are independent doubles, each 0 until set. No code here picks one
     * of them, so choosing among them is up to the caller.
     */
    private double SELLPRICE1 = 0;
    private double SELLPRICE2 = 0;
    private double SELLPRICE3 = 0;
    private double SELLPRICE4 = 0;
    private double SELLPRICE5 = 0;

    public int getBELIK() {
        return BELIK;
    }

    public String getEXPDATE() {
        return EXPDATE;
    }

    public String getFILE_NEW() {
        return FILE_NEW;
    }

    public String  getFLAGCP() {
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

    public double getQTY() {
        return QTY;
    }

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

    public double getSTOCKVAN() {
        return STOCKVAN;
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

    public String getXQTY() {
        return XQTY;
    }

    /**
     * Setters assign without checks, so a null String argument replaces the "" default and the
     * matching getter then returns null.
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

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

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

    public void setSTOCKVAN(double STOCKVAN) {
        this.STOCKVAN = STOCKVAN;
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
