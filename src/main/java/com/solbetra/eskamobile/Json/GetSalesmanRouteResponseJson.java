/*
 * Carries an int CODE, a String MESSAGE and a list of FSalesmanTrxModel rows.
 * GetSlsRouteResponJson has the same fields and defaults but is a separate type, so neither can be
 * passed where the other is expected.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FSalesmanTrxModel;

import java.util.ArrayList;

public class GetSalesmanRouteResponseJson {
    private int CODE;
    private String MESSAGE;
    private ArrayList<FSalesmanTrxModel> FSALESMANTRX;

    public GetSalesmanRouteResponseJson() {
        this.CODE = 0;
        this.MESSAGE = "";
        // The list starts empty rather than null.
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

    public void setFSALESMANTRX(ArrayList<FSalesmanTrxModel> FSALESMANTRX) {
        this.FSALESMANTRX = FSALESMANTRX;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }
}
