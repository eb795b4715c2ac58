/*
 * Holds six independent String values, DISTID, SLSNO, TRANSDATE, IMEI, VERSION and PCODE, each
 * read and replaced through a plain getter and setter.
 */
package com.solbetra.eskamobile.Json;

public class GetPriceFeedJson {
    private String DISTID;
    private String SLSNO;
    private String TRANSDATE;
    private String IMEI;
    private String VERSION;
    private String PCODE;

    /**
     * Every field starts as an empty string, so the getters return no null on a fresh object.
     */
    public GetPriceFeedJson() {
        this.DISTID = "";
        this.SLSNO = "";
        this.TRANSDATE = "";
        this.IMEI = "";
        this.VERSION = "";
        this.PCODE = "";
    }

    public String getDISTID() {
        return DISTID;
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

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    /**
     * PCODE is stored exactly as given; no trimming or format check is done.
     */
    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    /**
     * TRANSDATE stays a String; no date parsing or validation happens here.
     */
    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
