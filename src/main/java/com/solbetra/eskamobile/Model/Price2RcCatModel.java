/*
 * Holds one row of the PRICE2_RC_CAT table in ESKA.db. The row links a PRICE_ID to a CAT_ID
 * through plain getters and setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RC_CAT")
public class Price2RcCatModel {

    /**
     * Both columns have primaryKey = true, so the key is the (PRICE_ID, CAT_ID) pair. The ""
     * defaults mean an unset field reads as empty, not null, until a setter stores null.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String CAT_ID = "";

    public String getCAT_ID() {
        return CAT_ID;
    }

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public void setCAT_ID(String CAT_ID) {
        this.CAT_ID = CAT_ID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }
}
