/*
 * Maps table M_SDEAL_RC_TOP in ESKA.db as a pair of string columns, REL_ID and TOP_ID, each with a
 * getter and a setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_RC_TOP")
public class MSDealRcTopModel {

    /**
     * Both columns are NVARCHAR(30) and marked primaryKey, so the REL_ID and TOP_ID pair is the
     * key. Both fields start as empty strings.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String REL_ID = "";
    public String getREL_ID() { return this.REL_ID; }
    public void setREL_ID(String s) { this.REL_ID = s; }

    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String TOP_ID = "";
    public String getTOP_ID() { return this.TOP_ID; }
    public void setTOP_ID(String s) { this.TOP_ID = s; }

}
