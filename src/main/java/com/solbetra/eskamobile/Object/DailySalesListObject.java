/*
 * Carries ORDERNO, CUSTNO, STATUS and SUBTOTALR through plain getters and setters, with no
 * validation or computation.
 */
package com.solbetra.eskamobile.Object;

public class DailySalesListObject {
    /**
     * These start as "", so a check of STATUS against a constant sees "" until setSTATUS runs.
     */
    private String ORDERNO = "",CUSTNO = "",STATUS = "";
    /**
     * Starts at 0 and is stored as given, never summed here. Being a double, binary rounding
     * applies: 0.1 + 0.2 gives 0.30000000000000004, so an exact == against 0.3 is false.
     */
    private double SUBTOTALR = 0;

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public double getSUBTOTALR() {
        return SUBTOTALR;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setSUBTOTALR(double SUBTOTALR) {
        this.SUBTOTALR = SUBTOTALR;
    }
}
