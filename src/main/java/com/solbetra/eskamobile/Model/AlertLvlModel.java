/*
 * Holds one ALERT_LVL row of ESKA.db. ALERT_CODE and LVL together form the key, so one code may
 * have several rows that differ by LVL.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "ALERT_LVL")
public class AlertLvlModel {
  @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ALERT_CODE = "";
  /**
   * LVL is an int key starting at 0, so an unset level and level 0 cannot be told apart.
   */
  @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int LVL = 0;
  /**
   * DEPT is text with a declared length of 30, and it is the only non-key text field.
   */
  @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String DEPT = "";
  /**
   * SLA_DAY, SLA_MTD and SLA_ESC are three independent INTEGER columns; nothing in this class
   * relates them to each other or bounds them.
   */
  @Column(type = FieldTypeEnum.INTEGER)
    private int SLA_DAY = 0;
  @Column(type = FieldTypeEnum.INTEGER)
    private int SLA_MTD = 0;
  @Column(type = FieldTypeEnum.INTEGER)
    private int SLA_ESC = 0;

    public String getALERT_CODE() {
        return ALERT_CODE;
    }

    public String getDEPT() {
        return DEPT;
    }

    public int getLVL() {
        return LVL;
    }

    public int getSLA_DAY() {
        return SLA_DAY;
    }

    public int getSLA_ESC() {
        return SLA_ESC;
    }

    public int getSLA_MTD() {
        return SLA_MTD;
    }

    public void setALERT_CODE(String value) {
        this.ALERT_CODE = value;
    }

    public void setDEPT(String value) {
        this.DEPT = value;
    }

    public void setLVL(int value) {
        this.LVL = value;
    }

    public void setSLA_DAY(int value) {
        this.SLA_DAY = value;
    }

    public void setSLA_ESC(int value) {
        this.SLA_ESC = value;
    }

    public void setSLA_MTD(int value) {
        this.SLA_MTD = value;
    }
}
