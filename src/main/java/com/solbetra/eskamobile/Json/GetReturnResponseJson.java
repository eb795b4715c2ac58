/*
 * Carries an int CODE, a String MESSAGE and a list of FReturDModel rows, each exposed through a
 * getter and a setter.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FReturDModel;

import java.util.ArrayList;

public class GetReturnResponseJson {
    private int CODE;
    private String MESSAGE;
    private ArrayList<FReturDModel> FRETURD;

    public GetReturnResponseJson() {
        this.CODE = 0;
        this.MESSAGE = "";
        // The list starts empty, so getFRETURD() returns a usable list on a new object.
        this.FRETURD = new ArrayList<>();
    }

    public int getCODE() {
        return CODE;
    }

    public ArrayList<FReturDModel> getFRETURD() {
        return FRETURD;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    /**
     * Stores the caller's list rather than a copy.
     */
    public void setFRETURD(ArrayList<FReturDModel> FRETURD) {
        this.FRETURD = FRETURD;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }
}
