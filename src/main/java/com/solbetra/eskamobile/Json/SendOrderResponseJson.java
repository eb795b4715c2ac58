package com.solbetra.eskamobile.Json;

/**
 * Response that adds SFA_ORDER_NO to the usual CODE and MESSAGE.
 */
public class SendOrderResponseJson {
    private int CODE;
    private String MESSAGE;
    private String SFA_ORDER_NO;

    public SendOrderResponseJson() {
        this.CODE = 0;
        this.MESSAGE = "";
        // Defaults to "", so an absent order number reads as empty rather than null.
        this.SFA_ORDER_NO = "";
    }

    public int getCODE() {
        return CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getSFA_ORDER_NO() {
        return SFA_ORDER_NO;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public void setSFA_ORDER_NO(String SFA_ORDER_NO) {
        this.SFA_ORDER_NO = SFA_ORDER_NO;
    }
}
