/*
 * A row of table FCURRENCY in ESKA.db. It has getters but no setters, so the class only reads
 * these values and never sets them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * A currency code and its name (FCURRENCY_EXCHANGE_RATE and FCURRENCY_VS_COUNTRY refer to CUR_ID).
 */
@Database(name = "ESKA.db")
@Table(name = "FCURRENCY")
public class FCurrencyModel {

    /**
     * The only primary-key column, text of at most 10 characters.
     */
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CUR_ID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUR_NAME = "";

    public String getCUR_ID() {
        return CUR_ID;
    }

    public String getCUR_NAME() {
        return CUR_NAME;
    }
}
