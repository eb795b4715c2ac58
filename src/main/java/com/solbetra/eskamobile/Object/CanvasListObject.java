/*
 * Mutable holder of ORDERNO, a numeric SUBTOTALR and four String flag-style fields. Each field is
 * exposed through a getter and setter with no further logic.
 */
package com.solbetra.eskamobile.Object;

public class CanvasListObject {
    private String ORDERNO = "";
    /**
     * SUBTOTALR is a double, so sums built from it show binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double SUBTOTALR = 0;
    /**
     * KIRIM, COMPLETE, STATUS_APPR and FLAG_CONS are Strings rather than booleans, so callers must
     * compare text. Each starts as "".
     */
    private String KIRIM = "" ;
    private String COMPLETE = "";
    private String STATUS_APPR = "";
    private String FLAG_CONS = "";


    public String getCOMPLETE() {
        return COMPLETE;
    }

    public String getFLAG_CONS() {
        return FLAG_CONS;
    }

    public String getKIRIM() {
        return KIRIM;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getSTATUS_APPR() {
        return STATUS_APPR;
    }

    public double getSUBTOTALR() {
        return SUBTOTALR;
    }

    public void setCOMPLETE(String COMPLETE) {
        this.COMPLETE = COMPLETE;
    }

    public void setFLAG_CONS(String FLAG_CONS) {
        this.FLAG_CONS = FLAG_CONS;
    }

    public void setKIRIM(String KIRIM) {
        this.KIRIM = KIRIM;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setSTATUS_APPR(String STATUS_APPR) {
        this.STATUS_APPR = STATUS_APPR;
    }

    public void setSUBTOTALR(double SUBTOTALR) {
        this.SUBTOTALR = SUBTOTALR;
    }
}
