/*
 * Holds fourteen values as plain mutable state, each read and written only through its own getter
 * and setter. Nothing is checked, derived or linked between fields, so calls may come in any
 * order. Every field starts at 0 or an empty string, so a fresh object returns those defaults. A
 * String getter returns null only after its setter was given null. No equals or hashCode is
 * declared, so two objects holding the same values are still unequal under equals.
 */
package com.solbetra.eskamobile.Object;

public class ProfileCustomerObject {
    private int PROMO_DISP = 0;
    private int BO = 0;
    private String TYPE = "";
    private String TYPENAME = "";
    private String TOP1 = "";
    private String TOP_KET = "";
    private int TOTAL_ORDER = 0;
    private int NOTBUY_SUBBRAND = 0;
    private int TOTAL_INVOICE = 0;
    /**
     * TODAY_TARGET is an int here but a double under the same name in RoutesListObject. Copying
     * from that class needs an explicit cast, which drops any fraction, so 12.7 becomes 12.
     */
    private int TODAY_TARGET = 0;
    private int TODAY_TARGET_QTY = 0;
    private int HIGH_SALES = 0;
    /**
     * SUMMARY_ORDER is the only double in this class and every other number is an int, so a
     * fractional value survives only in this field.
     */
    private double SUMMARY_ORDER =0;
    private int SUMMARY_QTY = 0;

    public int getBO() {
        return BO;
    }

    public int getHIGH_SALES() {
        return HIGH_SALES;
    }

    public int getNOTBUY_SUBBRAND() {
        return NOTBUY_SUBBRAND;
    }

    public int getPROMO_DISP() {
        return PROMO_DISP;
    }

    public double getSUMMARY_ORDER() {
        return SUMMARY_ORDER;
    }

    public int getSUMMARY_QTY() {
        return SUMMARY_QTY;
    }

    public int getTODAY_TARGET() {
        return TODAY_TARGET;
    }

    public int getTODAY_TARGET_QTY() {
        return TODAY_TARGET_QTY;
    }

    public String getTOP1() {
        return TOP1;
    }

    public String getTOP_KET() {
        return TOP_KET;
    }

    public int getTOTAL_INVOICE() {
        return TOTAL_INVOICE;
    }

    public int getTOTAL_ORDER() {
        return TOTAL_ORDER;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getTYPENAME() {
        return TYPENAME;
    }

    public void setBO(int BO) {
        this.BO = BO;
    }

    public void setHIGH_SALES(int HIGH_SALES) {
        this.HIGH_SALES = HIGH_SALES;
    }

    public void setNOTBUY_SUBBRAND(int NOTBUY_SUBBRAND) {
        this.NOTBUY_SUBBRAND = NOTBUY_SUBBRAND;
    }

    public void setPROMO_DISP(int PROMO_DISP) {
        this.PROMO_DISP = PROMO_DISP;
    }

    public void setSUMMARY_ORDER(double SUMMARY_ORDER) {
        this.SUMMARY_ORDER = SUMMARY_ORDER;
    }

    public void setSUMMARY_QTY(int SUMMARY_QTY) {
        this.SUMMARY_QTY = SUMMARY_QTY;
    }

    public void setTODAY_TARGET(int TODAY_TARGET) {
        this.TODAY_TARGET = TODAY_TARGET;
    }

    public void setTODAY_TARGET_QTY(int TODAY_TARGET_QTY) {
        this.TODAY_TARGET_QTY = TODAY_TARGET_QTY;
    }

    public void setTOP1(String TOP1) {
        this.TOP1 = TOP1;
    }

    public void setTOP_KET(String TOP_KET) {
        this.TOP_KET = TOP_KET;
    }

    public void setTOTAL_INVOICE(int TOTAL_INVOICE) {
        this.TOTAL_INVOICE = TOTAL_INVOICE;
    }

    public void setTOTAL_ORDER(int TOTAL_ORDER) {
        this.TOTAL_ORDER = TOTAL_ORDER;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setTYPENAME(String TYPENAME) {
        this.TYPENAME = TYPENAME;
    }
}
