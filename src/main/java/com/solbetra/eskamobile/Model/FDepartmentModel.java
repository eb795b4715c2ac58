/*
 * A row of table FDEPARTMENT in ESKA.db. It has getters only, so the class exposes the values but
 * never changes them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * A department code and its description.
 */
@Database(name = "ESKA.db")
@Table(name = "FDEPARTMENT")
public class FDepartmentModel {

    /**
     * The sole primary key, text of at most 10 characters.
     */
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CODE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String DESCRIPTION = "";

    public String getCODE() {
        return CODE;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }
}
