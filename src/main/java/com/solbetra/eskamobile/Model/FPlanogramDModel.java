/*
 * Holds one row of the FPLANOGRAM_D table in ESKA.db as five text fields with getters and setters.
 * KODE and KODE_HEADER are both flagged primaryKey, so a row is keyed by the pair. KODE_HEADER and
 * the GROUPOUT and GROUPNAME columns use the same lengths as KODE, GROUPOUT and GROUPNAME in
 * FPlanogramHModel.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPLANOGRAM_D")
public class FPlanogramDModel {
    /**
     * Because the key is the pair, the same KODE may appear once under each distinct KODE_HEADER
     * value.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25, primaryKey = true)
    private String KODE = "";
    /**
     * KODE_HEADER is declared with length 10, the same as the KODE key of FPlanogramHModel.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String KODE_HEADER = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String DESKRIPSI = "";
    /**
     * GROUPOUT is not part of this table's key, although FPlanogramHModel and FPluModel flag their
     * GROUPOUT fields as keys.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String GROUPOUT = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String GROUPNAME = "";

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public String getKODE_HEADER() {
        return KODE_HEADER;
    }

    public void setKODE_HEADER(String KODE_HEADER) {
        this.KODE_HEADER = KODE_HEADER;
    }

    public String getDESKRIPSI() {
        return DESKRIPSI;
    }

    public void setDESKRIPSI(String DESKRIPSI) {
        this.DESKRIPSI = DESKRIPSI;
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
