/*
 * Holds one row of the FPCKOMPETITOR table in ESKA.db as a plain object. Each private field
 * carries a @Column annotation that gives its storage type and, for text, a length, and is read
 * and written only through the getter and setter pair for that field. Every field starts as "" or
 * 0, so a new instance holds no nulls until a setter is passed one. None of the fields is flagged
 * primaryKey, so this class declares no key column.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPCKOMPETITOR")
public class FPckompetitorModel {
    /**
     * The lengths in these annotations are not checked by the setters, so a longer string is
     * stored here as given.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String DOCNO = "";
    /**
     * CUSNO is declared with length 18, the same length FPiutangModel gives its CUSTNO and
     * CUSTNO_ORIGIN columns.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 3)
    private String KOMPCODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String PCODE = "";
    /**
     * RP and PRICE are held as doubles and start at 0, so an unset price reads as 0 rather than as
     * missing.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double RP = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double PRICE = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int QTY = 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String KATEGORI = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String BRAND = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SLSNO_ORIGIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 6)
    private String BID_ORIGIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSTNO_ORIGIN = "";

    public String getDOCNO() {
        return DOCNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public String getCUSNO() {
        return CUSNO;
    }

    public void setCUSNO(String CUSNO) {
        this.CUSNO = CUSNO;
    }

    public String getKOMPCODE() {
        return KOMPCODE;
    }

    public void setKOMPCODE(String KOMPCODE) {
        this.KOMPCODE = KOMPCODE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public double getRP() {
        return RP;
    }

    public void setRP(double RP) {
        this.RP = RP;
    }

    public double getPRICE() {
        return PRICE;
    }

    public void setPRICE(double PRICE) {
        this.PRICE = PRICE;
    }

    public int getQTY() {
        return QTY;
    }

    /**
     * Any int is accepted here, including zero and negative values; no range check is made.
     */
    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }

    public void setKATEGORI(String KATEGORI) {
        this.KATEGORI = KATEGORI;
    }

    public String getBRAND() {
        return BRAND;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }
}
