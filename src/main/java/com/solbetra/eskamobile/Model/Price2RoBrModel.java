package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Row of PRICE2_RO_BR. PRICE_ID and BID together form the primary key, so one PRICE_ID may appear
 * with many BID values.
 */
@Database(name = "ESKA.db")
@Table(name = "PRICE2_RO_BR")
public class Price2RoBrModel {

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String PRICE_ID = "";

    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 30)
    private String BID = "";

    public String getBID() {
        return BID;
    }

    public String getPRICE_ID() {
        return PRICE_ID;
    }

    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setPRICE_ID(String PRICE_ID) {
        this.PRICE_ID = PRICE_ID;
    }
}
