/*
 * Holds one M_SDEAL_RO_BR row of ESKA.db as a bean with two NVARCHAR(30) strings, REL_ID and BID,
 * each with a getter and setter and no other logic.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "M_SDEAL_RO_BR")
@Database(name = "ESKA.db")
public class MSDealRoBrModel {
    /**
     * Both fields are marked as primary key, so the pair identifies a row and one REL_ID can be
     * listed with many BID values. Both fields start empty.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String REL_ID = "";
    public String getREL_ID() {
        return REL_ID;
    }
    public void setREL_ID(String value) {
        REL_ID = value;
    }
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String BID = "";
    public String getBID() {
        return BID;
    }
    public void setBID(String value) {
        BID = value;
    }
}
