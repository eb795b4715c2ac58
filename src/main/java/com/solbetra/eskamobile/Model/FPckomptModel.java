/*
 * Holds one row of the FPCKOMPT table in ESKA.db as three text fields, each with a @Column type
 * and length, reached through getter and setter pairs. The fields start as "" and no field is
 * flagged primaryKey.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPCKOMPT")
public class FPckomptModel {
    /**
     * KODE has length 3, the same as KOMPCODE in FPckompetitorModel.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 3)
    private String KODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String PCODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 70)
    private String PCODENAME = "";

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }
}
