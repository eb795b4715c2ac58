/*
 * Holds one row of the SFA_FJUAL_DISC_B table in ESKA.db as a mutable bean whose fields match the
 * table's columns one to one. Four columns together identify a row: a document number, a discount
 * id, an integer level and a product code. Each row also carries a further product code, two
 * integer values and several short text columns. Getters and setters read and write the fields
 * directly without validation, and all text fields start empty and all integers at 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name="ESKA.db")
@Table(name="SFA_FJUAL_DISC_B")
public class SfaFJualDiscBModel {
    /**
     * First of four primary-key fields; because the key is composite, two rows may share
     * SFA_ORDER_DOC_NO and differ only in disc id, level or product code, and only all four
     * together identify one row.
     */
    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SFA_ORDER_DOC_NO = "";
    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SFA_ORDER_DISC_ID = "";
    /**
     * The level is an int key part, while SfaFJualDiscDModel and SfaFJualDiscHModel keep their
     * level as a 30-character string, so comparing a level of 1 here with theirs means comparing 1
     * against the text "1".
     */
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int SFA_ORDER_DISC_LEVEL = 0;
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SFA_ORDER_DISC_PCODE = "";
    /**
     * Not part of the key, so a row holds a single bonus product code for its key combination.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String SFA_ORDER_DISC_BONUS_PCODE = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int SFA_ORDER_DISC_PCODE_QTY = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int SFA_DISC_BASE_UOM = 0;
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SFA_DISC_REGION = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SFA_DISC_ENTITY = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SFA_DISC_BRANCH = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SFA_DISC_SLSNO = "";
    /**
     * Held as a text column of length 10, not as a date type, so this class does no parsing or
     * format check on it.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SFA_DISC_TRANSDATE = "";
    /**
     * The three *_ORIGIN columns are declared with lengths 10, 6 and 18, and the other two
     * discount models in this package repeat them with the same names and lengths.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public int getSFA_DISC_BASE_UOM() {
        return SFA_DISC_BASE_UOM;
    }

    public String getSFA_DISC_BRANCH() {
        return SFA_DISC_BRANCH;
    }

    public String getSFA_DISC_ENTITY() {
        return SFA_DISC_ENTITY;
    }

    public String getSFA_DISC_REGION() {
        return SFA_DISC_REGION;
    }

    public String getSFA_DISC_SLSNO() {
        return SFA_DISC_SLSNO;
    }

    public String getSFA_DISC_TRANSDATE() {
        return SFA_DISC_TRANSDATE;
    }

    public String getSFA_ORDER_DISC_BONUS_PCODE() {
        return SFA_ORDER_DISC_BONUS_PCODE;
    }

    public String getSFA_ORDER_DISC_ID() {
        return SFA_ORDER_DISC_ID;
    }

    public int getSFA_ORDER_DISC_LEVEL() {
        return SFA_ORDER_DISC_LEVEL;
    }

    public String getSFA_ORDER_DISC_PCODE() {
        return SFA_ORDER_DISC_PCODE;
    }

    public int getSFA_ORDER_DISC_PCODE_QTY() {
        return SFA_ORDER_DISC_PCODE_QTY;
    }

    public String getSFA_ORDER_DOC_NO() {
        return SFA_ORDER_DOC_NO;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setSFA_DISC_BASE_UOM(int SFA_DISC_BASE_UOM) {
        this.SFA_DISC_BASE_UOM = SFA_DISC_BASE_UOM;
    }

    public void setSFA_DISC_BRANCH(String SFA_DISC_BRANCH) {
        this.SFA_DISC_BRANCH = SFA_DISC_BRANCH;
    }

    public void setSFA_DISC_ENTITY(String SFA_DISC_ENTITY) {
        this.SFA_DISC_ENTITY = SFA_DISC_ENTITY;
    }

    public void setSFA_DISC_REGION(String SFA_DISC_REGION) {
        this.SFA_DISC_REGION = SFA_DISC_REGION;
    }

    public void setSFA_DISC_SLSNO(String SFA_DISC_SLSNO) {
        this.SFA_DISC_SLSNO = SFA_DISC_SLSNO;
    }

    public void setSFA_DISC_TRANSDATE(String SFA_DISC_TRANSDATE) {
        this.SFA_DISC_TRANSDATE = SFA_DISC_TRANSDATE;
    }

    public void setSFA_ORDER_DISC_BONUS_PCODE(String SFA_ORDER_DISC_BONUS_PCODE) {
        this.SFA_ORDER_DISC_BONUS_PCODE = SFA_ORDER_DISC_BONUS_PCODE;
    }

    public void setSFA_ORDER_DISC_ID(String SFA_ORDER_DISC_ID) {
        this.SFA_ORDER_DISC_ID = SFA_ORDER_DISC_ID;
    }

    public void setSFA_ORDER_DISC_LEVEL(int SFA_ORDER_DISC_LEVEL) {
        this.SFA_ORDER_DISC_LEVEL = SFA_ORDER_DISC_LEVEL;
    }

    public void setSFA_ORDER_DISC_PCODE(String SFA_ORDER_DISC_PCODE) {
        this.SFA_ORDER_DISC_PCODE = SFA_ORDER_DISC_PCODE;
    }

    public void setSFA_ORDER_DISC_PCODE_QTY(int SFA_ORDER_DISC_PCODE_QTY) {
        this.SFA_ORDER_DISC_PCODE_QTY = SFA_ORDER_DISC_PCODE_QTY;
    }

    public void setSFA_ORDER_DOC_NO(String SFA_ORDER_DOC_NO) {
        this.SFA_ORDER_DOC_NO = SFA_ORDER_DOC_NO;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }
}
