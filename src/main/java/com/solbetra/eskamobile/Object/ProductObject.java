/*
 * Holds one product record of six strings, each starting empty, with plain getters and setters and
 * no derived fields.
 */
package com.solbetra.eskamobile.Object;

public class ProductObject {

    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * The flag fields are strings, not booleans, so callers must compare their exact text. An
     * unset flag reads as an empty string.
     */
    private String FLAGNEW = "";
    private String FLAGMSS = "";
    private String FLAGMSL = "";
    /**
     * PRM_FLAG_BUNDLING is independent of the other flags; setting it changes nothing else.
     */
    private String PRM_FLAG_BUNDLING = "";

    public ProductObject() {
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

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public String getPRM_FLAG_BUNDLING() {
        return PRM_FLAG_BUNDLING;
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
}
