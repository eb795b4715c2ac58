/*
 * Mutable holder of six String fields. Each field is read and written through a getter and setter
 * that pass the value through with no validation.
 */
package com.solbetra.eskamobile.Object;

public class BackOrderOrderListObject {
    /**
     * Every field starts as an empty string, so a fresh instance returns "" rather than null until
     * a setter stores something else. Passing null to a setter makes the matching getter return
     * null.
     */
    private String ORDERNO = "";
    private String I_NUMBER = "";
    /**
     * ORDERDATE is plain text, and nothing here parses it or checks its format.
     */
    private String ORDERDATE = "";
    private String PESAN = "";
    private String SFA_ORDER_NO = "";
    private String MESSAGE = "";

    public String getI_NUMBER() {
        return I_NUMBER;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public String getORDERDATE() {
        return ORDERDATE;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPESAN() {
        return PESAN;
    }

    public String getSFA_ORDER_NO() {
        return SFA_ORDER_NO;
    }

    public void setI_NUMBER(String I_NUMBER) {
        this.I_NUMBER = I_NUMBER;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public void setORDERDATE(String ORDERDATE) {
        this.ORDERDATE = ORDERDATE;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPESAN(String PESAN) {
        this.PESAN = PESAN;
    }

    public void setSFA_ORDER_NO(String SFA_ORDER_NO) {
        this.SFA_ORDER_NO = SFA_ORDER_NO;
    }
}
