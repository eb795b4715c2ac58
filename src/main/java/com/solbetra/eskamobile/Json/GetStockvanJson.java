/*
 * Pairs six String values with one nested FStockvanHModel, each behind a plain getter and setter
 * with no checks or ordering rules.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FStockvanHModel;

public class GetStockvanJson {
    /**
     * String fields start as "", so unset values read back empty rather than null.
     */
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * Each GetStockvanJson builds its own FStockvanHModel, so getFSTOCKVANH never returns null
     * unless setFSTOCKVANH was given null. Changes made through the returned object alter this
     * object's nested data.
     */
    private FStockvanHModel FSTOCKVANH = new FStockvanHModel();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public FStockvanHModel getFSTOCKVANH() {
        return FSTOCKVANH;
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
     * Replaces the nested object by reference without copying it, so the caller and this object
     * then share one FStockvanHModel.
     */
    public void setFSTOCKVANH(FStockvanHModel FSTOCKVANH) {
        this.FSTOCKVANH = FSTOCKVANH;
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
