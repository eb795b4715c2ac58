/*
 * Holds one row of the FSAMPLE_PRODUCT_H table as a mutable object: private fields tagged with
 * @Column metadata for type, length and key membership, plus a public getter and setter for every
 * field. The class contains no logic and imposes no call order. Six of its key fields (RID, EID,
 * BID, SLSNO, DOCNO and CUSTNO) are also key fields in FSampleProductDModel. That class adds PCODE
 * to the key and has no CREATEDATE.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * With no explicit constructor, the implicit no-argument constructor builds an instance whose
 * fields all start as empty strings.
 */
@Table(name = "FSAMPLE_PRODUCT_H")
@Database(name = "ESKA.db")
public class FSampleProductHModel
{

    /**
     * The three date fields are plain strings, so comparing them with String.compareTo gives text
     * order, not calendar order. The setters accept any text without checking its format or its
     * declared length of 10.
     */
    public String getAPPROVEDATE(){
        return APPROVEDATE;
    }

    public void setAPPROVEDATE(String APPROVEDATE) {
        this.APPROVEDATE = APPROVEDATE;
    }

    public String getBID(){
        return BID;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public String getBNAME(){
        return BNAME;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public String getCREATEDATE(){
        return CREATEDATE;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public String getCUSTNAME(){
        return CUSTNAME;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public String getCUSTNO(){
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getDOCNO(){
        return DOCNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public String getEID(){
        return EID;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public String getENAME(){
        return ENAME;
    }

    public void setENAME(String ENAME) {
        this.ENAME = ENAME;
    }

    public String getFLAG(){
        return FLAG;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public String getKIRIM(){
        return KIRIM;
    }

    public void setKIRIM(String KIRIM) {
        this.KIRIM = KIRIM;
    }

    public String getORDERNO(){
        return ORDERNO;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public String getRECEIVEDATE(){
        return RECEIVEDATE;
    }

    public void setRECEIVEDATE(String RECEIVEDATE) {
        this.RECEIVEDATE = RECEIVEDATE;
    }

    public String getRID(){
        return RID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public String getRNAME(){
        return RNAME;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }

    public String getSLSNO(){
        return SLSNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getTRX_TYPE(){
        return TRX_TYPE;
    }

    public void setTRX_TYPE(String TRX_TYPE) {
        this.TRX_TYPE = TRX_TYPE;
    }

    /**
     * Seven fields are marked primaryKey: RID, EID, BID, SLSNO, DOCNO, CUSTNO and CREATEDATE.
     * Because CREATEDATE belongs to the key, the same document number under two different creation
     * strings forms two distinct key combinations.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String RNAME = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String ENAME = "";

    @Column(length = 6, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";

    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String BNAME = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CREATEDATE = "";

    /**
     * APPROVEDATE and RECEIVEDATE are outside the key, so changing either one keeps the same key
     * combination.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String APPROVEDATE = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String RECEIVEDATE = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";

    /**
     * KIRIM and TRX_TYPE are declared one character long, and ORDERNO ten. All three start empty,
     * and none has its length enforced by its setter.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String KIRIM = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ORDERNO = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String TRX_TYPE = "";


}
