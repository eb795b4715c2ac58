/*
 * Holds lists of FSellInHModel and FSellInD1Model records, with nothing in this class linking the
 * two, beside six identifying strings that start as empty text. The explicit constructor does
 * nothing, so all starting values come from the field initializers. Getters return the stored
 * lists themselves, so rows added through them are kept, while the setters swap in whatever list
 * reference they are given.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FSellInD1Model;
import com.solbetra.eskamobile.Model.FSellInHModel;

import java.util.ArrayList;

public class SendSellingInJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
   /**
    * Unlike the sample and swap holders, the header side here is a list, so several headers can
    * travel in one object.
    */
   private ArrayList<FSellInHModel> FSELLINGINH=new ArrayList<FSellInHModel>();
    private ArrayList<FSellInD1Model> FSELLINGIND=new ArrayList<FSellInD1Model>();
    public SendSellingInJson() {
    }

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public ArrayList<FSellInD1Model> getFSELLINGIND() {
        return FSELLINGIND;
    }

    public ArrayList<FSellInHModel> getFSELLINGINH() {
        return FSELLINGINH;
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

    public void setFSELLINGIND(ArrayList<FSellInD1Model> FSELLINGIND) {
        this.FSELLINGIND = FSELLINGIND;
    }

    public void setFSELLINGINH(ArrayList<FSellInHModel> FSELLINGINH) {
        this.FSELLINGINH = FSELLINGINH;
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
