/*
 * Plain data holder for an int CODE, a MESSAGE string and three int values BATCH, EXFAKTUR and
 * QTY, each with a getter and setter.
 */
package com.solbetra.eskamobile.Json;

public class CheckBatchExFakturResponseJson {

    /**
     * The ints default to 0 and MESSAGE to "", so an unset value reads as 0 or empty.
     */
    private int CODE = 0;
    private String MESSAGE = "";
    private int BATCH = 0;
    private int EXFAKTUR = 0;
    private int QTY = 0;

    public int getBATCH() {
        return BATCH;
    }

    public int getCODE() {
        return CODE;
    }

    public int getEXFAKTUR() {
        return EXFAKTUR;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public int getQTY() {
        return QTY;
    }

    public void setBATCH(int BATCH) {
        this.BATCH = BATCH;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public void setEXFAKTUR(int EXFAKTUR) {
        this.EXFAKTUR = EXFAKTUR;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }
}
