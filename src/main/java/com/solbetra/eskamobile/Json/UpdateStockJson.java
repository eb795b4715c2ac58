/*
 * Mutable holder of nine string fields, each defaulting to an empty string and exposed through a
 * matching getter and setter. Nothing is computed, checked or combined, so every value leaves the
 * object exactly as it was set.
 */
package com.solbetra.eskamobile.Json;

public class UpdateStockJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * REGION, ENTITY and PCODE are the fields this holder adds beyond the six string fields it
     * shares with SetVisitJson and SendWarningJson. No rule here says which of them must be
     * filled.
     */
    private String REGION = "";
    private String ENTITY = "";
    private String PCODE = "";

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getENTITY() {
        return ENTITY;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getREGION() {
        return REGION;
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

    public void setENTITY(String ENTITY) {
        this.ENTITY = ENTITY;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setREGION(String REGION) {
        this.REGION = REGION;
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
