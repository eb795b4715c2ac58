/*
 * Bundles six String values with one FJualHSuggestModel and a list of FJualD1SuggestModel rows,
 * each exposed by a plain getter and setter. The no-argument constructor fills every String with
 * an empty string, builds a fresh header model and starts the list empty, so a new object returns
 * no null. Callers set the header and the rows independently; nothing here links the rows to the
 * header, counts them or checks their order.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FJualD1SuggestModel;
import com.solbetra.eskamobile.Model.FJualHSuggestModel;

import java.util.ArrayList;

public class SendCanvasSuggestJson {
    private String IMEI;
    private String TRANSDATE;
    private String DISTID;
    private String SLSNO;
    private String VERSION;
    private String CLIENT_ID;
    private FJualHSuggestModel FJUALHSUGGEST;
    private ArrayList<FJualD1SuggestModel> FJUALD1SUGGEST;

    public SendCanvasSuggestJson() {
        this.IMEI = "";
        this.TRANSDATE = "";
        this.DISTID = "";
        this.SLSNO = "";
        this.VERSION = "";
        this.CLIENT_ID = "";
        // Each instance owns its own header model, so changes made through getFJUALHSUGGEST()
        // affect only this object.
        this.FJUALHSUGGEST = new FJualHSuggestModel();
        this.FJUALD1SUGGEST = new ArrayList<>();
    }

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public ArrayList<FJualD1SuggestModel> getFJUALD1SUGGEST() {
        return FJUALD1SUGGEST;
    }

    public FJualHSuggestModel getFJUALHSUGGEST() {
        return FJUALHSUGGEST;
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
     * Stores the passed list itself rather than a copy, and accepts null.
     */
    public void setFJUALD1SUGGEST(ArrayList<FJualD1SuggestModel> FJUALD1SUGGEST) {
        this.FJUALD1SUGGEST = FJUALD1SUGGEST;
    }

    public void setFJUALHSUGGEST(FJualHSuggestModel FJUALHSUGGEST) {
        this.FJUALHSUGGEST = FJUALHSUGGEST;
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
