/*
 * Holds one per-product row as a mutable bean with plain getters and setters and empty or zero
 * defaults.
 */
package com.solbetra.eskamobile.Object;

public class DetailEffectiveCallByProductObject {
    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * XQTY is a String while BRUTAMOUNT is a double, so the quantity is kept exactly as text and
     * is never parsed or checked against the amount.
     */
    private String XQTY = "";
    private double BRUTAMOUNT = 0;
    /**
     * PRM_FLAG_BUNDLING and TYPE are stored as strings with no fixed set of allowed values in this
     * class; both default to empty.
     */
    private String PRM_FLAG_BUNDLING = "";
    private String TYPE = "";

    public double getBRUTAMOUNT() {
        return BRUTAMOUNT;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public String getPRM_FLAG_BUNDLING() {
        return PRM_FLAG_BUNDLING;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getXQTY() {
        return XQTY;
    }

    public void setBRUTAMOUNT(double BRUTAMOUNT) {
        this.BRUTAMOUNT = BRUTAMOUNT;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setPRM_FLAG_BUNDLING(String PRM_FLAG_BUNDLING) {
        this.PRM_FLAG_BUNDLING = PRM_FLAG_BUNDLING;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }
}
