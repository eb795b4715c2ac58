/*
 * Holds one M_SDEAL_RP_PRD_LV10 row of ESKA.db as a bean with two NVARCHAR(30) strings, REL_ID and
 * LV10_ID, each reached through a plain getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "M_SDEAL_RP_PRD_LV10")
@Database(name = "ESKA.db")
public class MSDealRpPrdLv10Model {
    /**
     * REL_ID and LV10_ID together form the key, so a REL_ID repeats once for each LV10_ID linked
     * to it. Both start as the empty string.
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
    private String LV10_ID = "";
    public String getLV10_ID() {
        return LV10_ID;
    }
    public void setLV10_ID(String value) {
        LV10_ID = value;
    }
}
