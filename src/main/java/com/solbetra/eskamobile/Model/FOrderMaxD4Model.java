/*
 * Mutable bean for one FORDER_MAX_D4 row in ESKA.db, with KODECABANG as the only field flagged
 * primaryKey. Compared with FOrderMaxD1Model it drops DIVISI and TYPE_OUTLET but keeps the same
 * MAX_TYPE and MAX columns, and its accessors copy values in and out with no validation.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FORDER_MAX_D4")
public class FOrderMaxD4Model {
    @Column(length = 25, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int MAX_TYPE = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double MAX = 0;

    public String getKODECABANG() {
        return KODECABANG;
    }

    public double getMAX() {
        return MAX;
    }

    public int getMAX_TYPE() {
        return MAX_TYPE;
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
