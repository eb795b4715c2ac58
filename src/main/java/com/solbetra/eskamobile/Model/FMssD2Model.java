/*
 * Maps one FMSS_D2 row of ESKA.db to a read-only link between an MSS ID and an outlet group code
 * of up to 10 characters. Both columns form the key, so a group is listed at most once per ID.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Outlet group (FCUSTMST.GRUPOUT) listed by MSS rule ID.
 */
@Database(name = "ESKA.db")
@Table(name = "FMSS_D2")
public class FMssD2Model {

    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String GROUPOUT = "";

    public String getID() {
        return ID;
    }

    public String getGROUPOUT() {
        return GROUPOUT;
    }
}
