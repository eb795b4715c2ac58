/*
 * Mutable bean for one FORDER_MIN_D4 row in ESKA.db, with KODECABANG as its single primaryKey
 * field and MIN_TYPE plus MIN as data. It matches FOrderMaxD4Model field for field apart from the
 * MIN names, and no accessor validates its argument.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FORDER_MIN_D4")
public class FOrderMinD4Model {
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int MIN_TYPE = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double MIN = 0;

    public String getKODECABANG() {
        return KODECABANG;
    }

    public double getMIN() {
        return MIN;
    }

    public int getMIN_TYPE() {
        return MIN_TYPE;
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
