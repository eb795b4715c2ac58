/*
 * Holds one row of the FTRANSAKSI_PENDING_H table in ESKA.db as a plain object. Its String fields
 * carry @Column metadata, and each has one getter and one setter. The first ten fields match
 * FTransaksiPendingDModel in name, column type, length and key flag, so both objects can carry the
 * same RID, EID, BID, SLSNO, DOCNO and CUSTNO values, though no code here links them. Every field
 * starts as "", and the accessors store and return values unchanged.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FTRANSAKSI_PENDING_H")
@Database(name = "ESKA.db")
public class FTransaksiPendingHModel {
    @Column(type = FieldTypeEnum.NVARCHAR,length = 10, primaryKey = true)
    private String RID = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 50)
    private String RNAME ="";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 10, primaryKey = true)
    private String EID = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 50)
    private String ENAME = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 6, primaryKey = true)
    private String BID = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 30)
    private String BNAME = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 10, primaryKey = true)
    private String SLSNO = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 18, primaryKey = true)
    private String DOCNO = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 20, primaryKey = true)
    private String CUSTNO = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 50)
    private String CUSTNAME = "";

    /**
     * CREATEDATE is the seventh primaryKey field, so rows that differ only in this date have
     * different keys. The dates here are plain text of up to 10 characters, and nothing in the
     * class parses or compares them.
     */
    @Column(type = FieldTypeEnum.NVARCHAR,length = 10, primaryKey = true)
    private String CREATEDATE = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 10)
    private String APPROVEDATE = "";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 10)
    private String RECEIVEDATE = "";

    /**
     * TYPE_TRX is limited to one character by its column length, but the setter does not enforce
     * that limit.
     */
    @Column(type = FieldTypeEnum.NVARCHAR,length = 1)
    private String TYPE_TRX = "";


    //GETTER SECTION

    public String getAPPROVEDATE() {
        // Getters return fields unchanged. Once a setter has been given null, the matching getter
        // returns null instead of the "" start value.
        return APPROVEDATE;
    }

    public String getBID() {
        return BID;
    }

    public String getBNAME() {
        return BNAME;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getEID() {
        return EID;
    }

    public String getENAME() {
        return ENAME;
    }

    public String getRECEIVEDATE() {
        return RECEIVEDATE;
    }

    public String getRID() {
        return RID;
    }

    public String getRNAME() {
        return RNAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTYPE_TRX() {
        return TYPE_TRX;
    }



    //SETTER SECTION

    public void setAPPROVEDATE(String APPROVEDATE) {
        this.APPROVEDATE = APPROVEDATE;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setENAME(String ENAME) {
        this.ENAME = ENAME;
    }

    public void setRECEIVEDATE(String RECEIVEDATE) {
        this.RECEIVEDATE = RECEIVEDATE;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTYPE_TRX(String TYPE_TRX) {
        this.TYPE_TRX = TYPE_TRX;
    }
}
