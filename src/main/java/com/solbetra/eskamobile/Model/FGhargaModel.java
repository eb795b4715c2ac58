/*
 * Maps the FGHARGA table in ESKA.db. GHARGA is the single primary-key column of length 10 and KET
 * is a 40-character NVARCHAR column, both reached through plain accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FGHARGA")
public class FGhargaModel {
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String GHARGA = "";

    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";

    /**
     * Both fields default to "", so these getters return an empty string, not null, until a setter
     * runs.
     */
    public String getGHARGA() {
        return GHARGA;
    }

    public String getKET() {
        return KET;
    }

    public void setGHARGA(String GHARGA) {
        this.GHARGA = GHARGA;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }
}
