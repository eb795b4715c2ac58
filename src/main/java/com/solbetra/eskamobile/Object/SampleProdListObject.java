/*
 * Holds one product row as fifteen mutable fields: fourteen strings, including eight flag-named
 * fields, and one int quantity. Each setter stores its argument as given and each getter returns
 * it, so no field is derived from another. Text fields start as "" and QTY as 0, so a display can
 * read any field before it is filled without a null check, unless a setter was passed null.
 */
package com.solbetra.eskamobile.Object;

public class SampleProdListObject {
    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * The flag fields are free-form strings with no allowed set of values enforced here, so any
     * comparison against specific codes happens wherever they are read.
     */
    private String FLAGPROMO = "";
    private String FLAGDISC = "";
    private String FLAGNPD = "";
    private String FLAGMSL = "";
    private String FLAGMSS = "";
    private String PCODEK = "";
    private String UOM = "";
    private String FILE_NEW = "" ;
    /**
     * QTY is an int here, whereas the selling product rows keep QTY as a double; copying between
     * them needs an explicit cast, and (int) 2.7 becomes 2.
     */
    private int QTY = 0 ;
    /**
     * XQTY is independent of QTY, because setQTY does not update it, so code that shows one after
     * changing the other must set both.
     */
    private String XQTY = "" ;
    private String FLAG_MSS_OUTLET = "";
    private String PRM_FLAG_BUNDLING = "";
    private String FLAGCP = "";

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

    public int getQTY() {
        return QTY;
    }

    public String getUOM() {
        return UOM;
    }

    public String getXQTY() {
        return XQTY;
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

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }
}
