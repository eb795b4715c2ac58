/*
 * Holds one row of the SFA_FJUAL_DISC_H table in ESKA.db as a mutable bean. The declared primary
 * key is the three text fields SFA_DOC_NO, SFA_DISC_ID and SFA_DISC_LEVEL, which match the first
 * three key columns of SfaFJualDiscDModel; that model adds a product code to its key and so can
 * hold several rows for one combination. Besides the origin codes, the row carries ten doubles:
 * PCT and AMT values for PRINCIPAL and DIST, plus REGULER and PROMO splits. Every accessor reads
 * or writes its field directly, with no checks and no derived values.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name="ESKA.db")
@Table(name="SFA_FJUAL_DISC_H")
public class SfaFJualDiscHModel {
    /**
     * Each key part is a string field that starts empty, so an instance built without calling the
     * setters has an all-empty key.
     */
    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SFA_DOC_NO = "";
    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SFA_DISC_ID = "";
    @Column(length = 30, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SFA_DISC_LEVEL = "";
    /**
     * These four PCT and AMT doubles repeat the columns of SfaFJualDiscDModel with the same names
     * and FLOAT type; no method here sums or copies values from that model into them.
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
     * The REGULER and PROMO fields are independent of the totals above: setting
     * SFA_DISC_DIST_REGULER to 5 and SFA_DISC_DIST_PROMO to 3 leaves SFA_DISC_DIST_AMT unchanged
     * rather than 8, unless the caller also sets it.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double SFA_DISC_DIST_REGULER = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double SFA_DISC_DIST_PROMO = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double SFA_DISC_PRINCIPAL_REGULER = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double SFA_DISC_PRINCIPAL_PROMO = 0;
    /**
     * SFA_DISC_PRINCIPAL has two REGULER and PROMO pairs, one with AMT in the name and one
     * without; they are separate fields, so setting one pair leaves the other at its old value.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double SFA_DISC_PRINCIPAL_AMT_REGULER = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double SFA_DISC_PRINCIPAL_AMT_PROMO = 0;

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public double getSFA_DISC_DIST_AMT() {
        return SFA_DISC_DIST_AMT;
    }

    public double getSFA_DISC_DIST_PCT() {
        return SFA_DISC_DIST_PCT;
    }

    public double getSFA_DISC_DIST_PROMO() {
        return SFA_DISC_DIST_PROMO;
    }

    public double getSFA_DISC_DIST_REGULER() {
        return SFA_DISC_DIST_REGULER;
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

    public double getSFA_DISC_PRINCIPAL_PROMO() {
        return SFA_DISC_PRINCIPAL_PROMO;
    }

    public double getSFA_DISC_PRINCIPAL_REGULER() {
        return SFA_DISC_PRINCIPAL_REGULER;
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

    public void setSFA_DISC_DIST_AMT(double SFA_DISC_DIST_AMT) {
        this.SFA_DISC_DIST_AMT = SFA_DISC_DIST_AMT;
    }

    public void setSFA_DISC_DIST_PCT(double SFA_DISC_DIST_PCT) {
        this.SFA_DISC_DIST_PCT = SFA_DISC_DIST_PCT;
    }

    public void setSFA_DISC_DIST_PROMO(double SFA_DISC_DIST_PROMO) {
        this.SFA_DISC_DIST_PROMO = SFA_DISC_DIST_PROMO;
    }

    public void setSFA_DISC_DIST_REGULER(double SFA_DISC_DIST_REGULER) {
        this.SFA_DISC_DIST_REGULER = SFA_DISC_DIST_REGULER;
    }

    public void setSFA_DISC_ID(String SFA_DISC_ID) {
        this.SFA_DISC_ID = SFA_DISC_ID;
    }

    public void setSFA_DISC_LEVEL(String SFA_DISC_LEVEL) {
        this.SFA_DISC_LEVEL = SFA_DISC_LEVEL;
    }

    /**
     * As in every setter here, any double is stored as given, including a negative value or NaN,
     * because nothing checks the range.
     */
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

    public void setSFA_DISC_PRINCIPAL_PROMO(double SFA_DISC_PRINCIPAL_PROMO) {
        this.SFA_DISC_PRINCIPAL_PROMO = SFA_DISC_PRINCIPAL_PROMO;
    }

    public void setSFA_DISC_PRINCIPAL_REGULER(double SFA_DISC_PRINCIPAL_REGULER) {
        this.SFA_DISC_PRINCIPAL_REGULER = SFA_DISC_PRINCIPAL_REGULER;
    }

    public void setSFA_DOC_NO(String SFA_DOC_NO) {
        this.SFA_DOC_NO = SFA_DOC_NO;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }
}
