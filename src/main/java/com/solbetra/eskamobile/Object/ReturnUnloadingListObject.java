/*
 * Holds four values for one entry: a PCODE, a double QTY defaulting to 0, and two strings, BAIK
 * and BS. Each is read and written directly, with no checks or relation between them.
 */
package com.solbetra.eskamobile.Object;

public class ReturnUnloadingListObject {
    private String PCODE = "";
    private double QTY = 0;
    private String BAIK = "";
    private String BS = "";

    public String getBAIK() {
        return BAIK;
    }

    public String getBS() {
        return BS;
    }

    public String getPCODE() {
        return PCODE;
    }

    public double getQTY() {
        return QTY;
    }

    public void setBAIK(String BAIK) {
        this.BAIK = BAIK;
    }

    public void setBS(String BS) {
        this.BS = BS;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }
}
