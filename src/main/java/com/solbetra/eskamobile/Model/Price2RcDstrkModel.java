/*
 * Holds one row of the PRICE2_RC_DSTRK table in ESKA.db. The row links a PRICE_ID to a DSTRK_ID,
 * with plain accessors and no logic.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RC_DSTRK")
public class Price2RcDstrkModel {

    /**
     * Both fields are declared primaryKey = true, making the pair the key. Fields start as "", so
     * a fresh instance returns empty strings rather than null.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String DSTRK_ID = "";

    public String getDSTRK_ID() {
        return DSTRK_ID;
    }

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public void setDSTRK_ID(String DSTRK_ID) {
        this.DSTRK_ID = DSTRK_ID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }
}
