/*
 * Holds one row of the PRICE2_RC_BEAT table in ESKA.db. The row links a PRICE_ID to a BEAT_ID, and
 * the class has only plain getters and setters with no logic between them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RC_BEAT")
public class Price2RcBeatModel {

    /**
     * Both fields are marked primaryKey = true, so the declared key is the pair. Each field starts
     * as "", so a getter on an unset instance returns an empty string, not null.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String BEAT_ID = "";

    public String getBEAT_ID() {
        return BEAT_ID;
    }

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public void setBEAT_ID(String BEAT_ID) {
        this.BEAT_ID = BEAT_ID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }
}
