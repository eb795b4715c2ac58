/*
 * Holds six header strings plus two lists, RptProdNotecSFModel records and FileJson entries, in a
 * plain mutable bean with no logic. Each list starts empty and each string starts as "", so a bean
 * built with no setter calls holds no nulls.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.RptProdNotecSFModel;

import java.util.ArrayList;

public class SendReasonSFJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";

    /**
     * The getter returns this same list, so appending RptProdNotecSFModel records to the result
     * fills this bean directly. The setter instead swaps in the caller's list by reference.
     */
    private ArrayList<RptProdNotecSFModel> RPTPRODNOTECSF = new ArrayList<>();
    /**
     * Starts empty, like RPTPRODNOTECSF. setLISTPHOTO discards this list, including anything
     * already added through getLISTPHOTO(), and keeps the caller's list instead.
     */
    private ArrayList<FileJson> LISTPHOTO = new ArrayList<>();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public ArrayList<FileJson> getLISTPHOTO() {
        return LISTPHOTO;
    }

    public ArrayList<RptProdNotecSFModel> getRPTPRODNOTECSF() {
        return RPTPRODNOTECSF;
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

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setLISTPHOTO(ArrayList<FileJson> LISTPHOTO) {
        this.LISTPHOTO = LISTPHOTO;
    }

    public void setRPTPRODNOTECSF(ArrayList<RptProdNotecSFModel> RPTPRODNOTECSF) {
        this.RPTPRODNOTECSF = RPTPRODNOTECSF;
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
