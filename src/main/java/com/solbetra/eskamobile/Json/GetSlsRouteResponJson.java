/*
 * Carries an int CODE, a String MESSAGE and a list of FSalesmanTrxModel rows, matching
 * GetSalesmanRouteResponseJson field for field although the two types are unrelated.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FSalesmanTrxModel;

import java.util.ArrayList;

public class GetSlsRouteResponJson {
    private int CODE;
    private String MESSAGE;
    private ArrayList<FSalesmanTrxModel> FSALESMANTRX;

    public GetSlsRouteResponJson() {
        this.CODE = 0;
        this.MESSAGE = "";
        // Starting the list empty means getFSALESMANTRX() returns no null on a fresh object.
        this.FSALESMANTRX = new ArrayList<>();
    }

    public int getCODE() {
        return CODE;
    }

    public ArrayList<FSalesmanTrxModel> getFSALESMANTRX() {
        return FSALESMANTRX;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    /**
     * Keeps the passed list itself rather than a copy.
     */
    public void setFSALESMANTRX(ArrayList<FSalesmanTrxModel> FSALESMANTRX) {
        this.FSALESMANTRX = FSALESMANTRX;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }
}
