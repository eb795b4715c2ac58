package com.solbetra.eskamobile.Json;

/**
 * The part of a push server's send answer that is read: how many messages it accepted.
 */
public class FirebaseRespondJson {
    private int success = 0;

    public int getSuccess() {
        return success;
    }
}
