/*
 * Pairs one FStockvanHModel header with its FStockvanDModel list, the same two parts as
 * RequestStockvanJson without the identifying strings. Both start non-null, and each setter
 * replaces its part whole.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;

import java.util.ArrayList;

public class RequestStockvanResponseJson {
    private FStockvanHModel FSTOCKVANH = new FStockvanHModel();
    private ArrayList<FStockvanDModel> FSTOCKVAND = new ArrayList<FStockvanDModel>();

    public ArrayList<FStockvanDModel> getFSTOCKVAND() {
        return FSTOCKVAND;
    }
    public void setFSTOCKVAND(ArrayList<FStockvanDModel> FSTOCKVAND) {
        this.FSTOCKVAND = FSTOCKVAND;
    }

    public FStockvanHModel getFSTOCKVANH() {
        return FSTOCKVANH;
    }
    public void setFSTOCKVANH(FStockvanHModel FSTOCKVANH) {
        this.FSTOCKVANH = FSTOCKVANH;
    }
}
