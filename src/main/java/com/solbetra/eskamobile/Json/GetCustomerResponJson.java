/*
 * Carries an int CODE, a String MESSAGE and a list of FCustmstModel rows, each exposed by a getter
 * and a setter.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FCustmstModel;

import java.util.ArrayList;

public class GetCustomerResponJson {
    private int CODE;
    private String MESSAGE;
    private ArrayList<FCustmstModel> FCUSTMST;

    public GetCustomerResponJson() {
        this.CODE = 0;
        this.MESSAGE = "";
        // The list starts empty rather than null, so a loop over getFCUSTMST() works even when
        // nothing was set.
        this.FCUSTMST = new ArrayList<>();
    }

    public int getCODE() {
        return CODE;
    }

    public ArrayList<FCustmstModel> getFCUSTMST() {
        return FCUSTMST;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public void setFCUSTMST(ArrayList<FCustmstModel> FCUSTMST) {
        // Keeps the caller's list itself, so later changes to that list show here.
        this.FCUSTMST = FCUSTMST;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }
}
