/*
 * Holds six header strings and one list of FPiutangModel records as a plain mutable bean with no
 * logic of its own. Every field starts non-null, so an instance whose setters were never called
 * already yields empty strings and an empty list.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FPiutangModel;

import java.util.ArrayList;

public class SendInvVerifyJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";

    /**
     * Starts as an empty list, not null. The getter hands back this same list, so callers can add
     * records to it directly instead of building a new list and calling the setter.
     */
    private ArrayList<FPiutangModel> FPIUTANG = new ArrayList<>();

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
