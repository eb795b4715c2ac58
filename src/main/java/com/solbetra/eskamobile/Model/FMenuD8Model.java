/*
 * Maps table FMENU_D8 in ESKA.db as an ID and CHANNEL pair, both starting empty and exposed only
 * through getters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Channel (FCUSTMST.KODEINDUSTRI) listed by menu rule ID.
 */
@Database(name = "ESKA.db")
@Table(name = "FMENU_D8")
public class FMenuD8Model {

    /**
     * ID and CHANNEL together are the primary key, so one rule ID lists each channel at most once.
     */
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CHANNEL = "";

    public String getID() {
        return ID;
    }

    public String getCHANNEL() {
        return CHANNEL;
    }
}
