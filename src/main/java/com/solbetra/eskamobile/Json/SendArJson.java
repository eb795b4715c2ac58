/*
 * Gathers one upload into a single object. It holds six identifying strings, one FArModel, one
 * FArReasonModel and seven lists: FCheqTxtObject, FGiroTxtObject and FTransTxtObject entries,
 * FArOthersModel, FArReturModel and FArCndnModel rows, and FileJson photos. Each field starts
 * non-null, so an upload with, say, no cheques still carries an empty FCHEQ list rather than null.
 * Getters return the held lists themselves, so callers can fill them in place, and setters store
 * the caller's list without copying.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FArCndnModel;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FArOthersModel;
import com.solbetra.eskamobile.Model.FArReasonModel;
import com.solbetra.eskamobile.Model.FArReturModel;
import com.solbetra.eskamobile.Object.FCheqTxtObject;
import com.solbetra.eskamobile.Object.FGiroTxtObject;
import com.solbetra.eskamobile.Object.FTransTxtObject;

import java.util.ArrayList;

public class SendArJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * FAR and FARREASON are single objects, not lists, so the payload holds exactly one of each;
     * setting a second one replaces the first.
     */
    private FArModel FAR = new FArModel();
    private FArReasonModel FARREASON = new FArReasonModel();
    /**
     * The three payment lists take element types from the Object package, not the Model package
     * used by the lists below, so their entries come from a separate set of classes.
     */
    private ArrayList<FCheqTxtObject> FCHEQ = new ArrayList<FCheqTxtObject>();
    private ArrayList<FGiroTxtObject> FGIRO = new ArrayList<FGiroTxtObject>();
    private ArrayList<FTransTxtObject> FTRANS = new ArrayList<FTransTxtObject>();
    private ArrayList<FArOthersModel> FAROTHERS = new ArrayList<FArOthersModel>();
    private ArrayList<FArReturModel> FARRETUR = new ArrayList<FArReturModel>();
    private ArrayList<FArCndnModel> FARCNDN = new ArrayList<FArCndnModel>();
    /**
     * LISTPHOTO uses FileJson, the same element type as SendCompetitorJson's photo list, so code
     * that builds photo lists can serve both payloads.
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

    public FArModel getFAR() {
        return FAR;
    }
    public void setFAR(FArModel FAR) {
        this.FAR = FAR;
    }

    public ArrayList<FArCndnModel> getFARCNDN() {
        return FARCNDN;
    }
    public void setFARCNDN(ArrayList<FArCndnModel> FARCNDN) {
        this.FARCNDN = FARCNDN;
    }

    public ArrayList<FArOthersModel> getFAROTHERS() {
        return FAROTHERS;
    }
    public void setFAROTHERS(ArrayList<FArOthersModel> FAROTHERS) {
        this.FAROTHERS = FAROTHERS;
    }

    public FArReasonModel getFARREASON() {
        return FARREASON;
    }
    public void setFARREASON(FArReasonModel FARREASON) {
        this.FARREASON = FARREASON;
    }

    public ArrayList<FArReturModel> getFARRETUR() {
        return FARRETUR;
    }
    public void setFARRETUR(ArrayList<FArReturModel> FARRETUR) {
        this.FARRETUR = FARRETUR;
    }

    public ArrayList<FCheqTxtObject> getFCHEQ() {
        return FCHEQ;
    }
    public void setFCHEQ(ArrayList<FCheqTxtObject> FCHEQ) {
        this.FCHEQ = FCHEQ;
    }

    public ArrayList<FGiroTxtObject> getFGIRO() {
        return FGIRO;
    }
    public void setFGIRO(ArrayList<FGiroTxtObject> FGIRO) {
        this.FGIRO = FGIRO;
    }

    public ArrayList<FTransTxtObject> getFTRANS() {
        return FTRANS;
    }
    public void setFTRANS(ArrayList<FTransTxtObject> FTRANS) {
        this.FTRANS = FTRANS;
    }

    public String getIMEI() {
        return IMEI;
    }
    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    /**
     * Returns the live list, not a copy, so adding a FileJson here adds it to the payload.
     */
    public ArrayList<FileJson> getLISTPHOTO() {
        return LISTPHOTO;
    }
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
