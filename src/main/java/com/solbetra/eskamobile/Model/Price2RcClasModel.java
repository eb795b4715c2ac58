/*
 * Holds one row of the PRICE2_RC_CLAS table in ESKA.db. The row pairs a PRICE_ID with a CLAS_ID
 * and exposes both through plain accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RC_CLAS")
public class Price2RcClasModel {

    /**
     * Both fields are flagged primaryKey = true, so only the combination is declared as the key.
     * Setters store their argument as given, so a null replaces the "" default.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String CLAS_ID = "";

    public String getCLAS_ID() {
        return CLAS_ID;
    }

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public void setCLAS_ID(String CLAS_ID) {
        this.CLAS_ID = CLAS_ID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }
}
