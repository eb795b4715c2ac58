/*
 * Holds eight independent String values, the six found in GetPriceFeedJson plus DISTID_MA and
 * WHID, each behind a plain getter and setter. The two classes share no code, so a change to one
 * is not reflected in the other.
 */
package com.solbetra.eskamobile.Json;

public class GetPriceFoodJson {
    private String DISTID;
    private String SLSNO;
    private String TRANSDATE;
    private String IMEI;
    private String VERSION;
    private String DISTID_MA;
    private String WHID;
    private String PCODE;

    /**
     * Every field starts as an empty string, so a new object yields no null until a setter
     * receives one.
     */
    public GetPriceFoodJson() {
        this.DISTID = "";
        this.SLSNO = "";
        this.TRANSDATE = "";
        this.IMEI = "";
        this.VERSION = "";
        this.DISTID_MA = "";
        this.WHID = "";
        this.PCODE = "";
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getDISTID_MA() {
        return DISTID_MA;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public String getVERSION() {
        return VERSION;
    }

    public String getWHID() {
        return WHID;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    /**
     * DISTID_MA is kept apart from DISTID; setting one never changes the other.
     */
    public void setDISTID_MA(String DISTID_MA) {
        this.DISTID_MA = DISTID_MA;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    /**
     * WHID is stored as given, with no check.
     */
    public void setWHID(String WHID) {
        this.WHID = WHID;
    }
}
