/*
 * Holds product codes and names with whole-number quantities as a mutable record; getters return
 * what setters stored.
 */
package com.solbetra.eskamobile.Object;

public class UnloadingProdObject {
    /**
     * Every quantity is an int defaulting to 0. No relation among them, such as STOCK matching the
     * sum of the others, is computed or enforced here. A fractional input must be cast, which
     * truncates it: (int) 1.5 stores 1.
     */
    private int QTYJUAL, QTY_RETUR, QTY_S, QTY_UNLOAD, STOCK;
    /**
     * PCODEPRC and PCODENAMEPRC are stored separately from PCODE and PCODENAME. Setting one pair
     * never changes the other, so the pairs can differ.
     */
    private String PCODE = "", PCODENAME = "", PCODEPRC = "", PCODENAMEPRC = "";

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public String getPCODENAMEPRC() {
        return PCODENAMEPRC;
    }

    public String getPCODEPRC() {
        return PCODEPRC;
    }

    public int getQTYJUAL() {
        return QTYJUAL;
    }

    public int getQTY_RETUR() {
        return QTY_RETUR;
    }

    public int getQTY_S() {
        return QTY_S;
    }

    public int getQTY_UNLOAD() {
        return QTY_UNLOAD;
    }

    public int getSTOCK() {
        return STOCK;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setPCODENAMEPRC(String PCODENAMEPRC) {
        this.PCODENAMEPRC = PCODENAMEPRC;
    }

    public void setPCODEPRC(String PCODEPRC) {
        this.PCODEPRC = PCODEPRC;
    }

    public void setQTYJUAL(int QTYJUAL) {
        this.QTYJUAL = QTYJUAL;
    }

    public void setQTY_RETUR(int QTY_RETUR) {
        this.QTY_RETUR = QTY_RETUR;
    }

    public void setQTY_S(int QTY_S) {
        this.QTY_S = QTY_S;
    }

    public void setQTY_UNLOAD(int QTY_UNLOAD) {
        this.QTY_UNLOAD = QTY_UNLOAD;
    }

    public void setSTOCK(int STOCK) {
        this.STOCK = STOCK;
    }
}
