/*
 * Stores one FPRICE_HIST_FOOD row from ESKA.db. It carries the same MONEY breakdown as
 * FPriceFoodModel, BASE_PRICE through SELLPRICE1, all as ints. It adds customer and order key
 * fields, a BID_PRICE, a text DATETIME, FLAG_STATUS and REMARKS. The accessors move single values
 * in and out and perform no arithmetic, so this class does not keep the breakdown fields and
 * BID_PRICE consistent with one another.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPRICE_HIST_FOOD")
public class FPriceHistFoodModel {
    /**
     * CUSTNO, SLSNO, BID, ORDERNO, DISTID_MA, WHID and PCODE are all marked primaryKey, so these
     * seven values together identify a row.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SLSNO = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String BID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ORDERNO = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String DISTID_MA = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String WHID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PCODE = "";
    /**
     * DATETIME is plain text; nothing here parses it or checks its format.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DATETIME = "";
    /**
     * The breakdown amounts from here through SELLPRICE1 are ints defaulting to 0. Only whole
     * amounts fit, and an unset one reads as 0.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private int BASE_PRICE = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private int HO_ADDITIONAL = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private int HO_SUBSIDY = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private int HO_PRICE = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private int TRANSPORT_COST = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private int TRANSPORT_SUBSIDY = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private int BRANCH_PRICE = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private int ADDITIONAL = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private int SELLPRICE1 = 0;
    /**
     * Unlike the int amounts above, BID_PRICE is a double and keeps fractions. Comparing it with
     * SELLPRICE1 promotes the int to double.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double BID_PRICE = 0;
    /**
     * One-character column that starts empty rather than null.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_STATUS = "";
    /**
     * Declared as up to 200 characters; setREMARKS stores longer text without cutting it.
     */
    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String REMARKS = "";

    public int getADDITIONAL() {
        return ADDITIONAL;
    }

    public int getBASE_PRICE() {
        return BASE_PRICE;
    }

    public String getBID() {
        return BID;
    }

    public double getBID_PRICE() {
        return BID_PRICE;
    }

    public int getBRANCH_PRICE() {
        return BRANCH_PRICE;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDATETIME() {
        return DATETIME;
    }

    public String getDISTID_MA() {
        return DISTID_MA;
    }

    public String getFLAG_STATUS() {
        return FLAG_STATUS;
    }

    public int getHO_ADDITIONAL() {
        return HO_ADDITIONAL;
    }

    public int getHO_PRICE() {
        return HO_PRICE;
    }

    public int getHO_SUBSIDY() {
        return HO_SUBSIDY;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public int getSELLPRICE1() {
        return SELLPRICE1;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public int getTRANSPORT_COST() {
        return TRANSPORT_COST;
    }

    public int getTRANSPORT_SUBSIDY() {
        return TRANSPORT_SUBSIDY;
    }

    public String getWHID() {
        return WHID;
    }

    /**
     * Each amount setter stores its argument unchanged with no sign or range check, so zero or
     * negative amounts are kept.
     */
    public void setADDITIONAL(int ADDITIONAL) {
        this.ADDITIONAL = ADDITIONAL;
    }

    public void setBASE_PRICE(int BASE_PRICE) {
        this.BASE_PRICE = BASE_PRICE;
    }

    /**
     * BID is a string key field, separate from the numeric BID_PRICE column.
     */
    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBID_PRICE(double BID_PRICE) {
        this.BID_PRICE = BID_PRICE;
    }

    public void setBRANCH_PRICE(int BRANCH_PRICE) {
        this.BRANCH_PRICE = BRANCH_PRICE;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDATETIME(String DATETIME) {
        this.DATETIME = DATETIME;
    }

    public void setDISTID_MA(String DISTID_MA) {
        this.DISTID_MA = DISTID_MA;
    }

    public void setFLAG_STATUS(String FLAG_STATUS) {
        this.FLAG_STATUS = FLAG_STATUS;
    }

    public void setHO_ADDITIONAL(int HO_ADDITIONAL) {
        this.HO_ADDITIONAL = HO_ADDITIONAL;
    }

    public void setHO_PRICE(int HO_PRICE) {
        this.HO_PRICE = HO_PRICE;
    }

    public void setHO_SUBSIDY(int HO_SUBSIDY) {
        this.HO_SUBSIDY = HO_SUBSIDY;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    /**
     * SELLPRICE1 takes an int here, while FPriceHistFeedModel uses a double. Copying a value from
     * that record into this one needs a cast to int, which drops any fraction, so 12.75 becomes
     * 12.
     */
    public void setSELLPRICE1(int SELLPRICE1) {
        this.SELLPRICE1 = SELLPRICE1;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTRANSPORT_COST(int TRANSPORT_COST) {
        this.TRANSPORT_COST = TRANSPORT_COST;
    }

    public void setTRANSPORT_SUBSIDY(int TRANSPORT_SUBSIDY) {
        this.TRANSPORT_SUBSIDY = TRANSPORT_SUBSIDY;
    }

    public void setWHID(String WHID) {
        this.WHID = WHID;
    }
}
