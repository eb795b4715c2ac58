/*
 * Holds two strings, PHOTO_SP and SIGNATURE, both empty by default; SendCanvasJson and
 * SendCanvasApprovalJson each embed one as their FILE field.
 */
package com.solbetra.eskamobile.Json;

public class SendCanvasFileJson {
    private String PHOTO_SP = "";
    private String SIGNATURE = "";

    public String getPHOTO_SP() {
        return PHOTO_SP;
    }
    public void setPHOTO_SP(String PHOTO_SP) {
        this.PHOTO_SP = PHOTO_SP;
    }

    public String getSIGNATURE() {
        return SIGNATURE;
    }
    public void setSIGNATURE(String SIGNATURE) {
        this.SIGNATURE = SIGNATURE;
    }
}
