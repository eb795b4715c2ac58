/*
 * Holder of five string fields, each empty by default and read or replaced through its own getter
 * and setter, with no validation or derived values.
 */
package com.solbetra.eskamobile.Json;

public class ToppingUpJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";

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

    /**
     * Setters store the argument unchanged, so a null argument is kept and the getter returns it
     * as null.
     */
    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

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
