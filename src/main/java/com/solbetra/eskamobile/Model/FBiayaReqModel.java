/*
 * Holds one row of FBIAYA_REQ in ESKA.db: five NVARCHAR columns and one FLOAT amount, each with a
 * getter and setter that only copy the value. None of the columns is marked primaryKey, so the
 * annotations declare no key for this table.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FBIAYA_REQ")
public class FBiayaReqModel {
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";
    /**
     * FLAG_KIRIM has declared length 1 and starts as "", and setFLAG_KIRIM stores any string
     * without checking it.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_KIRIM = "";
    /**
     * AMOUNT_APPROVAL is a double FLOAT column that starts at 0, and any value, negatives
     * included, is stored unchanged.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double AMOUNT_APPROVAL = 0;
    /**
     * TGL is a string of declared length 10, not a date type, so its format is whatever the caller
     * passes.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String REMARK = "";

    public FBiayaReqModel() {
        super();
    }

    public double getAMOUNT_APPROVAL() {
        return AMOUNT_APPROVAL;
    }

    public String getFLAG_KIRIM() {
        return FLAG_KIRIM;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public String getREMARK() {
        return REMARK;
    }

    public String getTGL() {
        return TGL;
    }

    public void setAMOUNT_APPROVAL(double amount_approval) {
        AMOUNT_APPROVAL = amount_approval;
    }

    public void setFLAG_KIRIM(String flag_kirim) {
        FLAG_KIRIM = flag_kirim;
    }

    public void setKET(String ket) {
        KET = ket;
    }

    public void setKODE(String kode) {
        KODE = kode;
    }

    public void setREMARK(String remark) {
        REMARK = remark;
    }

    public void setTGL(String tgl) {
        TGL = tgl;
    }
}
