/*
 * A request body of four string fields, filled through setters only. Each field starts as an empty
 * string, so one left unset holds "" rather than null.
 */
package com.solbetra.eskamobile.Json;

/**
 * Body of /api/v1/checkUpdate: who asks, and which version it runs.
 */
public class CheckUpdateJson {
    private String DISTID = "";
    private String SLSNO = "";
    private String VERSION = "";
    private String CLIENT_ID = "";

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }
}
