/*
 * Holds one M_SDEAL_RP_PRD_LV5 row of ESKA.db as a bean with two NVARCHAR(30) strings, REL_ID and
 * LV5_ID, each reached through a plain getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "M_SDEAL_RP_PRD_LV5")
@Database(name = "ESKA.db")
public class MSDealRpPrdLv5Model {
    /**
     * REL_ID and LV5_ID together form the key. Both start as the empty string, so an instance left
     * at its defaults has an empty key pair.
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
    private String LV5_ID = "";
    public String getLV5_ID() {
        return LV5_ID;
    }
    public void setLV5_ID(String value) {
        LV5_ID = value;
    }
}
