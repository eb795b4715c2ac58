/*
 * Holds the values of one SFA_SHELVING_DISC_H row as a plain mutable bean, with the class
 * annotated for ESKA.db and each private field carrying a @Column annotation that gives its type,
 * length and key flag. The getters and setters only read and write their fields: none validates,
 * converts, rounds or trims, and no call order is needed. Five String fields are flagged
 * primaryKey = true: SFA_DOC_NO, SFA_DISC_ID, SFA_DISC_LEVEL, SFA_DISC_SLSNO and SFA_DISC_CUSTNO.
 * Strings start as "" and doubles as 0, so a new instance returns no null until a setter stores
 * one.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "SFA_SHELVING_DISC_H")
public class SfaShelvingDiscHModel {
    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getSFA_DISC_BRANCH() {
        return SFA_DISC_BRANCH;
    }

    public String getSFA_DISC_CUSTNO() {
        return SFA_DISC_CUSTNO;
    }

    /**
     * Returns the stored double as is; fields start at 0, so an unset amount and a real zero read
     * the same.
     */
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

    public double getSFA_DISC_PRINCIPAL_AMT() {
        return SFA_DISC_PRINCIPAL_AMT;
    }

    public double getSFA_DISC_PRINCIPAL_AMT_PROMO() {
        return SFA_DISC_PRINCIPAL_AMT_PROMO;
    }

    public double getSFA_DISC_PRINCIPAL_AMT_REGULER() {
        return SFA_DISC_PRINCIPAL_AMT_REGULER;
    }

    public double getSFA_DISC_PRINCIPAL_PCT() {
        return SFA_DISC_PRINCIPAL_PCT;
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

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setSFA_DISC_BRANCH(String SFA_DISC_BRANCH) {
        this.SFA_DISC_BRANCH = SFA_DISC_BRANCH;
    }

    public void setSFA_DISC_CUSTNO(String SFA_DISC_CUSTNO) {
        this.SFA_DISC_CUSTNO = SFA_DISC_CUSTNO;
    }

    /**
     * Any double is kept as given, including negatives or NaN, because nothing here checks the
     * value.
     */
    public void setSFA_DISC_DIST_AMT(double SFA_DISC_DIST_AMT) {
        this.SFA_DISC_DIST_AMT = SFA_DISC_DIST_AMT;
    }

    /**
     * No range check applies to the percentage, so 150 or -5 is stored unchanged.
     */
    public void setSFA_DISC_DIST_PCT(double SFA_DISC_DIST_PCT) {
        this.SFA_DISC_DIST_PCT = SFA_DISC_DIST_PCT;
    }

    public void setSFA_DISC_ID(String SFA_DISC_ID) {
        this.SFA_DISC_ID = SFA_DISC_ID;
    }

    public void setSFA_DISC_LEVEL(String SFA_DISC_LEVEL) {
        this.SFA_DISC_LEVEL = SFA_DISC_LEVEL;
    }

    public void setSFA_DISC_PRINCIPAL_AMT(double SFA_DISC_PRINCIPAL_AMT) {
        this.SFA_DISC_PRINCIPAL_AMT = SFA_DISC_PRINCIPAL_AMT;
    }

    public void setSFA_DISC_PRINCIPAL_AMT_PROMO(double SFA_DISC_PRINCIPAL_AMT_PROMO) {
        this.SFA_DISC_PRINCIPAL_AMT_PROMO = SFA_DISC_PRINCIPAL_AMT_PROMO;
    }

    public void setSFA_DISC_PRINCIPAL_AMT_REGULER(double SFA_DISC_PRINCIPAL_AMT_REGULER) {
        this.SFA_DISC_PRINCIPAL_AMT_REGULER = SFA_DISC_PRINCIPAL_AMT_REGULER;
    }

    public void setSFA_DISC_PRINCIPAL_PCT(double SFA_DISC_PRINCIPAL_PCT) {
        this.SFA_DISC_PRINCIPAL_PCT = SFA_DISC_PRINCIPAL_PCT;
    }

    public void setSFA_DISC_SLSNO(String SFA_DISC_SLSNO) {
        this.SFA_DISC_SLSNO = SFA_DISC_SLSNO;
    }

    /**
     * The date is kept as text and never parsed, so its format is whatever the caller sets.
     */
    public void setSFA_DISC_TRANSDATE(String SFA_DISC_TRANSDATE) {
        this.SFA_DISC_TRANSDATE = SFA_DISC_TRANSDATE;
    }

    public void setSFA_DOC_NO(String SFA_DOC_NO) {
        this.SFA_DOC_NO = SFA_DOC_NO;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    /**
     * First of the five fields flagged as key; the others are at 142, 144, 168 and 170, so the key
     * columns are not grouped together in the source.
     */
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DOC_NO = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DISC_ID = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DISC_LEVEL = "";
    /**
     * The FLOAT columns declare length 0, while every NVARCHAR column here gives an explicit size.
     */
    @Column(length = 0,type = FieldTypeEnum.FLOAT,primaryKey = false)
    private double SFA_DISC_PRINCIPAL_PCT = 0;
    @Column(length = 0,type = FieldTypeEnum.FLOAT,primaryKey = false)
    private double SFA_DISC_PRINCIPAL_AMT = 0;
    @Column(length = 0,type = FieldTypeEnum.FLOAT,primaryKey = false)
    private double SFA_DISC_DIST_PCT = 0;
    @Column(length = 0,type = FieldTypeEnum.FLOAT,primaryKey = false)
    private double SFA_DISC_DIST_AMT = 0;
    /**
     * The three *_ORIGIN columns declare shorter lengths (10, 6 and 18) than the 30 used for the
     * SFA_DISC_ text fields, but the setters do not truncate, so a longer value stays whole in
     * memory.
     */
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR,primaryKey = false)
    private String SLSNO_ORIGIN = "";
    @Column(length = 6,type = FieldTypeEnum.NVARCHAR,primaryKey = false)
    private String BID_ORIGIN = "";
    @Column(length = 18,type = FieldTypeEnum.NVARCHAR,primaryKey = false)
    private String CUSTNO_ORIGIN = "";
    /**
     * The regular and promo amounts are stored separately from SFA_DISC_PRINCIPAL_AMT, and nothing
     * in this class keeps them summing to it or otherwise consistent.
     */
    @Column(length = 0,type = FieldTypeEnum.FLOAT,primaryKey = false)
    private double SFA_DISC_PRINCIPAL_AMT_REGULER = 0;
    @Column(length = 0,type = FieldTypeEnum.FLOAT,primaryKey = false)
    private double SFA_DISC_PRINCIPAL_AMT_PROMO = 0;
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = false)
    private String SFA_DISC_TRANSDATE = "";
    /**
     * Branch is not flagged as key, so two rows that differ only in branch carry the same key
     * values.
     */
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = false)
    private String SFA_DISC_BRANCH = "";
    /**
     * Flagged as key even though it comes after the data fields; field order in the source does
     * not group key columns.
     */
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DISC_SLSNO = "";
    @Column(length = 30,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String SFA_DISC_CUSTNO = "";




}
