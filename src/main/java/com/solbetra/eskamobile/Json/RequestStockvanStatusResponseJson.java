/*
 * Carries lists on both sides, several FStockvanHModel headers and the FStockvanDModel rows,
 * unlike the single header in RequestStockvanResponseJson. Nothing in this class ties a row to its
 * header, so any matching must use fields inside the models.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;

import java.util.ArrayList;

public class RequestStockvanStatusResponseJson {
    private ArrayList<FStockvanHModel> FSTOCKVANH = new ArrayList<FStockvanHModel>();
    private ArrayList<FStockvanDModel> FSTOCKVAND = new ArrayList<FStockvanDModel>();

    public ArrayList<FStockvanDModel> getFSTOCKVAND() {
        return FSTOCKVAND;
    }
    public void setFSTOCKVAND(ArrayList<FStockvanDModel> FSTOCKVAND) {
        this.FSTOCKVAND = FSTOCKVAND;
    }

    public ArrayList<FStockvanHModel> getFSTOCKVANH() {
        return FSTOCKVANH;
    }
    public void setFSTOCKVANH(ArrayList<FStockvanHModel> FSTOCKVANH) {
        this.FSTOCKVANH = FSTOCKVANH;
    }
}
