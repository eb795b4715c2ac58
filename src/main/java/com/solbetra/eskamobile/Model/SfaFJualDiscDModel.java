/*
 * Holds one row of the SFA_FJUAL_DISC_D table in ESKA.db as a mutable bean. Four text columns form
 * the primary key, and four doubles hold percentage and amount values as PRINCIPAL and DIST pairs.
 * The remaining text columns carry origin codes and a one-character DISCTYPE. Getters and setters
 * pass values through unchanged; text defaults to an empty string and numbers to 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name="ESKA.db")
@Table(name="SFA_FJUAL_DISC_D")
public class SfaFJualDiscDModel {
    /**
     * SFA_DOC_NO, SFA_DISC_ID and SFA_DISC_LEVEL have the same names, lengths and types as the key
     * of SfaFJualDiscHModel, and SFA_DISC_PCODE adds a fourth part, so several rows here can share
     * one combination of those three values, each with a different product code.
     */
    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SFA_DOC_NO = "";
    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SFA_DISC_ID = "";
    /**
     * The level is text here, so values such as "1" and "01" are distinct key values.
     */
    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SFA_DISC_LEVEL = "";
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SFA_DISC_PCODE = "";
    /**
     * FLOAT columns are held as double; nothing in this class ties a percentage to its amount, so
     * setting SFA_DISC_PRINCIPAL_PCT to 10 leaves SFA_DISC_PRINCIPAL_AMT at whatever it held, 0 by
     * default.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double SFA_DISC_PRINCIPAL_PCT = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double SFA_DISC_PRINCIPAL_AMT = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double SFA_DISC_DIST_PCT = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double SFA_DISC_DIST_AMT = 0;
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";
    /**
     * Declared with length 1, though setDISCTYPE stores any string unchanged, including null.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String DISCTYPE = "";

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getDISCTYPE() {
        return DISCTYPE;
    }

    public double getSFA_DISC_DIST_AMT() {
        return SFA_DISC_DIST_AMT;
    }

    public double getSFA_DISC_DIST_PCT() {
        return SFA_DISC_DIST_PCT;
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

    public double getSFA_DISC_PRINCIPAL_AMT() {
        return SFA_DISC_PRINCIPAL_AMT;
    }

    public double getSFA_DISC_PRINCIPAL_PCT() {
        return SFA_DISC_PRINCIPAL_PCT;
    }

    public String getSFA_DOC_NO() {
        return SFA_DOC_NO;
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

    public void setDISCTYPE(String DISCTYPE) {
        this.DISCTYPE = DISCTYPE;
    }

    public void setSFA_DISC_DIST_AMT(double SFA_DISC_DIST_AMT) {
        this.SFA_DISC_DIST_AMT = SFA_DISC_DIST_AMT;
    }

    public void setSFA_DISC_DIST_PCT(double SFA_DISC_DIST_PCT) {
        this.SFA_DISC_DIST_PCT = SFA_DISC_DIST_PCT;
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

    public void setSFA_DISC_PRINCIPAL_AMT(double SFA_DISC_PRINCIPAL_AMT) {
        this.SFA_DISC_PRINCIPAL_AMT = SFA_DISC_PRINCIPAL_AMT;
    }

    public void setSFA_DISC_PRINCIPAL_PCT(double SFA_DISC_PRINCIPAL_PCT) {
        this.SFA_DISC_PRINCIPAL_PCT = SFA_DISC_PRINCIPAL_PCT;
    }

    public void setSFA_DOC_NO(String SFA_DOC_NO) {
        this.SFA_DOC_NO = SFA_DOC_NO;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }
}
