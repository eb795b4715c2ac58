/*
 * Holds one row of sub-brand data as a mutable bean: three string fields, each defaulting to an
 * empty string, with plain getters and setters, tagged with the table name FSUBBRAND and
 * per-column lengths and types.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSUBBRAND")
public class FSubBrandModel {
  /**
   * BRAND and SUBBRAND are both primary keys, so one SUBBRAND code can appear under two different
   * BRAND values as separate rows.
   */
  @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String BRAND = "";
  @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String SUBBRAND = "";
  @Column(length = 50, type = FieldTypeEnum.NVARCHAR) private String SUBBRANDNAME = "";

  public String getBRAND() {
    return BRAND;
  }

  public void setBRAND(String BRAND) {
    this.BRAND = BRAND;
  }

  public String getSUBBRAND() {
    return SUBBRAND;
  }

  public void setSUBBRAND(String SUBBRAND) {
    this.SUBBRAND = SUBBRAND;
  }

  public String getSUBBRANDNAME() {
    return SUBBRANDNAME;
  }

  public void setSUBBRANDNAME(String SUBBRANDNAME) {
    this.SUBBRANDNAME = SUBBRANDNAME;
  }
}
