/*
 * Holds one row of the RPT_VISIT_AN_R table as a mutable object whose private fields carry @Column
 * type and length metadata and are exposed through unchecked getters and setters. It declares the
 * same ESKA.db database as RptVisitAnHModel and repeats nine of that model's columns with
 * identical types and lengths, alongside its own reason, document and name columns. Strings
 * default to the empty string and ints to zero, so a fresh instance holds no nulls.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name="ESKA.db")
@Table(name = "RPT_VISIT_AN_R")
public class RptVisitAnRModel {

    /**
     * ID is the only primaryKey column here, and it defaults to 0 until setID is called.
     */
    @Column(primaryKey = true,type = FieldTypeEnum.INTEGER)
    private int ID = 0;

    /**
     * ID_HEADER has the same INTEGER type as the ID key of RptVisitAnHModel, but its annotation
     * marks no key or constraint, and it stays 0 until setID_HEADER is called.
     */
    @Column(type=FieldTypeEnum.INTEGER)
    private int ID_HEADER = 0;

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String RID = "";

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String EID = "";

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String BID = "";

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String MUID = "";

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String TANGGAL = "";

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String REASON_ID = "";

    /**
     * REASON_TYPE is a one-character column, while REASON_NOTE below allows 255 characters, the
     * longest declared length in either model.
     */
    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String REASON_TYPE = "";

    @Column(length=200,type=FieldTypeEnum.NVARCHAR)
    private String REASON_DESC = "";

    @Column(length=30,type=FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";

    @Column(length=255,type=FieldTypeEnum.NVARCHAR)
    private String REASON_NOTE = "";

    @Column(length=200,type=FieldTypeEnum.NVARCHAR)
    private String PIC_NAME = "";

    @Column(length=200,type=FieldTypeEnum.NVARCHAR)
    private String SIG_NAME = "";

    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_KIRIM = "";

    @Column(length=40,type=FieldTypeEnum.NVARCHAR)
    private String CBY = "";

    @Column(length=40,type=FieldTypeEnum.NVARCHAR)
    private String MBY = "";

    /**
     * Accessors are in alphabetical order of field name and return or assign each field directly.
     */
    public String getBID() {
        return BID;
    }

    public String getCBY() {
        return CBY;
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

    public String getFLAG_KIRIM() {
        return FLAG_KIRIM;
    }

    public int getID() {
        return ID;
    }

    public int getID_HEADER() {
        return ID_HEADER;
    }

    public String getMBY() {
        return MBY;
    }

    public String getMUID() {
        return MUID;
    }

    public String getPIC_NAME() {
        return PIC_NAME;
    }

    public String getREASON_DESC() {
        return REASON_DESC;
    }

    public String getREASON_ID() {
        return REASON_ID;
    }

    public String getREASON_NOTE() {
        return REASON_NOTE;
    }

    public String getREASON_TYPE() {
        return REASON_TYPE;
    }

    public String getRID() {
        return RID;
    }

    public String getSIG_NAME() {
        return SIG_NAME;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setCBY(String CBY) {
        this.CBY = CBY;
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

    public void setFLAG_KIRIM(String FLAG_KIRIM) {
        this.FLAG_KIRIM = FLAG_KIRIM;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    /**
     * Stores the value without checking that any RPT_VISIT_AN_H row has that ID.
     */
    public void setID_HEADER(int ID_HEADER) {
        this.ID_HEADER = ID_HEADER;
    }

    public void setMBY(String MBY) {
        this.MBY = MBY;
    }

    public void setMUID(String MUID) {
        this.MUID = MUID;
    }

    public void setPIC_NAME(String PIC_NAME) {
        this.PIC_NAME = PIC_NAME;
    }

    public void setREASON_DESC(String REASON_DESC) {
        this.REASON_DESC = REASON_DESC;
    }

    public void setREASON_ID(String REASON_ID) {
        this.REASON_ID = REASON_ID;
    }

    public void setREASON_NOTE(String REASON_NOTE) {
        this.REASON_NOTE = REASON_NOTE;
    }

    public void setREASON_TYPE(String REASON_TYPE) {
        this.REASON_TYPE = REASON_TYPE;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    /**
     * Stores the text as given, with no check against the declared 200-character length; a null
     * replaces the empty-string default.
     */
    public void setSIG_NAME(String SIG_NAME) {
        this.SIG_NAME = SIG_NAME;
    }

    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }
}
