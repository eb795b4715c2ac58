/*
 * Holds one row of the FFLAG_INPUT table in ESKA.db. It is keyed only by CUSTNO and has 36 more
 * NVARCHAR columns, each declared with length 1. The class has no logic of its own: callers set
 * each column through its setter and read it through its getter. The annotations on the class and
 * fields carry the table name, column lengths, types and key flag for whatever reads this
 * metadata. Every field starts as an empty string, so an instance that is built and never touched
 * returns "" from all 37 getters, and the accessors may be called in any order.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FFLAG_INPUT")
public class FFlagInputModel {
    /**
     * CUSTNO is the only field here with primaryKey = true, so the metadata describes a key of one
     * column of up to 18 characters. Every other field is a plain data column.
     */
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    /**
     * INFO opens the first group of flag columns, declared from INFO through COMPLETE. The
     * annotation gives each one room for one character, yet the setter stores a longer string such
     * as "AB" unchanged, because nothing in this class checks length.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String INFO = "";

    /**
     * ACTIVITY_COMPETITOR and ACTIVITY_STOCK share the ACTIVITY_ prefix but are declared in this
     * first group, apart from the later ACTIVITY_ block.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_COMPETITOR = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_STOCK = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MERCHANDISE_SOS = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MERCHANDISE_VISPOP = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String PRESENTATION_FOCUS = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String PRESENTATION_NEW = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String PRESENTATION_PROMO = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String SALES_ORDER = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MARKET_SHARE = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String PROFILE_CUST = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String GREETINGS = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String AVAILIBILITY = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String COLLECTION = "";

    /**
     * RETURN is a legal Java field name because the language keyword is the lowercase return. The
     * getRETURN/setRETURN pair follows the same naming pattern as every other column.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String RETURN = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String COMPLETE = "";

    /**
     * ACTIVITY_STOCKWAREHOUSE begins the second group of flags, which runs to the end of the
     * fields. Like the first group, each is a one-character NVARCHAR column with no key flag.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_STOCKWAREHOUSE = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_RAKDISPLAY = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_SELLOUT = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_STOCKONHAND = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_DOI = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_DOISALEOUT = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_TOPPINGUP = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_KONSINYASI = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_SAMPLE = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_GIFT = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_SWAP = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_SELLIN = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_SURVEY = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_STOCKGENERAL = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_PRICECOMPARISON = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_SALESFACILITY = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_DISPLAY = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_STOCKCOMPARISON = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_QROTHERS = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ACTIVITY_CHECKDISPLAY = "";

    /**
     * The getters are sorted alphabetically by field name, not in declaration order, so
     * ACTIVITY_CHECKDISPLAY comes first here although it is declared last. Each one returns the
     * current field value with no conversion.
     */
    public String getACTIVITY_CHECKDISPLAY() {
        return ACTIVITY_CHECKDISPLAY;
    }

    public String getACTIVITY_COMPETITOR() {
        return ACTIVITY_COMPETITOR;
    }

    public String getACTIVITY_DISPLAY() {
        return ACTIVITY_DISPLAY;
    }

    public String getACTIVITY_DOI() {
        return ACTIVITY_DOI;
    }

    public String getACTIVITY_DOISALEOUT() {
        return ACTIVITY_DOISALEOUT;
    }

    public String getACTIVITY_GIFT() {
        return ACTIVITY_GIFT;
    }

    public String getACTIVITY_KONSINYASI() {
        return ACTIVITY_KONSINYASI;
    }

    public String getACTIVITY_PRICECOMPARISON() {
        return ACTIVITY_PRICECOMPARISON;
    }

    public String getACTIVITY_QROTHERS() {
        return ACTIVITY_QROTHERS;
    }

    public String getACTIVITY_RAKDISPLAY() {
        return ACTIVITY_RAKDISPLAY;
    }

    public String getACTIVITY_SALESFACILITY() {
        return ACTIVITY_SALESFACILITY;
    }

    public String getACTIVITY_SAMPLE() {
        return ACTIVITY_SAMPLE;
    }

    public String getACTIVITY_SELLIN() {
        return ACTIVITY_SELLIN;
    }

    public String getACTIVITY_SELLOUT() {
        return ACTIVITY_SELLOUT;
    }

    /**
     * getACTIVITY_STOCK sits among the ACTIVITY_ getters because of the alphabetical order, though
     * its field is declared in the first group next to ACTIVITY_COMPETITOR.
     */
    public String getACTIVITY_STOCK() {
        return ACTIVITY_STOCK;
    }

    public String getACTIVITY_STOCKCOMPARISON() {
        return ACTIVITY_STOCKCOMPARISON;
    }

    public String getACTIVITY_STOCKGENERAL() {
        return ACTIVITY_STOCKGENERAL;
    }

    public String getACTIVITY_STOCKONHAND() {
        return ACTIVITY_STOCKONHAND;
    }

    public String getACTIVITY_STOCKWAREHOUSE() {
        return ACTIVITY_STOCKWAREHOUSE;
    }

    public String getACTIVITY_SURVEY() {
        return ACTIVITY_SURVEY;
    }

    public String getACTIVITY_SWAP() {
        return ACTIVITY_SWAP;
    }

    public String getACTIVITY_TOPPINGUP() {
        return ACTIVITY_TOPPINGUP;
    }

    /**
     * After the ACTIVITY_ block come the getters for the columns without that prefix, again in
     * alphabetical order from AVAILIBILITY to SALES_ORDER.
     */
    public String getAVAILIBILITY() {
        return AVAILIBILITY;
    }

    public String getCOLLECTION() {
        return COLLECTION;
    }

    public String getCOMPLETE() {
        return COMPLETE;
    }

    /**
     * getCUSTNO lands among the flag getters because of the alphabetical order. It is the only
     * getter whose field is flagged as key.
     */
    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getGREETINGS() {
        return GREETINGS;
    }

    public String getINFO() {
        return INFO;
    }

    public String getMARKET_SHARE() {
        return MARKET_SHARE;
    }

    public String getMERCHANDISE_SOS() {
        return MERCHANDISE_SOS;
    }

    public String getMERCHANDISE_VISPOP() {
        return MERCHANDISE_VISPOP;
    }

    public String getPRESENTATION_FOCUS() {
        return PRESENTATION_FOCUS;
    }

    public String getPRESENTATION_NEW() {
        return PRESENTATION_NEW;
    }

    public String getPRESENTATION_PROMO() {
        return PRESENTATION_PROMO;
    }

    public String getPROFILE_CUST() {
        return PROFILE_CUST;
    }

    public String getRETURN() {
        return RETURN;
    }

    public String getSALES_ORDER() {
        return SALES_ORDER;
    }

    /**
     * The setters follow the same alphabetical order as the getters. Each replaces its field
     * outright, keeps no old value, and accepts null or a string of any length, so both "Y" and
     * "YES" are stored exactly as given.
     */
    public void setACTIVITY_CHECKDISPLAY(String ACTIVITY_CHECKDISPLAY) {
        this.ACTIVITY_CHECKDISPLAY = ACTIVITY_CHECKDISPLAY;
    }

    public void setACTIVITY_COMPETITOR(String ACTIVITY_COMPETITOR) {
        this.ACTIVITY_COMPETITOR = ACTIVITY_COMPETITOR;
    }

    public void setACTIVITY_DISPLAY(String ACTIVITY_DISPLAY) {
        this.ACTIVITY_DISPLAY = ACTIVITY_DISPLAY;
    }

    public void setACTIVITY_DOI(String ACTIVITY_DOI) {
        this.ACTIVITY_DOI = ACTIVITY_DOI;
    }

    public void setACTIVITY_DOISALEOUT(String ACTIVITY_DOISALEOUT) {
        this.ACTIVITY_DOISALEOUT = ACTIVITY_DOISALEOUT;
    }

    public void setACTIVITY_GIFT(String ACTIVITY_GIFT) {
        this.ACTIVITY_GIFT = ACTIVITY_GIFT;
    }

    public void setACTIVITY_KONSINYASI(String ACTIVITY_KONSINYASI) {
        this.ACTIVITY_KONSINYASI = ACTIVITY_KONSINYASI;
    }

    public void setACTIVITY_PRICECOMPARISON(String ACTIVITY_PRICECOMPARISON) {
        this.ACTIVITY_PRICECOMPARISON = ACTIVITY_PRICECOMPARISON;
    }

    public void setACTIVITY_QROTHERS(String ACTIVITY_QROTHERS) {
        this.ACTIVITY_QROTHERS = ACTIVITY_QROTHERS;
    }

    public void setACTIVITY_RAKDISPLAY(String ACTIVITY_RAKDISPLAY) {
        this.ACTIVITY_RAKDISPLAY = ACTIVITY_RAKDISPLAY;
    }

    public void setACTIVITY_SALESFACILITY(String ACTIVITY_SALESFACILITY) {
        this.ACTIVITY_SALESFACILITY = ACTIVITY_SALESFACILITY;
    }

    public void setACTIVITY_SAMPLE(String ACTIVITY_SAMPLE) {
        this.ACTIVITY_SAMPLE = ACTIVITY_SAMPLE;
    }

    public void setACTIVITY_SELLIN(String ACTIVITY_SELLIN) {
        this.ACTIVITY_SELLIN = ACTIVITY_SELLIN;
    }

    public void setACTIVITY_SELLOUT(String ACTIVITY_SELLOUT) {
        this.ACTIVITY_SELLOUT = ACTIVITY_SELLOUT;
    }

    public void setACTIVITY_STOCK(String ACTIVITY_STOCK) {
        this.ACTIVITY_STOCK = ACTIVITY_STOCK;
    }

    public void setACTIVITY_STOCKCOMPARISON(String ACTIVITY_STOCKCOMPARISON) {
        this.ACTIVITY_STOCKCOMPARISON = ACTIVITY_STOCKCOMPARISON;
    }

    public void setACTIVITY_STOCKGENERAL(String ACTIVITY_STOCKGENERAL) {
        this.ACTIVITY_STOCKGENERAL = ACTIVITY_STOCKGENERAL;
    }

    public void setACTIVITY_STOCKONHAND(String ACTIVITY_STOCKONHAND) {
        this.ACTIVITY_STOCKONHAND = ACTIVITY_STOCKONHAND;
    }

    public void setACTIVITY_STOCKWAREHOUSE(String ACTIVITY_STOCKWAREHOUSE) {
        this.ACTIVITY_STOCKWAREHOUSE = ACTIVITY_STOCKWAREHOUSE;
    }

    public void setACTIVITY_SURVEY(String ACTIVITY_SURVEY) {
        this.ACTIVITY_SURVEY = ACTIVITY_SURVEY;
    }

    public void setACTIVITY_SWAP(String ACTIVITY_SWAP) {
        this.ACTIVITY_SWAP = ACTIVITY_SWAP;
    }

    public void setACTIVITY_TOPPINGUP(String ACTIVITY_TOPPINGUP) {
        this.ACTIVITY_TOPPINGUP = ACTIVITY_TOPPINGUP;
    }

    /**
     * From setAVAILIBILITY onward the setters cover the columns without the ACTIVITY_ prefix. None
     * of them touches another field, so setting COMPLETE leaves every other flag as it was.
     */
    public void setAVAILIBILITY(String AVAILIBILITY) {
        this.AVAILIBILITY = AVAILIBILITY;
    }

    public void setCOLLECTION(String COLLECTION) {
        this.COLLECTION = COLLECTION;
    }

    public void setCOMPLETE(String COMPLETE) {
        this.COMPLETE = COMPLETE;
    }

    /**
     * setCUSTNO changes only the key value of this instance. The other 36 flag fields keep what
     * they held, so reusing one object for another customer carries the earlier flags over unless
     * each one is set again.
     */
    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setGREETINGS(String GREETINGS) {
        this.GREETINGS = GREETINGS;
    }

    public void setINFO(String INFO) {
        this.INFO = INFO;
    }

    public void setMARKET_SHARE(String MARKET_SHARE) {
        this.MARKET_SHARE = MARKET_SHARE;
    }

    public void setMERCHANDISE_SOS(String MERCHANDISE_SOS) {
        this.MERCHANDISE_SOS = MERCHANDISE_SOS;
    }

    public void setMERCHANDISE_VISPOP(String MERCHANDISE_VISPOP) {
        this.MERCHANDISE_VISPOP = MERCHANDISE_VISPOP;
    }

    public void setPRESENTATION_FOCUS(String PRESENTATION_FOCUS) {
        this.PRESENTATION_FOCUS = PRESENTATION_FOCUS;
    }

    public void setPRESENTATION_NEW(String PRESENTATION_NEW) {
        this.PRESENTATION_NEW = PRESENTATION_NEW;
    }

    public void setPRESENTATION_PROMO(String PRESENTATION_PROMO) {
        this.PRESENTATION_PROMO = PRESENTATION_PROMO;
    }

    public void setPROFILE_CUST(String PROFILE_CUST) {
        this.PROFILE_CUST = PROFILE_CUST;
    }

    public void setRETURN(String RETURN) {
        this.RETURN = RETURN;
    }

    public void setSALES_ORDER(String SALES_ORDER) {
        this.SALES_ORDER = SALES_ORDER;
    }
}
