/*
 * Holds one row of the table named FREASON_VISPOP in ESKA.db, made of eleven NVARCHAR fields.
 * Three fields, KODE, TYPEOUT and TYPE, are marked primaryKey, with declared lengths of 4, 4 and
 * 3, and KET allows 35. The other seven fields, CAP, SIG, BAR, CAP_ADDITIONAL, FLAG_MANDATORY,
 * FLAG_SEQ and FLAG_FT, are each declared one character long. Every field is exposed only through
 * a plain getter and setter, and the class holds no logic beyond that.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FREASON_VISPOP")
public class FReasonVispopModel {

    @Column(type = FieldTypeEnum.NVARCHAR, length = 4, primaryKey = true)
    private String KODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 4, primaryKey = true)
    private String TYPEOUT = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 35)
    private String KET = "";
    /**
     * TYPE carries primaryKey = true even though it follows the non-key KET, so the key fields are
     * not contiguous in declaration order.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 3, primaryKey = true)
    private String TYPE = "";
    /**
     * CAP, SIG and BAR lack the FLAG_ prefix used by the last four fields, yet share their
     * one-character declaration.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String CAP = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String SIG = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String BAR = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String CAP_ADDITIONAL = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_MANDATORY = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_SEQ = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_FT = "";

    public String getBAR() {
        return BAR;
    }

    public String getCAP() {
        return CAP;
    }

    public String getCAP_ADDITIONAL() {
        return CAP_ADDITIONAL;
    }

    public String getFLAG_FT() {
        return FLAG_FT;
    }

    public String getFLAG_MANDATORY() {
        return FLAG_MANDATORY;
    }

    public String getFLAG_SEQ() {
        return FLAG_SEQ;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public String getSIG() {
        return SIG;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getTYPEOUT() {
        return TYPEOUT;
    }

    /**
     * Setters store whatever they receive, including null or text longer than the declared length.
     * Each one touches only its own field.
     */
    public void setBAR(String BAR) {
        this.BAR = BAR;
    }

    public void setCAP(String CAP) {
        this.CAP = CAP;
    }

    public void setCAP_ADDITIONAL(String CAP_ADDITIONAL) {
        this.CAP_ADDITIONAL = CAP_ADDITIONAL;
    }

    public void setFLAG_FT(String FLAG_FT) {
        this.FLAG_FT = FLAG_FT;
    }

    public void setFLAG_MANDATORY(String FLAG_MANDATORY) {
        this.FLAG_MANDATORY = FLAG_MANDATORY;
    }

    public void setFLAG_SEQ(String FLAG_SEQ) {
        this.FLAG_SEQ = FLAG_SEQ;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setTYPEOUT(String TYPEOUT) {
        this.TYPEOUT = TYPEOUT;
    }
}
