/*
 * Carries five string values together: DISTID, WHID, DISTID_MA, WHNAME and DISTNAME, each with a
 * plain getter and setter and no validation.
 */
package com.solbetra.eskamobile.Object;

public class WarehouseDistidMAObject {
    /**
     * Every field starts as an empty string, so a fresh object returns "" from each getter;
     * setters store their argument unchanged, null included.
     */
    private String DISTID = "";
    private String WHID = "";
    private String DISTID_MA = "";
    private String WHNAME = "";
    private String DISTNAME = "";

    public String getDISTID() {
        return DISTID;
    }

    public String getDISTID_MA() {
        return DISTID_MA;
    }

    public String getDISTNAME() {
        return DISTNAME;
    }

    public String getWHID() {
        return WHID;
    }

    public String getWHNAME() {
        return WHNAME;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setDISTID_MA(String DISTID_MA) {
        this.DISTID_MA = DISTID_MA;
    }

    public void setDISTNAME(String DISTNAME) {
        this.DISTNAME = DISTNAME;
    }

    public void setWHID(String WHID) {
        this.WHID = WHID;
    }

    public void setWHNAME(String WHNAME) {
        this.WHNAME = WHNAME;
    }
}
