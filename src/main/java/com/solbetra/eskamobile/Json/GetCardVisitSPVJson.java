/*
 * Holds five independent String values, each with one getter and one setter; the setters store
 * whatever they get, null included, with no validation.
 */
package com.solbetra.eskamobile.Json;

public class GetCardVisitSPVJson {
    private String DISTID;
    private String SLSNO;
    private String DATE;
    private String IMEI;
    private String VERSION;


    /**
     * Starts every field as an empty string, so a newly built object never returns null from its
     * getters.
     */
    public GetCardVisitSPVJson() {
        this.DISTID = "";
        this.SLSNO = "";
        this.DATE = "";
        this.IMEI = "";
        this.VERSION = "";
    }

    public String getDATE() {
        return DATE;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getVERSION() {
        return VERSION;
    }

    /**
     * DATE is kept exactly as given; no format is checked or parsed here.
     */
    public void setDATE(String DATE) {
        this.DATE = DATE;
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

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
