package com.solbetra.eskamobile.Json;

import java.util.ArrayList;

/**
 * Answer of /api/v1/updateStock: CODE 1 with the warehouse stock rows in DATA.
 */
public class UpdateStockResponseJson {
    private int CODE = 0;
    private ArrayList<UpdateStockDataResponseJson> DATA = new ArrayList<>();

    public int getCODE() {
        return CODE;
    }

    public ArrayList<UpdateStockDataResponseJson> getDATA() {
        return DATA;
    }
}
