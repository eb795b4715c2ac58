/*
 * Carries six identifying strings and three lists: FMasterTempModel rows, FAktkomptModel rows and
 * FileJson photos. All three lists start empty rather than null. Each getter returns the held list
 * so callers can append to it, and each setter replaces the list reference outright.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FAktkomptModel;
import com.solbetra.eskamobile.Model.FMasterTempModel;

import java.util.ArrayList;

public class SendCompetitorJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    private ArrayList<FMasterTempModel> FMASTERTEMP = new ArrayList<FMasterTempModel>();
    private ArrayList<FAktkomptModel> FAKTKOMPT = new ArrayList<FAktkomptModel>();
    /**
     * LISTPHOTO has the same element type as the photo list in SendArJson, so one FileJson list
     * builder serves both.
     */
    private ArrayList<FileJson> LISTPHOTO = new ArrayList<FileJson>();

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

    public ArrayList<FAktkomptModel> getFAKTKOMPT() {
        return FAKTKOMPT;
    }
    public void setFAKTKOMPT(ArrayList<FAktkomptModel> FAKTKOMPT) {
        this.FAKTKOMPT = FAKTKOMPT;
    }

    public ArrayList<FMasterTempModel> getFMASTERTEMP() {
        return FMASTERTEMP;
    }
    public void setFMASTERTEMP(ArrayList<FMasterTempModel> FMASTERTEMP) {
        this.FMASTERTEMP = FMASTERTEMP;
    }

    public String getIMEI() {
        return IMEI;
    }
    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public ArrayList<FileJson> getLISTPHOTO() {
        return LISTPHOTO;
    }
    /**
     * Passing null here leaves the field null, so later getLISTPHOTO() calls return null instead
     * of the starting empty list.
     */
    public void setLISTPHOTO(ArrayList<FileJson> LISTPHOTO) {
        this.LISTPHOTO = LISTPHOTO;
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
