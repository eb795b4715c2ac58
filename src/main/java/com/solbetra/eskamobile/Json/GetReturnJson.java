/*
 * Holds six string request fields plus one FReturHModel, with plain accessors and no logic.
 * Strings start empty and FRETURH is created eagerly, so every getter returns non-null until a
 * setter is given null.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FReturHModel;

public class GetReturnJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";

    /**
     * getFRETURH returns this same instance, so callers may fill it in place; setFRETURH replaces
     * it with the caller's reference, not a copy.
     */
    private FReturHModel FRETURH = new FReturHModel();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public FReturHModel getFRETURH() {
        return FRETURH;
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

    public void setFRETURH(FReturHModel FRETURH) {
        this.FRETURH = FRETURH;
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
