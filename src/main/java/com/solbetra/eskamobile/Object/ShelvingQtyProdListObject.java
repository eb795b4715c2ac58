/*
 * Holds one product row of thirty-one mutable fields: four doubles, STOCK, BADSTOCK, LASTSTOCK and
 * QTY, and twenty-seven strings covering codes, names, flag-named fields, date-named fields, rack
 * fields, a customer number, a group and two prices. Every setter stores its argument unchanged
 * and every getter returns it, so no field is computed from another inside the class. Text fields
 * start as "" and the four numbers as 0, so an unfilled row reads as empty or zero.
 */
package com.solbetra.eskamobile.Object;

public class ShelvingQtyProdListObject {
    private String PCODE = "";
    private String PCODENAME = "" ;
    /**
     * STOCK and XSTOCK are stored independently, as are BADSTOCK with XBADSTOCK and QTY with XQTY;
     * changing a number does not rewrite its text, so both halves of each pair must be set
     * together.
     */
    private double STOCK = 0 ;
    private String XSTOCK = "";
    private double BADSTOCK = 0 ;
    private String XBADSTOCK = "" ;
    private String FLAGPROMO = "" ;
    private String FLAGDISC = "" ;
    private String FLAGNPD = "" ;
    private String FLAGMSL = "" ;
    private String FLAGMSS = "" ;
    private String PCODEK = "" ;
    private String UOM = "";
    private String FILE_NEW = "" ;
    /**
     * LASTSTOCK is a double here, whereas SellingInProdListObject and SellingOutProdListObject
     * keep LAST_STOCK as an int, so copying a value across needs a cast, and (int) 5.5 yields 5.
     */
    private double LASTSTOCK = 0 ;
    /**
     * TGL_EXP, TGL_EXP_BAD and TGL_SHELF are kept as raw strings with no format or range check, so
     * any ordering or format they need is enforced by the caller.
     */
    private String TGL_EXP = "";
    private String FLAG_MSS_OUTLET	= "" ;
    /**
     * FLAG_PARETO appears only in this class among the product rows in this package, so the other
     * row types have no getter for it.
     */
    private String FLAG_PARETO = "";
    private String TGL_EXP_BAD = "";
    private String PRM_FLAG_BUNDLING = "";
    private String PLUCODE = "";
    private String FLAGCP = "";
    /**
     * RAKID and RAKNAME are stored separately, and setting one does not look up or change the
     * other.
     */
    private String RAKID = "";
    private String TGL_SHELF = "";
    private String RAKNAME = "";
    private String CUSTNO = "";
    private String GROUPOUT = "";
    /**
     * PRICE_NORMAL and PRICE_PROMO are strings rather than numbers, so the caller must parse them
     * before any arithmetic, and no numeric default is provided.
     */
    private String PRICE_NORMAL = "";
    private String PRICE_PROMO = "";
    private double QTY = 0;
    private String XQTY = "";

    public double getBADSTOCK() {
        return BADSTOCK;
    }

    public String getCUSTNO() {
        return CUSTNO;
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

    public String getGROUPOUT() {
        return GROUPOUT;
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

    public String getPRICE_NORMAL() {
        return PRICE_NORMAL;
    }

    public String getPRICE_PROMO() {
        return PRICE_PROMO;
    }

    public String getPRM_FLAG_BUNDLING() {
        return PRM_FLAG_BUNDLING;
    }

    public double getQTY() {
        return QTY;
    }

    public String getRAKID() {
        return RAKID;
    }

    public String getRAKNAME() {
        return RAKNAME;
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

    public String getTGL_SHELF() {
        return TGL_SHELF;
    }

    public String getUOM() {
        return UOM;
    }

    public String getXBADSTOCK() {
        return XBADSTOCK;
    }

    public String getXQTY() {
        return XQTY;
    }

    public String getXSTOCK() {
        return XSTOCK;
    }

    public void setBADSTOCK(double BADSTOCK) {
        this.BADSTOCK = BADSTOCK;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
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

    public void setGROUPOUT(String GROUPOUT) {
        this.GROUPOUT = GROUPOUT;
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

    public void setPRICE_NORMAL(String PRICE_NORMAL) {
        this.PRICE_NORMAL = PRICE_NORMAL;
    }

    public void setPRICE_PROMO(String PRICE_PROMO) {
        this.PRICE_PROMO = PRICE_PROMO;
    }

    public void setPRM_FLAG_BUNDLING(String PRM_FLAG_BUNDLING) {
        this.PRM_FLAG_BUNDLING = PRM_FLAG_BUNDLING;
    }

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    public void setRAKID(String RAKID) {
        this.RAKID = RAKID;
    }

    public void setRAKNAME(String RAKNAME) {
        this.RAKNAME = RAKNAME;
    }

    /**
     * Stores the value as given; a negative or fractional count is accepted because nothing here
     * checks its range.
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

    public void setTGL_SHELF(String TGL_SHELF) {
        this.TGL_SHELF = TGL_SHELF;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    public void setXBADSTOCK(String XBADSTOCK) {
        this.XBADSTOCK = XBADSTOCK;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }

    public void setXSTOCK(String XSTOCK) {
        this.XSTOCK = XSTOCK;
    }
}
