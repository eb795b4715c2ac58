/*
 * Holds one row of the PRICE2_RC_INDS table in ESKA.db. The row links a PRICE_ID to an INDS_ID,
 * and the accessors only read and write the fields.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RC_INDS")
public class Price2RcIndsModel {
    /**
     * Both fields carry primaryKey = true, so the declared key is the combination. The "" defaults
     * make an unset field read as empty, not null.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String INDS_ID = "";

    public String getINDS_ID() {
        return INDS_ID;
    }

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public void setINDS_ID(String INDS_ID) {
        this.INDS_ID = INDS_ID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }
}
