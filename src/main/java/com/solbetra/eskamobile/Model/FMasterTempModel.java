/*
 * Holds one row of table FMASTER_TEMP in ESKA.db as a mutable bean whose fields carry @Column
 * metadata. The fields are read and written through plain getters and setters. Five fields are
 * flagged primaryKey: PCODE, SEQ, PRLIN, BRAND and MG2. A row is therefore identified by that
 * combination rather than by PCODE alone.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FMASTER_TEMP")
public class FMasterTempModel {

    /**
     * PCODE has length 18 here, the same as the PCODE key in FMasterPrcModel.
     */
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PCODENAME = "";
    /**
     * SEQ is part of the key, so the same PCODE with different SEQ values is declared as distinct
     * rows.
     */
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SEQ = "";
    /**
     * TGL is a plain 10-character string, and no format is checked here.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN = "";
    /**
     * BRAND is declared with length 20 here, against 7 in FMasterPrcModel.
     */
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BRAND = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String MG2 = "";
    /**
     * WEIGHT is a double FLOAT column defaulting to 0.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double WEIGHT = 0;
    /**
     * FREETEKS is the longest column in this table, at 255 characters.
     */
    @Column(length = 255, type = FieldTypeEnum.NVARCHAR)
    private String FREETEKS = "";
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FOTO = "";
    /**
     * FLAG_KIRIM and STATUS are one-character strings defaulting to "".
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_KIRIM = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String STATUS = "";

    public String getBRAND() {
        return BRAND;
    }

    public String getFLAG_KIRIM() {
        return FLAG_KIRIM;
    }

    public String getFOTO() {
        return FOTO;
    }

    public String getFREETEKS() {
        return FREETEKS;
    }

    public String getMG2() {
        return MG2;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getSEQ() {
        return SEQ;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getTGL() {
        return TGL;
    }

    public double getWEIGHT() {
        return WEIGHT;
    }

    /**
     * Setters store the argument as given, including null, so a key field set to null no longer
     * holds its "" default.
     */
    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setFLAG_KIRIM(String FLAG_KIRIM) {
        this.FLAG_KIRIM = FLAG_KIRIM;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }

    public void setMG2(String MG2) {
        this.MG2 = MG2;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }

    public void setWEIGHT(double WEIGHT) {
        this.WEIGHT = WEIGHT;
    }


}
