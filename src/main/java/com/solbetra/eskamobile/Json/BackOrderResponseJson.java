package com.solbetra.eskamobile.Json;

/**
 * Answer of /api/v1/backOrder: DATA holds the FBO rows to store.
 */
public class BackOrderResponseJson {
    private BackOrderDataResponseJson DATA;

    public BackOrderDataResponseJson getDATA() {
        return DATA;
    }
}
