/*
 * Groups a MESSAGE with a list of AlertDTrxModel detail rows and one AlertHTrxModel header, the
 * same two row types WarningSystemHelper writes.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.AlertDTrxModel;
import com.solbetra.eskamobile.Model.AlertHTrxModel;

import java.util.ArrayList;

public class AlertSystemJson {

    private String MESSAGE = "";
    /**
     * Both the list and the header start non-null, and getALERTDTRX returns the stored list, so
     * adding to it changes this object.
     */
    private ArrayList<AlertDTrxModel> ALERTDTRX = new ArrayList<AlertDTrxModel>();
    private AlertHTrxModel ALERTHTRX = new AlertHTrxModel();

    public ArrayList<AlertDTrxModel> getALERTDTRX() {
        return ALERTDTRX;
    }

    public AlertHTrxModel getALERTHTRX() {
        return ALERTHTRX;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setALERTDTRX(ArrayList<AlertDTrxModel> ALERTDTRX) {
        this.ALERTDTRX = ALERTDTRX;
    }

    public void setALERTHTRX(AlertHTrxModel ALERTHTRX) {
        this.ALERTHTRX = ALERTHTRX;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }
}
