/*
 * Holds one request payload: six identifying strings, one FStockvanHModel header and a list of
 * FStockvanDModel rows, each read and replaced through a plain getter and setter pair. Every field
 * starts non-null (empty strings, a new header, an empty list). A caller that sets only some
 * fields therefore gets empty values, not null, from the rest.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;

import java.util.ArrayList;

public class RequestStockvanJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * Of these payload classes, only this one has a SIGN field; it starts empty and holds whatever
     * string the setter received, unchecked.
     */
    private String SIGN = "";
    private FStockvanHModel FSTOCKVANH = new FStockvanHModel();
    /**
     * Rows added through getFSTOCKVAND() land in this list directly, while setFSTOCKVAND swaps in
     * the caller's list itself.
     */
    private ArrayList<FStockvanDModel> FSTOCKVAND = new ArrayList<FStockvanDModel>();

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

    public ArrayList<FStockvanDModel> getFSTOCKVAND() {
        return FSTOCKVAND;
    }
    public void setFSTOCKVAND(ArrayList<FStockvanDModel> FSTOCKVAND) {
        this.FSTOCKVAND = FSTOCKVAND;
    }

    public FStockvanHModel getFSTOCKVANH() {
        return FSTOCKVANH;
    }
    public void setFSTOCKVANH(FStockvanHModel FSTOCKVANH) {
        this.FSTOCKVANH = FSTOCKVANH;
    }

    public String getIMEI() {
        return IMEI;
    }
    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getSIGN() {
        return SIGN;
    }
    public void setSIGN(String SIGN) {
        this.SIGN = SIGN;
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
