/*
 * Holds one FPRICE_HIST_FEED row from ESKA.db. It combines key fields, text DATETIME and PERIODE
 * values, two double price amounts, a currency id and rate, and a free-text REMARKS column of up
 * to 200 characters. The annotations describe the column layout. The getters and setters only copy
 * values in and out and compute nothing, so no amount is converted by CUR_RATE here.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPRICE_HIST_FEED")
public class FPriceHistFeedModel {
    /**
     * Seven fields are marked primaryKey: CUSTNO, SLSNO, BID, ORDERNO, PCODE, DISTID_MA and WHID.
     * A row is identified only by all seven together.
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
    private String PCODE = "";
    /**
     * PERIODE is not part of the key, so rows that differ only in PERIODE share the same key.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PERIODE = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String DISTID_MA = "";
    /**
     * Held as a string, not a date type, so its format is whatever the writer stored; nothing here
     * parses or checks it.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DATETIME = "";
    /**
     * The MONEY amounts in this class are doubles, so fractional values are kept.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE1 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double BID_PRICE = 0;
    /**
     * Up to 6 characters; paired with CUR_RATE below, but no code here links the two.
     */
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String CUR_ID = "";
    @Column(type = FieldTypeEnum.MONEY)
    private double CUR_RATE = 0;
    /**
     * WHID sits after several non-key columns yet is still one of the seven primaryKey fields.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String WHID = "";
    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String REMARKS = "";

    public String getBID() {
        return BID;
    }

    public double getBID_PRICE() {
        return BID_PRICE;
    }

    public String getCUR_ID() {
        return CUR_ID;
    }

    public double getCUR_RATE() {
        return CUR_RATE;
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

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPERIODE() {
        return PERIODE;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public double getSELLPRICE1() {
        return SELLPRICE1;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getWHID() {
        return WHID;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBID_PRICE(double BID_PRICE) {
        this.BID_PRICE = BID_PRICE;
    }

    public void setCUR_ID(String CUR_ID) {
        this.CUR_ID = CUR_ID;
    }

    public void setCUR_RATE(double CUR_RATE) {
        this.CUR_RATE = CUR_RATE;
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

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPERIODE(String PERIODE) {
        this.PERIODE = PERIODE;
    }

    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    public void setSELLPRICE1(double SELLPRICE1) {
        this.SELLPRICE1 = SELLPRICE1;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setWHID(String WHID) {
        this.WHID = WHID;
    }
}
