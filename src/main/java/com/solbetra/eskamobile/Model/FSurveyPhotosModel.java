/*
 * Holds one row of the FSURVEYPHOTOS table as a mutable bean of three string fields, each
 * defaulting to an empty string rather than null, with setters that store values unchecked.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSURVEYPHOTOS")
public class FSurveyPhotosModel {
  /**
   * DOCNO and PHOTONAME together form the key, so one DOCNO can have many rows, one per photo name
   * of up to 100 characters.
   */
  @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String DOCNO = "";
  @Column(length = 1, type = FieldTypeEnum.NVARCHAR) private String FLAG_KIRIM = "";
  @Column(length = 100, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String PHOTONAME = "";

  public String getDOCNO() {
    return DOCNO;
  }

  public void setDOCNO(String DOCNO) {
    this.DOCNO = DOCNO;
  }

  public String getFLAG_KIRIM() {
    return FLAG_KIRIM;
  }

  public void setFLAG_KIRIM(String FLAG_KIRIM) {
    this.FLAG_KIRIM = FLAG_KIRIM;
  }

  public String getPHOTONAME() {
    return PHOTONAME;
  }

  public void setPHOTONAME(String PHOTONAME) {
    this.PHOTONAME = PHOTONAME;
  }
}
