/*
 * Holds one row of the FLTTKK_MARKETV_H table in ESKA.db as a mutable bean. The class annotations
 * name the database and the table, and each field's @Column gives its declared type and length.
 * Other code reads and writes the values only through the public getter and setter pairs. No
 * method here validates, converts or stores anything.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FLTTKK_MARKETV_H")
public class FLttkkMarketVHModel {

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private int SEQ;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DISTID;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String KODE_H;

    /**
     * The 225-character limit exists only on the annotation. setKET keeps a longer string as it
     * is, so a 300-character text still has 300 characters in this object.
     */
    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String KET;

    /**
     * START_DATE and END_DATE are plain strings with a declared length of 10. Nothing here parses
     * or compares them, so whatever format a caller passes is kept as given.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String START_DATE;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String END_DATE;

    /**
     * The three score columns are INTEGER with no length. They are held as primitive ints, so they
     * can never be null and read 0 until set.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE1;

    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE2;

    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE3;

    /**
     * Every String starts as "" and every int as 0, so a new object never returns null from a
     * getter. The setters do not keep this rule, because passing null stores null.
     */
    public FLttkkMarketVHModel() {
        SLSNO= "";
        DISTID= "";
        KODE_H= "";
        KET= "";
        START_DATE= "";
        END_DATE= "";
        SCORE1 = 0;
        SCORE2 = 0;
        SCORE3 = 0;
        SEQ = 0;
    }

    public String getDISTID() {
        return DISTID;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public String getEND_DATE() {
        return END_DATE;
    }

    public void setEND_DATE(String END_DATE) {
        this.END_DATE = END_DATE;
    }

    public String getKET() {
        return KET;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public String getKODE_H() {
        return KODE_H;
    }

    public void setKODE_H(String KODE_H) {
        this.KODE_H = KODE_H;
    }

    public int getSCORE1() {
        return SCORE1;
    }

    public void setSCORE1(int SCORE1) {
        this.SCORE1 = SCORE1;
    }

    public int getSCORE2() {
        return SCORE2;
    }

    public void setSCORE2(int SCORE2) {
        this.SCORE2 = SCORE2;
    }

    public int getSCORE3() {
        return SCORE3;
    }

    public void setSCORE3(int SCORE3) {
        this.SCORE3 = SCORE3;
    }

    public int getSEQ() {
        return SEQ;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getSTART_DATE() {
        return START_DATE;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }
}
