/*
 * Holds eight independent String values with plain getters and setters. It matches LoginInkasoJson
 * field for field, except that DEPARTMENT takes the place of CLIENT_ID, and the two classes share
 * no type.
 */
package com.solbetra.eskamobile.Json;

public class LoginVerificationJson {

    private String IMEI;
    private String VERSION;
    private String SLSNO;
    private String DISTID;
    private String TRANSDATE;
    private String USERNAME;
    private String PASSWORD;
    private String DEPARTMENT;

    /**
     * Every field starts as an empty string, so the getters return no null on a new object until a
     * setter is passed null.
     */
    public LoginVerificationJson() {
        this.IMEI = "";
        this.VERSION = "";
        this.SLSNO = "";
        this.DISTID = "";
        this.TRANSDATE = "";
        this.USERNAME = "";
        this.PASSWORD = "";
        this.DEPARTMENT = "";
    }

    public String getDEPARTMENT() {
        return DEPARTMENT;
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

    /**
     * DEPARTMENT is stored as given; nothing limits it to known values.
     */
    public void setDEPARTMENT(String DEPARTMENT) {
        this.DEPARTMENT = DEPARTMENT;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    /**
     * PASSWORD is kept as the exact String passed in.
     */
    public void setPASSWORD(String PASSWORD) {
        this.PASSWORD = PASSWORD;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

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
