package com.solbetra.eskamobile.Json;

/**
 * Answer of /mob/auth. STATUS "Successfully" carries the APIKEY that later GPS posts send as
 * their bearer token.
 */
public class AuthResponseJson {
    private String STATUS = "";
    private String APIKEY = "";

    public String getSTATUS() {
        return STATUS;
    }

    public String getAPIKEY() {
        return APIKEY;
    }
}
