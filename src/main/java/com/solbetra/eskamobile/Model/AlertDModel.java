/*
 * Holds one ALERT_D row of ESKA.db as a plain bean. The annotations name the database file and the
 * table, and tag each field with a column type, a length for text, and whether the field belongs
 * to the key. Getters and setters read and write the fields with no checks, so lengths and nulls
 * are left to whoever stores the row.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "ALERT_D")
public class AlertDModel {
  /**
   * ALERT_ID, REGION, ENTITY and BRANCH all carry primaryKey = true, so a row is identified by the
   * four together, not by ALERT_ID alone.
   */
  @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ALERT_ID = "";
  @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String REGION = "";
  @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ENTITY = "";
  @Column(length = 6, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BRANCH = "";
  @Column(length = 8, type = FieldTypeEnum.NVARCHAR)
    private String HOUR = "";
  /**
   * PRCNT and QTY are tagged FLOAT and VALUE is tagged MONEY, yet all three are held as Java
   * double starting at 0.0.
   */
  @Column(type = FieldTypeEnum.FLOAT)
    private double PRCNT = 0.0;
  @Column(type = FieldTypeEnum.FLOAT)
    private double QTY = 0.0;
  @Column(type = FieldTypeEnum.MONEY)
    private double VALUE = 0.0;

    public String getALERT_ID() {
        return ALERT_ID;
    }

    public String getBRANCH() {
        return BRANCH;
    }

    public String getENTITY() {
        return ENTITY;
    }

    public String getHOUR() {
        return HOUR;
    }

    public double getPRCNT() {
        return PRCNT;
    }

    public double getQTY() {
        return QTY;
    }

    public String getREGION() {
        return REGION;
    }

    public double getVALUE() {
        return VALUE;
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

    public void setHOUR(String value) {
        this.HOUR = value;
    }

    public void setPRCNT(double value) {
        this.PRCNT = value;
    }

    public void setQTY(double value) {
        this.QTY = value;
    }

    public void setREGION(String value) {
        this.REGION = value;
    }

    public void setVALUE(double value) {
        this.VALUE = value;
    }
}
