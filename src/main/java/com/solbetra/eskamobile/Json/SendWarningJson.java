/*
 * Mutable holder pairing six string fields with one header-style and one detail-style alert model,
 * filled and read through plain getters and setters with no checks or copying. Strings start empty
 * and both models start as fresh instances, so nothing reads as null unless a setter is given
 * null.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.AlertDTrxModel;
import com.solbetra.eskamobile.Model.AlertHTrxModel;

public class SendWarningJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * Both alert fields hold a single object each, not a list. The getters hand back the live
     * object, so edits made through them change this holder.
     */
    private AlertHTrxModel ALERTHTRX = new AlertHTrxModel();
    private AlertDTrxModel ALERTDTRX = new AlertDTrxModel();

    public AlertDTrxModel getALERTDTRX() {
        return ALERTDTRX;
    }

    public AlertHTrxModel getALERTHTRX() {
        return ALERTHTRX;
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

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setALERTDTRX(AlertDTrxModel ALERTDTRX) {
        this.ALERTDTRX = ALERTDTRX;
    }

    public void setALERTHTRX(AlertHTrxModel ALERTHTRX) {
        this.ALERTHTRX = ALERTHTRX;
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

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
