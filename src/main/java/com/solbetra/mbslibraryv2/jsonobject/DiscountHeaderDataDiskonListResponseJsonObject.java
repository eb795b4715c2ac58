/*
 * Mutable holder for one entry of a header discount list, with plain getters and setters and no
 * validation.
 */
package com.solbetra.mbslibraryv2.jsonobject;

public class DiscountHeaderDataDiskonListResponseJsonObject {
    /**
     * Strings default to empty and ints to zero, so a new entry has no null fields until a setter
     * stores one.
     */
    private String DMS_NO = "";
    private String ORDER_NO = "";
    private int ROW_NO = 0;
    private String CATALOG_NO = "";
    private int QTY_BONUS = 0;
    /**
     * Kept as a String, not a boolean; its setter stores any text unchanged.
     */
    private String FLAG_MANDATORY = "";

    public String getCATALOG_NO() {
        return CATALOG_NO;
    }

    public String getDMS_NO() {
        return DMS_NO;
    }

    public String getFLAG_MANDATORY() {
        return FLAG_MANDATORY;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public int getQTY_BONUS() {
        return QTY_BONUS;
    }

    public int getROW_NO() {
        return ROW_NO;
    }

    public void setCATALOG_NO(String CATALOG_NO) {
        this.CATALOG_NO = CATALOG_NO;
    }

    public void setDMS_NO(String DMS_NO) {
        this.DMS_NO = DMS_NO;
    }

    public void setFLAG_MANDATORY(String FLAG_MANDATORY) {
        this.FLAG_MANDATORY = FLAG_MANDATORY;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public void setQTY_BONUS(int QTY_BONUS) {
        this.QTY_BONUS = QTY_BONUS;
    }

    public void setROW_NO(int ROW_NO) {
        this.ROW_NO = ROW_NO;
    }
}
