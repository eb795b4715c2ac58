/*
 * Mutable bean for one FORDER_MAX_D8 row in ESKA.db. Five NVARCHAR(25) fields are flagged
 * primaryKey: KODECABANG, DIVISI, TYPE_OUTLET, CM_CUST_TYPE_2 and KINDUS, which is two more than
 * FOrderMaxD1Model, and MAX_TYPE with MAX hold the row's data. Getters and setters only read or
 * replace a field, so nothing here stops a key field from being set to null or to a string longer
 * than its declared length.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FORDER_MAX_D8")
public class FOrderMaxD8Model {
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DIVISI = "";
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_OUTLET = "";
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CM_CUST_TYPE_2 = "";
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KINDUS = "";
    /**
     * Stored as a plain int that starts at 0, and setMAX_TYPE stores any value with no range
     * check.
     */
    @Column( type = FieldTypeEnum.INTEGER)
    private int MAX_TYPE = 0;
    /**
     * The MONEY column is held in a double and defaults to 0, so an instance whose setMAX was
     * never called reads back 0.
     */
    @Column( type = FieldTypeEnum.MONEY)
    private double MAX = 0;

    public String getCM_CUST_TYPE_2() {
        return CM_CUST_TYPE_2;
    }

    public String getDIVISI() {
        return DIVISI;
    }

    public String getKINDUS() {
        return KINDUS;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public double getMAX() {
        return MAX;
    }

    public int getMAX_TYPE() {
        return MAX_TYPE;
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

    public void setKINDUS(String KINDUS) {
        this.KINDUS = KINDUS;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public void setMAX(double MAX) {
        this.MAX = MAX;
    }

    public void setMAX_TYPE(int MAX_TYPE) {
        this.MAX_TYPE = MAX_TYPE;
    }

    public void setTYPE_OUTLET(String TYPE_OUTLET) {
        this.TYPE_OUTLET = TYPE_OUTLET;
    }
}
