/*
 * Plain holder pairing CUSTNO and CUSTNAME with two figures, TOTALINVAMOUNT and INVCOUNT. Each
 * field has a plain getter and setter and no logic.
 */
package com.solbetra.eskamobile.Object;

public class ARListObject {
    private String CUSTNO = "";
    private String CUSTNAME = "";
    /**
     * TOTALINVAMOUNT is a double and INVCOUNT an int. Neither setter relates one to the other, so
     * keeping them consistent is up to the caller.
     */
    private double TOTALINVAMOUNT = 0;
    private int INVCOUNT = 0;

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public int getINVCOUNT() {
        return INVCOUNT;
    }

    public double getTOTALINVAMOUNT() {
        return TOTALINVAMOUNT;
    }

    public void setCUSTNAME(String custname) {
        CUSTNAME = custname;
    }

    public void setCUSTNO(String custno) {
        CUSTNO = custno;
    }

    public void setINVCOUNT(int invcount) {
        INVCOUNT = invcount;
    }

    public void setTOTALINVAMOUNT(double totalinvamount) {
        TOTALINVAMOUNT = totalinvamount;
    }
}
