/*
 * Holds one ALERT_PARAM_MTX row of ESKA.db pairing a PARAM_CODE with a COMPARE_PARAM. Both carry
 * primaryKey = true, so the pair, not either code alone, identifies a row.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "ALERT_PARAM_MTX")
public class AlertParamMtxModel {
  @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PARAM_CODE = "";
  /**
   * With no non-key column, a row carries no data beyond the pairing itself.
   */
  @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String COMPARE_PARAM = "";

    public String getCOMPARE_PARAM() {
        return COMPARE_PARAM;
    }

    public String getPARAM_CODE() {
        return PARAM_CODE;
    }

    public void setCOMPARE_PARAM(String value) {
        this.COMPARE_PARAM = value;
    }

    public void setPARAM_CODE(String value) {
        this.PARAM_CODE = value;
    }
}
