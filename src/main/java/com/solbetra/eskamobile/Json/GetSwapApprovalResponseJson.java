/*
 * Wraps one list of FSwapDModel entries.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FSwapDModel;

import java.util.ArrayList;

public class GetSwapApprovalResponseJson {
    /**
     * Starts empty, not null. The getter returns this same list, and the setter keeps the given
     * list without copying.
     */
    private ArrayList<FSwapDModel>FSWAPPRODUCTD = new ArrayList<>();

    public ArrayList<FSwapDModel> getFSWAPPRODUCTD() {
        return FSWAPPRODUCTD;
    }

    public void setFSWAPPRODUCTD(ArrayList<FSwapDModel> FSWAPPRODUCTD) {
        this.FSWAPPRODUCTD = FSWAPPRODUCTD;
    }
}
