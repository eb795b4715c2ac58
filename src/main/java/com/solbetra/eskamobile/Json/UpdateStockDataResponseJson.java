/*
 * Holder of five string fields and one int, each with a plain getter and setter and no logic tying
 * them together.
 */
package com.solbetra.eskamobile.Json;

public class UpdateStockDataResponseJson {
    private String KG = "";
    private String PCODE = "";
    /**
     * STOCK is the only numeric field and defaults to 0, so an unset value cannot be told apart
     * from a real zero. XSTOCK is a separate string and is not derived from STOCK.
     */
    private int STOCK = 0;
    private String EXP_DATE = "";
    private String XSTOCK = "";
    private String KODECABANG = "";

    public String getEXP_DATE() {
        return EXP_DATE;
    }

    public String getKG() {
        return KG;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public String getPCODE() {
        return PCODE;
    }

    public int getSTOCK() {
        return STOCK;
    }

    public String getXSTOCK() {
        return XSTOCK;
    }

    public void setEXP_DATE(String EXP_DATE) {
        this.EXP_DATE = EXP_DATE;
    }

    public void setKG(String KG) {
        this.KG = KG;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setSTOCK(int STOCK) {
        this.STOCK = STOCK;
    }

    public void setXSTOCK(String XSTOCK) {
        this.XSTOCK = XSTOCK;
    }
}
