/*
 * Holds one row of FBIAYA in ESKA.db with KODE, NILAI, TGL and NOTE, each exposed by a getter and
 * setter that only read or assign the field. KODE, NILAI and TGL all carry primaryKey = true, so
 * the three together form the key.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FBIAYA")
public class FBiayaModel {
    @Column(length = 30, primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    /**
     * NILAI is held as a double that starts at 0 and is returned exactly as last set.
     */
    @Column(length = 30, primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private double NILAI = 0;
    @Column(length = 30, primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String TGL = "";
    @Column(length = 70,type = FieldTypeEnum.NVARCHAR)
    private String NOTE = "";

    public FBiayaModel() {
        super();
    }

    public String getKODE() {
        return KODE;
    }

    public double getNILAI() {
        return NILAI;
    }

    public String getNOTE() {
        return NOTE;
    }

    public String getTGL() {
        return TGL;
    }

    public void setKODE(String kode) {
        KODE = kode;
    }

    public void setNILAI(double nilai) {
        NILAI = nilai;
    }

    public void setNOTE(String note) {
        NOTE = note;
    }

    public void setTGL(String tgl) {
        TGL = tgl;
    }
}
