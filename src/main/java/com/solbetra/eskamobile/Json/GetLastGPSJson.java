/*
 * Holds six string request fields with plain accessors and no checks, each defaulting to an empty
 * string.
 */
package com.solbetra.eskamobile.Json;

public class GetLastGPSJson {
    private String IMEI = "";
    private String VERSION = "";
    private String DISTID = "";
    private String SLSNO = "";
    /**
     * TRANSDATE is plain text with no format check.
     */
    private String TRANSDATE = "";
    /**
     * SLSNO_T is a separate field from SLSNO; setting one never changes the other, and nothing
     * here requires them to differ or match.
     */
    private String SLSNO_T = "";

    public String getDISTID() {
        return DISTID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSNO_T() {
        return SLSNO_T;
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

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSLSNO_T(String SLSNO_T) {
        this.SLSNO_T = SLSNO_T;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
