/*
 * Maps one row of the FAKTKOMPT table in ESKA.db as fifteen fields, each behind a getter and
 * setter that only read or write the field. Five of them carry primaryKey = true: DOCNO, CUSNO,
 * KOMPCODE, AKTIVITAS and PCODE. PCODE is declared after the non-key REMARK and PRICE. Every field
 * starts as an empty string or 0, and no accessor checks the declared lengths.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FAKTKOMPT")
public class FAktkomptModel {
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DOCNO = "";
    @Column(length = 15, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSNO = "";
    /**
     * KOMPCODE and AKTIVITAS are key columns of length 100, much wider than DOCNO at 10 and CUSNO
     * at 15.
     */
    @Column(length = 100, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KOMPCODE = "";
    @Column(length = 100, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String AKTIVITAS = "";
    /**
     * REMARK uses the TEXT type with no length given, unlike every other text field here.
     */
    @Column(type = FieldTypeEnum.TEXT)
    private String REMARK = "";
    /**
     * PRICE is an int, so it holds whole numbers up to 2147483647; a fractional price has to be
     * converted before it is passed to setPRICE.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int PRICE = 0;
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String FREETEKS = "";
    /**
     * SLSNO_ORIGIN, BID_ORIGIN and CUSTNO_ORIGIN are separate length-20 texts. They are not keys
     * and can differ from CUSNO, which is a length-15 key.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";
    /**
     * FOTO1, FOTO2 and FOTO3 are three separate text fields of length 150 with identical
     * accessors, so each must be set on its own.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO1 = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO2 = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO3 = "";
    /**
     * FLAG_KIRIM is declared with length 1 and starts empty; its setter accepts any string,
     * including null.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_KIRIM = "";


    public FAktkomptModel() {
    }

    public String getAKTIVITAS() {
        return AKTIVITAS;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCUSNO() {
        return CUSNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getFLAG_KIRIM() {
        return FLAG_KIRIM;
    }

    public String getFOTO1() {
        return FOTO1;
    }

    public String getFOTO2() {
        return FOTO2;
    }

    public String getFOTO3() {
        return FOTO3;
    }

    public String getFREETEKS() {
        return FREETEKS;
    }

    public String getKOMPCODE() {
        return KOMPCODE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public int getPRICE() {
        return PRICE;
    }

    public String getREMARK() {
        return REMARK;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public void setAKTIVITAS(String AKTIVITAS) {
        this.AKTIVITAS = AKTIVITAS;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setCUSNO(String CUSNO) {
        this.CUSNO = CUSNO;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setFLAG_KIRIM(String FLAG_KIRIM) {
        this.FLAG_KIRIM = FLAG_KIRIM;
    }

    public void setFOTO1(String FOTO1) {
        this.FOTO1 = FOTO1;
    }

    public void setFOTO2(String FOTO2) {
        this.FOTO2 = FOTO2;
    }

    public void setFOTO3(String FOTO3) {
        this.FOTO3 = FOTO3;
    }

    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }

    public void setKOMPCODE(String KOMPCODE) {
        this.KOMPCODE = KOMPCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPRICE(int PRICE) {
        this.PRICE = PRICE;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }
}
