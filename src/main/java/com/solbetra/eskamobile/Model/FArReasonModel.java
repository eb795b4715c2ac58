/*
 * Holds one row of the FAR_REASON table in ESKA.db as a mutable bean with annotated private fields
 * and direct getters and setters. TGL, CUSTNO and INVNO are flagged primaryKey, so the key
 * combines a date-like string with the customer and invoice fields. TGL, INVDATE, DUEDATE,
 * NEXT_TGL and DIDATE are stored as plain strings of differing lengths. NOMINALINV is the only
 * numeric field.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FAR_REASON")
public class FArReasonModel {

    /**
     * Accessors follow alphabetical order, and each setter assigns its argument unchecked.
     */
    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getDIDATE() {
        return DIDATE;
    }

    public String getDINO() {
        return DINO;
    }

    public String getDUEDATE() {
        return DUEDATE;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getFREETEKS() {
        return FREETEKS;
    }

    public String getINVDATE() {
        return INVDATE;
    }

    public String getINVNO() {
        return INVNO;
    }

    public String getINV_TYPE() {
        return INV_TYPE;
    }

    /**
     * NEXT_TGL and TGL have separate accessors; setting one does not change the other.
     */
    public String getNEXT_TGL() {
        return NEXT_TGL;
    }

    public double getNOMINALINV() {
        return NOMINALINV;
    }

    public String getPAYNO_TO() {
        return PAYNO_TO;
    }

    public String getREASON() {
        return REASON;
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

    public void setBID_ORIGIN(String value) {
        BID_ORIGIN = value;
    }

    public void setCUSTNO(String value) {
        CUSTNO = value;
    }

    public void setCUSTNO_ORIGIN(String value) {
        CUSTNO_ORIGIN = value;
    }

    public void setDIDATE(String value) {
        DIDATE = value;
    }

    public void setDINO(String value) {
        DINO = value;
    }

    public void setDUEDATE(String value) {
        DUEDATE = value;
    }

    public void setFLAG(String value) {
        FLAG = value;
    }

    public void setFREETEKS(String value) {
        FREETEKS = value;
    }

    public void setINVDATE(String value) {
        INVDATE = value;
    }

    public void setINVNO(String value) {
        INVNO = value;
    }

    public void setINV_TYPE(String value) {
        INV_TYPE = value;
    }

    public void setNEXT_TGL(String value) {
        NEXT_TGL = value;
    }

    public void setNOMINALINV(double value) {
        NOMINALINV = value;
    }

    public void setPAYNO_TO(String value) {
        PAYNO_TO = value;
    }

    public void setREASON(String value) {
        REASON = value;
    }

    public void setSLSNO(String value) {
        SLSNO = value;
    }

    public void setSLSNO_ORIGIN(String value) {
        SLSNO_ORIGIN = value;
    }

    public void setTGL(String value) {
        TGL = value;
    }

    /**
     * TGL is the first key part and is declared with length 12. A longer string is still accepted
     * by setTGL.
     */
    @Column(length = 12, primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";

    /**
     * CUSTNO (18) and INVNO (30) use the same lengths as in FAR_OTHERS, not the shorter FAR ones.
     */
    @Column(length = 18,primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 30, primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String INVNO = "";

    /**
     * INVDATE and DUEDATE are both length 10 strings. No parsing or order check between them
     * happens here.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String INVDATE = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String DUEDATE = "";

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    /**
     * INV_TYPE is declared with length 4.
     */
    @Column(length = 4, type = FieldTypeEnum.NVARCHAR)
    private String INV_TYPE = "";

    /**
     * REASON (30) and FREETEKS (50) are both free strings with no value checks in this class.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String REASON = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String FREETEKS = "";

    /**
     * NOMINALINV is declared MONEY without a length and held as a double defaulting to 0.
     */
    @Column( type = FieldTypeEnum.MONEY)
    private double NOMINALINV = 0;

    /**
     * FLAG has length 1, as in FAR.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DINO = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DIDATE = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";

    /**
     * NEXT_TGL allows 20 characters, while the key field TGL allows 12.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String NEXT_TGL = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PAYNO_TO = "";

}
