/*
 * Carries an int CODE and a MOBILE_SERVICE list of MobileServiceModel rows; unlike ResponseJson,
 * it has no MESSAGE field.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.MobileServiceModel;

import java.util.ArrayList;

public class MobileServiceResponseJson {
    private int CODE;
    private ArrayList<MobileServiceModel> MOBILE_SERVICE;

    public MobileServiceResponseJson() {
        this.CODE = 0;
        // The list starts empty rather than null.
        this.MOBILE_SERVICE = new ArrayList<>();
    }

    public int getCODE() {
        return CODE;
    }

    public ArrayList<MobileServiceModel> getMOBILE_SERVICE() {
        return MOBILE_SERVICE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    /**
     * Stores the caller's list reference, null included.
     */
    public void setMOBILE_SERVICE(ArrayList<MobileServiceModel> MOBILE_SERVICE) {
        this.MOBILE_SERVICE = MOBILE_SERVICE;
    }
}
