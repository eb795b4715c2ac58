/*
 * Holds two strings, PHOTO_SP and SIGNATURE, each defaulting to the empty string, so neither
 * getter returns null until a setter stores null.
 */
package com.solbetra.eskamobile.Json;

public class SendOrderFileJson {
    private String PHOTO_SP = "";
    private String SIGNATURE = "";

    public String getPHOTO_SP() {
        return PHOTO_SP;
    }

    public String getSIGNATURE() {
        return SIGNATURE;
    }

    public void setPHOTO_SP(String PHOTO_SP) {
        this.PHOTO_SP = PHOTO_SP;
    }

    public void setSIGNATURE(String SIGNATURE) {
        this.SIGNATURE = SIGNATURE;
    }
}
