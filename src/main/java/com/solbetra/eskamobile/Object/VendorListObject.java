/*
 * Holds two vendor codes and a name as a mutable record; each getter returns what its setter last
 * stored.
 */
package com.solbetra.eskamobile.Object;

public class VendorListObject {
    /**
     * All three start as empty strings, so a new object returns no nulls. The two codes are
     * independent, and setting one never changes the other.
     */
    private String VENDORCODE1 = "", VENDORCODE2 = "", VENDOR_NAME = "";

    public String getVENDORCODE1() {
        return VENDORCODE1;
    }

    public String getVENDORCODE2() {
        return VENDORCODE2;
    }

    public String getVENDOR_NAME() {
        return VENDOR_NAME;
    }

    public void setVENDORCODE1(String VENDORCODE1) {
        this.VENDORCODE1 = VENDORCODE1;
    }

    public void setVENDORCODE2(String VENDORCODE2) {
        this.VENDORCODE2 = VENDORCODE2;
    }

    public void setVENDOR_NAME(String VENDOR_NAME) {
        this.VENDOR_NAME = VENDOR_NAME;
    }
}
