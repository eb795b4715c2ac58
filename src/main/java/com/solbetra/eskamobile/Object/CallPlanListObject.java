/*
 * Mutable holder of the CUSTNO, CUSTNAME and STATUS strings, read and written through plain
 * accessors.
 */
package com.solbetra.eskamobile.Object;

public class CallPlanListObject {
    private String CUSTNO = "";
    private String CUSTNAME = "";
    /**
     * STATUS is free text here. No set of allowed values is enforced, so any string, including
     * null, is stored as given.
     */
    private String STATUS = "";

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
