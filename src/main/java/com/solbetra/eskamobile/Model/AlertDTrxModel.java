/*
 * Holds one ALERT_D_TRX row of ESKA.db. Every field is a string defaulting to "", so no getter
 * returns null unless a setter was given null. Six of the seven fields form the key, which leaves
 * FLAG as the only non-key column.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "ALERT_D_TRX")
public class AlertDTrxModel {
  @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
  @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ALERT_ID = "";
  /**
   * DATETIME is kept as a text column of length 20 rather than a date type, so its format is
   * whatever the writer supplies, and the setter does not parse it.
   */
  @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DATETIME = "";
  @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String REGION = "";
  @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ENTITY = "";
  @Column(length = 6, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BRANCH = "";
  /**
   * FLAG is declared with length 1, but setFLAG accepts a string of any length.
   */
  @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";

    public String getALERT_ID() {
        return ALERT_ID;
    }

    public String getBRANCH() {
        return BRANCH;
    }

    public String getDATETIME() {
        return DATETIME;
    }

    public String getENTITY() {
        return ENTITY;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getREGION() {
        return REGION;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setALERT_ID(String value) {
        this.ALERT_ID = value;
    }

    public void setBRANCH(String value) {
        this.BRANCH = value;
    }

    public void setDATETIME(String value) {
        this.DATETIME = value;
    }

    public void setENTITY(String value) {
        this.ENTITY = value;
    }

    public void setFLAG(String value) {
        this.FLAG = value;
    }

    public void setREGION(String value) {
        this.REGION = value;
    }

    public void setSLSNO(String value) {
        this.SLSNO = value;
    }
}
