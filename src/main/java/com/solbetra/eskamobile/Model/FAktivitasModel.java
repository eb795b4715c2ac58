/*
 * Holds one row of the FAKTIVITAS table in ESKA.db: KODE and KODEA both carry primaryKey = true
 * and KET is a text column of length 70. Each field starts as an empty string and has a getter and
 * setter that only read or write it.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FAKTIVITAS")
public class FAktivitasModel {

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODEA = "";
    @Column(length = 70, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";

    public FAktivitasModel() {
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public String getKODEA() {
        return KODEA;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setKODEA(String KODEA) {
        this.KODEA = KODEA;
    }
}
