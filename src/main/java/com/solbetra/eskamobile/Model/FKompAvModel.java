/*
 * Holds one row of the FKOMP_AV table of the ESKA.db database as a plain object, with class and
 * field annotations declaring the table name, each column's type and length, and which columns
 * form the key. Every field starts as "" or 0, so a fresh instance never returns null until a
 * setter is given null. Getters and setters only read and write the fields. They do no checking,
 * converting or computing, and the order in which they are called does not matter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Class ini berfungsi untuk mengakses tabel FKOMP_AV
 */
@Database(name = "ESKA.db")
@Table(name = "FKOMP_AV")
public class FKompAvModel {

    /**
     * TGL, CUSTNO, SLSNO and PCODE are the four fields marked primaryKey, so a row is told apart
     * by all four values together. Two objects that differ only in EXPDATE, NOTE or the prices
     * share the same key.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String TGL = "";

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SLSNO = "";

    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PCODE = "";

    /**
     * Stored as text of up to 10 characters. The class never parses or validates it, so a value of
     * any form or length is accepted by setEXPDATE.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String EXPDATE = "";

    /**
     * HARGA_NORMAL and HARGA_PROMO are independent. The class keeps no rule tying one to the
     * other, and an unset price reads as 0.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double HARGA_NORMAL = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double HARGA_PROMO = 0;

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String NOTE = "";

    /**
     * SLSNO_ORIGIN, BID_ORIGIN and CUSTNO_ORIGIN are plain non-key text of up to 20 characters.
     * Changing them never changes which row the object stands for.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getEXPDATE() {
        return EXPDATE;
    }

    public double getHARGA_NORMAL() {
        return HARGA_NORMAL;
    }

    public double getHARGA_PROMO() {
        return HARGA_PROMO;
    }

    public String getNOTE() {
        return NOTE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getTGL() {
        return TGL;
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

    public void setEXPDATE(String EXPDATE) {
        this.EXPDATE = EXPDATE;
    }

    public void setHARGA_NORMAL(double HARGA_NORMAL) {
        this.HARGA_NORMAL = HARGA_NORMAL;
    }

    public void setHARGA_PROMO(double HARGA_PROMO) {
        this.HARGA_PROMO = HARGA_PROMO;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }
}
