/*
 * Maps table M_SDEAL_RC_BEAT in ESKA.db as a pair of string columns, REL_ID and BEAT_ID, each with
 * a getter and a setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_RC_BEAT")
public class MSDealRcBeatModel {

    /**
     * Both columns are NVARCHAR(30) and marked primaryKey, so the REL_ID and BEAT_ID pair is the
     * key. One REL_ID may appear with many BEAT_ID values.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String REL_ID = "";
    public String getREL_ID() { return this.REL_ID; }
    public void setREL_ID(String s) { this.REL_ID =  s; }

    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String BEAT_ID = "";
    public String getBEAT_ID() { return this.BEAT_ID; }
    public void setBEAT_ID(String s) { this.BEAT_ID =  s; }

}
