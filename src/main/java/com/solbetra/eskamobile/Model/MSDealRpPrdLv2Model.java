/*
 * Holds one M_SDEAL_RP_PRD_LV2 row of ESKA.db as a bean with two NVARCHAR(30) strings, REL_ID and
 * LV2_ID, each reached through a plain getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "M_SDEAL_RP_PRD_LV2")
@Database(name = "ESKA.db")
public class MSDealRpPrdLv2Model {
    /**
     * REL_ID and LV2_ID together form the key, so a REL_ID repeats for each LV2_ID linked to it.
     * Fields default to the empty string, not null.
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
    private String LV2_ID = "";
    public String getLV2_ID() {
        return LV2_ID;
    }
    public void setLV2_ID(String value) {
        LV2_ID = value;
    }
}
