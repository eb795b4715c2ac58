/*
 * Holds one product row of three strings and one double PRICE, each with a plain getter and
 * setter.
 */
package com.solbetra.eskamobile.Object;

public class ProdPrinciplePriceComparisonListObject {

    private String PCODE = "";
    private String PCODENAME = "";
    private String FILE_NEW = "";
    /**
     * PRICE defaults to 0.0, so a price that was never set cannot be told apart from a real zero
     * price.
     */
    private double PRICE = 0.0;

    public ProdPrinciplePriceComparisonListObject() {
    }

    public String getFILE_NEW() {
        return FILE_NEW;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public double getPRICE() {
        return PRICE;
    }

    public void setFILE_NEW(String FILE_NEW) {
        this.FILE_NEW = FILE_NEW;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setPRICE(double PRICE) {
        this.PRICE = PRICE;
    }
}
