/*
 * Holds one row of the PRICE2_RC_TOP table in ESKA.db. The row links a PRICE_ID to a TOP_ID
 * through plain accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RC_TOP")
public class Price2RcTopModel {
    /**
     * Both columns are primaryKey = true, so the key is the pair. The "" defaults mean unset
     * fields read as empty strings, not null.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String TOP_ID = "";

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public String getTOP_ID() {
        return TOP_ID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }

    public void setTOP_ID(String TOP_ID) {
        this.TOP_ID = TOP_ID;
    }
}
