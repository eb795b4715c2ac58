/*
 * Carries one upload of request records together with a photo list, plus six identifying strings
 * that start as empty text rather than null. A caller fills it through the setters or by adding to
 * the lists the getters return, since each getter hands back the stored list itself. The object
 * does nothing beyond holding these values.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FSfRequestModel;

import java.util.ArrayList;

public class SendRequestSFJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * Both lists start empty, so their getters return an empty list rather than null unless a
     * setter has stored null.
     */
    private ArrayList<FSfRequestModel> FSFREQUEST =new ArrayList<FSfRequestModel>();
   private ArrayList<FileJson> LISTPHOTO=new ArrayList<FileJson>();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public ArrayList<FSfRequestModel> getFSFREQUEST() {
        return FSFREQUEST;
    }

    public String getIMEI() {
        return IMEI;
    }

    public ArrayList<FileJson> getLISTPHOTO() {
        return LISTPHOTO;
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

    public void setFSFREQUEST(ArrayList<FSfRequestModel> FSFREQUEST) {
        this.FSFREQUEST = FSFREQUEST;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setLISTPHOTO(ArrayList<FileJson> LISTPHOTO) {
        this.LISTPHOTO = LISTPHOTO;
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
