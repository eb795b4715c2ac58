/*
 * Wraps a RequestStockvanStatusResponseJson body with a numeric CODE, a MESSAGE and three more
 * strings. CODE starts at 0 and the strings start empty. BODY starts as a new body whose two lists
 * exist but hold nothing, so a reader can walk them without null checks unless setBODY was given
 * null.
 */
package com.solbetra.eskamobile.Json;

public class ResponseStockVanStatusJson {
    private int CODE = 0;
    private String MESSAGE = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TYPE = "";
    private RequestStockvanStatusResponseJson BODY = new RequestStockvanStatusResponseJson();

    public RequestStockvanStatusResponseJson getBODY() {
        return BODY;
    }
    public void setBODY(RequestStockvanStatusResponseJson BODY) {
        this.BODY = BODY;
    }

    public int getCODE() {
        return CODE;
    }
    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public String getDISTID() {
        return DISTID;
    }
    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }
    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getSLSNO() {
        return SLSNO;
    }
    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getTYPE() {
        return TYPE;
    }
    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
