package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Row of PRICE2_RO_EN keyed on the pair PRICE_ID and EID. Both start as empty strings and are
 * declared NVARCHAR of length 30.
 */
@Database(name = "ESKA.db")
@Table(name = "PRICE2_RO_EN")
public class Price2RoEnModel {

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String EID = "";

    public String getEID() {
        return EID;
    }

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }
}
