/*
 * Describes one row of the RPT_SFA_SURVEY_H table as a bean of thirteen fields. These are text
 * identifiers, a survey id, a one-character KIRIM flag, a menu id, an integer INOUT, SLSNO_T, an
 * integer SEQ and a document number. SEQ is the only field flagged primaryKey, and its annotation
 * also sets autoIncrement. Strings default to "" and ints to 0. Each getter and setter touches
 * only its own field.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

// Model dari RPT_SFA_SURVEY_H
@Database(name = "ESKA.db")
@Table(name = "RPT_SFA_SURVEY_H")
public class RptSfaSurveyHModel {
    /**
     * None of the text identifiers here is flagged primaryKey, unlike the same-named fields in the
     * D1 model.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String RID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String EID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BID = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TRANSDATE = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SURVEY_ID = "";
    /**
     * KIRIM is declared with length 1. Its setter does not restrict what is stored.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String KIRIM = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String MENU_ID = "";
    /**
     * INOUT is a plain int defaulting to 0. No range or allowed values are checked in this class.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int INOUT = 0;
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_T = "";
    /**
     * SEQ is the sole key field and is flagged autoIncrement. In the object it stays 0 until
     * setSEQ is called.
     */
    @Column(autoIncrement = true, primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int SEQ = 0;
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";

    /**
     * Each getter returns its field directly, giving "" or 0 when nothing has been set.
     */
    public String getBID() {
        return BID;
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

    public int getINOUT() {
        return INOUT;
    }

    public String getKIRIM() {
        return KIRIM;
    }

    public String getMENU_ID() {
        return MENU_ID;
    }

    public String getRID() {
        return RID;
    }

    public int getSEQ() {
        return SEQ;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSNO_T() {
        return SLSNO_T;
    }

    public String getSURVEY_ID() {
        return SURVEY_ID;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    /**
     * Each setter stores its argument unchanged, including null, with no length check.
     */
    public void setBID(String BID) {
        this.BID = BID;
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

    public void setINOUT(int INOUT) {
        this.INOUT = INOUT;
    }

    public void setKIRIM(String KIRIM) {
        this.KIRIM = KIRIM;
    }

    public void setMENU_ID(String MENU_ID) {
        this.MENU_ID = MENU_ID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    /**
     * The setter overwrites SEQ with whatever int is passed, regardless of the autoIncrement flag
     * on its annotation.
     */
    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSLSNO_T(String SLSNO_T) {
        this.SLSNO_T = SLSNO_T;
    }

    public void setSURVEY_ID(String SURVEY_ID) {
        this.SURVEY_ID = SURVEY_ID;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }
}
