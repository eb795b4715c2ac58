/*
 * Holds six header strings, an FVisitModel and two lists, of FCustcardModel and FCustcard1Model,
 * as a mutable bean. It carries the same header and visit fields as SendOrderJson, but none of its
 * order, freight, discount or FILE fields. Each field starts non-null and is only read or replaced
 * by its getter and setter, so no call order is required.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FVisitModel;

import java.util.ArrayList;

public class SendReasonJson {
    /**
     * Defaults of "" mean an unset header reads back as an empty string. Null is stored as is if a
     * caller passes it.
     */
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";

    /**
     * The visit record is made eagerly, and both lists start empty. The getters return these same
     * objects, so callers can fill them in place, while the setters replace them by reference
     * without copying.
     */
    private FVisitModel FVISIT = new FVisitModel();
    private ArrayList<FCustcardModel> FCUSTCARD = new ArrayList<>();
    private ArrayList<FCustcard1Model> FCUSTCARD1 = new ArrayList<>();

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
