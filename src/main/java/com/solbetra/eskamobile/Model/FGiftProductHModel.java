/*
 * Holds one row of the FGIFT_PRODUCT_H table in ESKA.db as a mutable object with 17 String fields,
 * each with a getter and a setter that read and assign it directly, and a no-argument constructor.
 * The field annotations declare every column as NVARCHAR with a length and mark seven fields as
 * the composite primary key. Six of those key fields, RID, EID, BID, SLSNO, DOCNO and CUSTNO,
 * share their names with key fields of the FGIFT_PRODUCT_D model, and CREATEDATE takes the key
 * place that PCODE holds there.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FGIFT_PRODUCT_H")
public class FGiftProductHModel {

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String RID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String RNAME = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String EID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String ENAME = "";
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String BID = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String BNAME = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SLSNO = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String DOCNO = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";
    /**
     * CREATEDATE is text of length 10 and part of the key, so two rows with the same other six key
     * values differ by this string; it is never parsed here, so any text is accepted.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CREATEDATE = "";
    /**
     * APPROVEDATE and RECEIVEDATE are also plain text of length 10, but they sit outside the key
     * and start empty until set.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String APPROVEDATE = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String RECEIVEDATE = "";
    /**
     * FLAG, KIRIM and TRX_TYPE are each declared one character long, while ORDERNO allows up to
     * 10; no setter checks either limit.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String KIRIM = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ORDERNO = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String TRX_TYPE = "";

    /**
     * Leaves every field at its initial empty string, so a new object has all seven key parts
     * blank.
     */
    public FGiftProductHModel() {
    }

    public String getAPPROVEDATE() {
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

    public String getFLAG() {
        return FLAG;
    }

    public String getKIRIM() {
        return KIRIM;
    }

    public String getORDERNO() {
        return ORDERNO;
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

    public String getTRX_TYPE() {
        return TRX_TYPE;
    }

    /**
     * Setters from here, in alphabetical order, store the argument as given; null is accepted and
     * is then returned by the matching getter.
     */
    public void setAPPROVEDATE(String APPROVEDATE) {
        this.APPROVEDATE = APPROVEDATE;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    /**
     * Changing CREATEDATE changes one part of the composite key while the other six key fields
     * stay as they were.
     */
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

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setKIRIM(String KIRIM) {
        this.KIRIM = KIRIM;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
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

    /**
     * The last setter; a value longer than the one character declared for TRX_TYPE, such as "AB",
     * is kept whole in the object.
     */
    public void setTRX_TYPE(String TRX_TYPE) {
        this.TRX_TYPE = TRX_TYPE;
    }
}
