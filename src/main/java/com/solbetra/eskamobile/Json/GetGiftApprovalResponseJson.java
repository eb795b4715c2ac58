/*
 * Wraps one list of FGiftProductDModel entries that starts empty; the getter returns the live list
 * and the setter replaces it outright.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FGiftProductDModel;

import java.util.ArrayList;

public class GetGiftApprovalResponseJson {
    private ArrayList<FGiftProductDModel> FGIFTPRODUCTD = new ArrayList<>();

    public ArrayList<FGiftProductDModel> getFGIFTPRODUCTD() {
        return FGIFTPRODUCTD;
    }

    public void setFGIFTPRODUCTD(ArrayList<FGiftProductDModel> FGIFTPRODUCTD) {
        this.FGIFTPRODUCTD = FGIFTPRODUCTD;
    }
}
