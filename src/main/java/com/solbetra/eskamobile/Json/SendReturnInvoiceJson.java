/*
 * Pairs six identifying strings, each starting as empty text, with a list of FPiutangModel records
 * under the FPIUTANG field. The getter returns the stored list itself, so records added to it
 * belong to this object, while setFPIUTANG replaces the list reference outright, null included.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FPiutangModel;

import java.util.ArrayList;

public class SendReturnInvoiceJson {
    private String IMEI  =  "";
    private String VERSION =  "";
    private String SLSNO =  "";
    private String DISTID =  "";
    private String TRANSDATE =  "";
    private String CLIENT_ID  =  "";
    /**
     * Starts empty, so an instance filled with no records still holds a list, just with zero
     * entries.
     */
    private ArrayList<FPiutangModel> FPIUTANG = new ArrayList<FPiutangModel>();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public ArrayList<FPiutangModel> getFPIUTANG() {
        return FPIUTANG;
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

    public void setFPIUTANG(ArrayList<FPiutangModel> FPIUTANG) {
        this.FPIUTANG = FPIUTANG;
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
