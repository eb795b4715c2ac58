/*
 * Maps one row of the FJUAL_H table in ESKA.db to a mutable Java object. Each of the 59 columns is
 * a private field that starts as an empty string or zero, and each has exactly one getter and one
 * setter that pass the value through unchanged. Rows are keyed by the pair ORDERNO and SLSNO. The
 * class holds no logic: totals, discounts and flags are stored exactly as callers set them, so any
 * agreement between them is up to the code that fills the object.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The Database and Table annotations name the database file and the table this row type belongs
 * to.
 */
@Database(name = "ESKA.db")
@Table(name = "FJUAL_H")
public class FJualHModel {
    /**
     * ORDERNO and SLSNO are both marked as key columns, so a row is identified by the pair; the
     * same ORDERNO can occur once for each distinct SLSNO value.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ORDERNO = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    /**
     * A one-character column. The setter does not check the declared length, so a longer value is
     * held whole in this object even though it exceeds the column's width.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String TRANSTYPE = "";

    /**
     * CUSTNO allows 20 characters, while CUSTNO_ORIGIN below and CUSTNO in FJUAL_H_SUGGEST allow
     * 18. A 19- or 20-character value therefore fits here but not in those columns.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String INVNO = "";

    /**
     * ORDERDATE, INVDATE and DUEDATE are ten-character text columns rather than a date type.
     * Sorting or comparing them works on the text, so the result depends on the format callers
     * write.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ORDERDATE = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String INVDATE = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DUEDATE = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String PAYTYPE = "";

    /**
     * CASTDISC is the only column here typed FLOAT, while CASTDISCRP and the other amounts use
     * MONEY, although every one of them is a Java double.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double CASTDISC = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double CASTDISCRP = 0;

    /**
     * The amount columns start at 0, so a freshly built header reports zero totals until setters
     * fill them. Nothing here recomputes one amount from another: for example, changing SUBTOTALR
     * leaves INVAMOUNT and PPN as they were.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SUBTOTALR = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SUBTOTALB = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SUBTOTALU = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double TOTDISC1 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double TOTDISC2 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double INPPN = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double PPN = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double INVAMOUNT = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double INVAMOUNTINP = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double TOTDISCPC = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double DISINVRP = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double DISINVPR = 0;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KS = "";

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String CTERM = "";

    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String PONO = "";

    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String SLSDIV = "";

    /**
     * SLSNO_F is declared 18 characters wide, against 10 for SLSNO, so a value copied from SLSNO_F
     * into SLSNO can exceed that column.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_F = "";

    /**
     * FLAG_CETAK allows two characters, unlike the one-character FLAG_ columns around it.
     */
    @Column(length = 2, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CETAK = "";

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String SAP_NO = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGCL = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SDIV = "";

    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNT_PROMO = 0;

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String COMPLETE = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_SP = "";

    /**
     * PHOTO_SP, SIGNATURE and SLS_SIGNATURE each hold text of up to 150 characters; the model
     * stores only that text.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String PHOTO_SP = "";

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String SIGNATURE = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CUST_DISC = "";

    /**
     * TIMEIN, TIMEOUT and MODIFIED are 20-character text columns, twice the width of ORDERDATE, so
     * they can carry values longer than the ten characters of a date column.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TIMEIN = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TIMEOUT = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String MODIFIED = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NOO = "";

    /**
     * LA and LG are kept as text of up to 50 characters, so any arithmetic on them needs parsing
     * by the caller first.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LA = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String LG = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String MST_CODEDISC = "";

    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String CTO = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ORDER_TYPE = "";

    /**
     * The three _ORIGIN columns are 10, 18 and 6 characters wide. SLSNO_ORIGIN matches the width
     * of SLSNO, and CUSTNO_ORIGIN is narrower than CUSTNO.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";

    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";

    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String SLS_SIGNATURE = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_OVERDUE = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_OVERNOTA = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String STATUS_APPR = "";

    /**
     * APPROVEDATE allows 20 characters, twice the width of ORDERDATE.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String APPROVEDATE = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO_SAMPLE = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO_GIFT = "";

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN = "";

    /**
     * FLAG_CONS, like every other one-character flag, defaults to an empty string rather than to a
     * fixed code, so an unset flag reads as "".
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CONS = "";

    /**
     * Getters return the stored field directly. They are sorted by column name in ASCII order, not
     * by field order (FLAGCL comes before FLAG_CETAK), so a new column's getter and setter belong
     * in their sorted slots.
     */
    public double getAMOUNT_PROMO() {
        return AMOUNT_PROMO;
    }

    public String getAPPROVEDATE() {
        return APPROVEDATE;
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

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public double getDISINVPR() {
        return DISINVPR;
    }

    public double getDISINVRP() {
        return DISINVRP;
    }

    public String getDOCNO_GIFT() {
        return DOCNO_GIFT;
    }

    public String getDOCNO_SAMPLE() {
        return DOCNO_SAMPLE;
    }

    public String getDUEDATE() {
        return DUEDATE;
    }

    public String getFLAGCL() {
        return FLAGCL;
    }

    public String getFLAG_CETAK() {
        return FLAG_CETAK;
    }

    public String getFLAG_CONS() {
        return FLAG_CONS;
    }

    public String getFLAG_CUST_DISC() {
        return FLAG_CUST_DISC;
    }

    public String getFLAG_NOO() {
        return FLAG_NOO;
    }

    public String getFLAG_OVERDUE() {
        return FLAG_OVERDUE;
    }

    public String getFLAG_OVERNOTA() {
        return FLAG_OVERNOTA;
    }

    public String getFLAG_SP() {
        return FLAG_SP;
    }

    public double getINPPN() {
        return INPPN;
    }

    public double getINVAMOUNT() {
        return INVAMOUNT;
    }

    public double getINVAMOUNTINP() {
        return INVAMOUNTINP;
    }

    public String getINVDATE() {
        return INVDATE;
    }

    public String getINVNO() {
        return INVNO;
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

    public String getORDER_TYPE() {
        return ORDER_TYPE;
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

    public double getPPN() {
        return PPN;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getSAP_NO() {
        return SAP_NO;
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

    public String getSLS_SIGNATURE() {
        return SLS_SIGNATURE;
    }

    public String getSTATUS_APPR() {
        return STATUS_APPR;
    }

    public double getSUBTOTALB() {
        return SUBTOTALB;
    }

    public double getSUBTOTALR() {
        return SUBTOTALR;
    }

    public double getSUBTOTALU() {
        return SUBTOTALU;
    }

    public String getTIMEIN() {
        return TIMEIN;
    }

    public String getTIMEOUT() {
        return TIMEOUT;
    }

    public double getTOTDISC1() {
        return TOTDISC1;
    }

    public double getTOTDISC2() {
        return TOTDISC2;
    }

    public double getTOTDISCPC() {
        return TOTDISCPC;
    }

    public String getTRANSTYPE() {
        return TRANSTYPE;
    }

    /**
     * Setters assign the argument with no check for null or for the declared length. Passing null
     * replaces the "" or 0 default, and a 12-character ORDERNO is kept whole here even though its
     * column is declared 10 wide.
     */
    public void setAMOUNT_PROMO(double value) {
        AMOUNT_PROMO = value;
    }

    public void setAPPROVEDATE(String value) {
        APPROVEDATE = value;
    }

    public void setBID_ORIGIN(String value) {
        BID_ORIGIN = value;
    }

    /**
     * Accepts any double, including negative values, with no range check.
     */
    public void setCASTDISC(double value) {
        CASTDISC = value;
    }

    public void setCASTDISCRP(double value) {
        CASTDISCRP = value;
    }

    public void setCOMPLETE(String value) {
        COMPLETE = value;
    }

    public void setCTERM(String value) {
        CTERM = value;
    }

    public void setCTO(String value) {
        CTO = value;
    }

    public void setCUSTNO(String value) {
        CUSTNO = value;
    }

    public void setCUSTNO_ORIGIN(String value) {
        CUSTNO_ORIGIN = value;
    }

    public void setDISINVPR(double value) {
        DISINVPR = value;
    }

    public void setDISINVRP(double value) {
        DISINVRP = value;
    }

    public void setDOCNO_GIFT(String value) {
        DOCNO_GIFT = value;
    }

    public void setDOCNO_SAMPLE(String value) {
        DOCNO_SAMPLE = value;
    }

    public void setDUEDATE(String value) {
        DUEDATE = value;
    }

    public void setFLAGCL(String value) {
        FLAGCL = value;
    }

    public void setFLAG_CETAK(String value) {
        FLAG_CETAK = value;
    }

    public void setFLAG_CONS(String value) {
        FLAG_CONS = value;
    }

    public void setFLAG_CUST_DISC(String value) {
        FLAG_CUST_DISC = value;
    }

    public void setFLAG_NOO(String value) {
        FLAG_NOO = value;
    }

    public void setFLAG_OVERDUE(String value) {
        FLAG_OVERDUE = value;
    }

    public void setFLAG_OVERNOTA(String value) {
        FLAG_OVERNOTA = value;
    }

    public void setFLAG_SP(String value) {
        FLAG_SP = value;
    }

    public void setINPPN(double value) {
        INPPN = value;
    }

    /**
     * Stores INVAMOUNT exactly as given; it is not derived from SUBTOTALR, TOTDISC1 or any other
     * amount field in this object.
     */
    public void setINVAMOUNT(double value) {
        INVAMOUNT = value;
    }

    public void setINVAMOUNTINP(double value) {
        INVAMOUNTINP = value;
    }

    public void setINVDATE(String value) {
        INVDATE = value;
    }

    public void setINVNO(String value) {
        INVNO = value;
    }

    public void setKS(String value) {
        KS = value;
    }

    public void setLA(String value) {
        LA = value;
    }

    public void setLG(String value) {
        LG = value;
    }

    public void setMODIFIED(String value) {
        MODIFIED = value;
    }

    public void setMST_CODEDISC(String value) {
        MST_CODEDISC = value;
    }

    public void setORDERDATE(String value) {
        ORDERDATE = value;
    }

    /**
     * ORDERNO is half of the key, so changing it, or SLSNO, makes this object identify a different
     * row from the one it was read as.
     */
    public void setORDERNO(String value) {
        ORDERNO = value;
    }

    public void setORDER_TYPE(String value) {
        ORDER_TYPE = value;
    }

    public void setPAYTYPE(String value) {
        PAYTYPE = value;
    }

    public void setPHOTO_SP(String value) {
        PHOTO_SP = value;
    }

    public void setPONO(String value) {
        PONO = value;
    }

    public void setPPN(double value) {
        PPN = value;
    }

    public void setPRLIN(String value) {
        PRLIN = value;
    }

    public void setSAP_NO(String value) {
        SAP_NO = value;
    }

    public void setSDIV(String value) {
        SDIV = value;
    }

    public void setSIGNATURE(String value) {
        SIGNATURE = value;
    }

    public void setSLSDIV(String value) {
        SLSDIV = value;
    }

    public void setSLSNO(String value) {
        SLSNO = value;
    }

    public void setSLSNO_F(String value) {
        SLSNO_F = value;
    }

    public void setSLSNO_ORIGIN(String value) {
        SLSNO_ORIGIN = value;
    }

    public void setSLS_SIGNATURE(String value) {
        SLS_SIGNATURE = value;
    }

    public void setSTATUS_APPR(String value) {
        STATUS_APPR = value;
    }

    public void setSUBTOTALB(double value) {
        SUBTOTALB = value;
    }

    public void setSUBTOTALR(double value) {
        SUBTOTALR = value;
    }

    public void setSUBTOTALU(double value) {
        SUBTOTALU = value;
    }

    public void setTIMEIN(String value) {
        TIMEIN = value;
    }

    public void setTIMEOUT(String value) {
        TIMEOUT = value;
    }

    public void setTOTDISC1(double value) {
        TOTDISC1 = value;
    }

    public void setTOTDISC2(double value) {
        TOTDISC2 = value;
    }

    public void setTOTDISCPC(double value) {
        TOTDISCPC = value;
    }

    public void setTRANSTYPE(String value) {
        TRANSTYPE = value;
    }
}
