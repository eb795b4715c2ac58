/*
 * Holds one header row of the FSWAP_H table, identified by the RID, EID, BID, SLSNO, DOCNO and
 * CUSTNO columns also used in FSWAP_D plus CREATEDATE. It also carries names, two more dates and
 * three one-character flags. Like the detail model, it is a plain bean: each field starts as an
 * empty string, and each setter stores its argument without checking the declared length.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSWAP_H")
public class FSwapHModel {
  /**
   * Seven columns are keys: RID, EID, BID, SLSNO, DOCNO, CUSTNO and CREATEDATE. The same DOCNO can
   * therefore appear in two header rows that have different CREATEDATE values.
   */
  @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String RID = "";
  @Column(length = 50, type = FieldTypeEnum.NVARCHAR) private String RNAME = "";
  @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String EID = "";
  @Column(length = 50, type = FieldTypeEnum.NVARCHAR) private String ENAME = "";
  @Column(length = 6, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String BID = ""; //BRANCH ID
  @Column(length = 30, type = FieldTypeEnum.NVARCHAR) private String BNAME = ""; //BRANCH NAME
  @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String SLSNO = "";
  @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String DOCNO = "";
  @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String CUSTNO = "";
  @Column(length = 50, type = FieldTypeEnum.NVARCHAR) private String CUSTNAME = "";
  /**
   * Dates are stored as text of at most 10 characters; a yyyy-MM-dd value uses exactly 10. Because
   * CREATEDATE is a key, a differently formatted string for the same day gives a different key.
   */
  @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR) private String CREATEDATE = "";
  @Column(length = 10, type = FieldTypeEnum.NVARCHAR) private String APPROVEDATE = "";
  @Column(length = 10, type = FieldTypeEnum.NVARCHAR) private String RECEIVEDATE = "";
  /**
   * FLAG, KIRIM and TRX_TYPE each hold one character and default to an empty string, so an unset
   * flag is distinct from any set value.
   */
  @Column(length = 1, type = FieldTypeEnum.NVARCHAR) private String FLAG = "";
  @Column(length = 1, type = FieldTypeEnum.NVARCHAR) private String KIRIM = ""; //FLAG Swap_h
  @Column(length = 1, type = FieldTypeEnum.NVARCHAR) private String TRX_TYPE = "";

  public String getAPPROVEDATE() {
    return APPROVEDATE;
  }

  public void setAPPROVEDATE(String APPROVEDATE) {
    this.APPROVEDATE = APPROVEDATE;
  }

  public String getBID() {
    return BID;
  }

  public void setBID(String BID) {
    this.BID = BID;
  }

  public String getBNAME() {
    return BNAME;
  }

  public void setBNAME(String BNAME) {
    this.BNAME = BNAME;
  }

  public String getCREATEDATE() {
    return CREATEDATE;
  }

  /**
   * Changing CREATEDATE changes the row key, while APPROVEDATE and RECEIVEDATE can change without
   * doing so.
   */
  public void setCREATEDATE(String CREATEDATE) {
    this.CREATEDATE = CREATEDATE;
  }

  public String getCUSTNAME() {
    return CUSTNAME;
  }

  public void setCUSTNAME(String CUSTNAME) {
    this.CUSTNAME = CUSTNAME;
  }

  public String getCUSTNO() {
    return CUSTNO;
  }

  public void setCUSTNO(String CUSTNO) {
    this.CUSTNO = CUSTNO;
  }

  public String getDOCNO() {
    return DOCNO;
  }

  public void setDOCNO(String DOCNO) {
    this.DOCNO = DOCNO;
  }

  public String getEID() {
    return EID;
  }

  public void setEID(String EID) {
    this.EID = EID;
  }

  public String getENAME() {
    return ENAME;
  }

  public void setENAME(String ENAME) {
    this.ENAME = ENAME;
  }

  public String getFLAG() {
    return FLAG;
  }

  public void setFLAG(String FLAG) {
    this.FLAG = FLAG;
  }

  public String getKIRIM() {
    return KIRIM;
  }

  public void setKIRIM(String KIRIM) {
    this.KIRIM = KIRIM;
  }

  public String getRECEIVEDATE() {
    return RECEIVEDATE;
  }

  public void setRECEIVEDATE(String RECEIVEDATE) {
    this.RECEIVEDATE = RECEIVEDATE;
  }

  public String getRID() {
    return RID;
  }

  public void setRID(String RID) {
    this.RID = RID;
  }

  public String getRNAME() {
    return RNAME;
  }

  public void setRNAME(String RNAME) {
    this.RNAME = RNAME;
  }

  public String getSLSNO() {
    return SLSNO;
  }

  public void setSLSNO(String SLSNO) {
    this.SLSNO = SLSNO;
  }

  public String getTRX_TYPE() {
    return TRX_TYPE;
  }

  public void setTRX_TYPE(String TRX_TYPE) {
    this.TRX_TYPE = TRX_TYPE;
  }
}
