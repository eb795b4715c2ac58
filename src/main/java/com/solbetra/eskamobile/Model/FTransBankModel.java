/*
 * Holds one row of the FTRANS_BANK table in ESKA.db, with each field's storage type and length set
 * by its @Column annotation and read through plain getters and setters. Three fields, TRANSNO,
 * CUSTNO and INVNO, are marked primaryKey, so a row is identified by all three together rather
 * than by any one of them. Fields start as empty strings or zero, and the setters store whatever
 * they are given without checking it.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTRANS_BANK")
public class FTransBankModel {
    /**
     * TRANSNO alone does not identify a row: two rows may share it as long as CUSTNO or INVNO
     * differs.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15, primaryKey = true)
    private String TRANSNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String CUSTNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String BANKNM = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TRANSDATE = "";
    /**
     * NOMINAL and USEDAMOUNT are both FLOAT columns held as double and both start at 0. The class
     * does not relate them, and each is set on its own.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double NOMINAL = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double USEDAMOUNT = 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String STFROM = "";
    /**
     * INVNO is the third key column. Rows left with the default empty INVNO must still differ in
     * their TRANSNO and CUSTNO pair to have distinct keys.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18, primaryKey = true)
    private String INVNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30)
    private String KODE_REKENING = "";
    /**
     * ARDATE, like TRANSDATE, is text of at most 10 characters and is never parsed in this class.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String ARDATE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String RECONSILE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 150)
    private String NOTE = "";
    /**
     * The three _ORIGIN columns are plain text without the key flag, so their values can repeat
     * across rows.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SLSNO_ORIGIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 6)
    private String BID_ORIGIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSTNO_ORIGIN = "";

    /**
     * Getters return each field as stored, and the setters below overwrite it without validation.
     */
    public String getARDATE() {
        return ARDATE;
    }
    public String getBANKNM() {
        return BANKNM;
    }
    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }
    public String getCUSTNO() {
        return CUSTNO;
    }
    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }
    public String getFLAG() {
        return FLAG;
    }
    public String getINVNO() {
        return INVNO;
    }
    public String getKODE_REKENING() {
        return KODE_REKENING;
    }
    public double getNOMINAL() {
        return NOMINAL;
    }
    public String getNOTE() {
        return NOTE;
    }
    public String getRECONSILE() {
        return RECONSILE;
    }
    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }
    public String getSTFROM() {
        return STFROM;
    }
    public String getTRANSDATE() {
        return TRANSDATE;
    }
    public String getTRANSNO() {
        return TRANSNO;
    }
    public double getUSEDAMOUNT() {
        return USEDAMOUNT;
    }
    public void setARDATE(String ARDATE) {
        this.ARDATE = ARDATE;
    }
    public void setBANKNM(String BANKNM) {
        this.BANKNM = BANKNM;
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
    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }
    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }
    public void setKODE_REKENING(String KODE_REKENING) {
        this.KODE_REKENING = KODE_REKENING;
    }
    public void setNOMINAL(double NOMINAL) {
        this.NOMINAL = NOMINAL;
    }
    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }
    public void setRECONSILE(String RECONSILE) {
        this.RECONSILE = RECONSILE;
    }
    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }
    public void setSTFROM(String STFROM) {
        this.STFROM = STFROM;
    }
    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }
    public void setTRANSNO(String TRANSNO) {
        this.TRANSNO = TRANSNO;
    }
    public void setUSEDAMOUNT(double USEDAMOUNT) {
        this.USEDAMOUNT = USEDAMOUNT;
    }
}
