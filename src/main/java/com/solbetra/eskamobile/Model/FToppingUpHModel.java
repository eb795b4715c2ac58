/*
 * Holds one row of the FTOPPING_UP_H table in ESKA.db as a plain mutable object. Each private
 * field carries a @Column annotation that declares its column type and, for text, its length,
 * while the class-level annotations name the table and the database. ORDERNO, SLSNO and CUSTNO are
 * the only fields flagged as primary-key columns, so only the three together identify a row. Every
 * field starts as an empty string or zero, so a newly built instance holds no nulls until a setter
 * stores one.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTOPPING_UP_H")
public class FToppingUpHModel {

    /**
     * First of the three key columns. An instance whose keys were never set has all three keys
     * empty, so two such instances carry identical key values.
     */
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String ORDERNO = "";
    /**
     * The key SLSNO declares 10 characters, while SLSNO_F further down declares 18.
     */
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String TRANSTYPE = "";
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    /**
     * ORDERDATE is declared as text of 10 characters rather than as a date type, so any formatting
     * or parsing of it happens outside this class.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ORDERDATE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String PAYTYPE = "";
    /**
     * CASTDISC and CASTDISCRP are declared FLOAT, while SUBTOTALR and AMOUNT_PROMO are declared
     * MONEY, yet all four are held in Java as double.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double CASTDISC = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double CASTDISCRP = 0;
    /**
     * SUBTOTALR declares no length, unlike AMOUNT_PROMO, which is declared MONEY with a length of
     * 15.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SUBTOTALR = 0;
    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String KS = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CTERM = "";
    @Column(length = 35, type = FieldTypeEnum.NVARCHAR)
    private String PONO = "";
    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String CTO = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String FLAGCL = "";
    /**
     * CUSTNOTO and CUSTNOBILL declare the same 18-character length as the key CUSTNO.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNOTO = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNOBILL = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SDIV = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String SLSDIV = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_F = "";
    /**
     * TGL_KIRIM is also plain text of 10 characters, like ORDERDATE.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGL_KIRIM = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CETAK = "";
    /**
     * AMOUNT_PROMO is the only MONEY field in this class that also declares a length.
     */
    @Column(length = 15, type = FieldTypeEnum.MONEY)
    private double AMOUNT_PROMO = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String COMPLETE = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANGTO = "";

    public double getAMOUNT_PROMO() {
        return AMOUNT_PROMO;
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

    public String getDOCNO() {
        return DOCNO;
    }

    public String getFLAGCL() {
        return FLAGCL;
    }

    public String getFLAG_CETAK() {
        return FLAG_CETAK;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public String getKODECABANGTO() {
        return KODECABANGTO;
    }

    public String getKS() {
        return KS;
    }

    public String getORDERDATE() {
        return ORDERDATE;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPAYTYPE() {
        return PAYTYPE;
    }

    public String getPONO() {
        return PONO;
    }

    public String getSDIV() {
        return SDIV;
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

    public double getSUBTOTALR() {
        return SUBTOTALR;
    }

    public String getTGL_KIRIM() {
        return TGL_KIRIM;
    }

    public String getTRANSTYPE() {
        return TRANSTYPE;
    }

    /**
     * Setters store whatever they receive, including null or text longer than the declared column
     * length. For example, a 20-character ORDERNO is kept as given even though its column declares
     * 18.
     */
    public void setAMOUNT_PROMO(double AMOUNT_PROMO) {
        this.AMOUNT_PROMO = AMOUNT_PROMO;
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

    public void setCUSTNOBILL(String CUSTNOBILL) {
        this.CUSTNOBILL = CUSTNOBILL;
    }

    public void setCUSTNOTO(String CUSTNOTO) {
        this.CUSTNOTO = CUSTNOTO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setFLAGCL(String FLAGCL) {
        this.FLAGCL = FLAGCL;
    }

    public void setFLAG_CETAK(String FLAG_CETAK) {
        this.FLAG_CETAK = FLAG_CETAK;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public void setKODECABANGTO(String KODECABANGTO) {
        this.KODECABANGTO = KODECABANGTO;
    }

    public void setKS(String KS) {
        this.KS = KS;
    }

    public void setORDERDATE(String ORDERDATE) {
        this.ORDERDATE = ORDERDATE;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPAYTYPE(String PAYTYPE) {
        this.PAYTYPE = PAYTYPE;
    }

    public void setPONO(String PONO) {
        this.PONO = PONO;
    }

    public void setSDIV(String SDIV) {
        this.SDIV = SDIV;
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

    public void setSUBTOTALR(double SUBTOTALR) {
        this.SUBTOTALR = SUBTOTALR;
    }

    public void setTGL_KIRIM(String TGL_KIRIM) {
        this.TGL_KIRIM = TGL_KIRIM;
    }

    public void setTRANSTYPE(String TRANSTYPE) {
        this.TRANSTYPE = TRANSTYPE;
    }
}
