/*
 * Maps table FINSENTIF_CLASS in ESKA.db as an ID and description pair that starts empty and is
 * exposed only through getters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * An incentive class code and its description.
 */
@Database(name = "ESKA.db")
@Table(name = "FINSENTIF_CLASS")
public class FInsentifClassModel {

    /**
     * ID alone is the primary key and allows only 5 characters.
     */
    @Column(primaryKey = true, length = 5, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String DESCRIPTION = "";

    public String getID() {
        return ID;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }
}
