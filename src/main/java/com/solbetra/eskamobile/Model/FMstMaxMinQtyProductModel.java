/*
 * Maps one FMST_MAXMINQTY_PRODUCT row of ESKA.db to a read-only pair of limits keyed by rule ID
 * and PCODE. A product therefore carries at most one minimum and one maximum per rule.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The minimum and maximum quantity of a product under rule ID (0 = no limit).
 */
@Database(name = "ESKA.db")
@Table(name = "FMST_MAXMINQTY_PRODUCT")
public class FMstMaxMinQtyProductModel {

    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    /**
     * Each limit is a whole-number int that holds 0 in a fresh instance, and each is read on its
     * own through its getter.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int MIN_QTY = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int MAX_QTY = 0;

    public String getID() {
        return ID;
    }

    public String getPCODE() {
        return PCODE;
    }

    public int getMIN_QTY() {
        return MIN_QTY;
    }

    public int getMAX_QTY() {
        return MAX_QTY;
    }
}
