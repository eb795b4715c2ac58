/*
 * Holds one FULTIMATE_DEST row: KODE, an 11-character NVARCHAR marked as the primary key, and KET,
 * a 50-character NVARCHAR. Both start as empty strings and pass through plain getters and setters
 * that store any value, null included, without validation.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FULTIMATE_DEST")
public class FUltimateDestModel {

    @Column(length = 11, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String KODE ="";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KET ="";

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
}
