/*
 * Holds eight independent String values, among them CLIENT_ID, USERNAME and PASSWORD, each read
 * and replaced by a plain getter and setter. Values are stored exactly as passed, with no
 * trimming, validation or derived state.
 */
package com.solbetra.eskamobile.Json;

public class LoginInkasoJson {
    private String IMEI;
    private String VERSION;
    private String SLSNO;
    private String DISTID;
    private String TRANSDATE;
    private String CLIENT_ID;
    private String USERNAME;
    private String PASSWORD;

    /**
     * Every field starts as an empty string, so a fresh object returns no null until a setter is
     * given one.
     */
    public LoginInkasoJson() {
        this.IMEI = "";
        this.VERSION = "";
        this.SLSNO = "";
        this.DISTID = "";
        this.TRANSDATE = "";
        this.CLIENT_ID = "";
        this.USERNAME = "";
        this.PASSWORD = "";
    }

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getPASSWORD() {
        return PASSWORD;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    /**
     * PASSWORD is stored and returned as the same String reference it was given.
     */
    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    /**
     * TRANSDATE is kept as a String; no date format is checked.
     */
    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
