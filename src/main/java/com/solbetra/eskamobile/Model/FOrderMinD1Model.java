/*
 * Mutable bean for one FORDER_MIN_D1 row in ESKA.db and the MIN counterpart of FOrderMaxD1Model.
 * It flags the same three fields primaryKey, KODECABANG, DIVISI and TYPE_OUTLET, and holds
 * MIN_TYPE and MIN in place of MAX_TYPE and MAX. Its getters and setters read or replace fields
 * with no validation.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FORDER_MIN_D1")
public class FOrderMinD1Model {
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DIVISI = "";

    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_OUTLET = "";
    /**
     * A plain int that is 0 until it is set.
     */
    @Column( type = FieldTypeEnum.INTEGER)
    private int MIN_TYPE = 0;
    /**
     * Held as a double for the MONEY column, so a value such as 0.1 is stored only approximately;
     * the initial value is 0.
     */
    @Column( type = FieldTypeEnum.MONEY)
    private double MIN = 0;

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
