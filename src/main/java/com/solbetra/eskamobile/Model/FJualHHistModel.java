/*
 * Holds one row of the FJUAL_H_HIST table in ESKA.db as a plain mutable object. Each private field
 * carries a @Column annotation giving its declared type and, for text, its length, and each field
 * is exposed through a public getter and setter pair with no logic in between. The class keeps no
 * state beyond its fields and needs no call order: any setter may be called at any time, and a
 * getter returns the last value set. Every field starts at "" or 0, so a new instance has no null
 * fields until a caller passes null to a setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The names FJUAL_H_HIST and ESKA.db are carried only by these two annotations; nothing else in
 * the class refers to them, so they are the values that tie this object to its storage.
 */
@Table(name="FJUAL_H_HIST")
@Database(name="ESKA.db")
public class FJualHHistModel {



    /**
     * ORDERNO and SLSNO below are the only two fields with primaryKey = true, and both are
     * declared with length 10. The flag sits on the pair rather than on either field alone, so two
     * instances with the same ORDERNO but a different SLSNO carry different key pairs.
     */
    @Column(primaryKey = true,length=10,type= FieldTypeEnum.NVARCHAR)
    private String ORDERNO= "";
    @Column(primaryKey = true,length=10,type=FieldTypeEnum.NVARCHAR)
    private String SLSNO="";
    /**
     * TRANSTYPE, PAYTYPE, COMPLETE and most FLAG_ fields are declared with length 1. The setters
     * do not check this, so a value such as "AB" is stored in the object as given; the limit
     * exists only in the annotation.
     */
    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String TRANSTYPE="";
    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String CUSTNO="";
    @Column(length=30,type=FieldTypeEnum.NVARCHAR)
    private String INVNO="";
    /**
     * ORDERDATE, INVDATE and DUEDATE are held as text with declared length 10, not as date types.
     * The object does no parsing, so it does not check their format or the order between them.
     */
    @Column(length=10,type=FieldTypeEnum.NVARCHAR)
    private String ORDERDATE="";
    @Column(length=10,type=FieldTypeEnum.NVARCHAR)
    private String INVDATE="";
    @Column(length=10,type=FieldTypeEnum.NVARCHAR)
    private String DUEDATE="";
    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String PAYTYPE="";
    /**
     * CASTDISC is the only field mapped as FLOAT, while the other numeric fields are mapped as
     * MONEY. All of them are Java double here, so the type difference appears only in the
     * annotation.
     */
    @Column(type=FieldTypeEnum.FLOAT)
    private double CASTDISC=0;
    /**
     * MONEY fields hold binary doubles and are not rounded to a currency scale. For example,
     * setting 0.1 + 0.2 stores 0.30000000000000004, so any rounding to cents has to happen before
     * the setter or after the getter.
     */
    @Column(type=FieldTypeEnum.MONEY)
    private double CASTDISCRP=0;
    @Column(type=FieldTypeEnum.MONEY)
    private  double SUBTOTALR=0;
    @Column(type=FieldTypeEnum.MONEY)
    private double SUBTOTALB=0;
    @Column(type=FieldTypeEnum.MONEY)
    private  double SUBTOTALU=0;
    @Column(type=FieldTypeEnum.MONEY)
    private double TOTDISC1=0;
    @Column(type=FieldTypeEnum.MONEY)
    private double TOTDISC2=0;
    /**
     * No field is derived from another. INVAMOUNT is not recomputed from the subtotals, discounts
     * or PPN when those change, so whoever fills the object must keep such totals consistent.
     */
    @Column(type=FieldTypeEnum.MONEY)
    private  double INPPN=0;
    @Column(type=FieldTypeEnum.MONEY)
    private  double PPN=0;
    @Column(type=FieldTypeEnum.MONEY)
    private  double INVAMOUNT=0;
    @Column(type=FieldTypeEnum.MONEY)
    private double INVAMOUNTINP=0;
    @Column(type=FieldTypeEnum.MONEY)
    private double TOTDISCPC=0;
    @Column(type=FieldTypeEnum.MONEY)
    private double DISINVRP=0;
    @Column(type=FieldTypeEnum.MONEY)
    private double DISINVPR=0;
    /**
     * KS is plain text with declared length 50; its content is opaque to this class.
     */
    @Column(length=50,type=FieldTypeEnum.NVARCHAR)
    private String KS="";
    @Column(length=30,type=FieldTypeEnum.NVARCHAR)
    private String CTERM="";
    /**
     * PONO has the longest declared length in the class, 255, and like every text field it is
     * stored without any length check.
     */
    @Column(length=255,type=FieldTypeEnum.NVARCHAR)
    private String PONO="";
    @Column(length=18,type=FieldTypeEnum.NVARCHAR)
    private String SLSDIV="";
    @Column(length=18,type=FieldTypeEnum.NVARCHAR)
    private String SLSNO_F="";
    @Column(length=2,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_CETAK="";
    @Column(length=30,type=FieldTypeEnum.NVARCHAR)
    private String SAP_NO="";
    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAGCL="";
    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String SDIV="";
    @Column(type=FieldTypeEnum.MONEY)
    private double AMOUNT_PROMO=0;
    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String COMPLETE="";
    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_SP="";
    /**
     * PHOTO_SP and SIGNATURE are text fields with declared length 150. The class holds only the
     * string and reads nothing it may refer to.
     */
    @Column(length=150,type=FieldTypeEnum.NVARCHAR)
    private String PHOTO_SP="";
    @Column(length=150,type=FieldTypeEnum.NVARCHAR)
    private String SIGNATURE="";
    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_CUST_DISC="";
    /**
     * TIMEIN, TIMEOUT and MODIFIED are text with declared length 20, so they are neither parsed
     * nor compared here.
     */
    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String TIMEIN="";
    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String TIMEOUT="";
    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String MODIFIED="";
    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_NOO="";
    /**
     * LA and LG are text with declared length 50, not numbers. A caller that needs them as numbers
     * must parse them, and Double.parseDouble throws NumberFormatException on the default "".
     */
    @Column(length=50,type=FieldTypeEnum.NVARCHAR)
    private String LA="";
    @Column(length=50,type=FieldTypeEnum.NVARCHAR)
    private String LG="";
    @Column(length=50,type=FieldTypeEnum.NVARCHAR)
    private String MST_CODEDISC="";
    @Column(length=200,type=FieldTypeEnum.NVARCHAR)
    private String CTO="";
    @Column(length=10,type=FieldTypeEnum.NVARCHAR)
    private String ORDER_TYPE="";
    /**
     * The _ORIGIN fields have their own declared lengths: SLSNO_ORIGIN is 10, CUSTNO_ORIGIN is 18
     * and BID_ORIGIN is 6. Because CUSTNO is declared 20 long, copying a CUSTNO into CUSTNO_ORIGIN
     * can exceed the declared length without any error from the setter.
     */
    @Column(length=10,type=FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN="";
    @Column(length=18,type=FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN="";
    @Column(length=6,type=FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN="";
    @Column(length=150,type=FieldTypeEnum.NVARCHAR)
    private String SLS_SIGNATURE="";
    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_OVERDUE="";
    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_OVERNOTA="";
    /**
     * STATUS_APPR is a length-1 flag and APPROVEDATE is text of length 20. The class does not link
     * them, so setting one leaves the other unchanged.
     */
    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String STATUS_APPR="";
    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String APPROVEDATE="";
    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String DOCNO_SAMPLE="";
    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String DOCNO_GIFT="";
    @Column(length=30,type=FieldTypeEnum.NVARCHAR)
    private String PRLIN="";
    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_CONS="";

    /**
     * The getters follow in alphabetical order by field name. Each returns its field without
     * conversion, so a field that was never set returns its initializer, "" or 0.0.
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

    /**
     * Returns the stored INVAMOUNT as last set; it is not a sum of the other amount fields.
     */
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

    /**
     * Returns one half of the primaryKey pair; the other half comes from getSLSNO.
     */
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

    /**
     * Returns PPN exactly as stored; it is not computed from INPPN or from any subtotal.
     */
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
     * The setters follow, also in alphabetical order. Each stores its argument as given, with no
     * null check, trimming or length check. Passing null replaces the "" default, so the matching
     * getter then returns null.
     */
    public void setAMOUNT_PROMO(double AMOUNT_PROMO) {
        this.AMOUNT_PROMO = AMOUNT_PROMO;
    }

    public void setAPPROVEDATE(String APPROVEDATE) {
        this.APPROVEDATE = APPROVEDATE;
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

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setDISINVPR(double DISINVPR) {
        this.DISINVPR = DISINVPR;
    }

    public void setDISINVRP(double DISINVRP) {
        this.DISINVRP = DISINVRP;
    }

    public void setDOCNO_GIFT(String DOCNO_GIFT) {
        this.DOCNO_GIFT = DOCNO_GIFT;
    }

    public void setDOCNO_SAMPLE(String DOCNO_SAMPLE) {
        this.DOCNO_SAMPLE = DOCNO_SAMPLE;
    }

    public void setDUEDATE(String DUEDATE) {
        this.DUEDATE = DUEDATE;
    }

    public void setFLAGCL(String FLAGCL) {
        this.FLAGCL = FLAGCL;
    }

    public void setFLAG_CETAK(String FLAG_CETAK) {
        this.FLAG_CETAK = FLAG_CETAK;
    }

    public void setFLAG_CONS(String FLAG_CONS) {
        this.FLAG_CONS = FLAG_CONS;
    }

    public void setFLAG_CUST_DISC(String FLAG_CUST_DISC) {
        this.FLAG_CUST_DISC = FLAG_CUST_DISC;
    }

    public void setFLAG_NOO(String FLAG_NOO) {
        this.FLAG_NOO = FLAG_NOO;
    }

    public void setFLAG_OVERDUE(String FLAG_OVERDUE) {
        this.FLAG_OVERDUE = FLAG_OVERDUE;
    }

    public void setFLAG_OVERNOTA(String FLAG_OVERNOTA) {
        this.FLAG_OVERNOTA = FLAG_OVERNOTA;
    }

    public void setFLAG_SP(String FLAG_SP) {
        this.FLAG_SP = FLAG_SP;
    }

    public void setINPPN(double INPPN) {
        this.INPPN = INPPN;
    }

    /**
     * Stores INVAMOUNT directly; the subtotal, discount and tax fields are not adjusted to match.
     */
    public void setINVAMOUNT(double INVAMOUNT) {
        this.INVAMOUNT = INVAMOUNT;
    }

    public void setINVAMOUNTINP(double INVAMOUNTINP) {
        this.INVAMOUNTINP = INVAMOUNTINP;
    }

    public void setINVDATE(String INVDATE) {
        this.INVDATE = INVDATE;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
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
     * Changes one half of the primaryKey pair. After this call the instance no longer carries its
     * previous ORDERNO and SLSNO combination.
     */
    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setORDER_TYPE(String ORDER_TYPE) {
        this.ORDER_TYPE = ORDER_TYPE;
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

    public void setPPN(double PPN) {
        this.PPN = PPN;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setSAP_NO(String SAP_NO) {
        this.SAP_NO = SAP_NO;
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

    /**
     * Changes the other half of the primaryKey pair, with the same effect on the pair held by the
     * object as setORDERNO.
     */
    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSLSNO_F(String SLSNO_F) {
        this.SLSNO_F = SLSNO_F;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public void setSLS_SIGNATURE(String SLS_SIGNATURE) {
        this.SLS_SIGNATURE = SLS_SIGNATURE;
    }

    public void setSTATUS_APPR(String STATUS_APPR) {
        this.STATUS_APPR = STATUS_APPR;
    }

    public void setSUBTOTALB(double SUBTOTALB) {
        this.SUBTOTALB = SUBTOTALB;
    }

    /**
     * SUBTOTALR, SUBTOTALB and SUBTOTALU are set independently, and no setter here recalculates a
     * total from them.
     */
    public void setSUBTOTALR(double SUBTOTALR) {
        this.SUBTOTALR = SUBTOTALR;
    }

    public void setSUBTOTALU(double SUBTOTALU) {
        this.SUBTOTALU = SUBTOTALU;
    }

    public void setTIMEIN(String TIMEIN) {
        this.TIMEIN = TIMEIN;
    }

    public void setTIMEOUT(String TIMEOUT) {
        this.TIMEOUT = TIMEOUT;
    }

    public void setTOTDISC1(double TOTDISC1) {
        this.TOTDISC1 = TOTDISC1;
    }

    public void setTOTDISC2(double TOTDISC2) {
        this.TOTDISC2 = TOTDISC2;
    }

    public void setTOTDISCPC(double TOTDISCPC) {
        this.TOTDISCPC = TOTDISCPC;
    }

    /**
     * Like the other length-1 text fields, TRANSTYPE accepts a string of any length or null.
     */
    public void setTRANSTYPE(String TRANSTYPE) {
        this.TRANSTYPE = TRANSTYPE;
    }
}
