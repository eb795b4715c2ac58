/*
 * Bundles one FVisitModel and one FReturHModel, lists of FReturDModel, FReturPhotoModel,
 * FCustcardModel and FCustcard1Model rows, a FileJson list, and six identifying strings. Every
 * field holds a ready value on construction: the strings as empty text, the single models as fresh
 * instances and the lists empty. Callers fill it either through setters, which keep the reference
 * they are given, or by changing the objects and lists the getters return, which are the stored
 * ones.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FReturHModel;
import com.solbetra.eskamobile.Model.FReturPhotoModel;
import com.solbetra.eskamobile.Model.FVisitModel;

import java.util.ArrayList;

public class SendReturnJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * A fresh FVisitModel is created for each instance, so getFVISIT can be used to fill it in
     * place without calling setFVISIT first.
     */
    private FVisitModel FVISIT = new FVisitModel();
    /**
     * Declared without an initializer; the constructor below assigns an empty list, so any other
     * constructor must do the same or getFILES would return null.
     */
    private ArrayList<FileJson> FILES ;
    private FReturHModel FRETURH = new FReturHModel();
    private ArrayList<FReturDModel> FRETURD= new ArrayList<FReturDModel>();
    /**
     * Photo records are kept in their own list, separate from the FileJson entries in FILES.
     */
    private ArrayList<FReturPhotoModel> FRETURPHOTO= new ArrayList<FReturPhotoModel>();
    private ArrayList<FCustcardModel> FCUSTCARD= new ArrayList<FCustcardModel>();
    private ArrayList<FCustcard1Model> FCUSTCARD1= new ArrayList<FCustcard1Model>();
    public SendReturnJson() {
        FILES = new ArrayList<FileJson>();
    }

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

    public ArrayList<FileJson> getFILES() {
        return FILES;
    }

    public ArrayList<FReturDModel> getFRETURD() {
        return FRETURD;
    }

    public FReturHModel getFRETURH() {
        return FRETURH;
    }

    public ArrayList<FReturPhotoModel> getFRETURPHOTO() {
        return FRETURPHOTO;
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

    public void setFILES(ArrayList<FileJson> FILES) {
        this.FILES = FILES;
    }

    public void setFRETURD(ArrayList<FReturDModel> FRETURD) {
        this.FRETURD = FRETURD;
    }

    public void setFRETURH(FReturHModel FRETURH) {
        this.FRETURH = FRETURH;
    }

    public void setFRETURPHOTO(ArrayList<FReturPhotoModel> FRETURPHOTO) {
        this.FRETURPHOTO = FRETURPHOTO;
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
