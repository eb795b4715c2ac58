/*
 * Holds six identifying strings and a single list of FStockKonsinyasiTrxModel rows. Unlike the
 * stockvan and gift payloads, which pair a header with detail rows, it has no header object. The
 * list starts empty and the strings start as empty strings, so an unset field never reads as null.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;

import java.util.ArrayList;

public class SendConsignmentJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    private ArrayList<FStockKonsinyasiTrxModel> FSTOCKKONSINYASITRX = new ArrayList<FStockKonsinyasiTrxModel>();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }
    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }
    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public ArrayList<FStockKonsinyasiTrxModel> getFSTOCKKONSINYASITRX() {
        return FSTOCKKONSINYASITRX;
    }
    /**
     * Stores the caller's list itself, so later changes the caller makes to it show here; passing
     * null replaces the empty default.
     */
    public void setFSTOCKKONSINYASITRX(ArrayList<FStockKonsinyasiTrxModel> FSTOCKKONSINYASITRX) {
        this.FSTOCKKONSINYASITRX = FSTOCKKONSINYASITRX;
    }

    public String getIMEI() {
        return IMEI;
    }
    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getSLSNO() {
        return SLSNO;
    }
    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }
    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public String getVERSION() {
        return VERSION;
    }
    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
