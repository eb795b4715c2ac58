/*
 * Holds one row of table FLTTKK_H_TRX in ESKA.db. It has the header columns of FLttkkHModel (SEQ,
 * SLSNO, DISTID, KODE_H, KET and three scores) plus CUSTNO and three _ORIGIN columns, without
 * START_DATE and END_DATE. Each field has a plain getter and setter, and none is marked
 * primaryKey.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FLTTKK_H_TRX")
public class FLttkkHTrxModel {
    /**
     * SEQ is an int defaulting to 0, as in FLttkkHModel, so the two header classes compare SEQ as
     * ints without conversion. Against the String SEQ of FLttkkDTrxModel it must be converted, for
     * example Integer.toString(7) gives "7".
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private int SEQ =0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SLSNO ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String DISTID ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String CUSTNO ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String KODE_H ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 225)
    private String KET ="";
    /**
     * Each score is an int starting at 0, and the setters accept any int, including negatives,
     * without a range check.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE1 =0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE2 =0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE3 =0;
    /**
     * SLSNO_ORIGIN, BID_ORIGIN and CUSTNO_ORIGIN allow 20 characters, against 10 for SLSNO and
     * CUSTNO. They default to "", so an empty string is how an unset origin shows.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String SLSNO_ORIGIN ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String BID_ORIGIN ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String CUSTNO_ORIGIN ="";

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE_H() {
        return KODE_H;
    }

    public int getSCORE1() {
        return SCORE1;
    }

    public int getSCORE2() {
        return SCORE2;
    }

    public int getSCORE3() {
        return SCORE3;
    }

    public int getSEQ() {
        return SEQ;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE_H(String KODE_H) {
        this.KODE_H = KODE_H;
    }

    public void setSCORE1(int SCORE1) {
        this.SCORE1 = SCORE1;
    }

    public void setSCORE2(int SCORE2) {
        this.SCORE2 = SCORE2;
    }

    public void setSCORE3(int SCORE3) {
        this.SCORE3 = SCORE3;
    }

    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }
}
