/*
 * Holds one row of the FLTTKK_MARKETV_H_TRX table in ESKA.db as a mutable bean. Its fields match
 * FLttkkMarketVHModel except that CUSTNO is added and START_DATE and END_DATE are absent. The
 * annotations carry each column's type and length, and the getter and setter pairs just pass
 * values through with no checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FLTTKK_MARKETV_H_TRX")
public class FLttkkMarketVHTrxModel {

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private int SEQ;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DISTID;

    /**
     * CUSTNO is a 10-character text column. It is the only field this class has that
     * FLttkkMarketVHModel lacks.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO;

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String KODE_H;

    /**
     * As in the header model, the length of 225 is declared only on the annotation. setKET does
     * not trim or reject longer text.
     */
    @Column(length = 225, type = FieldTypeEnum.NVARCHAR)
    private String KET;

    /**
     * The scores are primitive ints declared as INTEGER columns, so they read 0 rather than null
     * until a setter changes them.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE1;

    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE2;

    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE3;

    /**
     * Each text field starts as "" and each number as 0, so a new object returns no nulls. A
     * setter given null will store null, though.
     */
    public FLttkkMarketVHTrxModel() {
        SLSNO= "";
        DISTID= "";
        CUSTNO= "";
        KODE_H= "";
        KET= "";
        SCORE1 = 0;
        SCORE2 = 0;
        SCORE3 = 0;
        SEQ = 0;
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

    public String getDISTID() {
        return DISTID;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getKODE_H() {
        return KODE_H;
    }

    public void setKODE_H(String KODE_H) {
        this.KODE_H = KODE_H;
    }

    public String getKET() {
        return KET;
    }

    public void setKET(String KET) {
        this.KET = KET;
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
}
