/*
 * Holds one row of the RPT_SFA_SURVEY_SF table in ESKA.db as a plain mutable object. Each private
 * field carries a @Column annotation giving its declared type, its length and whether it is part
 * of the key, and each field has a getter and a setter that read or write it with no checks.
 * Nothing in the class reads these annotations itself, keeps shared state or needs its methods
 * called in any order, so fields can be filled in any sequence before the object is used.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The database and table names are plain string constants in annotations, so the compiler does not
 * catch a mismatch with the real schema.
 */
@Database(name = "ESKA.db")
@Table(name = "RPT_SFA_SURVEY_SF")

public class RptSfaSurveySFModel {
    /**
     * RID is the first of nine fields marked primaryKey = true: RID, EID, BID, SLSNO, CUSTNO,
     * TRANSDATE, SERIALNUMBER, ID_SF and DOCNO. Their declared lengths sum to
     * 20+20+20+20+20+10+30+20+10 = 170 characters.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";
    /**
     * Each name column is declared at 100 characters against 20 for the id before it, and none is
     * marked as key. Two rows whose key fields match but whose names differ therefore share the
     * same key.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String RNAME = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String ENAME = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String BNAME = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String SLSNAME = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";
    /**
     * TRANSDATE is part of the key but is held as a 10-character string, not a date type. Key
     * values compare as text, so two spellings of the same day give two different keys.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TRANSDATE = "";
    /**
     * At 30 characters, SERIALNUMBER is the longest key field.
     */
    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SERIALNUMBER = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_SF = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SURVEY_ID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String ASSET_ID = "";
    /**
     * SEQ is the only int field here and defaults to 0. It is not part of the key, so it cannot
     * tell apart rows whose key fields are equal.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int SEQ = 0;
    /**
     * ID_SF and DOCNO follow several non-key fields. Key membership comes from the primaryKey
     * flag, not from where the field sits in the class.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ID_SF = "";
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";
    /**
     * MLA, MLG, VLA and VLG are four 50-character strings kept as text. Nothing in this class
     * parses or validates them.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String MLA = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String MLG = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String VLA = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String VLG = "";
    /**
     * TAGGING_COLOR is declared one character long.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String TAGGING_COLOR = "";
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String ADDRESS = "";
    /**
     * INSPECTED_DATE is declared at 20 characters, against 10 for TRANSDATE, and is not part of
     * the key.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String INSPECTED_DATE = "";

    /**
     * Getters return the stored reference directly. Strings are immutable, so a caller cannot
     * change the stored value through what it gets back.
     */
    public String getRID() {
        return RID;
    }

    /**
     * Setters store the argument exactly as given. A null replaces the "" default, and a value
     * longer than the declared length is kept in full within the object.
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

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public String getSERIALNUMBER() {
        return SERIALNUMBER;
    }

    public void setSERIALNUMBER(String SERIALNUMBER) {
        this.SERIALNUMBER = SERIALNUMBER;
    }

    public String getTYPE_SF() {
        return TYPE_SF;
    }

    public void setTYPE_SF(String TYPE_SF) {
        this.TYPE_SF = TYPE_SF;
    }

    public String getSURVEY_ID() {
        return SURVEY_ID;
    }

    public void setSURVEY_ID(String SURVEY_ID) {
        this.SURVEY_ID = SURVEY_ID;
    }

    public String getASSET_ID() {
        return ASSET_ID;
    }

    public void setASSET_ID(String ASSET_ID) {
        this.ASSET_ID = ASSET_ID;
    }

    public int getSEQ() {
        return SEQ;
    }

    /**
     * Any int is accepted, including zero and negative values.
     */
    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public String getID_SF() {
        return ID_SF;
    }

    public void setID_SF(String ID_SF) {
        this.ID_SF = ID_SF;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public String getMLA() {
        return MLA;
    }

    public void setMLA(String MLA) {
        this.MLA = MLA;
    }

    public String getMLG() {
        return MLG;
    }

    public void setMLG(String MLG) {
        this.MLG = MLG;
    }

    public String getVLA() {
        return VLA;
    }

    public void setVLA(String VLA) {
        this.VLA = VLA;
    }

    public String getVLG() {
        return VLG;
    }

    public void setVLG(String VLG) {
        this.VLG = VLG;
    }

    public String getTAGGING_COLOR() {
        return TAGGING_COLOR;
    }

    public void setTAGGING_COLOR(String TAGGING_COLOR) {
        this.TAGGING_COLOR = TAGGING_COLOR;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getINSPECTED_DATE() {
        return INSPECTED_DATE;
    }

    public void setINSPECTED_DATE(String INSPECTED_DATE) {
        this.INSPECTED_DATE = INSPECTED_DATE;
    }
}
