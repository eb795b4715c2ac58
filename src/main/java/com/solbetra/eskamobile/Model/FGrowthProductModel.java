package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The sales growth in percent aimed at for a product; the product lists add it to the average
 * order when they suggest a quantity.
 */
@Database(name = "ESKA.db")
@Table(name = "FGROWTH_PRODUCT")
public class FGrowthProductModel {

    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int GROWTH = 0;

    public String getPCODE() {
        return PCODE;
    }

    public int getGROWTH() {
        return GROWTH;
    }
}
