/*
 * Maps one header row of table FGIFT_OUTSIDE_H in ESKA.db as a plain bean: the @Table and @Column
 * annotations give the table, each column's width and type, and which columns form the key, while
 * the getters and setters only read and write the fields. Every field starts as an empty string,
 * so a new header holds no nulls until a setter stores one. Being Serializable, an instance can be
 * written out with standard Java serialization.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

import java.io.Serializable;

/**
 * Header of a gift handed to an outlet outside the route (FMST_GIFTOUT): like FGIFT_PRODUCT_H but
 * keyed to the outlet's TELP and without an order. KIRIM "B" until sent.
 */
@Database(name = "ESKA.db")
@Table(name = "FGIFT_OUTSIDE_H")
public class FGiftOutsideHModel implements Serializable {

    /**
     * RID, EID, BID, SLSNO, DOCNO and CUSTNO together form the primary key, so two headers with
     * the same DOCNO are separate rows only if one of the other five key columns differs.
     */
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String RNAME = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String ENAME = "";
    /**
     * BID is capped at 6 characters, narrower than the other key columns, which allow 10 to 20.
     */
    @Column(primaryKey = true, length = 6, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String BNAME = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";
    /**
     * TELP is not a key column, so it can change without changing which row the header identifies.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TELP = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";
    /**
     * The three date columns are text of at most 10 characters, not a date type, so sorting or
     * comparing them depends on the text format the caller writes.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CREATEDATE = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String APPROVEDATE = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String RECEIVEDATE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";
    /**
     * KIRIM starts as an empty string, not "B", so a new header carries "B" only after the caller
     * sets it.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String KIRIM = "";

    /**
     * Getters return the stored reference as is, which is an empty string for any field never set.
     */
    public String getRID() {
        return RID;
    }

    public String getRNAME() {
        return RNAME;
    }

    public String getEID() {
        return EID;
    }

    public String getENAME() {
        return ENAME;
    }

    public String getBID() {
        return BID;
    }

    public String getBNAME() {
        return BNAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getTELP() {
        return TELP;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public String getAPPROVEDATE() {
        return APPROVEDATE;
    }

    public String getRECEIVEDATE() {
        return RECEIVEDATE;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getKIRIM() {
        return KIRIM;
    }

    /**
     * Setters store the argument as given, with no trimming, null check or length check, so a null
     * or a value wider than its column width stays in the field unchanged.
     */
    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setENAME(String ENAME) {
        this.ENAME = ENAME;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setTELP(String TELP) {
        this.TELP = TELP;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public void setAPPROVEDATE(String APPROVEDATE) {
        this.APPROVEDATE = APPROVEDATE;
    }

    public void setRECEIVEDATE(String RECEIVEDATE) {
        this.RECEIVEDATE = RECEIVEDATE;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setKIRIM(String KIRIM) {
        this.KIRIM = KIRIM;
    }
}
