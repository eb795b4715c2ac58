/*
 * Holds one row of table FLASTSTOKOUT in ESKA.db as a plain bean. The class annotations name the
 * database and the table. Each field's @Column gives its SQL type, its length and whether it is a
 * key column. Paired getters and setters read and write the fields without any checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FLASTSTOKOUT")
public class FLastStokoutModel {
    /**
     * Every String field starts as "" and every float as 0, so a new instance has no null fields
     * until a setter is passed null. The setters store values as passed and do not trim them to
     * the declared length.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TGLSTOCK ="";
    /**
     * Five fields carry primaryKey = true: DOCNO, CUSTNO, PCODE, KODECABANG and SLSNO. Together,
     * those five values mark the key of a row, so changing any of them through a setter changes
     * which row the object stands for.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String DOCNO ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50, primaryKey = true)
    private String CUSTNO ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18, primaryKey = true)
    private String PCODE ="";
    /**
     * QTY_STOCK and BAD_QTY are Java floats, which keep only about seven significant digits, so
     * large counts lose precision: 123456789 stored here reads back as 123456792.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private float QTY_STOCK =0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String KODECABANG ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String SLSNO ="";
    @Column(type = FieldTypeEnum.FLOAT)
    private float BAD_QTY =0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String FOTO ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String NOTE ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String REASON="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String FREETEKS ="";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String EXP_DATE ="";

    public float getBAD_QTY() {
        return BAD_QTY;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getEXP_DATE() {
        return EXP_DATE;
    }

    public String getFOTO() {
        return FOTO;
    }

    public String getFREETEKS() {
        return FREETEKS;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public String getNOTE() {
        return NOTE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public float getQTY_STOCK() {
        return QTY_STOCK;
    }

    public String getREASON() {
        return REASON;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTGLSTOCK() {
        return TGLSTOCK;
    }

    /**
     * No bound is checked, so a negative, zero or NaN quantity is kept exactly as given.
     */
    public void setBAD_QTY(float BAD_QTY) {
        this.BAD_QTY = BAD_QTY;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setEXP_DATE(String EXP_DATE) {
        this.EXP_DATE = EXP_DATE;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setQTY_STOCK(float QTY_STOCK) {
        this.QTY_STOCK = QTY_STOCK;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTGLSTOCK(String TGLSTOCK) {
        this.TGLSTOCK = TGLSTOCK;
    }
}
