/*
 * Holds one row of the PRICE2_RC_CNTR table in ESKA.db. The row links a PRICE_ID to a CNTR_ID, and
 * the accessors do nothing beyond reading and writing the fields.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "PRICE2_RC_CNTR")
public class Price2RcCntrModel {

    /**
     * Both fields carry primaryKey = true, so the declared key is the pair. NVARCHAR length 30 is
     * only declared in the annotation, and the setters do not check length.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String CNTR_ID = "";

    public String getCNTR_ID() {
        return CNTR_ID;
    }

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public void setCNTR_ID(String CNTR_ID) {
        this.CNTR_ID = CNTR_ID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }
}
