/*
 * Holds one row of the PRICE2_RC_TYP table in ESKA.db. The row pairs a PRICE_ID with a TYP_ID
 * through plain getters and setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RC_TYP")
public class Price2RcTypModel {

    /**
     * Both fields have primaryKey = true, so only the pair is declared as the key. Setters store
     * what they are given, including null.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String TYP_ID = "";

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public String getTYP_ID() {
        return TYP_ID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }

    public void setTYP_ID(String TYP_ID) {
        this.TYP_ID = TYP_ID;
    }
}
