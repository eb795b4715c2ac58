/*
 * Holds one row of the FUNLOADING_H table in ESKA.db as plain mutable Java state. The class
 * annotations name the table and database, and each @Column annotation gives a field's declared
 * type and length and says whether it is part of the key. Seven of the fifteen columns are flagged
 * primaryKey, so the annotations identify a row by their combination rather than by any single
 * field. Every field starts as an empty string, and the accessors read and write it directly, with
 * no validation, trimming or length checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FUNLOADING_H")
@Database(name = "ESKA.db")
public class FUnloadingHModel {
    /**
     * RID, EID, BID, SLSNO, TGL_STOCK, DOCNO and TGL_KIRIM all carry primaryKey = true. Adding or
     * removing the flag on any of them changes the field combination that the annotations declare
     * as the key.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String RID = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String RNAME = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String EID = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String ENAME = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String BID = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String BNAME = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String SLSNO = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String SLSNAME = "";

    /**
     * TGL_STOCK and TGL_KIRIM are key columns declared as NVARCHAR of length 10 rather than a date
     * type, so in Java they are held and compared as text.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String TGL_STOCK = "";

    /**
     * DOCNO is the widest key part at 18 characters; none of the other key columns is wider than
     * 20.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18, primaryKey = true)
    private String DOCNO = "";

    /**
     * UNLOADING and FLAG are each declared one character long, but the String field does not stop
     * a longer value from being set.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String UNLOADING = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String TGL_KIRIM = "";

    /**
     * SIGNATURE, at 150 characters, is the widest column in this table.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 150)
    private String SIGNATURE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String NOTE = "";

    public String getRID() {
        return RID;
    }

    /**
     * Like every setter in this class, this stores the argument as given, so null can replace the
     * empty-string default.
     */
    public void setRID(String RID) {
        this.RID = RID;
    }

    public String getRNAME() {
        return RNAME;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }

    public String getEID() {
        return EID;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public String getENAME() {
        return ENAME;
    }

    public void setENAME(String ENAME) {
        this.ENAME = ENAME;
    }

    public String getBID() {
        return BID;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public String getBNAME() {
        return BNAME;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getSLSNAME() {
        return SLSNAME;
    }

    public void setSLSNAME(String SLSNAME) {
        this.SLSNAME = SLSNAME;
    }

    public String getTGL_STOCK() {
        return TGL_STOCK;
    }

    public void setTGL_STOCK(String TGL_STOCK) {
        this.TGL_STOCK = TGL_STOCK;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public String getUNLOADING() {
        return UNLOADING;
    }

    public void setUNLOADING(String UNLOADING) {
        this.UNLOADING = UNLOADING;
    }

    public String getFLAG() {
        return FLAG;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public String getTGL_KIRIM() {
        return TGL_KIRIM;
    }

    public void setTGL_KIRIM(String TGL_KIRIM) {
        this.TGL_KIRIM = TGL_KIRIM;
    }

    public String getSIGNATURE() {
        return SIGNATURE;
    }

    public void setSIGNATURE(String SIGNATURE) {
        this.SIGNATURE = SIGNATURE;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }
}
