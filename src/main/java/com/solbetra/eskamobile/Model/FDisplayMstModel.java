/*
 * Holds one row of the FDISPLAY_MST table in ESKA.db: an ID primary key of up to 20 characters and
 * a DESCRIPTION of up to 50. Both start as "" and are read or replaced through plain getters and
 * setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Model untuk table FDISPLAY_MST
 */

@Database(name="ESKA.db")
@Table(name = "FDISPLAY_MST")
public class FDisplayMstModel {

    @Column(length = 20,type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String DESCRIPTION;

    public FDisplayMstModel() {
        this.ID          = "";
        this.DESCRIPTION = "";
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getID() {
        return ID;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    /**
     * setID replaces this object's key value. Nothing here checks for an empty, null or duplicate
     * ID.
     */
    public void setID(String ID) {
        this.ID = ID;
    }
}
