/*
 * Holds lists of FSellOutHModel and FSellOutD1Model records next to six identifying strings that
 * default to empty text, with only the implicit constructor. Both lists start empty and are
 * returned by reference from their getters, so a caller can append rows directly; nothing here
 * checks that detail rows correspond to a header. The setters replace a list outright with the
 * reference given.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FSellOutD1Model;
import com.solbetra.eskamobile.Model.FSellOutHModel;

import java.util.ArrayList;

public class SendSellingOutJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * Header and detail rows are both lists, so one object can carry several headers with their
     * rows kept in a single flat detail list.
     */
    private ArrayList<FSellOutHModel>FSELLINGOUTH=new ArrayList<FSellOutHModel>();
    private ArrayList<FSellOutD1Model>FSELLINGOUTD=new ArrayList<FSellOutD1Model>();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public ArrayList<FSellOutD1Model> getFSELLINGOUTD() {
        return FSELLINGOUTD;
    }

    public ArrayList<FSellOutHModel> getFSELLINGOUTH() {
        return FSELLINGOUTH;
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

    public void setFSELLINGOUTD(ArrayList<FSellOutD1Model> FSELLINGOUTD) {
        this.FSELLINGOUTD = FSELLINGOUTD;
    }

    public void setFSELLINGOUTH(ArrayList<FSellOutHModel> FSELLINGOUTH) {
        this.FSELLINGOUTH = FSELLINGOUTH;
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
