/*
 * Maps table M_SDEAL_RC_CAT in ESKA.db as a pair of string columns, REL_ID and CAT_ID, each with a
 * getter and a setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_RC_CAT")
public class MSDealRcCatModel {

    /**
     * Both columns are NVARCHAR(30) and marked primaryKey, so each REL_ID and CAT_ID pair is one
     * key. Both fields start as empty strings.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String REL_ID = "";
    public String getREL_ID() { return this.REL_ID;}
    public void setREL_ID(String s) { this.REL_ID = s;}

    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String CAT_ID = "";
    public String getCAT_ID() { return this.CAT_ID;}
    public void setCAT_ID(String s) { this.CAT_ID = s;}

}
