/*
 * Holds one row of table FLOST_TRX in ESKA.db as a bean of five String fields with plain getters
 * and setters. PROJECT_ID, KODE, TGL and CUSTNO are all marked as key columns, so only those four
 * values together tell rows apart. RS is the one field not marked as a key.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FLOST_TRX")
public class FLostTrxModel {

    /**
     * All fields default to "", so an unset key column carries an empty string rather than null.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String PROJECT_ID = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String KODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String TGL = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String CUSTNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String RS = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getKODE() {
        return KODE;
    }

    public String getPROJECT_ID() {
        return PROJECT_ID;
    }

    public String getRS() {
        return RS;
    }

    public String getTGL() {
        return TGL;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setPROJECT_ID(String PROJECT_ID) {
        this.PROJECT_ID = PROJECT_ID;
    }

    public void setRS(String RS) {
        this.RS = RS;
    }

    public void setTGL(String TGL) {
        this.TGL = TGL;
    }
}
