/*
 * Represents a row of FVISIBILITY_POP in ESKA.db with thirteen NVARCHAR fields and one INTEGER
 * field. SEQ is the only column flagged primaryKey, and it is also marked autoIncrement, so none
 * of the text fields, CUSTNO included, is part of the key. Text fields default to the empty string
 * and SEQ defaults to 0. The accessors copy values in and out directly, without checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name="FVISIBILITY_POP")
@Database(name="ESKA.db")
public class FVisibilityPopModel {
    /**
     * CUSTNO is declared 10 characters wide, while CUSTNO_ORIGIN below allows 18, so the two are
     * not sized alike.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String CUSTNO = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 4)
    private String KODE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String RS = "";

    /**
     * CAP, SIG, BAR and CAP_ADDITIONAL share a width of 150 characters.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 150)
    private String CAP = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 150)
    private String SIG = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 150)
    private String BAR = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 3)
    private String TYPE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 150)
    private String CAP_ADDITIONAL = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SLSNO_ORIGIN = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSTNO_ORIGIN = "";

    /**
     * BID_ORIGIN allows only 6 characters, the narrowest of the ORIGIN columns.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 6)
    private String BID_ORIGIN = "";

    /**
     * At 255 characters, NOTE is the widest text column in this table.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 255)
    private String NOTE= "";

    /**
     * SEQ is the sole key and is marked autoIncrement. Within this class it changes only through
     * setSEQ, so a fresh instance holds 0.
     */
    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true, autoIncrement = true)
    private int SEQ = 0;

    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_OUT = "";

    public String getBAR() {
        return BAR;
    }

    public void setBAR(String BAR) {
        this.BAR = BAR;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public String getCAP() {
        return CAP;
    }

    public void setCAP(String CAP) {
        this.CAP = CAP;
    }

    public String getCAP_ADDITIONAL() {
        return CAP_ADDITIONAL;
    }

    public void setCAP_ADDITIONAL(String CAP_ADDITIONAL) {
        this.CAP_ADDITIONAL = CAP_ADDITIONAL;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public String getFLAG_OUT() {
        return FLAG_OUT;
    }

    public void setFLAG_OUT(String FLAG_OUT) {
        this.FLAG_OUT = FLAG_OUT;
    }

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public String getNOTE() {
        return NOTE;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public String getRS() {
        return RS;
    }

    public void setRS(String RS) {
        this.RS = RS;
    }

    public int getSEQ() {
        return SEQ;
    }

    /**
     * Any int is accepted here, including 0 and negative values, because no range is checked.
     */
    public void setSEQ(int SEQ) {
        this.SEQ = SEQ;
    }

    public String getSIG() {
        return SIG;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

}
