/*
 * Carries an int CODE, a String MESSAGE and a DATA list of FPriceFoodModel rows, each with a
 * getter and a setter.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FPriceFoodModel;

import java.util.ArrayList;

public class GetPriceFoodResponseJson {
    private int CODE;
    private String MESSAGE;
    private ArrayList<FPriceFoodModel> DATA;

    public GetPriceFoodResponseJson() {
        this.CODE = 0;
        this.MESSAGE = "";
        // DATA starts as an empty list rather than null, so callers can iterate it before any
        // setter runs.
        this.DATA = new ArrayList<>();
    }

    public int getCODE() {
        return CODE;
    }

    public ArrayList<FPriceFoodModel> getDATA() {
        return DATA;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    /**
     * Keeps the passed list reference itself, null included.
     */
    public void setDATA(ArrayList<FPriceFoodModel> DATA) {
        this.DATA = DATA;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }
}
