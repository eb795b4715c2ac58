/*
 * Holds one product row of twenty-one mutable fields whose names and types match
 * SellingInProdListObject. The two classes share no base type, so code cannot treat them
 * interchangeably, and a field added to one is absent from the other. Setters store their
 * arguments unchanged and getters return them, and nothing, TOTQTYS included, is derived inside
 * the class. Strings start as "" and numbers as 0, so reading an unfilled row yields null only if
 * a setter was given null.
 */
package com.solbetra.eskamobile.Object;

public class SellingOutProdListObject {
    private String PCODE = "";
    private String PCODENAME = "" ;
    /**
     * QTY is a double, so a fractional quantity such as 1.5 is kept as given, and XQTY is a
     * separate string that setQTY leaves untouched.
     */
    private double QTY = 0 ;
    private String XQTY = "" ;
    private String FLAGPROMO = "" ;
    private String FLAGDISC = "" ;
    private String FLAGNPD = "" ;
    private String FLAGMSS = "" ;
    private String FLAGMSL = "" ;
    private String PCODEK = "" ;
    /**
     * BELIK and LAST_STOCK hold ints even though the neighbouring numeric fields are doubles, so
     * filling them from a double needs a cast that drops the fraction and turns 4.8 into 4.
     */
    private int BELIK = 0 ;
    private int LAST_STOCK = 0 ;
    private double TOTQTYS = 0 ;
    private double STOCKWH = 0 ;
    private String FILE_NEW = "" ;
    private String UOM = "" ;
    /**
     * LAST_ROUTE and NEXT_ROUTE are unparsed text, with no check on their contents or their order.
     */
    private String LAST_ROUTE = "" ;
    private String NEXT_ROUTE = "" ;
    private String FLAG_MSS_OUTLET = "";
    private String PRM_FLAG_BUNDLING = "";
    private String FLAGCP = "";

    public int getBELIK() {
        return BELIK;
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

    public String getXQTY() {
        return XQTY;
    }

    public void setBELIK(int BELIK) {
        this.BELIK = BELIK;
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

    public void setLAST_ROUTE(String LAST_ROUTE) {
        this.LAST_ROUTE = LAST_ROUTE;
    }

    /**
     * Takes an int, so a figure carried as a double elsewhere in this class, such as STOCKWH, must
     * be narrowed before it can be stored here.
     */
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
