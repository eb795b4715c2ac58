/*
 * Carries an int CODE, a String MESSAGE and two lists, FORDERH of FOrderHModel and FORDERD1 of
 * FOrderD1Model, with a getter and a setter for each.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderHModel;

import java.util.ArrayList;

public class GetToppingupResponseJson {
    private int CODE;
    private String MESSAGE;
    private ArrayList<FOrderHModel> FORDERH;
    private ArrayList<FOrderD1Model> FORDERD1;

    public GetToppingupResponseJson() {
        this.CODE = 0;
        this.MESSAGE = "";
        // Both lists start empty rather than null.
        this.FORDERH = new ArrayList<>();
        this.FORDERD1 = new ArrayList<>();
    }

    public int getCODE() {
        return CODE;
    }

    public ArrayList<FOrderD1Model> getFORDERD1() {
        return FORDERD1;
    }

    public ArrayList<FOrderHModel> getFORDERH() {
        return FORDERH;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    /**
     * The two lists are replaced independently; nothing here matches FORDERD1 rows to FORDERH
     * entries or keeps their sizes in step.
     */
    public void setFORDERD1(ArrayList<FOrderD1Model> FORDERD1) {
        this.FORDERD1 = FORDERD1;
    }

    public void setFORDERH(ArrayList<FOrderHModel> FORDERH) {
        this.FORDERH = FORDERH;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }
}
