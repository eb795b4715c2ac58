/*
 * Holds six String values, the set shared by the other request classes in this package, with only
 * getters and setters and no other fields.
 */
package com.solbetra.eskamobile.Json;

public class GetStockvanStatusJson {
    /**
     * Each value starts as "", so a new object reads back empty strings until its setters run.
     */
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";

    public String getCLIENT_ID() {
        return CLIENT_ID;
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

    public String getTRANSDATE() {
        return TRANSDATE;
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

    /**
     * Setters assign without checks, so passing null stores null.
     */
    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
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
}
