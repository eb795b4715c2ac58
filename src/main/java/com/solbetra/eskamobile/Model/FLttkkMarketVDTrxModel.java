/*
 * Holds one row of table FLTTKK_MARKETV_D_TRX in ESKA.db. It has the same SEQ, SLSNO, DISTID,
 * CUSTNO, KODE_H and KODE_D columns and three integer scores as FLttkkDTrxModel, but not its three
 * _ORIGIN columns. Each field has a plain getter and setter, and none is marked primaryKey.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FLTTKK_MARKETV_D_TRX")
public class FLttkkMarketVDTrxModel {
    /**
     * Every text column here is NVARCHAR of length 10, SEQ included, and starts as "". The setters
     * store longer or null values as given.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SEQ ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SLSNO ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String DISTID ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String CUSTNO ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String KODE_H ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String KODE_D ="";
    /**
     * SCORE1 to SCORE3 default to 0 and are set independently of one another; nothing in this
     * class ties them to any other score field.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE1 =0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE2 =0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int SCORE3 =0;

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getKODE_D() {
        return KODE_D;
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

    public String getSEQ() {
        return SEQ;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setKODE_D(String KODE_D) {
        this.KODE_D = KODE_D;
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

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }
}
