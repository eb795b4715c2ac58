/*
 * Mutable bean for one FORDER_MIN_D12 row in ESKA.db. Only the two fields KODECABANG and DIVISI
 * are flagged primaryKey, and unlike FOrderMinD1Model it has no TYPE_OUTLET column. MIN_TYPE and
 * MIN are the data columns, and every accessor simply reads or overwrites its field.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FORDER_MIN_D12")
public class FOrderMinD12Model {
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DIVISI = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int MIN_TYPE = 0;
    /**
     * The MONEY column is kept as a double that defaults to 0, and setMIN accepts any value,
     * negative ones included.
     */
    @Column(type = FieldTypeEnum.MONEY)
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
}
