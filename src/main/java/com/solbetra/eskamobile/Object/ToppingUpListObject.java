/*
 * Holds an order number, a KIRIM value and SUBTOTALR as a mutable record.
 */
package com.solbetra.eskamobile.Object;

public class ToppingUpListObject {
    /**
     * Has no initialiser, so it is 0.0 by Java default, while the two strings start as empty
     * strings.
     */
    private double SUBTOTALR;
    private String KIRIM = "", ORDERNO = "";

    public String getKIRIM() {
        return KIRIM;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public double getSUBTOTALR() {
        return SUBTOTALR;
    }

    public void setKIRIM(String KIRIM) {
        this.KIRIM = KIRIM;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setSUBTOTALR(double SUBTOTALR) {
        this.SUBTOTALR = SUBTOTALR;
    }
}
