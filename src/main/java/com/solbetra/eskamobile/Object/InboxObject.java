package com.solbetra.eskamobile.Object;

/**
 * One inbox message: a BLAST_MESSAGE / BLASTSPV_MESSAGE row (ID, TGL yyyy-MM-dd, WAKTU, MESSAGE)
 * with MESSAGE_TYPE "M" or "S" telling which table it came from.
 */
public class InboxObject {
    private int ID = 0;
    private String TGL = "", WAKTU = "", MESSAGE = "", MESSAGE_TYPE = "";

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTGL() {
        return TGL;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }

    public String getWAKTU() {
        return WAKTU;
    }

    public void setWAKTU(String WAKTU) {
        this.WAKTU = WAKTU;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public String getMESSAGE_TYPE() {
        return MESSAGE_TYPE;
    }

    public void setMESSAGE_TYPE(String MESSAGE_TYPE) {
        this.MESSAGE_TYPE = MESSAGE_TYPE;
    }
}
