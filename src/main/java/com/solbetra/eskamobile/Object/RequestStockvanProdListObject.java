/*
 * Holds one entry with thirteen values: PCODE and PCODENAME, three double quantities each paired
 * with a string twin, three FLAG strings, PRM_FLAG_BUNDLING and UOM. Numbers default to 0 and
 * strings to empty, and setters store values unchecked, so no call order is needed.
 */
package com.solbetra.eskamobile.Object;

public class RequestStockvanProdListObject {
    private String PCODE = "";
    private String PCODENAME = "";
    private double QTY = 0;
    /**
     * Each X-prefixed string is stored apart from its double. For example, setQTY(5) leaves XQTY
     * at whatever it held before, so both must be set for them to agree.
     */
    private String XQTY = "";
    /**
     * QTYA and QTYS follow the same pattern as QTY, each with its own independent string twin
     * declared after it.
     */
    private double QTYA = 0;
    private String XQTYA = "";
    private double QTYS = 0;
    private String XQTYS = "";
    private String FLAGNEW = "";
    private String FLAGMSS = "";
    private String FLAGMSL = "";
    private String UOM = "";
    /**
     * PRM_FLAG_BUNDLING is plain text like the other flags, with an empty default.
     */
    private String PRM_FLAG_BUNDLING = "";

    public String getFLAGMSL() {
        return FLAGMSL;
    }

    public String getFLAGMSS() {
        return FLAGMSS;
    }

    public String getFLAGNEW() {
        return FLAGNEW;
    }

    public String getPCODE() {
        return PCODE;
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

    public double getQTYA() {
        return QTYA;
    }

    public double getQTYS() {
        return QTYS;
    }

    public String getUOM() {
        return UOM;
    }

    public String getXQTY() {
        return XQTY;
    }

    public String getXQTYA() {
        return XQTYA;
    }

    public String getXQTYS() {
        return XQTYS;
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

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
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

    public void setQTYA(double QTYA) {
        this.QTYA = QTYA;
    }

    public void setQTYS(double QTYS) {
        this.QTYS = QTYS;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }

    public void setXQTYA(String XQTYA) {
        this.XQTYA = XQTYA;
    }

    public void setXQTYS(String XQTYS) {
        this.XQTYS = XQTYS;
    }
}
