package com.solbetra.eskamobile.Json;

import java.util.ArrayList;

/**
 * A push message sent straight to the push server; the field names are that server's keys.
 */
public class FirebaseTrxJson {
    private ArrayList<String> registration_ids = new ArrayList<>();
    private int time_to_live = 0;
    private String priority = "";
    private FirebaseTrxDataJson data;

    public void setRegistration_ids(ArrayList<String> registration_ids) {
        this.registration_ids = registration_ids;
    }

    public void setTime_to_live(int time_to_live) {
        this.time_to_live = time_to_live;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setData(FirebaseTrxDataJson data) {
        this.data = data;
    }
}
