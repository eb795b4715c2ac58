/*
 * Carries one order as a mutable bean. It holds six header strings, a visit record, an
 * FOrderHModel with its FOrderD1Model list, freight and three discount lists, and a FILE holder.
 * It has no shipping-type, additional-cost or price-history fields, which SendOrderFeedJson and
 * SendOrderFoodJson add on top of this same set. Every method only returns or replaces a field
 * reference. Each field is initialised at construction, so the bean is complete even if only some
 * setters are called.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderFreightModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscBModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscDModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscHModel;

import java.util.ArrayList;

public class SendOrderJson {
    /**
     * These strings default to "", so a header never filled in reads back empty rather than null.
     * A setter passed null overrides that default.
     */
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";

    /**
     * FVISIT and FORDERH are created up front through their no-argument constructors. The getters
     * therefore return a usable instance on a fresh bean, and edits made to that instance stay in
     * this bean.
     */
    private FVisitModel FVISIT = new FVisitModel();
    /**
     * Each list begins empty and is shared with callers through its getter, so adding entries to
     * the returned list fills this bean. Setters keep the caller's list by reference and drop the
     * previous one.
     */
    private ArrayList<FCustcardModel> FCUSTCARD = new ArrayList<>();
    private ArrayList<FCustcard1Model> FCUSTCARD1 = new ArrayList<>();
    private FOrderHModel FORDERH = new FOrderHModel();
    private ArrayList<FOrderD1Model> FORDERD1 = new ArrayList<>();
    private ArrayList<FOrderFreightModel> FORDERFREIGHT = new ArrayList<>();
    private ArrayList<SfaFOrderDiscHModel> SFAFORDERDISCH = new ArrayList<>();
    private ArrayList<SfaFOrderDiscDModel> SFAFORDERDISCD = new ArrayList<>();
    private ArrayList<SfaFOrderDiscBModel> SFAFORDERDISCB = new ArrayList<>();
    /**
     * The default SendOrderFileJson already has two empty strings. So a caller can set a photo or
     * signature via getFILE() without creating a FILE object first.
     */
    private SendOrderFileJson FILE = new SendOrderFileJson();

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

    public SendOrderFileJson getFILE() {
        return FILE;
    }

    public ArrayList<FOrderD1Model> getFORDERD1() {
        return FORDERD1;
    }

    public ArrayList<FOrderFreightModel> getFORDERFREIGHT() {
        return FORDERFREIGHT;
    }

    public FOrderHModel getFORDERH() {
        return FORDERH;
    }

    public FVisitModel getFVISIT() {
        return FVISIT;
    }

    public String getIMEI() {
        return IMEI;
    }

    public ArrayList<SfaFOrderDiscBModel> getSFAFORDERDISCB() {
        return SFAFORDERDISCB;
    }

    public ArrayList<SfaFOrderDiscDModel> getSFAFORDERDISCD() {
        return SFAFORDERDISCD;
    }

    public ArrayList<SfaFOrderDiscHModel> getSFAFORDERDISCH() {
        return SFAFORDERDISCH;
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

    public void setFILE(SendOrderFileJson FILE) {
        this.FILE = FILE;
    }

    public void setFORDERD1(ArrayList<FOrderD1Model> FORDERD1) {
        this.FORDERD1 = FORDERD1;
    }

    public void setFORDERFREIGHT(ArrayList<FOrderFreightModel> FORDERFREIGHT) {
        this.FORDERFREIGHT = FORDERFREIGHT;
    }

    public void setFORDERH(FOrderHModel FORDERH) {
        this.FORDERH = FORDERH;
    }

    public void setFVISIT(FVisitModel FVISIT) {
        this.FVISIT = FVISIT;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setSFAFORDERDISCB(ArrayList<SfaFOrderDiscBModel> SFAFORDERDISCB) {
        this.SFAFORDERDISCB = SFAFORDERDISCB;
    }

    public void setSFAFORDERDISCD(ArrayList<SfaFOrderDiscDModel> SFAFORDERDISCD) {
        this.SFAFORDERDISCD = SFAFORDERDISCD;
    }

    public void setSFAFORDERDISCH(ArrayList<SfaFOrderDiscHModel> SFAFORDERDISCH) {
        this.SFAFORDERDISCH = SFAFORDERDISCH;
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
