/*
 * Holds one M_SDEAL_RP_PRD_LV12 row of ESKA.db as a bean with two NVARCHAR(30) strings, REL_ID and
 * LV12_ID, each reached through a plain getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "M_SDEAL_RP_PRD_LV12")
@Database(name = "ESKA.db")
public class MSDealRpPrdLv12Model {
    /**
     * REL_ID and LV12_ID both carry primaryKey = true, so the pair is the key and one REL_ID can
     * list many LV12_ID values. Both fields start empty.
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
    private String LV12_ID = "";
    public String getLV12_ID() {
        return LV12_ID;
    }
    public void setLV12_ID(String value) {
        LV12_ID = value;
    }
}
