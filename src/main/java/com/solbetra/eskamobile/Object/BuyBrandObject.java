/*
 * Mutable holder of the PRLIN, BRAND and SUBBRAND strings, with getters and setters that do no
 * checking.
 */
package com.solbetra.eskamobile.Object;

public class BuyBrandObject {
    /**
     * Each field starts empty, and the setters accept null or repeated values without complaint.
     */
    private String PRLIN = "";
    private String BRAND = "";
    private String SUBBRAND = "";

    public String getBRAND() {
        return BRAND;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getSUBBRAND() {
        return SUBBRAND;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setSUBBRAND(String SUBBRAND) {
        this.SUBBRAND = SUBBRAND;
    }
}
