/*
 * Holds fourteen values for one entry: PCODE, PCODEK and PCODENAME, a double QTY with its string
 * twin XQTY, UOM, and eight flag strings. All fields are independent and mutable, default to 0 or
 * empty, and pass through the accessors unchanged. Nothing here validates, derives or combines
 * them.
 */
package com.solbetra.eskamobile.Object;

public class ReturnProdListObject {
    private String PCODE = "";
    private String PCODENAME = "";
    private double QTY = 0;
    /**
     * XQTY is not computed from QTY: setQTY and setXQTY each change only their own field.
     */
    private String XQTY = "";
    private String FLAGPROMO = "";
    private String FLAGDISC = "";
    private String FLAGNEW = "";
    private String FLAGMSS = "";
    private String FLAGMSL = "";
    /**
     * PCODEK is a second code stored beside PCODE, with no relation between the two enforced here.
     */
    private String PCODEK = "";
    private String UOM = "";
    /**
     * FLAG_MSS_OUTLET is kept separate from FLAGMSS, and setting one does not touch the other.
     */
    private String FLAG_MSS_OUTLET = "";
    private String PRM_FLAG_BUNDLING = "";
    /**
     * FLAGCP shares the empty default, so to a reader an unset flag looks the same as one set to
     * an empty string.
     */
    private String FLAGCP = "";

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

    public double getQTY() {
        return QTY;
    }

    public String getUOM() {
        return UOM;
    }

    public String getXQTY() {
        return XQTY;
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

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }
}
