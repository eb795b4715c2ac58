/*
 * Holds one row of the FORDER_MAX_D12 table in ESKA.db. It has the same MAX_TYPE and MAX columns
 * as FOrderMaxD11Model but keys on fewer fields, and everything is read and written through plain
 * accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FORDER_MAX_D12")
public class FOrderMaxD12Model {

    /**
     * Only KODECABANG and DIVISI are key fields, so there is one row per pair of those two values.
     */
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String DIVISI = "";
    /**
     * MAX_TYPE is an int and MAX is a double, and both start at zero until they are set.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int MAX_TYPE = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double MAX = 0.0;

    /**
     * Each accessor reads or replaces one field without checks, so a null String passed in is
     * stored and returned as given.
     */
    public String getDIVISI() {
        return DIVISI;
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

    public void setDIVISI(String DIVISI) {
        this.DIVISI = DIVISI;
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
}
