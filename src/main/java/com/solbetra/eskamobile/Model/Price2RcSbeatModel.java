/*
 * Holds one row of the PRICE2_RC_SBEAT table in ESKA.db. The row pairs a PRICE_ID with an
 * SBEAT_ID, and the accessors do nothing beyond reading and writing.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RC_SBEAT")
public class Price2RcSbeatModel {

    /**
     * Both fields are marked primaryKey = true, making the pair the key. NVARCHAR length 30 is
     * declared here only, and setters do not enforce it.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String SBEAT_ID = "";

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public String getSBEAT_ID() {
        return SBEAT_ID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }

    public void setSBEAT_ID(String SBEAT_ID) {
        this.SBEAT_ID = SBEAT_ID;
    }
}
