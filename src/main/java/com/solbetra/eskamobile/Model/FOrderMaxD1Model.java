/*
 * Plain mutable bean for one row of the FORDER_MAX_D1 table in ESKA.db: the annotations record
 * each field's column type, length and key flag, and every getter and setter just returns or
 * overwrites its field with no checks. KODECABANG, DIVISI and TYPE_OUTLET are the fields flagged
 * primaryKey, while MAX_TYPE and MAX carry no key flag.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FORDER_MAX_D1")
public class FOrderMaxD1Model {
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DIVISI = "";
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_OUTLET = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int MAX_TYPE = 0;
    /**
     * Held as a double although the column is typed MONEY, so the value is binary floating point;
     * it stays 0 until setMAX is called.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double MAX = 0;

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

    public String getTYPE_OUTLET() {
        return TYPE_OUTLET;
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

    public void setTYPE_OUTLET(String TYPE_OUTLET) {
        this.TYPE_OUTLET = TYPE_OUTLET;
    }
}
