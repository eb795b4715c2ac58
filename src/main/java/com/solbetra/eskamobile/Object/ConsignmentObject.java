/*
 * Mutable holder for PCODE, PCODENAME, BATCH_NO, ORDERNO and three int quantities, exposed through
 * getters and setters that do no checking.
 */
package com.solbetra.eskamobile.Object;

public class ConsignmentObject {
    private String PCODE = "";
    private String PCODENAME = "";
    private int QTY_FISIK = 0;
    /**
     * QTY_RESERVED and QTY_NOTRESERVED are stored apart from QTY_FISIK, and nothing here relates
     * the three. Setting QTY_FISIK to 10 leaves the other two at whatever they held, 0 by default.
     */
    private int QTY_RESERVED = 0;
    private int QTY_NOTRESERVED = 0;
    /**
     * BATCH_NO and ORDERNO are Strings that default to "", so they read as empty text until set.
     */
    private String BATCH_NO = "";
    private String ORDERNO = "";

    public String getBATCH_NO() {
        return BATCH_NO;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public int getQTY_FISIK() {
        return QTY_FISIK;
    }

    public int getQTY_NOTRESERVED() {
        return QTY_NOTRESERVED;
    }

    public int getQTY_RESERVED() {
        return QTY_RESERVED;
    }

    public void setBATCH_NO(String BATCH_NO) {
        this.BATCH_NO = BATCH_NO;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setQTY_FISIK(int QTY_FISIK) {
        this.QTY_FISIK = QTY_FISIK;
    }

    public void setQTY_NOTRESERVED(int QTY_NOTRESERVED) {
        this.QTY_NOTRESERVED = QTY_NOTRESERVED;
    }

    public void setQTY_RESERVED(int QTY_RESERVED) {
        this.QTY_RESERVED = QTY_RESERVED;
    }
}
