/*
 * Holds one record of three strings, two double amounts and an int NOSEQ, with plain getters and
 * setters. It declares no constructor, so the Java default no-argument constructor applies and all
 * fields keep their initial values.
 */
package com.solbetra.eskamobile.Object;

public class PiutangObject {

    private String INVNO = "";
    private String DOCNO = "";
    /**
     * REALINV and USEDAMOUNT are separate doubles. Setting one never changes the other, and
     * nothing checks that USEDAMOUNT stays within REALINV.
     */
    private double REALINV = 0.0;
    private double USEDAMOUNT = 0.0;
    /**
     * NOSEQ starts at 0. Nothing here makes it unique across objects.
     */
    private int NOSEQ = 0;
    private String TYPE = "";

    public String getDOCNO() {
        return DOCNO;
    }

    public String getINVNO() {
        return INVNO;
    }

    public int getNOSEQ() {
        return NOSEQ;
    }

    public double getREALINV() {
        return REALINV;
    }

    public String getTYPE() {
        return TYPE;
    }

    public double getUSEDAMOUNT() {
        return USEDAMOUNT;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    public void setNOSEQ(int NOSEQ) {
        this.NOSEQ = NOSEQ;
    }

    public void setREALINV(double REALINV) {
        this.REALINV = REALINV;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setUSEDAMOUNT(double USEDAMOUNT) {
        this.USEDAMOUNT = USEDAMOUNT;
    }
}
