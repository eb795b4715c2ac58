/*
 * Holds one APP_MONITOR row of ESKA.db: PACKAGE is the key and DESCRIPTION is its text, both
 * declared with length 50 and defaulting to "".
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "APP_MONITOR")
public class AppMonitorModel {
  /**
   * The setters do no length check, so a PACKAGE value longer than 50 characters is kept in the
   * field as it is.
   */
  @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PACKAGE = "";
  @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String DESCRIPTION = "";

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getPACKAGE() {
        return PACKAGE;
    }

    public void setDESCRIPTION(String value) {
        this.DESCRIPTION = value;
    }

    public void setPACKAGE(String value) {
        this.PACKAGE = value;
    }
}
