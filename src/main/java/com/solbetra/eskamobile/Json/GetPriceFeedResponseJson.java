/*
 * Carries an int CODE, a String MESSAGE and a DATA list of GetPriceFeedDataJson items, with a
 * getter and a setter for each.
 */
package com.solbetra.eskamobile.Json;

import java.util.ArrayList;

public class GetPriceFeedResponseJson {
    private int CODE;
    private String MESSAGE;
    private ArrayList<GetPriceFeedDataJson> DATA;

    public GetPriceFeedResponseJson() {
        this.CODE = 0;
        this.MESSAGE = "";
        // DATA starts as an empty list, so a fresh object never returns null from getDATA().
        this.DATA = new ArrayList<>();
    }

    public int getCODE() {
        return CODE;
    }

    public ArrayList<GetPriceFeedDataJson> getDATA() {
        return DATA;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public void setDATA(ArrayList<GetPriceFeedDataJson> DATA) {
        this.DATA = DATA;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }
}
