/*
 * Holds one SFA_SHELVING_QTY_DISC_D row as a mutable bean annotated for ESKA.db, with plain
 * accessors that neither check nor convert values. Seven fields are flagged primaryKey = true:
 * SFA_DOC_NO, SFA_DISC_ID, SFA_DISC_LEVEL, SFA_DISC_SLSNO, SFA_DISC_CUSTNO, SFA_DISC_PCODE and
 * SEQ_NO. The first five, along with SFA_DISC_BRANCH and SFA_DISC_TRANSDATE, have the same names,
 * types and lengths as the fields of SfaShelvingQtyDiscHModel, so each row here shares that
 * model's key fields plus a product code and a sequence number. Strings default to "" and ints to
 * 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "SFA_SHELVING_QTY_DISC_D")
public class SfaShelvingQtyDiscDModel {
    public String getDISCTYPE() {
        return DISCTYPE;
    }

    /**
     * The amount input is an int, so fractional values cannot be held; a double cast to int
     * truncates toward zero, for example 12.7 becomes 12.
     */
    public int getPRINCIPAL_AMT_INPUT() {
        return PRINCIPAL_AMT_INPUT;
    }

    public String getPRINCIPAL_FG_INPUT() {
        return PRINCIPAL_FG_INPUT;
    }

    public int getPRINCIPAL_PCT_INPUT() {
        return PRINCIPAL_PCT_INPUT;
    }

    public int getSEQ_NO() {
        return SEQ_NO;
    }

    public String getSFA_DISC_BRANCH() {
        return SFA_DISC_BRANCH;
    }

    public String getSFA_DISC_CUSTNO() {
        return SFA_DISC_CUSTNO;
    }

    public String getSFA_DISC_ID() {
        return SFA_DISC_ID;
    }

    public String getSFA_DISC_LEVEL() {
        return SFA_DISC_LEVEL;
    }

    public String getSFA_DISC_PCODE() {
        return SFA_DISC_PCODE;
    }

    public String getSFA_DISC_SLSNO() {
        return SFA_DISC_SLSNO;
    }

    public String getSFA_DISC_TRANSDATE() {
        return SFA_DISC_TRANSDATE;
    }

    public String getSFA_DOC_NO() {
        return SFA_DOC_NO;
    }

    public void setDISCTYPE(String DISCTYPE) {
        this.DISCTYPE = DISCTYPE;
    }

    /**
     * Stores the int unchanged, with no sign or range check.
     */
    public void setPRINCIPAL_AMT_INPUT(int PRINCIPAL_AMT_INPUT) {
        this.PRINCIPAL_AMT_INPUT = PRINCIPAL_AMT_INPUT;
    }

    /**
     * Unlike the amount and percentage inputs, this input is kept as free text up to a declared
     * length of 50.
     */
    public void setPRINCIPAL_FG_INPUT(String PRINCIPAL_FG_INPUT) {
        this.PRINCIPAL_FG_INPUT = PRINCIPAL_FG_INPUT;
    }

    /**
     * Percentage input is a whole number; for example 7.5 cast to int is stored as 7.
     */
    public void setPRINCIPAL_PCT_INPUT(int PRINCIPAL_PCT_INPUT) {
        this.PRINCIPAL_PCT_INPUT = PRINCIPAL_PCT_INPUT;
    }

    public void setSEQ_NO(int SEQ_NO) {
        this.SEQ_NO = SEQ_NO;
    }

    public void setSFA_DISC_BRANCH(String SFA_DISC_BRANCH) {
        this.SFA_DISC_BRANCH = SFA_DISC_BRANCH;
    }

    public void setSFA_DISC_CUSTNO(String SFA_DISC_CUSTNO) {
        this.SFA_DISC_CUSTNO = SFA_DISC_CUSTNO;
    }

    public void setSFA_DISC_ID(String SFA_DISC_ID) {
        this.SFA_DISC_ID = SFA_DISC_ID;
    }

    public void setSFA_DISC_LEVEL(String SFA_DISC_LEVEL) {
        this.SFA_DISC_LEVEL = SFA_DISC_LEVEL;
    }

    public void setSFA_DISC_PCODE(String SFA_DISC_PCODE) {
        this.SFA_DISC_PCODE = SFA_DISC_PCODE;
    }

    public void setSFA_DISC_SLSNO(String SFA_DISC_SLSNO) {
        this.SFA_DISC_SLSNO = SFA_DISC_SLSNO;
    }

    public void setSFA_DISC_TRANSDATE(String SFA_DISC_TRANSDATE) {
        this.SFA_DISC_TRANSDATE = SFA_DISC_TRANSDATE;
    }

    public void setSFA_DOC_NO(String SFA_DOC_NO) {
        this.SFA_DOC_NO = SFA_DOC_NO;
    }

    /**
     * DISCTYPE declares a length of 1, but the setter accepts a string of any length.
     */
    @Column(length = 1,type = FieldTypeEnum.NVARCHAR,primaryKey = false)
    private String DISCTYPE = "";
    /**
     * Declares no length attribute, unlike the NVARCHAR fields.
     */
    @Column( type = FieldTypeEnum.INTEGER,primaryKey = false)
    private int PRINCIPAL_AMT_INPUT = 0;
    @Column(length = 50,type = FieldTypeEnum.NVARCHAR,primaryKey = false)
    private String PRINCIPAL_FG_INPUT = "";
    @Column(type = FieldTypeEnum.INTEGER,primaryKey = false)
    private int PRINCIPAL_PCT_INPUT = 0;
    /**
     * SEQ_NO is part of the key and defaults to 0, so two rows built without setting it, with all
     * other key fields equal, get identical key values.
     */
    @Column( type = FieldTypeEnum.INTEGER,primaryKey = true)
    private int SEQ_NO = 0;
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = false)
    private String SFA_DISC_BRANCH = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DISC_CUSTNO = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DISC_ID = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DISC_LEVEL = "";
    /**
     * The product code is the only key field declared with length 25 rather than 30.
     */
    @Column(length = 25,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DISC_PCODE = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DISC_SLSNO = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = false)
    private String SFA_DISC_TRANSDATE = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DOC_NO = "";


}
