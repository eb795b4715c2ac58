/*
 * Maps one FMSL_PRODUCT row of ESKA.db to a read-only object whose key is the pair ID and PCODE.
 * In a new instance the strings hold an empty string and the counts hold 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * A product of MSL ID, with its target quantity (MIN_QTY) and the least to buy (MIN_BUY).
 */
@Database(name = "ESKA.db")
@Table(name = "FMSL_PRODUCT")
public class FMslProductModel {

    /**
     * ID is one part of the key; with PCODE it lets each product appear at most once per ID.
     */
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int MIN_QTY = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int MIN_BUY = 0;

    public String getID() {
        return ID;
    }

    public String getPCODE() {
        return PCODE;
    }

    public int getMIN_QTY() {
        return MIN_QTY;
    }

    public int getMIN_BUY() {
        return MIN_BUY;
    }
}
