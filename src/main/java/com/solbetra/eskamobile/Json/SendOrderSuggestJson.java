/*
 * Bundles six String values with one FOrderHSuggestModel and a list of FOrderD1SuggestModel rows,
 * laid out like SendCanvasSuggestJson but with order models in place of its header and rows. The
 * constructor fills each String with an empty string, builds a fresh header model and starts the
 * list empty, so the getters return no null on a new object. Nothing here links the rows to the
 * header or checks their count.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FOrderD1SuggestModel;
import com.solbetra.eskamobile.Model.FOrderHSuggestModel;

import java.util.ArrayList;

public class SendOrderSuggestJson {
    private String IMEI;
    private String TRANSDATE;
    private String DISTID;
    private String SLSNO;
    private String VERSION;
    private String CLIENT_ID;
    private FOrderHSuggestModel FORDERHSUGGEST;
    private ArrayList<FOrderD1SuggestModel> FORDERD1SUGGEST;

    public SendOrderSuggestJson() {
        this.IMEI = "";
        this.TRANSDATE = "";
        this.DISTID = "";
        this.SLSNO = "";
        this.VERSION = "";
        this.CLIENT_ID = "";
        // Each instance owns its own header model; edits made through getFORDERHSUGGEST() reach
        // only this object.
        this.FORDERHSUGGEST = new FOrderHSuggestModel();
        this.FORDERD1SUGGEST = new ArrayList<>();
    }

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public ArrayList<FOrderD1SuggestModel> getFORDERD1SUGGEST() {
        return FORDERD1SUGGEST;
    }

    public FOrderHSuggestModel getFORDERHSUGGEST() {
        return FORDERHSUGGEST;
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

    /**
     * Keeps the caller's list reference, so later changes to that list show here.
     */
    public void setFORDERD1SUGGEST(ArrayList<FOrderD1SuggestModel> FORDERD1SUGGEST) {
        this.FORDERD1SUGGEST = FORDERD1SUGGEST;
    }

    public void setFORDERHSUGGEST(FOrderHSuggestModel FORDERHSUGGEST) {
        this.FORDERHSUGGEST = FORDERHSUGGEST;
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
