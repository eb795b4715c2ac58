/*
 * Represents one FPRICE_FOOD row in ESKA.db: three key fields, a set of MONEY amounts and a
 * one-character FLAG_STATUS, each declared through @Column. The class does no arithmetic among the
 * amounts. Every getter returns one field and every setter overwrites one field. Any relation
 * between, say, BASE_PRICE, BRANCH_PRICE and SELLPRICE1 has to be kept by the caller.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPRICE_FOOD")
public class FPriceFoodModel {
    /**
     * DISTID_MA, WHID and PCODE are each marked primaryKey, making the row key the triple of all
     * three.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String DISTID_MA = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String WHID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PCODE = "";
    /**
     * Every MONEY field in this class is an int starting at 0. Only whole amounts fit, and an
     * amount that was never set reads as 0 rather than null.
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
     * Length-1 column that starts as an empty string, so getFLAG_STATUS never returns null unless
     * a setter was given null.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_STATUS = "";

    public int getADDITIONAL() {
        return ADDITIONAL;
    }

    public int getBASE_PRICE() {
        return BASE_PRICE;
    }

    public int getBRANCH_PRICE() {
        return BRANCH_PRICE;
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

    public String getPCODE() {
        return PCODE;
    }

    public int getSELLPRICE1() {
        return SELLPRICE1;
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
     * The amount setters have no range or sign check, so a zero or negative amount is stored
     * exactly as passed.
     */
    public void setADDITIONAL(int ADDITIONAL) {
        this.ADDITIONAL = ADDITIONAL;
    }

    public void setBASE_PRICE(int BASE_PRICE) {
        this.BASE_PRICE = BASE_PRICE;
    }

    public void setBRANCH_PRICE(int BRANCH_PRICE) {
        this.BRANCH_PRICE = BRANCH_PRICE;
    }

    /**
     * The 20-character length declared on DISTID_MA is not enforced here; a longer string is
     * stored unchanged.
     */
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

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setSELLPRICE1(int SELLPRICE1) {
        this.SELLPRICE1 = SELLPRICE1;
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
