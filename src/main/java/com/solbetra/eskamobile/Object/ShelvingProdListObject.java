/*
 * Holds one product row of eleven mutable strings: two codes, a name and eight flag-named fields,
 * with no numeric data. Setters store values unchanged and getters return them. Every field starts
 * as "", so a getter returns null only after a setter was passed null.
 */
package com.solbetra.eskamobile.Object;

public class ShelvingProdListObject {
    private String PCODE = "";
    private String PCODENAME = "";
    private String FLAGPROMO = "";
    private String FLAGDISC = "";
    /**
     * FLAGNEW and FLAGFOCUS exist only in this class, while the other product rows carry FLAGNPD
     * and FLAGMSL instead, so no field name lines up when mapping between these row types and the
     * values must be copied across explicitly.
     */
    private String FLAGNEW = "";
    private String FLAGMSS = "";
    private String FLAGFOCUS = "";
    private String PCODEK = "";
    /**
     * FLAG_MSS_OUTLET is a separate field from FLAGMSS, and setting one leaves the other
     * unchanged.
     */
    private String FLAG_MSS_OUTLET = "";
    private String PRM_FLAG_BUNDLING = "";
    private String FLAGCP = "";

    public String getFLAGCP() {
        return FLAGCP;
    }

    public String getFLAGDISC() {
        return FLAGDISC;
    }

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
}
