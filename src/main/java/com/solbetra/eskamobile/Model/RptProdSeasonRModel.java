/*
 * Describes one row of the RPT_PROD_SEASON_R table as a bean of nineteen fields: text keys, order
 * and product codes, a reason code, free text, two integer quantities, type flags and three fields
 * with an _ORIGIN suffix. Each field carries a custom Column annotation giving its type, length
 * and key flag. Strings start as "" and ints as 0. Each accessor only reads or writes a single
 * field.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

// Model dari RPT_PROD_SEASON_R
@Database(name = "ESKA.db")
@Table(name = "RPT_PROD_SEASON_R")
public class RptProdSeasonRModel {
    /**
     * Unlike the H model, RID and EID here are not flagged primaryKey. The key flags start at BID.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private  String RID = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private  String EID = "";
    /**
     * Seven fields are flagged primaryKey: BID, SLSNO, TGL, CUSTNO, ORDERNO, PCODE and PRLIN.
     * Together they identify a row.
     */
    @Column(length = 6, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private  String BID = "";
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private  String SLSNO = "";
    /**
     * TGL is a date-like value held as text of length 10. No parsing or validation happens in this
     * class.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private  String TGL = "";
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private  String CUSTNO = "";
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private  String ORDERNO = "";
    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private  String PCODE = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private  String PRLIN = "";
    /**
     * REASON is limited to 2 characters and FREETEKS to 50 by the annotation only. The setters
     * accept strings of any length.
     */
    @Column(length = 2, type = FieldTypeEnum.NVARCHAR)
    private  String REASON = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private  String FREETEKS = "";
    /**
     * Both quantities sit outside the key. Two objects with the same seven key values but
     * different QTY_ORDER still carry the same key.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_ORDER = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_TARGET = 0;
    /**
     * TRX_TYPE and PROD_TYPE are each declared with length 1. Their values are not validated here.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private  String TRX_TYPE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private  String PROD_TYPE = "";
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private  String KODE_REF = "";
    /**
     * The three _ORIGIN fields repeat the lengths of SLSNO (10), BID (6) and CUSTNO (18), but none
     * of them is flagged primaryKey.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private  String SLSNO_ORIGIN = "";
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private  String BID_ORIGIN = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private  String CUSTNO_ORIGIN = "";

    /**
     * Each getter returns its field unchanged, giving the "" or 0 default until the matching
     * setter is called.
     */
    public String getBID() {
        return BID;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getEID() {
        return EID;
    }

    public String getFREETEKS() {
        return FREETEKS;
    }

    public String getKODE_REF() {
        return KODE_REF;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getPROD_TYPE() {
        return PROD_TYPE;
    }

    public int getQTY_ORDER() {
        return QTY_ORDER;
    }

    public int getQTY_TARGET() {
        return QTY_TARGET;
    }

    public String getREASON() {
        return REASON;
    }

    public String getRID() {
        return RID;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getTGL() {
        return TGL;
    }

    public String getTRX_TYPE() {
        return TRX_TYPE;
    }

    /**
     * Each setter stores the argument as given, null included, with no length or content check.
     */
    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }

    public void setKODE_REF(String KODE_REF) {
        this.KODE_REF = KODE_REF;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setPROD_TYPE(String PROD_TYPE) {
        this.PROD_TYPE = PROD_TYPE;
    }

    /**
     * Any int is accepted here, including negative values. The value is stored unchanged.
     */
    public void setQTY_ORDER(int QTY_ORDER) {
        this.QTY_ORDER = QTY_ORDER;
    }

    public void setQTY_TARGET(int QTY_TARGET) {
        this.QTY_TARGET = QTY_TARGET;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }

    public void setTRX_TYPE(String TRX_TYPE) {
        this.TRX_TYPE = TRX_TYPE;
    }
}
