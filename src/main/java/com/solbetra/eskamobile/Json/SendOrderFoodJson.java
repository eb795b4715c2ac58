/*
 * Collects one order as a mutable bean. It holds six header strings, a visit record, an
 * FOrderHModel and its FOrderD1Model list, freight, discount and additional-cost lists, a FILE
 * holder, a shipping-type record and an FPriceHistFoodModel. Nothing here computes or checks
 * values; each getter returns the stored reference and each setter overwrites it. Because every
 * field is initialised at construction, callers may fill the object in any order, or leave parts
 * untouched without meeting null. Apart from the price-history field it is identical to
 * SendOrderFeedJson.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FCostAdditionalModel;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderFreightModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Model.FPriceHistFoodModel;
import com.solbetra.eskamobile.Model.FShippingTypeTrxModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscBModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscDModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscHModel;

import java.util.ArrayList;

public class SendOrderFoodJson {
    /**
     * Header strings start as "" so an unfilled header reads back as an empty string, not null.
     * Assigning null through a setter is accepted as is, since no setter checks its argument.
     */
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";

    /**
     * FVISIT, FORDERH and FSHIPPINGTYPETRX are each created once here. Callers that fetch one
     * through its getter and modify it are changing the object this bean holds, so no setter call
     * is needed afterwards.
     */
    private FVisitModel FVISIT = new FVisitModel();
    /**
     * All ten lists begin empty. Getters return the live list rather than a copy, so appending
     * FCustcardModel or FOrderD1Model entries through getFCUSTCARD() or getFORDERD1() fills this
     * bean directly.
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
     * The default FILE already holds two empty strings. So getFILE().setPHOTO_SP(...) works on a
     * fresh bean without first calling setFILE.
     */
    private SendOrderFileJson FILE = new SendOrderFileJson();
    private FShippingTypeTrxModel FSHIPPINGTYPETRX = new FShippingTypeTrxModel();
    private ArrayList<FCostAdditionalModel> FCOSTADDITIONAL = new ArrayList<>();
    /**
     * This holds an FPriceHistFoodModel where SendOrderFeedJson holds an FPriceHistFeedModel. A
     * new instance is made per bean, so two beans never share the default record.
     */
    private FPriceHistFoodModel FPRICEHISTFOOD = new FPriceHistFoodModel();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public ArrayList<FCostAdditionalModel> getFCOSTADDITIONAL() {
        return FCOSTADDITIONAL;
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

    public FPriceHistFoodModel getFPRICEHISTFOOD() {
        return FPRICEHISTFOOD;
    }

    public FShippingTypeTrxModel getFSHIPPINGTYPETRX() {
        return FSHIPPINGTYPETRX;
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

    public void setFCOSTADDITIONAL(ArrayList<FCostAdditionalModel> FCOSTADDITIONAL) {
        this.FCOSTADDITIONAL = FCOSTADDITIONAL;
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

    /**
     * Stores the caller's list itself. Items the caller adds to that list afterwards also appear
     * in this bean, and the previous list, including anything added through the getter, is
     * discarded.
     */
    public void setFORDERD1(ArrayList<FOrderD1Model> FORDERD1) {
        this.FORDERD1 = FORDERD1;
    }

    public void setFORDERFREIGHT(ArrayList<FOrderFreightModel> FORDERFREIGHT) {
        this.FORDERFREIGHT = FORDERFREIGHT;
    }

    public void setFORDERH(FOrderHModel FORDERH) {
        this.FORDERH = FORDERH;
    }

    /**
     * Replacing the record drops the default instance. Any reference obtained earlier from
     * getFPRICEHISTFOOD() then points to an object this bean no longer holds.
     */
    public void setFPRICEHISTFOOD(FPriceHistFoodModel FPRICEHISTFOOD) {
        this.FPRICEHISTFOOD = FPRICEHISTFOOD;
    }

    public void setFSHIPPINGTYPETRX(FShippingTypeTrxModel FSHIPPINGTYPETRX) {
        this.FSHIPPINGTYPETRX = FSHIPPINGTYPETRX;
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
