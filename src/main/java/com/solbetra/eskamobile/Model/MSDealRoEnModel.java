/*
 * Holds one M_SDEAL_RO_EN row of ESKA.db as a bean with two NVARCHAR(30) strings, REL_ID and EID,
 * each with a plain getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "M_SDEAL_RO_EN")
@Database(name = "ESKA.db")
public class MSDealRoEnModel {
    /**
     * REL_ID and EID together form the key, so one REL_ID may pair with several EID values.
     * Setters store any value, null included, without checking it.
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
    private String EID = "";
    public String getEID() {
        return EID;
    }
    public void setEID(String value) {
        EID = value;
    }
}
