/*
 * Carries only an int CODE, which starts at 0, and a String MESSAGE, which starts empty, each with
 * a plain getter and setter.
 */
package com.solbetra.eskamobile.Json;

public class ResponseJson {
    private int CODE;
    private String MESSAGE;

    public ResponseJson() {
        this.CODE = 0;
        this.MESSAGE = "";
    }

    public int getCODE() {
        return CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }
}
