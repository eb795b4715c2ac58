/*
 * Carries two string fields, SLSNO and DISTID, each defaulting to an empty string and set or read
 * without any check.
 */
package com.solbetra.eskamobile.Json;

public class DownloadJson {
    private String SLSNO = "";
    private String DISTID = "";

    public String getDISTID() {
        return DISTID;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }
}
