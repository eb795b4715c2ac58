/*
 * Holds one ALERT_PARAM row of ESKA.db: a PARAM_CODE key of length 20 and its description,
 * declared with up to 200 characters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "ALERT_PARAM")
public class AlertParamModel {
  @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PARAM_CODE = "";
  /**
   * PARAM_DESC defaults to "", and the setter does not check it against its declared length.
   */
  @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String PARAM_DESC = "";

    public String getPARAM_CODE() {
        return PARAM_CODE;
    }

    public String getPARAM_DESC() {
        return PARAM_DESC;
    }

    public void setPARAM_CODE(String value) {
        this.PARAM_CODE = value;
    }

    public void setPARAM_DESC(String value) {
        this.PARAM_DESC = value;
    }
}
