/*
 * Holds one row of the RPT_VISIT_AN_A table in ESKA.db as a mutable object whose annotated fields
 * each have a plain getter and setter. Unlike the survey model, its key is a single integer ID.
 * The RID, EID, BID, MUID and CUSTNO codes are ordinary columns, each stored beside its matching
 * name. No method validates, converts or derives a value, so the object holds exactly what callers
 * set.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "RPT_VISIT_AN_A")

public class RptVisitAnAModel {

    /**
     * ID is the only field marked as key and defaults to 0. Until setID is called, every new
     * instance carries ID 0, so separate objects cannot be told apart by key.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int ID = 0;
    /**
     * ID_HEADER is an int that defaults to 0 and is not part of the key. Nothing in this class
     * relates it to any other row.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int ID_HEADER = 0;
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String RNAME = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String ENAME = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String BNAME = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String MUID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String MUNAME = "";
    /**
     * CUSTNO is declared at 18 characters here but at 20 in the RPT_VISIT_AN_D model. A value that
     * fits the 20-character column can be longer than this declaration.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    /**
     * INFO is declared one character long.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String INFO = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String DESCRIPTION = "";
    /**
     * FOTO, FOTO_BEFORE and FOTO_AFTER are each a 100-character string. The class holds only this
     * text, not any image data.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_BEFORE = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO_AFTER = "";
    /**
     * KIRIM is declared one character long and stays "" until a caller sets it.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String KIRIM = "";

    public int getID() {
        return ID;
    }

    /**
     * Any int is accepted, including 0 and negative values, and no uniqueness check is made.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public int getID_HEADER() {
        return ID_HEADER;
    }

    public void setID_HEADER(int ID_HEADER) {
        this.ID_HEADER = ID_HEADER;
    }

    public String getRID() {
        return RID;
    }

    /**
     * Like every setter here, this stores the argument as given. Null is accepted, and length is
     * not checked.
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

    public String getMUID() {
        return MUID;
    }

    public void setMUID(String MUID) {
        this.MUID = MUID;
    }

    public String getMUNAME() {
        return MUNAME;
    }

    public void setMUNAME(String MUNAME) {
        this.MUNAME = MUNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getINFO() {
        return INFO;
    }

    public void setINFO(String INFO) {
        this.INFO = INFO;
    }

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getFOTO() {
        return FOTO;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public String getFOTO_BEFORE() {
        return FOTO_BEFORE;
    }

    public void setFOTO_BEFORE(String FOTO_BEFORE) {
        this.FOTO_BEFORE = FOTO_BEFORE;
    }

    public String getFOTO_AFTER() {
        return FOTO_AFTER;
    }

    public void setFOTO_AFTER(String FOTO_AFTER) {
        this.FOTO_AFTER = FOTO_AFTER;
    }

    public String getKIRIM() {
        return KIRIM;
    }

    public void setKIRIM(String KIRIM) {
        this.KIRIM = KIRIM;
    }
}
