/*
 * Holds five String values, CUSTNO, CUSTNAME, LA, LG and FLAG, behind one plain getter and setter
 * each. Nothing is parsed, checked or derived.
 */
package com.solbetra.eskamobile.Object;

public class CoverageObject {
    /**
     * Each starts as the empty string, so a getter returns "" rather than null until its setter
     * runs. A setter given null stores null, and later calls such as getFLAG().equals(x) then
     * throw NullPointerException.
     */
    private String CUSTNO = "",CUSTNAME = "",LA = "",LG="",FLAG="";

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getLA() {
        return LA;
    }

    public String getLG() {
        return LG;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }
}
