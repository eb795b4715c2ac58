/*
 * Holds six independent String values, among them CLIENT_ID and TIPE, each with a plain getter and
 * setter and no validation or derived state.
 */
package com.solbetra.eskamobile.Json;

public class GetDataJson {
    private String IMEI;
    private String VERSION;
    private String DISTID;
    private String SLSNO;
    private String CLIENT_ID;
    private String TIPE;

    /**
     * Every field starts as an empty string, so a new object returns no null until a setter is
     * passed one.
     */
    public GetDataJson() {
        this.IMEI = "";
        this.VERSION = "";
        this.DISTID = "";
        this.SLSNO = "";
        this.CLIENT_ID = "";
        this.TIPE = "";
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

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTIPE() {
        return TIPE;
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

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    /**
     * TIPE is stored as given; nothing here limits it to a fixed set of values.
     */
    public void setTIPE(String TIPE) {
        this.TIPE = TIPE;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
