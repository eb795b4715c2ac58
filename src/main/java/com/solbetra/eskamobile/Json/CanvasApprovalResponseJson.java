/*
 * Plain data holder of five strings, SLSNO, CUSTNO, ORDERNO, DATETIME and STATUS_APPR, each with a
 * getter and setter.
 */
package com.solbetra.eskamobile.Json;

public class CanvasApprovalResponseJson {

    private String SLSNO = "";
    private String CUSTNO = "";
    private String ORDERNO = "";
    /**
     * DATETIME and STATUS_APPR are plain text defaulting to "", and nothing here checks their
     * format or allowed values.
     */
    private String DATETIME = "";
    private String STATUS_APPR = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDATETIME() {
        return DATETIME;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSTATUS_APPR() {
        return STATUS_APPR;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDATETIME(String DATETIME) {
        this.DATETIME = DATETIME;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSTATUS_APPR(String STATUS_APPR) {
        this.STATUS_APPR = STATUS_APPR;
    }
}
