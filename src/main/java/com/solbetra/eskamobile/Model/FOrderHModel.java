/*
 * Holds one row of the FORDER_H table in ESKA.db as a plain Java object. The class annotations
 * name the database file and the table, and each field's @Column annotation gives that column's
 * type, its length and whether it belongs to the primary key. Other code reads and writes the
 * object through its getters and setters, and each of these only copies one value in or out, so no
 * field depends on another and calls may come in any order. Every String field starts as "" and
 * every double as 0, so a new instance holds no nulls until a setter is given one.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The database and table names are fixed on the class rather than stored per instance, so they are
 * the same for every FOrderHModel, and changing either string changes where all of them are
 * mapped.
 */
@Database(name = "ESKA.db")
@Table(name = "FORDER_H")
public class FOrderHModel {

    /**
     * ORDERNO, TRANSTYPE and CUSTNO are the three fields marked primaryKey, so a row is identified
     * by their combination: the same ORDERNO can appear twice if TRANSTYPE or CUSTNO differs, for
     * example ORDERNO "A1" with TRANSTYPE "1" and again with TRANSTYPE "2". The length of 18 is
     * declared only in the annotation, and setORDERNO stores longer text unchanged.
     */
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String ORDERNO = "";
    /**
     * SLSNO is not marked primaryKey, so changing it on an order keeps the same key combination.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    /**
     * One character by its declared length, this is still part of the key and starts empty until
     * setTRANSTYPE is called.
     */
    @Column(primaryKey = true, length = 1, type = FieldTypeEnum.NVARCHAR)
    private String TRANSTYPE = "";
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    /**
     * The date is kept as text of up to 10 characters rather than as a date type, so sorting or
     * comparing orders by date depends on the text form callers write, and nothing in this class
     * parses or checks it.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ORDERDATE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String PAYTYPE = "";
    /**
     * CASTDISC and CASTDISCRP are both declared FLOAT and held as Java doubles, and nothing here
     * ties one to the other or to SUBTOTALR.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double CASTDISC = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double CASTDISCRP = 0;
    /**
     * A MONEY column held in a double, so amounts carry binary rounding: for example, 0.1 + 0.2
     * gives 0.30000000000000004 in Java, and totals built from this field can show such tails.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SUBTOTALR = 0;
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String KS = "";
    /**
     * At 200 characters this is the widest text column in the class.
     */
    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String CTERM = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String PONO = "";
    @Column(length = 35, type = FieldTypeEnum.NVARCHAR)
    private String CTO = "";
    /**
     * Unlike the FLAG_ fields declared with length 1, FLAGCL allows up to 50 characters.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String FLAGCL = "";
    /**
     * CUSTNOTO and CUSTNOBILL share CUSTNO's length of 18, so any value that fits CUSTNO also fits
     * either of them. Nothing in this class links the three values.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNOTO = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNOBILL = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SDIV = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String SLSDIV = "";
    /**
     * SLSNO_F is declared with length 18, while SLSNO and SLSNO_T use 10.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_F = "";
    /**
     * Like ORDERDATE, this is a 10-character text column, not a date type.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGL_KIRIM = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CETAK = "";
    /**
     * A second MONEY amount held as a double, kept apart from SUBTOTALR, and nothing here adds or
     * compares the two.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNT_PROMO = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String COMPLETE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGTOPPINGUP = "";
    /**
     * Declared with the same length as ORDERNO, so it can hold any ORDERNO value, though the class
     * does not check that such an order exists.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String ORDERNO_TOPUP = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ORDER_TYPE = "";
    /**
     * Declared FLOAT and held as a double. Whole numbers up to 2^53 are exact in a double, and
     * fractions may not be.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double SPLIT_INV = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_SP = "";
    /**
     * PHOTO_SP, SIGNATURE and SLS_SIGNATURE each allow up to 150 characters of text.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO_SP = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String SIGNATURE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CUST_DISC = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LA = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LG = "";
    /**
     * TIMEIN, TIMEOUT and MODIFIED are each text of up to 19 characters, not timestamps, so any
     * ordering by time depends on the text form callers store.
     */
    @Column(length = 19, type = FieldTypeEnum.NVARCHAR)
    private String TIMEIN = "";
    @Column(length = 19, type = FieldTypeEnum.NVARCHAR)
    private String TIMEOUT = "";
    @Column(length = 19, type = FieldTypeEnum.NVARCHAR)
    private String MODIFIED = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String MST_CODEDISC = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NOO = "";
    /**
     * SLSNO_T has the same declared length of 10 as SLSNO.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_T = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_OOS = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_ESKASHOP = "";
    /**
     * SLSNO_ORIGIN matches SLSNO's length of 10, but CUSTNO_ORIGIN is declared with 6 characters
     * against CUSTNO's 18, so a copied CUSTNO longer than 6 characters exceeds this column's
     * declared length.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MAX = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String SLS_SIGNATURE = "";
    /**
     * KODECABANGTO and DISTIDTO are both declared with 6 characters.
     */
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANGTO = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String STATUS_APPR = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_OVERDUE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_OVERNOTA = "";
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String DISTIDTO = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_REASSIGN = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN = "";
    /**
     * Another MONEY amount held as a double. It starts at 0, and no code here relates it to
     * SUBTOTALR or AMOUNT_PROMO.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double OVERLIMIT = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String TOPPINGUP_CONFIRM = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CABANG = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NASIONAL = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_UNDERPRICE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_EDIT_PRICE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CASHDISC = "";
    /**
     * VENDORID1 and VENDORID2 use the same length of 35 as CTO.
     */
    @Column(length = 35, type = FieldTypeEnum.NVARCHAR)
    private String VENDORID1 = "";
    @Column(length = 35, type = FieldTypeEnum.NVARCHAR)
    private String VENDORID2 = "";

