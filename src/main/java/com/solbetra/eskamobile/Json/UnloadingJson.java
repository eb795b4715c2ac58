/*
 * Mutable holder of seven string fields and two lists, one of FUnloadingHModel and one of
 * FUnloadingDModel, reached through plain getters and setters. The two lists are independent
 * fields: nothing here links a detail entry to a header entry or keeps their sizes in step, so any
 * such pairing is left to the caller. Strings start empty and both lists start empty.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FUnloadingDModel;
import com.solbetra.eskamobile.Model.FUnloadingHModel;

import java.util.ArrayList;

public class UnloadingJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * SIGNATURE is held as a plain string of any length; the class neither checks nor transforms
     * it.
     */
    private String SIGNATURE = "";
    private ArrayList<FUnloadingHModel> FUNLOADINGH = new ArrayList<>();
    private ArrayList<FUnloadingDModel> FUNLOADINGD = new ArrayList<>();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    /**
     * Returns the list itself, so rows added through it become part of this object.
     */
    public ArrayList<FUnloadingDModel> getFUNLOADINGD() {
        return FUNLOADINGD;
    }

    public ArrayList<FUnloadingHModel> getFUNLOADINGH() {
        return FUNLOADINGH;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getSIGNATURE() {
        return SIGNATURE;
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

    public void setFUNLOADINGD(ArrayList<FUnloadingDModel> FUNLOADINGD) {
        this.FUNLOADINGD = FUNLOADINGD;
    }

    public void setFUNLOADINGH(ArrayList<FUnloadingHModel> FUNLOADINGH) {
        this.FUNLOADINGH = FUNLOADINGH;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setSIGNATURE(String SIGNATURE) {
        this.SIGNATURE = SIGNATURE;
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
