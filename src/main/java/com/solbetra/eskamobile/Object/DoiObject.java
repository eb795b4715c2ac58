/*
 * Holds one product record as two strings and four int counts, each with a getter and a setter
 * that assigns without checks. Fields start as empty strings or zero. AVG is an int, so any
 * fractional average must be converted by the caller before setAVG.
 */
package com.solbetra.eskamobile.Object;

public class DoiObject {
    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * SHELF, WH and SYSTEM are separate counts. Nothing here sums or compares them.
     */
    private int SHELF = 0;
    private int WH = 0;
    private int SYSTEM = 0;
    private int AVG = 0;

    public int getAVG(){
        return this.AVG;
    }

    public String getPCODE() {
        return this.PCODE;
    }

    public String getPCODENAME() {
        return this.PCODENAME;
    }

    public int getSHELF() {
        return this.SHELF;
    }

    public int getSYSTEM() {
        return this.SYSTEM;
    }

    public int getWH() {
        return this.WH;
    }

    public void setAVG(int arg) {
        this.AVG = arg;
    }

    public void setPCODE(String arg) {
        this.PCODE = arg;
    }

    public void setPCODENAME(String arg) {
        this.PCODENAME = arg;
    }

    public void setSHELF(int arg) {
        this.SHELF = arg;
    }

    public void setSYSTEM(int arg) {
        this.SYSTEM = arg;
    }

    public void setWH(int arg) {
        this.WH = arg;
    }
}
