/*
 * Holds one row of the PRICE2_RC_GRP table in ESKA.db. The row pairs a PRICE_ID with a GRP_ID
 * through plain getters and setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RC_GRP")
public class Price2RcGrpModel {

    /**
     * Both columns are primaryKey = true, so the key is the pair. Setters do no checks and accept
     * null or strings longer than the declared length 30.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String GRP_ID = "";

    public String getGRP_ID() {
        return GRP_ID;
    }

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public void setGRP_ID(String GRP_ID) {
        this.GRP_ID = GRP_ID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }
}
