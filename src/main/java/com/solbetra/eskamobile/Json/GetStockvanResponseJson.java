/*
 * Carries an int CODE, a String MESSAGE, one FStockvanHModel and a list of FStockvanDModel rows,
 * each behind a getter and a setter.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;

import java.util.ArrayList;

public class GetStockvanResponseJson {
    private int CODE;
    private String MESSAGE;
    private FStockvanHModel FSTOCKVANH;
    private ArrayList<FStockvanDModel> FSTOCKVAND;

    public GetStockvanResponseJson() {
        this.CODE = 0;
        this.MESSAGE = "";
        // A fresh header model and an empty detail list are built up front, so neither getter
        // returns null on a new object.
        this.FSTOCKVANH = new FStockvanHModel();
        this.FSTOCKVAND = new ArrayList<>();
    }

    public int getCODE() {
        return CODE;
    }

    public ArrayList<FStockvanDModel> getFSTOCKVAND() {
        return FSTOCKVAND;
    }

    public FStockvanHModel getFSTOCKVANH() {
        return FSTOCKVANH;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    /**
     * The header and the detail list are set independently; nothing here links one to the other or
     * checks one against the other.
     */
    public void setFSTOCKVAND(ArrayList<FStockvanDModel> FSTOCKVAND) {
        this.FSTOCKVAND = FSTOCKVAND;
    }

    public void setFSTOCKVANH(FStockvanHModel FSTOCKVANH) {
        this.FSTOCKVANH = FSTOCKVANH;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }
}
