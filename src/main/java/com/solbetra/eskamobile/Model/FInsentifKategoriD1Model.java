/*
 * A plain data holder whose getters and setters each read or write exactly one field, with no
 * validation, conversion or side effect, so calls may come in any order and a fresh instance is
 * already complete with empty-string and 0.0 defaults.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Maps one row of FINSENTIF_KATEGORI_D1 in ESKA.db. The key spans ID_KATEGORI, SLSNO, TYPE and
 * DETAIL, so a row is unique only on all four together.
 */
@Database(name = "ESKA.db")
@Table(name = "FINSENTIF_KATEGORI_D1")
public class FInsentifKategoriD1Model {
    /**
     * First of four key fields; like the other three it defaults to an empty string, so an unset
     * key part is blank rather than null.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID_KATEGORI = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SLSNO = "";// 	nvarchar(20)
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String TYPE = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String DETAIL = "";
    /**
     * The declared length of 80 is not checked here; setDESC stores any string, including null, as
     * given.
     */
    @Column(length = 80, type = FieldTypeEnum.NVARCHAR)
    private String DESC = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private double VALUE = 0.0;

    public String getDESC() {
        return DESC;
    }

    public String getDETAIL() {
        return DETAIL;
    }

    public String getID_KATEGORI() {
        return ID_KATEGORI;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTYPE() {
        return TYPE;
    }

    /**
     * Returns 0.0 until setVALUE is called.
     */
    public double getVALUE() {
        return VALUE;
    }

    public void setDESC(String DESC) {
        this.DESC = DESC;
    }

    public void setDETAIL(String DETAIL) {
        this.DETAIL = DETAIL;
    }

    public void setID_KATEGORI(String ID_KATEGORI) {
        this.ID_KATEGORI = ID_KATEGORI;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setVALUE(double VALUE) {
        this.VALUE = VALUE;
    }
}
