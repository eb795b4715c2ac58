/*
 * Holds one row of the FDISC_D5 table in ESKA.db as a mutable bean. The class and field
 * annotations declare the table, each column's type and length, and which columns form the key.
 * The constructor gives every field a non-null default, and plain getters and setters move values
 * in and out with no checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Model untuk table FDISC_D5
 */

@Database(name="ESKA.db")
@Table(name = "FDISC_D5")
public class FDiscD5Model {

    /**
     * KODE and XNO are the two fields with primaryKey = true, so they form a composite key. Two
     * rows may share a KODE as long as their XNO differs.
     */
    @Column(length = 20,type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String KODE;

    /**
     * This key column is declared FLOAT and held as a Java double rather than as an integer type.
     */
    @Column(type = FieldTypeEnum.FLOAT, primaryKey = true)
    private double XNO;

    /**
     * MINRANGE and MAXRANGE bound a range, but no setter checks that MINRANGE stays at or below
     * MAXRANGE.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double MINRANGE;

    @Column(type = FieldTypeEnum.MONEY)
    private double MAXRANGE;

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String TKODE;

    @Column(type = FieldTypeEnum.MONEY)
    private double TPERCENT;

    @Column(type = FieldTypeEnum.MONEY)
    private double TVALUE;

    /**
     * Text fields start as "" and numbers as 0.0, so a fresh instance holds no nulls. Its key is
     * an empty KODE with XNO 0.0.
     */
    public FDiscD5Model() {
        this.KODE = "";
        this.XNO = 0.0;
        this.MINRANGE = 0.0;
        this.MAXRANGE = 0.0;
        this.TKODE = "";
        this.TPERCENT = 0.0;
        this.TVALUE = 0.0;
    }

    public String getKODE() {
        return KODE;
    }

    public double getMAXRANGE() {
        return MAXRANGE;
    }

    public double getMINRANGE() {
        return MINRANGE;
    }

    public String getTKODE() {
        return TKODE;
    }

    public double getTPERCENT() {
        return TPERCENT;
    }

    public double getTVALUE() {
        return TVALUE;
    }

    public double getXNO() {
        return XNO;
    }

    /**
     * Each setter stores the value as given. Null, or text longer than the declared length, is not
     * rejected here.
     */
    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setMAXRANGE(double MAXRANGE) {
        this.MAXRANGE = MAXRANGE;
    }

    public void setMINRANGE(double MINRANGE) {
        this.MINRANGE = MINRANGE;
    }

    public void setTKODE(String TKODE) {
        this.TKODE = TKODE;
    }

    public void setTPERCENT(double TPERCENT) {
        this.TPERCENT = TPERCENT;
    }

    public void setTVALUE(double TVALUE) {
        this.TVALUE = TVALUE;
    }

    public void setXNO(double XNO) {
        this.XNO = XNO;
    }
}
