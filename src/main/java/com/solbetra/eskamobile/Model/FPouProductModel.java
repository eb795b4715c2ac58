/*
 * Holds one row of the FPOU_PRODUCT table in ESKA.db as plain fields. The @Table, @Database and
 * @Column annotations declare the table, and each field's storage type and key role. The getters
 * and setters read and write the fields with no checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")

@Table(name = "FPOU_PRODUCT")

public class FPouProductModel {
    /**
     * ID and PCODE are both marked primaryKey, so a row is identified by the pair, not by either
     * value alone.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String ID = "";

    @Column(length = 18, type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String PCODE = "";

    @Column(type = FieldTypeEnum.DOUBLE)
    private double MAX_QTY = 0;

    @Column(type = FieldTypeEnum.DOUBLE)
    private double MIN_QTY = 0;

    public String getID() {
        return ID;
    }

    public double getMAX_QTY() {
        return MAX_QTY;
    }

    public double getMIN_QTY() {
        return MIN_QTY;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setMAX_QTY(double MAX_QTY) {
        this.MAX_QTY = MAX_QTY;
    }

    public void setMIN_QTY(double MIN_QTY) {
        this.MIN_QTY = MIN_QTY;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }
}
