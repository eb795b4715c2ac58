/*
 * Gathers everything for one order into a single mutable bean. It holds six header strings, an
 * FVisitModel, an FOrderHModel with a list of FOrderD1Model, freight and three discount lists, a
 * FILE holder of two strings, a shipping-type record, additional costs and one
 * FPriceHistFeedModel. No method does more than read or replace a field. No call order is needed,
 * because every field is created non-null at construction. It matches SendOrderFoodJson field for
 * field except the price-history record, and it extends the field set of SendOrderJson with the
 * shipping, cost and price-history fields.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FCostAdditionalModel;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderFreightModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Model.FPriceHistFeedModel;
import com.solbetra.eskamobile.Model.FShippingTypeTrxModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscBModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscDModel;
import com.solbetra.eskamobile.Model.SfaFOrderDiscHModel;

import java.util.ArrayList;

public class SendOrderFeedJson {
    /**
     * The six header strings default to the empty string rather than null, so a getter returns ""
     * until its setter is called. A setter given null stores null, and that default is lost.
     */
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";

    /**
     * Single nested records are built eagerly through their no-argument constructors. So
     * getFVISIT(), getFORDERH() and the other single-object getters return an instance that
     * callers can fill in place without calling a setter.
     */
    private FVisitModel FVISIT = new FVisitModel();
    /**
     * Each list starts empty, and its getter returns this same list, so adding to the result
     * changes this object. A setter swaps in the caller's list by reference without copying it, so
     * later changes to that list also show here.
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
     * FILE is a SendOrderFileJson whose two strings also start empty. So an order with no photo or
     * signature set still holds a FILE object with two empty strings rather than a null FILE.
     */
    private SendOrderFileJson FILE = new SendOrderFileJson();
    private FShippingTypeTrxModel FSHIPPINGTYPETRX = new FShippingTypeTrxModel();
    private ArrayList<FCostAdditionalModel> FCOSTADDITIONAL = new ArrayList<>();
    /**
     * This is the only field that differs from SendOrderFoodJson, which holds an
     * FPriceHistFoodModel in its place. Like the other single records, it starts as a fresh
     * instance.
     */
    private FPriceHistFeedModel FPRICEHISTFEED = new FPriceHistFeedModel();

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

    public FPriceHistFeedModel getFPRICEHISTFEED() {
        return FPRICEHISTFEED;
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
     * Replaces the price-history record outright and drops the instance created at construction.
     * Edits made earlier to that old instance through getFPRICEHISTFEED() no longer reach this
     * object.
     */
    public void setFPRICEHISTFEED(FPriceHistFeedModel FPRICEHISTFEED) {
        this.FPRICEHISTFEED = FPRICEHISTFEED;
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
