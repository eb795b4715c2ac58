/*
 * Wraps a single list of FSampleProductDModel entries behind a getter and setter.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FSampleProductDModel;

import java.util.ArrayList;

public class GetSampleApprovalResponseJson {
    /**
     * Starts as an empty list, not null. The getter returns this same list, and the setter keeps
     * the caller's list without copying.
     */
    private ArrayList<FSampleProductDModel>FSAMPLEPRODUCTD = new ArrayList<>();

    public ArrayList<FSampleProductDModel> getFSAMPLEPRODUCTD() {
        return FSAMPLEPRODUCTD;
    }

    public void setFSAMPLEPRODUCTD(ArrayList<FSampleProductDModel> FSAMPLEPRODUCTD) {
        this.FSAMPLEPRODUCTD = FSAMPLEPRODUCTD;
    }
}
