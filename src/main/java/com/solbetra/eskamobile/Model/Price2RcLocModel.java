/*
 * Holds one row of the PRICE2_RC_LOC table in ESKA.db. The row pairs a PRICE_ID with a LOC_ID
 * through plain accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RC_LOC")
public class Price2RcLocModel {

    /**
     * Both fields are flagged primaryKey = true, so the key is the pair. A setter stores its
     * argument unchanged, so passing null replaces the "" default.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String LOC_ID = "";

    public String getLOC_ID() {
        return LOC_ID;
    }

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public void setLOC_ID(String LOC_ID) {
        this.LOC_ID = LOC_ID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }
}
