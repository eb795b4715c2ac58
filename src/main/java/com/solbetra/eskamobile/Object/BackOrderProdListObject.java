/*
 * Mutable holder of three String fields, PCODE, PCODENAME and PESAN, exposed through getters and
 * setters that pass values through.
 */
package com.solbetra.eskamobile.Object;

public class BackOrderProdListObject {
    /**
     * Fields default to "", so getters return empty text, not null, until they are set.
     */
    private String PCODE = "";
    private String PCODENAME = "";
    private String PESAN = "";

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public String getPESAN() {
        return PESAN;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setPESAN(String PESAN) {
        this.PESAN = PESAN;
    }
}
