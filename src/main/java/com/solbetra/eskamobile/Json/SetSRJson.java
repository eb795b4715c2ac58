/*
 * Mutable holder of nine string fields with plain getters and setters and no other logic.
 */
package com.solbetra.eskamobile.Json;

public class SetSRJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * LA, LG and BATTERY are kept as strings, not numbers, so any formatting or parsing happens in
     * the caller. The class accepts any text for them, including empty or null, without checking
     * it.
     */
    private String LA = "";
    private String LG = "";
    private String BATTERY = "";

    public String getBATTERY() {
        return BATTERY;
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

    public String getLA() {
        return LA;
    }

    public String getLG() {
        return LG;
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
     * Every setter stores its argument as given; passing null replaces the empty-string default,
     * and the matching getter then returns null.
     */
    public void setBATTERY(String BATTERY) {
        this.BATTERY = BATTERY;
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

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLG(String LG) {
        this.LG = LG;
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
