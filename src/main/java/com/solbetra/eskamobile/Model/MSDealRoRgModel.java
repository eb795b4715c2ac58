/*
 * Holds one M_SDEAL_RO_RG row of ESKA.db as a bean with two NVARCHAR(30) strings, REL_ID and RID,
 * each with a plain getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "M_SDEAL_RO_RG")
@Database(name = "ESKA.db")
public class MSDealRoRgModel {
    /**
     * Both fields carry primaryKey = true, making the REL_ID and RID pair the row key. Both
     * default to the empty string rather than null.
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
    private String RID = "";
    public String getRID() {
        return RID;
    }
    public void setRID(String value) {
        RID = value;
    }
}
