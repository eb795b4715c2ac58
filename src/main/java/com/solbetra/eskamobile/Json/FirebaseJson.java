/*
 * A request body of seven string fields that callers fill one by one through setters; nothing here
 * reads them back. Each field starts as an empty string, so a skipped one holds "" rather than
 * null. TOKEN carries the value being registered, and the other fields name the device, salesman,
 * distributor and version that send it.
 */
package com.solbetra.eskamobile.Json;

/**
 * Body of /api/v1/firebase, registering this device's push TOKEN for the salesman.
 */
public class FirebaseJson {
    private String IMEI = "";
    private String TRANSDATE = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String VERSION = "";
    private String CLIENT_ID = "";
    private String TOKEN = "";

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }
}
