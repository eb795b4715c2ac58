/*
 * Holds one row of table FLTTKK_H in ESKA.db. It has SLSNO, DISTID and KODE_H, a KET text,
 * START_DATE and END_DATE strings, and three integer scores, each with a plain getter and setter.
 * Unlike the detail classes, it has no CUSTNO field.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FLTTKK_H")
public class FLttkkHModel {
    /**
     * SEQ is held as a Java int starting at 0, while the D and MarketVD classes hold SEQ as a
     * String. Matching the two means converting, for example String.valueOf(3) gives "3".
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private int SEQ =0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SLSNO ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String DISTID ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String KODE_H ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 225)
    private String KET ="";
    /**
     * START_DATE and END_DATE are plain Strings of up to 10 characters. This class neither parses
     * nor compares them, so any order between them depends on the text the caller sets.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String START_DATE ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String END_DATE ="";
    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE1 =0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE2 =0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE3 =0;

    public String getDISTID() {
        return DISTID;
    }

    public String getEND_DATE() {
        return END_DATE;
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

    public String getSTART_DATE() {
        return START_DATE;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setEND_DATE(String END_DATE) {
        this.END_DATE = END_DATE;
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

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }
}
