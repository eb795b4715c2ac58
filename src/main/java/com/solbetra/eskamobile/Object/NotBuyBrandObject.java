/*
 * Carries one record of eight string values, each starting as an empty string. Every value has a
 * plain getter and setter, with no validation, no derived state and no link between fields.
 */
package com.solbetra.eskamobile.Object;

public class NotBuyBrandObject {

    /**
     * With empty-string defaults, a getter on a fresh object never returns null. It returns null
     * only after a setter has been called with null.
     */
    private String PRLIN = "";
    private String BRAND = "";
    private String BRANDNAME = "";
    private String SUBBRAND = "";
    private String SUBBRANDNAME = "";
    private String PRLINAME = "";
    private String PHOTO = "";
    private String SIG = "";

    /**
     * The no-argument constructor leaves every field at its default, so callers build the record
     * one setter call at a time, in any order.
     */
    public NotBuyBrandObject() {
        //empty
    }

    public String getBRAND() {
        return BRAND;
    }

    public String getBRANDNAME() {
        return BRANDNAME;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getPRLINAME() {
        return PRLINAME;
    }

    public String getSIG() {
        return SIG;
    }

    public String getSUBBRAND() {
        return SUBBRAND;
    }

    public String getSUBBRANDNAME() {
        return SUBBRANDNAME;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setBRANDNAME(String BRANDNAME) {
        this.BRANDNAME = BRANDNAME;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setPRLINAME(String PRLINAME) {
        this.PRLINAME = PRLINAME;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public void setSUBBRAND(String SUBBRAND) {
        this.SUBBRAND = SUBBRAND;
    }

    public void setSUBBRANDNAME(String SUBBRANDNAME) {
        this.SUBBRANDNAME = SUBBRANDNAME;
    }
}
