/*
 * Mutable holder of fourteen fields: thirteen Strings plus the double WEIGHT, each with a getter
 * and setter that pass values through. Codes and their names come in pairs: PRLIN with PRLINAME,
 * BRAND with BRANDNAME, and MG2 with MG2NAME. Each pair is set independently, so nothing keeps a
 * code and its name matched.
 */
package com.solbetra.eskamobile.Object;

public class CompetitorActivityNewProdListObject {
    private String PCODE = "";
    private String PCODENAME = "";
    /**
     * SEQ is a String, so sorting by it is textual; for example, "10" sorts before "9".
     */
    private String SEQ = "";
    private String PRLIN = "";
    private String PRLINAME = "";
    private String BRAND = "";
    private String BRANDNAME = "";
    private String MG2 = "";
    private String MG2NAME = "";
    /**
     * WEIGHT starts at 0 and accepts any double.
     */
    private double WEIGHT = 0;
    private String FREETEKS = "";
    private String FOTO = "";
    /**
     * FLAG_KIRIM and STATUS are Strings that default to "", and no set of accepted values is
     * checked.
     */
    private String FLAG_KIRIM = "";
    private String STATUS ="";

    public String getBRAND() {
        return BRAND;
    }

    public String getBRANDNAME() {
        return BRANDNAME;
    }

    public String getFLAG_KIRIM() {
        return FLAG_KIRIM;
    }

    public String getFOTO() {
        return FOTO;
    }

    public String getFREETEKS() {
        return FREETEKS;
    }

    public String getMG2() {
        return MG2;
    }

    public String getMG2NAME() {
        return MG2NAME;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getPRLINAME() {
        return PRLINAME;
    }

    public String getSEQ() {
        return SEQ;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public double getWEIGHT() {
        return WEIGHT;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setBRANDNAME(String BRANDNAME) {
        this.BRANDNAME = BRANDNAME;
    }

    public void setFLAG_KIRIM(String FLAG_KIRIM) {
        this.FLAG_KIRIM = FLAG_KIRIM;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }

    public void setMG2(String MG2) {
        this.MG2 = MG2;
    }

    public void setMG2NAME(String MG2NAME) {
        this.MG2NAME = MG2NAME;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setPRLINAME(String PRLINAME) {
        this.PRLINAME = PRLINAME;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setWEIGHT(double WEIGHT) {
        this.WEIGHT = WEIGHT;
    }
}
