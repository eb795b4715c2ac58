/*
 * Maps table FGRUPOUT in ESKA.db as a code and name pair that starts empty and is exposed only
 * through getters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * An outlet group code and its name.
 */
@Database(name = "ESKA.db")
@Table(name = "FGRUPOUT")
public class FGrupoutModel {

    /**
     * GROUPOUT alone is the primary key, so each outlet group code has exactly one GROUPNAME of up
     * to 50 characters.
     */
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String GROUPOUT = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String GROUPNAME = "";

    public String getGROUPOUT() {
        return GROUPOUT;
    }

    public String getGROUPNAME() {
        return GROUPNAME;
    }
}
