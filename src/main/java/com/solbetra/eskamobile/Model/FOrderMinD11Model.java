/*
 * Mutable bean for one FORDER_MIN_D11 row in ESKA.db, shaped like the max-side beans but with
 * MIN_TYPE and MIN as its data columns. KODECABANG, DIVISI, TYPE_OUTLET and CM_CUST_TYPE_2 are
 * flagged primaryKey. That puts it between FOrderMinD1Model, which lacks CM_CUST_TYPE_2, and
 * FOrderMinD8Model, which adds KINDUS, and its accessors pass values straight through without
 * checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FORDER_MIN_D11")
public class FOrderMinD11Model {
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DIVISI = "";
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_OUTLET = "";
    /**
     * Declared like the other key fields, as NVARCHAR of length 25 with an empty-string default,
     * so a new instance's getter returns that default rather than null until a setter replaces it.
     */
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CM_CUST_TYPE_2 = "";
    @Column( type = FieldTypeEnum.INTEGER)
    private int MIN_TYPE = 0;
    @Column( type = FieldTypeEnum.MONEY)
    private double MIN = 0;

    public String getCM_CUST_TYPE_2() {
        return CM_CUST_TYPE_2;
    }

    public String getDIVISI() {
        return DIVISI;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public double getMIN() {
        return MIN;
    }

    public int getMIN_TYPE() {
        return MIN_TYPE;
    }

    public String getTYPE_OUTLET() {
        return TYPE_OUTLET;
    }

    public void setCM_CUST_TYPE_2(String CM_CUST_TYPE_2) {
        this.CM_CUST_TYPE_2 = CM_CUST_TYPE_2;
    }

    public void setDIVISI(String DIVISI) {
        this.DIVISI = DIVISI;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public void setMIN(double MIN) {
        this.MIN = MIN;
    }

    public void setMIN_TYPE(int MIN_TYPE) {
        this.MIN_TYPE = MIN_TYPE;
    }

    public void setTYPE_OUTLET(String TYPE_OUTLET) {
        this.TYPE_OUTLET = TYPE_OUTLET;
    }
}
