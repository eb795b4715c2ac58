/*
 * Holds a product code, a name, a FILE_NEW string and a double quantity for one row; the accessors
 * only store and return them.
 */
package com.solbetra.eskamobile.Object;

public class LineSoldTodayObject {
    private String PCODE = "", PCODENAME = "", FILE_NEW = "";
    private double QTY = 0;

    /**
     * Returns QTY boxed as a Double; since the field is a primitive, the result is never null.
     */
    public Double getQTY() {
        return QTY;
    }

    public String getFILE_NEW() {
        return FILE_NEW;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public void setFILE_NEW(String FILE_NEW) {
        this.FILE_NEW = FILE_NEW;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }
}
