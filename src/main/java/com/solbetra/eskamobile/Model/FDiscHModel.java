/*
 * Maps one row of the FDISC_H table in ESKA.db, keyed by KODE alone, into a mutable bean. Field
 * annotations declare each column's type and length. The constructor seeds all ten fields with ""
 * or 0.0, and the getters and setters copy values through without validation.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Model untuk table FDISC_H
 */

@Database(name="ESKA.db")
@Table(name = "FDISC_H")
public class FDiscHModel {

    /**
     * KODE is the only primary-key column here. It is declared with the same 20-character NVARCHAR
     * shape as KODE in FDiscD5Model.
     */
    @Column(length = 20,type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String KODE;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KET;

    /**
     * BEGDATE and ENDDATE are 10-character text columns. No code here parses them or checks that
     * BEGDATE comes before ENDDATE.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String BEGDATE;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ENDDATE;

    /**
     * FLAGRANGE, FLAGMULT and MULTKODE each declare a length of 1 in the annotation only. Their
     * setters still store a longer string unchanged.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGRANGE;

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGMULT;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLLIMIT;

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MULTKODE;

    /**
     * MULTPERCENT and MULTVALUE are separate MONEY columns, both held as double and both
     * defaulting to 0.0.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double MULTPERCENT;

    @Column(type = FieldTypeEnum.MONEY)
    private double MULTVALUE;

    /**
     * Fills every field so that a new instance never holds null. Its key KODE starts as the empty
     * string.
     */
    public FDiscHModel() {
        this.KODE = "";
        this.KET = "";
        this.BEGDATE = "";
        this.ENDDATE = "";
        this.FLAGRANGE = "";
        this.FLAGMULT = "";
        this.SELLLIMIT = 0.0;
        this.MULTKODE = "";
        this.MULTPERCENT = 0.0;
        this.MULTVALUE = 0.0;
    }

    public String getBEGDATE() {
        return BEGDATE;
    }

    public String getENDDATE() {
        return ENDDATE;
    }

    public String getFLAGMULT() {
        return FLAGMULT;
    }

    public String getFLAGRANGE() {
        return FLAGRANGE;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public String getMULTKODE() {
        return MULTKODE;
    }

    public double getMULTPERCENT() {
        return MULTPERCENT;
    }

    public double getMULTVALUE() {
        return MULTVALUE;
    }

    public double getSELLLIMIT() {
        return SELLLIMIT;
    }

    public void setBEGDATE(String BEGDATE) {
        this.BEGDATE = BEGDATE;
    }

    public void setENDDATE(String ENDDATE) {
        this.ENDDATE = ENDDATE;
    }

    public void setFLAGMULT(String FLAGMULT) {
        this.FLAGMULT = FLAGMULT;
    }

    public void setFLAGRANGE(String FLAGRANGE) {
        this.FLAGRANGE = FLAGRANGE;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setMULTKODE(String MULTKODE) {
        this.MULTKODE = MULTKODE;
    }

    public void setMULTPERCENT(double MULTPERCENT) {
        this.MULTPERCENT = MULTPERCENT;
    }

    public void setMULTVALUE(double MULTVALUE) {
        this.MULTVALUE = MULTVALUE;
    }

    public void setSELLLIMIT(double SELLLIMIT) {
        this.SELLLIMIT = SELLLIMIT;
    }
}
