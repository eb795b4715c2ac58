/*
 * Maps one FPOU_H row of ESKA.db to a read-only period keyed by ID alone, so each ID has exactly
 * one begin and end.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * A period (BEGDATE to ENDDATE, yyyy-MM-dd) of a product quota; FPOU_PRODUCT rows hang on ID.
 */
@Database(name = "ESKA.db")
@Table(name = "FPOU_H")
public class FPouHModel {

    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    /**
     * Both dates are stored as 10-character text, not as a date type. In the fixed-width
     * year-month-day form, comparing the strings gives the same order as comparing the calendar
     * dates.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String BEGDATE = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ENDDATE = "";

    public String getID() {
        return ID;
    }

    public String getBEGDATE() {
        return BEGDATE;
    }

    public String getENDDATE() {
        return ENDDATE;
    }
}
