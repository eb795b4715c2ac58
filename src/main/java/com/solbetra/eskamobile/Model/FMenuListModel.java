/*
 * Maps table FMENU_LIST in ESKA.db as three text columns that start empty and are exposed only
 * through getters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Menu KODE granted by rule ID. FLAG_ONLY "Y" grants it to virtual customers only.
 */
@Database(name = "ESKA.db")
@Table(name = "FMENU_LIST")
public class FMenuListModel {

    /**
     * ID and MENU together are the primary key, so a rule lists each menu once, with a single
     * FLAG_ONLY value for it.
     */
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String MENU = "";
    /**
     * FLAG_ONLY is one character and starts as an empty string, which is neither "Y" nor any other
     * flag value.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_ONLY = "";

    public String getID() {
        return ID;
    }

    public String getMENU() {
        return MENU;
    }

    public String getFLAG_ONLY() {
        return FLAG_ONLY;
    }
}
