/*
 * Holds one order row, with an ORDERNO, a SUBTOTALR amount and a TIPE string, as a mutable bean
 * with plain accessors.
 */
package com.solbetra.eskamobile.Object;

public class DetailEffectiveCallObject {
    private String ORDERNO = "";
    /**
     * Defaults to 0 and accepts any double, including negatives.
     */
    private double SUBTOTALR = 0;
    private String TIPE = "";

    public String getORDERNO() {
        return ORDERNO;
    }

    public double getSUBTOTALR() {
        return SUBTOTALR;
    }

    public String getTIPE() {
        return TIPE;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setSUBTOTALR(double SUBTOTALR) {
        this.SUBTOTALR = SUBTOTALR;
    }

    public void setTIPE(String TIPE) {
        this.TIPE = TIPE;
    }
}
