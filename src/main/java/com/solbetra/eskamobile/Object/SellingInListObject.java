/*
 * Mutable holder for one list row: an order number, a subtotal held as a double and two text
 * fields, each stored and returned unchanged. Defaults are "" for text and 0 for the subtotal.
 */
package com.solbetra.eskamobile.Object;

public class SellingInListObject {
    private String ORDERNO = "";
    private double SUBTOTALR	= 0 ;
    private String KIRIM  = "";
    private String FLAG_KIRIM	= "" ;

    public String getFLAG_KIRIM() {
        return FLAG_KIRIM;
    }

    public String getKIRIM() {
        return KIRIM;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public double getSUBTOTALR() {
        return SUBTOTALR;
    }

    public void setFLAG_KIRIM(String FLAG_KIRIM) {
        this.FLAG_KIRIM = FLAG_KIRIM;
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
