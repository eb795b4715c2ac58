package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Row of PRICE2_RO_RG. The composite key is PRICE_ID plus RID, and the setters assign values
 * without null or length checks.
 */
@Database(name = "ESKA.db")
@Table(name = "PRICE2_RO_RG")
public class Price2RoRgModel {

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String RID = "";

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public String getRID() {
        return RID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }
}
