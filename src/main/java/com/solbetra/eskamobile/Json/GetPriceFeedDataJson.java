/*
 * Pairs one PCODE string with two lists, PRICE_LIST of FPriceFeedModel and PRICE_REMARKS of
 * FPriceFeedRemarksModel; both lists start empty and nothing here ties remarks to price entries.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FPriceFeedModel;
import com.solbetra.eskamobile.Model.FPriceFeedRemarksModel;

import java.util.ArrayList;

public class GetPriceFeedDataJson {
    private String PCODE = "";
    /**
     * Getters return the live lists, so callers can append in place; the setters swap in the
     * caller's list reference instead of copying it.
     */
    private ArrayList<FPriceFeedModel> PRICE_LIST = new ArrayList<>();
    private ArrayList<FPriceFeedRemarksModel> PRICE_REMARKS = new ArrayList<>();

    public String getPCODE() {
        return PCODE;
    }

    public ArrayList<FPriceFeedModel> getPRICE_LIST() {
        return PRICE_LIST;
    }

    public ArrayList<FPriceFeedRemarksModel> getPRICE_REMARKS() {
        return PRICE_REMARKS;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPRICE_LIST(ArrayList<FPriceFeedModel> PRICE_LIST) {
        this.PRICE_LIST = PRICE_LIST;
    }

    public void setPRICE_REMARKS(ArrayList<FPriceFeedRemarksModel> PRICE_REMARKS) {
        this.PRICE_REMARKS = PRICE_REMARKS;
    }
}
