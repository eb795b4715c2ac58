/*
 * Holds five strings, each starting empty and read or replaced through its own getter and setter,
 * with the getters grouped before the setters. Nothing is parsed or checked here, so DATETIME and
 * STATUS_APPR keep whatever text is set, in any format.
 */
package com.solbetra.eskamobile.Json;

public class ReturnApprovalResponseJson {
    private String SLSNO = "";
    private String CUSTNO = "";
    private String RETURNO = "";
    private String DATETIME = "";
    private String STATUS_APPR = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDATETIME() {
        return DATETIME;
    }

    public String getRETURNO() {
        return RETURNO;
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

    public void setRETURNO(String RETURNO) {
        this.RETURNO = RETURNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSTATUS_APPR(String STATUS_APPR) {
        this.STATUS_APPR = STATUS_APPR;
    }
}
