/*
 * Holds one header row of the FSELLOUT_H table in ESKA.db. It has the same column set as
 * FSellInHModel, except that FLAG_AUTOGENERATE takes the place of FLAG_NOO. Each of the thirty
 * private fields starts as "" or 0.0 and is reached only through its getter and setter, which read
 * or assign this.field directly. No method touches more than one field, so instances carry data
 * between callers without deriving or checking anything.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FSELLOUT_H")
@Database(name = "ESKA.db")
public class FSellOutHModel
{
    /**
     * ORDERNO (18), SLSNO (10) and CUSTNO (18) all carry primaryKey = true, so the key metadata
     * lists the three together rather than ORDERNO alone.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18, primaryKey = true)
    private String ORDERNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String SLSNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String TRANSTYPE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18, primaryKey = true)
    private String CUSTNO = "";
    /**
     * ORDERDATE and TGL_KIRIM are both 10-character Strings, not date types, so any comparison on
     * them is a string comparison unless the caller parses them.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String ORDERDATE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String PAYTYPE = "";
    /**
     * CASTDISC and CASTDISCRP both start at 0.0, which is the value a caller reads back if it
     * never sets them.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double CASTDISC = 0.0d;
    @Column(type = FieldTypeEnum.FLOAT)
    private double CASTDISCRP = 0.0d;
    @Column(type = FieldTypeEnum.MONEY)
    private double SUBTOTALR = 0.0d;
    /**
     * KS and CTO are the widest text columns, at 200 characters each.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 200)
    private String KS = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String CTERM = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 35)
    private String PONO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 200)
    private String CTO = "";
    /**
     * FLAGCL holds up to 50 characters, unlike FLAG_CETAK, FLAG_AUTOGENERATE and FLAG_KIRIM, which
     * are declared with length 1.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String FLAGCL = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSTNOTO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSTNOBILL = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String SDIV = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String SLSDIV = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String SLSNO_F = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TGL_KIRIM = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_CETAK = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SLSNO_ORIGIN = "";
    /**
     * BID_ORIGIN is the shortest of the ORIGIN columns at 6 characters. SLSNO_ORIGIN and
     * CUSTNO_ORIGIN match the lengths of SLSNO (10) and CUSTNO (18).
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 6)
    private String BID_ORIGIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSTNO_ORIGIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 19)
    private String TIMEIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 19)
    private String TIMEOUT = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String LA = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String LG = "";
    /**
     * Starts as the empty string, which is what getFLAG_AUTOGENERATE returns until a caller sets
     * it.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_AUTOGENERATE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_KIRIM = "";

    /**
     * Getters return this.field unchanged. A field that was never set returns its initializer: ""
     * for text and 0.0 for the three doubles.
     */
    public String getBID_ORIGIN() {
        return this.BID_ORIGIN;
    }

    public double getCASTDISC() {
        return this.CASTDISC;
    }

    public double getCASTDISCRP() {
        return this.CASTDISCRP;
    }

    public String getCTERM() {
        return this.CTERM;
    }

    public String getCTO() {
        return this.CTO;
    }

    public String getCUSTNO() {
        return this.CUSTNO;
    }

    public String getCUSTNOBILL() {
        return this.CUSTNOBILL;
    }

    public String getCUSTNOTO() {
        return this.CUSTNOTO;
    }

    public String getCUSTNO_ORIGIN() {
        return this.CUSTNO_ORIGIN;
    }

    public String getFLAGCL() {
        return this.FLAGCL;
    }

    public String getFLAG_AUTOGENERATE() {
        return this.FLAG_AUTOGENERATE;
    }

    public String getFLAG_CETAK() {
        return this.FLAG_CETAK;
    }

    public String getFLAG_KIRIM() {
        return this.FLAG_KIRIM;
    }

    public String getKS() {
        return this.KS;
    }

    public String getLA() {
        return this.LA;
    }

    public String getLG() {
        return this.LG;
    }

    public String getORDERDATE() {
        return this.ORDERDATE;
    }

    public String getORDERNO() {
        return this.ORDERNO;
    }

    public String getPAYTYPE() {
        return this.PAYTYPE;
    }

    public String getPONO() {
        return this.PONO;
    }

    public String getSDIV() {
        return this.SDIV;
    }

    public String getSLSDIV() {
        return this.SLSDIV;
    }

    public String getSLSNO() {
        return this.SLSNO;
    }

    public String getSLSNO_F() {
        return this.SLSNO_F;
    }

    public String getSLSNO_ORIGIN() {
        return this.SLSNO_ORIGIN;
    }

    public double getSUBTOTALR() {
        return this.SUBTOTALR;
    }

    public String getTGL_KIRIM() {
        return this.TGL_KIRIM;
    }

    public String getTIMEIN() {
        return this.TIMEIN;
    }

    public String getTIMEOUT() {
        return this.TIMEOUT;
    }

    public String getTRANSTYPE() {
        return this.TRANSTYPE;
    }

    public void setBID_ORIGIN(String s) {
        this.BID_ORIGIN = s;
    }

    public void setCASTDISC(double d) {
        this.CASTDISC = d;
    }

    public void setCASTDISCRP(double d) {
        this.CASTDISCRP = d;
    }

    public void setCTERM(String s) {
        this.CTERM = s;
    }

    public void setCTO(String s) {
        this.CTO = s;
    }

    public void setCUSTNO(String s) {
        this.CUSTNO = s;
    }

    public void setCUSTNOBILL(String s) {
        this.CUSTNOBILL = s;
    }

    public void setCUSTNOTO(String s) {
        this.CUSTNOTO = s;
    }

    public void setCUSTNO_ORIGIN(String s) {
        this.CUSTNO_ORIGIN = s;
    }

    public void setFLAGCL(String s) {
        this.FLAGCL = s;
    }

    public void setFLAG_AUTOGENERATE(String s) {
        this.FLAG_AUTOGENERATE = s;
    }

    public void setFLAG_CETAK(String s) {
        this.FLAG_CETAK = s;
    }

    public void setFLAG_KIRIM(String s) {
        this.FLAG_KIRIM = s;
    }

    public void setKS(String s) {
        this.KS = s;
    }

    public void setLA(String s) {
        this.LA = s;
    }

    public void setLG(String s) {
        this.LG = s;
    }

    public void setORDERDATE(String s) {
        this.ORDERDATE = s;
    }

    public void setORDERNO(String s) {
        this.ORDERNO = s;
    }

    public void setPAYTYPE(String s) {
        this.PAYTYPE = s;
    }

    public void setPONO(String s) {
        this.PONO = s;
    }

    public void setSDIV(String s) {
        this.SDIV = s;
    }

    public void setSLSDIV(String s) {
        this.SLSDIV = s;
    }

    public void setSLSNO(String s) {
        this.SLSNO = s;
    }

    public void setSLSNO_F(String s) {
        this.SLSNO_F = s;
    }

    public void setSLSNO_ORIGIN(String s) {
        this.SLSNO_ORIGIN = s;
    }

    /**
     * SUBTOTALR is written as a double, with no rounding to currency precision here.
     */
    public void setSUBTOTALR(double d) {
        this.SUBTOTALR = d;
    }

    public void setTGL_KIRIM(String s) {
        this.TGL_KIRIM = s;
    }

    public void setTIMEIN(String s) {
        this.TIMEIN = s;
    }

    public void setTIMEOUT(String s) {
        this.TIMEOUT = s;
    }

    public void setTRANSTYPE(String s) {
        this.TRANSTYPE = s;
    }
}
