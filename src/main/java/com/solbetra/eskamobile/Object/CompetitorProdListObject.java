/*
 * Mutable holder for the PCODE, PCODENAME, BRAND, MG2, FILE_NEW and FLAG strings, with accessors
 * that pass values through.
 */
package com.solbetra.eskamobile.Object;

public class CompetitorProdListObject {
    private String PCODE = "";
    private String PCODENAME = "";
    private String BRAND = "";
    private String MG2 = "";
    private String FILE_NEW = "";
    /**
     * FLAG is a String that defaults to "", not a boolean, so callers must compare text. If a
     * setter is given null, getFLAG returns null.
     */
    private String FLAG = "";

    public String getBRAND() {
        return BRAND;
    }

    public String getFILE_NEW() {
        return FILE_NEW;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getMG2() {
        return MG2;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setFILE_NEW(String FILE_NEW) {
        this.FILE_NEW = FILE_NEW;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setMG2(String MG2) {
        this.MG2 = MG2;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }
}
