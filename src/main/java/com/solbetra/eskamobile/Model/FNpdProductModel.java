/*
 * Maps one FNPD_PRODUCT row of ESKA.db to a read-only object keyed by ID and PCODE, so each
 * product code appears at most once per NPD ID.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * A product of NPD ID, with its target quantity.
 */
@Database(name = "ESKA.db")
@Table(name = "FNPD_PRODUCT")
public class FNpdProductModel {

    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    /**
     * MIN_QTY is an int, so the quantity is a whole number; a new instance holds 0.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int MIN_QTY = 0;

    public String getID() {
        return ID;
    }

    public String getPCODE() {
        return PCODE;
    }

    public int getMIN_QTY() {
        return MIN_QTY;
    }
}
