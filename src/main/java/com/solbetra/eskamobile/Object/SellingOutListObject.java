/*
 * Mutable holder for one list row: an order number, a subtotal held as a double and two text
 * fields, each stored and returned unchanged with "" and 0 as defaults. It matches
 * SellingInListObject except that KIRIM_OUT takes the place of FLAG_KIRIM.
 */
package com.solbetra.eskamobile.Object;

public class SellingOutListObject {
    private String ORDERNO = "";
    private double SUBTOTALR	= 0 ;
    private String KIRIM  = "";
    private String KIRIM_OUT	= "" ;

    public String getKIRIM() {
        return KIRIM;
    }

    public String getKIRIM_OUT() {
        return KIRIM_OUT;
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

    public void setKIRIM_OUT(String KIRIM_OUT) {
        this.KIRIM_OUT = KIRIM_OUT;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setSUBTOTALR(double SUBTOTALR) {
        this.SUBTOTALR = SUBTOTALR;
    }
}
