/*
 * Holds one row of the PRICE2_RC_MRKT table in ESKA.db. The row links a PRICE_ID to a MRKT_ID with
 * plain getters and setters and no logic.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RC_MRKT")
public class Price2RcMrktModel {

    /**
     * Both fields have primaryKey = true, so the declared key is the pair. Each field starts as
     * "", so a getter on a fresh instance returns an empty string rather than null.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String MRKT_ID = "";

    public String getMRKT_ID() {
        return MRKT_ID;
    }

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public void setMRKT_ID(String MRKT_ID) {
        this.MRKT_ID = MRKT_ID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }
}
