/*
 * Row holder for SFA_SURVEY_DEVICE_MENUS in ESKA.db that pairs a survey with a menu. SURVEY_ID and
 * MENU_ID are both marked primaryKey, so a survey may list many menus but each pair at most once.
 * MENU_NAME is the only non-key column. Fields start as empty strings and are read and written
 * through plain accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "SFA_SURVEY_DEVICE_MENUS")
public class SfaSurveyDeviceMenusModel {
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SURVEY_ID = "";
    @Column(primaryKey = true, length = 5, type = FieldTypeEnum.NVARCHAR)
    private String MENU_ID = "";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String MENU_NAME = "";

    public String getMENU_ID() {
        return MENU_ID;
    }

    public String getMENU_NAME() {
        return MENU_NAME;
    }

    public String getSURVEY_ID() {
        return SURVEY_ID;
    }

    public void setMENU_ID(String MENU_ID) {
        this.MENU_ID = MENU_ID;
    }

    public void setMENU_NAME(String MENU_NAME) {
        this.MENU_NAME = MENU_NAME;
    }

    public void setSURVEY_ID(String SURVEY_ID) {
        this.SURVEY_ID = SURVEY_ID;
    }
}
