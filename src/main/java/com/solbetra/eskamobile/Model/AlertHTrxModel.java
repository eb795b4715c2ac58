/*
 * Holds one ALERT_H_TRX row of ESKA.db, keyed by ALERT_ID together with SLSNO. Text fields default
 * to "" and TOTAL_SLA_DAY defaults to 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "ALERT_H_TRX")
public class AlertHTrxModel {
  @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ALERT_ID = "";
  @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
  /**
   * TOTAL_SLA_DAY is an INTEGER column held as an int, and the setter accepts negatives and zero
   * alike.
   */
  @Column(type = FieldTypeEnum.INTEGER)
    private int TOTAL_SLA_DAY = 0;
  /**
   * REGION, ENTITY and BRANCH carry no primaryKey flag here, unlike in AlertDModel and
   * AlertDTrxModel, so they describe the row rather than help identify it.
   */
  @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String REGION = "";
  @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ENTITY = "";
  @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String BRANCH = "";
  /**
   * FLAG keeps the same one-character declaration as in AlertDTrxModel.
   */
  @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";

    public String getALERT_ID() {
        return ALERT_ID;
    }

    public String getBRANCH() {
        return BRANCH;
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

    public int getTOTAL_SLA_DAY() {
        return TOTAL_SLA_DAY;
    }

    public void setALERT_ID(String value) {
        this.ALERT_ID = value;
    }

    public void setBRANCH(String value) {
        this.BRANCH = value;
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

    public void setTOTAL_SLA_DAY(int value) {
        this.TOTAL_SLA_DAY = value;
    }

}