    /**
     * The getters come first and the setters after them, both in order of field name rather than
     * in the order the fields are declared. Each getter returns its field as stored, so it yields
     * "" or 0 until the matching setter has run.
     */
    public double getAMOUNT_PROMO() {
        return AMOUNT_PROMO;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public double getCASTDISC() {
        return CASTDISC;
    }

    public double getCASTDISCRP() {
        return CASTDISCRP;
    }

    public String getCOMPLETE() {
        return COMPLETE;
    }

    public String getCTERM() {
        return CTERM;
    }

    public String getCTO() {
        return CTO;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNOBILL() {
        return CUSTNOBILL;
    }

    public String getCUSTNOTO() {
        return CUSTNOTO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getDISTIDTO() {
        return DISTIDTO;
    }

    public String getFLAGCL() {
        return FLAGCL;
    }

    public String getFLAGTOPPINGUP() {
        return FLAGTOPPINGUP;
    }

    public String getFLAG_CABANG() {
        return FLAG_CABANG;
    }

    public String getFLAG_CASHDISC() {
        return FLAG_CASHDISC;
    }

    public String getFLAG_CETAK() {
        return FLAG_CETAK;
    }

    public String getFLAG_CUST_DISC() {
        return FLAG_CUST_DISC;
    }

    public String getFLAG_EDIT_PRICE() {
        return FLAG_EDIT_PRICE;
    }

    public String getFLAG_ESKASHOP() {
        return FLAG_ESKASHOP;
    }

    public String getFLAG_MAX() {
        return FLAG_MAX;
    }

    public String getFLAG_NASIONAL() {
        return FLAG_NASIONAL;
    }

    public String getFLAG_NOO() {
        return FLAG_NOO;
    }

    public String getFLAG_OOS() {
        return FLAG_OOS;
    }

    public String getFLAG_OVERDUE() {
        return FLAG_OVERDUE;
    }

    public String getFLAG_OVERNOTA() {
        return FLAG_OVERNOTA;
    }

    public String getFLAG_REASSIGN() {
        return FLAG_REASSIGN;
    }

    public String getFLAG_SP() {
        return FLAG_SP;
    }

    public String getFLAG_UNDERPRICE() {
        return FLAG_UNDERPRICE;
    }

    public String getKODECABANGTO() {
        return KODECABANGTO;
    }

    public String getKS() {
        return KS;
    }

    public String getLA() {
        return LA;
    }

    public String getLG() {
        return LG;
    }

    public String getMODIFIED() {
        return MODIFIED;
    }

    public String getMST_CODEDISC() {
        return MST_CODEDISC;
    }

    public String getORDERDATE() {
        return ORDERDATE;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getORDERNO_TOPUP() {
        return ORDERNO_TOPUP;
    }

    public String getORDER_TYPE() {
        return ORDER_TYPE;
    }

    public double getOVERLIMIT() {
        return OVERLIMIT;
    }

    public String getPAYTYPE() {
        return PAYTYPE;
    }

    public String getPHOTO_SP() {
        return PHOTO_SP;
    }

    public String getPONO() {
        return PONO;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getSDIV() {
        return SDIV;
    }

    public String getSIGNATURE() {
        return SIGNATURE;
    }

    public String getSLSDIV() {
        return SLSDIV;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSNO_F() {
        return SLSNO_F;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getSLSNO_T() {
        return SLSNO_T;
    }

    public String getSLS_SIGNATURE() {
        return SLS_SIGNATURE;
    }

    public double getSPLIT_INV() {
        return SPLIT_INV;
    }

    public String getSTATUS_APPR() {
        return STATUS_APPR;
    }

    public double getSUBTOTALR() {
        return SUBTOTALR;
    }

    public String getTGL_KIRIM() {
        return TGL_KIRIM;
    }

    public String getTIMEIN() {
        return TIMEIN;
    }

    public String getTIMEOUT() {
        return TIMEOUT;
    }

    public String getTOPPINGUP_CONFIRM() {
        return TOPPINGUP_CONFIRM;
    }

    public String getTRANSTYPE() {
        return TRANSTYPE;
    }

    public String getVENDORID1() {
        return VENDORID1;
    }

    public String getVENDORID2() {
        return VENDORID2;
    }

    /**
     * Each setter replaces its field with no check of length, range or null. Passing null to a
     * String setter replaces the "" default, and the matching getter then returns null.
     */
    public void setAMOUNT_PROMO(double AMOUNT_PROMO) {
        this.AMOUNT_PROMO = AMOUNT_PROMO;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setCASTDISC(double CASTDISC) {
        this.CASTDISC = CASTDISC;
    }

    public void setCASTDISCRP(double CASTDISCRP) {
        this.CASTDISCRP = CASTDISCRP;
    }

    public void setCOMPLETE(String COMPLETE) {
        this.COMPLETE = COMPLETE;
    }

    public void setCTERM(String CTERM) {
        this.CTERM = CTERM;
    }

    public void setCTO(String CTO) {
        this.CTO = CTO;
    }

    /**
     * CUSTNO is part of the key, so changing it gives this object a different key combination from
     * the row it was read from.
     */
    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNOBILL(String CUSTNOBILL) {
        this.CUSTNOBILL = CUSTNOBILL;
    }

    public void setCUSTNOTO(String CUSTNOTO) {
        this.CUSTNOTO = CUSTNOTO;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setDISTIDTO(String DISTIDTO) {
        this.DISTIDTO = DISTIDTO;
    }

    public void setFLAGCL(String FLAGCL) {
        this.FLAGCL = FLAGCL;
    }

    public void setFLAGTOPPINGUP(String FLAGTOPPINGUP) {
        this.FLAGTOPPINGUP = FLAGTOPPINGUP;
    }

    public void setFLAG_CABANG(String FLAG_CABANG) {
        this.FLAG_CABANG = FLAG_CABANG;
    }

    public void setFLAG_CASHDISC(String FLAG_CASHDISC) {
        this.FLAG_CASHDISC = FLAG_CASHDISC;
    }

    public void setFLAG_CETAK(String FLAG_CETAK) {
        this.FLAG_CETAK = FLAG_CETAK;
    }

    public void setFLAG_CUST_DISC(String FLAG_CUST_DISC) {
        this.FLAG_CUST_DISC = FLAG_CUST_DISC;
    }

    public void setFLAG_EDIT_PRICE(String FLAG_EDIT_PRICE) {
        this.FLAG_EDIT_PRICE = FLAG_EDIT_PRICE;
    }

    public void setFLAG_ESKASHOP(String FLAG_ESKASHOP) {
        this.FLAG_ESKASHOP = FLAG_ESKASHOP;
    }

    public void setFLAG_MAX(String FLAG_MAX) {
        this.FLAG_MAX = FLAG_MAX;
    }

    public void setFLAG_NASIONAL(String FLAG_NASIONAL) {
        this.FLAG_NASIONAL = FLAG_NASIONAL;
    }

    public void setFLAG_NOO(String FLAG_NOO) {
        this.FLAG_NOO = FLAG_NOO;
    }

    public void setFLAG_OOS(String FLAG_OOS) {
        this.FLAG_OOS = FLAG_OOS;
    }

    public void setFLAG_OVERDUE(String FLAG_OVERDUE) {
        this.FLAG_OVERDUE = FLAG_OVERDUE;
    }

    public void setFLAG_OVERNOTA(String FLAG_OVERNOTA) {
        this.FLAG_OVERNOTA = FLAG_OVERNOTA;
    }

    public void setFLAG_REASSIGN(String FLAG_REASSIGN) {
        this.FLAG_REASSIGN = FLAG_REASSIGN;
    }

    public void setFLAG_SP(String FLAG_SP) {
        this.FLAG_SP = FLAG_SP;
    }

    public void setFLAG_UNDERPRICE(String FLAG_UNDERPRICE) {
        this.FLAG_UNDERPRICE = FLAG_UNDERPRICE;
    }

    public void setKODECABANGTO(String KODECABANGTO) {
        this.KODECABANGTO = KODECABANGTO;
    }

    public void setKS(String KS) {
        this.KS = KS;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }

    public void setMODIFIED(String MODIFIED) {
        this.MODIFIED = MODIFIED;
    }

    public void setMST_CODEDISC(String MST_CODEDISC) {
        this.MST_CODEDISC = MST_CODEDISC;
    }

    public void setORDERDATE(String ORDERDATE) {
        this.ORDERDATE = ORDERDATE;
    }

    /**
     * ORDERNO is part of the key, so setting it changes which row the object identifies, and a
     * value longer than 18 characters is stored as given.
     */
    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setORDERNO_TOPUP(String ORDERNO_TOPUP) {
        this.ORDERNO_TOPUP = ORDERNO_TOPUP;
    }

    public void setORDER_TYPE(String ORDER_TYPE) {
        this.ORDER_TYPE = ORDER_TYPE;
    }

    public void setOVERLIMIT(double OVERLIMIT) {
        this.OVERLIMIT = OVERLIMIT;
    }

    public void setPAYTYPE(String PAYTYPE) {
        this.PAYTYPE = PAYTYPE;
    }

    public void setPHOTO_SP(String PHOTO_SP) {
        this.PHOTO_SP = PHOTO_SP;
    }

    public void setPONO(String PONO) {
        this.PONO = PONO;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setSDIV(String SDIV) {
        this.SDIV = SDIV;
    }

    public void setSIGNATURE(String SIGNATURE) {
        this.SIGNATURE = SIGNATURE;
    }

    public void setSLSDIV(String SLSDIV) {
        this.SLSDIV = SLSDIV;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSLSNO_F(String SLSNO_F) {
        this.SLSNO_F = SLSNO_F;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public void setSLSNO_T(String SLSNO_T) {
        this.SLSNO_T = SLSNO_T;
    }

    public void setSLS_SIGNATURE(String SLS_SIGNATURE) {
        this.SLS_SIGNATURE = SLS_SIGNATURE;
    }

    public void setSPLIT_INV(double SPLIT_INV) {
        this.SPLIT_INV = SPLIT_INV;
    }

    public void setSTATUS_APPR(String STATUS_APPR) {
        this.STATUS_APPR = STATUS_APPR;
    }

    public void setSUBTOTALR(double SUBTOTALR) {
        this.SUBTOTALR = SUBTOTALR;
    }

    public void setTGL_KIRIM(String TGL_KIRIM) {
        this.TGL_KIRIM = TGL_KIRIM;
    }

    public void setTIMEIN(String TIMEIN) {
        this.TIMEIN = TIMEIN;
    }

    public void setTIMEOUT(String TIMEOUT) {
        this.TIMEOUT = TIMEOUT;
    }

    public void setTOPPINGUP_CONFIRM(String TOPPINGUP_CONFIRM) {
        this.TOPPINGUP_CONFIRM = TOPPINGUP_CONFIRM;
    }

    /**
     * TRANSTYPE is the third key field, and changing it alone is enough to identify a different
     * row.
     */
    public void setTRANSTYPE(String TRANSTYPE) {
        this.TRANSTYPE = TRANSTYPE;
    }

    public void setVENDORID1(String VENDORID1) {
        this.VENDORID1 = VENDORID1;
    }

    public void setVENDORID2(String VENDORID2) {
        this.VENDORID2 = VENDORID2;
    }
}
