/*
 * Holds one row of the FPLANOGRAM_H table in ESKA.db as eight text fields, each with a getter and
 * setter and a default of "". KODE and GROUPOUT are the two fields flagged primaryKey, so a row is
 * keyed by that pair even though the two are declared far apart. Three of the fields are
 * single-character flags, and LAMPIRAN has the longest declared length, 200.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPLANOGRAM_H")
public class FPlanogramHModel {
    /**
     * KODE alone does not identify a row: the same KODE may appear under several GROUPOUT values.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String KODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String DESKRIPSI = "";
    /**
     * LAMPIRAN is a string of up to 200 characters as declared; this class stores whatever string
     * it is given.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 200)
    private String LAMPIRAN = "";
    /**
     * FLAG_SECONDARY, FLAG_MANDATORY and FLAG_FOTO are declared with length 1. Their allowed
     * values are not checked here, and each defaults to "".
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_SECONDARY = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_MANDATORY = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_FOTO = "";
    /**
     * GROUPOUT is the second key field; leaving it at "" still produces a key pair, with an empty
     * second part.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String GROUPOUT = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String GROUPNAME = "";

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public String getDESKRIPSI() {
        return DESKRIPSI;
    }

    public void setDESKRIPSI(String DESKRIPSI) {
        this.DESKRIPSI = DESKRIPSI;
    }

    public String getLAMPIRAN() {
        return LAMPIRAN;
    }

    public void setLAMPIRAN(String LAMPIRAN) {
        this.LAMPIRAN = LAMPIRAN;
    }

    public String getFLAG_SECONDARY() {
        return FLAG_SECONDARY;
    }

    public void setFLAG_SECONDARY(String FLAG_SECONDARY) {
        this.FLAG_SECONDARY = FLAG_SECONDARY;
    }

    public String getFLAG_MANDATORY() {
        return FLAG_MANDATORY;
    }

    public void setFLAG_MANDATORY(String FLAG_MANDATORY) {
        this.FLAG_MANDATORY = FLAG_MANDATORY;
    }

    public String getFLAG_FOTO() {
        return FLAG_FOTO;
    }

    public void setFLAG_FOTO(String FLAG_FOTO) {
        this.FLAG_FOTO = FLAG_FOTO;
    }

    public String getGROUPOUT() {
        return GROUPOUT;
    }

    public void setGROUPOUT(String GROUPOUT) {
        this.GROUPOUT = GROUPOUT;
    }

    public String getGROUPNAME() {
        return GROUPNAME;
    }

    public void setGROUPNAME(String GROUPNAME) {
        this.GROUPNAME = GROUPNAME;
    }
}
