/*
 * Holds one FVisitModel, one FToppingUpHModel header with its FToppingUpDModel rows, and lists of
 * FCustcardModel and FCustcard1Model records, alongside six identifying strings. The strings start
 * as empty text and every object and list is created by its initializer, so a fresh instance has
 * no null field. A caller fills the visit and header in place or appends rows through the returned
 * lists, since each getter gives back the stored object; setters replace the reference outright.
 * It shares the visit object and both custcard lists with SendReturnJson but carries no file list.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FToppingUpDModel;
import com.solbetra.eskamobile.Model.FToppingUpHModel;
import com.solbetra.eskamobile.Model.FVisitModel;

import java.util.ArrayList;

public class SendToppingupJson {
    private  String IMEI       = "";
    private  String SLSNO        = "";
    private  String TRANSDATE    = "";
    private  String VERSION      = "";
    private  String CLIENT_ID    = "";
    private  String DISTID    = "";
    private FVisitModel FVISIT =    new FVisitModel();
   /**
    * Both custcard lists start empty, so when no card records apply they stay as empty lists
    * rather than null.
    */
   private ArrayList<FCustcardModel> FCUSTCARD    = new ArrayList<FCustcardModel>();
    private ArrayList<FCustcard1Model> FCUSTCARD1    = new ArrayList<FCustcard1Model>();
   private FToppingUpHModel FTOPPINGUPH = new FToppingUpHModel();
   private ArrayList<FToppingUpDModel> FTOPPINGUPD = new ArrayList<FToppingUpDModel>();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public ArrayList<FCustcardModel> getFCUSTCARD() {
        return FCUSTCARD;
    }

    public ArrayList<FCustcard1Model> getFCUSTCARD1() {
        return FCUSTCARD1;
    }

    public ArrayList<FToppingUpDModel> getFTOPPINGUPD() {
        return FTOPPINGUPD;
    }

    public FToppingUpHModel getFTOPPINGUPH() {
        return FTOPPINGUPH;
    }

    public FVisitModel getFVISIT() {
        return FVISIT;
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

    public void setFCUSTCARD(ArrayList<FCustcardModel> FCUSTCARD) {
        this.FCUSTCARD = FCUSTCARD;
    }

    public void setFCUSTCARD1(ArrayList<FCustcard1Model> FCUSTCARD1) {
        this.FCUSTCARD1 = FCUSTCARD1;
    }

    public void setFTOPPINGUPD(ArrayList<FToppingUpDModel> FTOPPINGUPD) {
        this.FTOPPINGUPD = FTOPPINGUPD;
    }

    public void setFTOPPINGUPH(FToppingUpHModel FTOPPINGUPH) {
        this.FTOPPINGUPH = FTOPPINGUPH;
    }

    public void setFVISIT(FVisitModel FVISIT) {
        this.FVISIT = FVISIT;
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
