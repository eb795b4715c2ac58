/*
 * Holds one product row per customer: a customer number, a product code and name, a FILE_NEW
 * string and an int BELI count starting at 0. The string fields start empty, and the accessors
 * only store and return values.
 */
package com.solbetra.eskamobile.Object;

public class LineSoldObject {
    private String CUSTNO = "", PCODE = "", PCODENAME = "", FILE_NEW = "";
    /**
     * BELI is an int, so fractional values cannot be stored here.
     */
    private int BELI = 0;

    public int getBELI() {
        return BELI;
    }

    public String getCUSTNO() {
        return CUSTNO;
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

    public void setBELI(int BELI) {
        this.BELI = BELI;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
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
}
