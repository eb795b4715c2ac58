/*
 * Holds one ALERT_H row of ESKA.db, keyed by ALERT_ID alone; the other five fields are plain text
 * columns defaulting to "".
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "ALERT_H")
public class AlertHModel {
  @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ALERT_ID = "";
  /**
   * PARAM_1, PARAM_2 and OPERATOR are stored side by side as text, and nothing in this class
   * combines or checks them; OPERATOR is declared with length 3.
   */
  @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PARAM_1 = "";
  @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PARAM_2 = "";
  @Column(length = 3, type = FieldTypeEnum.NVARCHAR)
    private String OPERATOR = "";
  /**
   * DESC and REMARK share the longest declared length in this table, 200, and the setters do not
   * truncate longer values.
   */
  @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String DESC = "";
  @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String REMARK = "";

    public String getALERT_ID() {
        return ALERT_ID;
    }

    public String getDESC() {
        return DESC;
    }

    public String getOPERATOR() {
        return OPERATOR;
    }

    public String getPARAM_1() {
        return PARAM_1;
    }

    public String getPARAM_2() {
        return PARAM_2;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setALERT_ID(String value) {
        this.ALERT_ID = value;
    }

    public void setDESC(String value) {
        this.DESC = value;
    }

    public void setOPERATOR(String value) {
        this.OPERATOR = value;
    }

    public void setPARAM_1(String value) {
        this.PARAM_1 = value;
    }

    public void setPARAM_2(String value) {
        this.PARAM_2 = value;
    }

    public void setREMARK(String value) {
        this.REMARK = value;
    }
}
