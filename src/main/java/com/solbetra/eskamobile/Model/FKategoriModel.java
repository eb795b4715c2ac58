/*
 * Maps a FKATEGORI row in ESKA.db: a KODE key of up to ten characters, KET text of up to 100
 * characters and a one-character FLAG, all defaulting to empty strings.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FKATEGORI")
public class FKategoriModel {
    /**
     * KODE alone is the key, so no two rows can share a code.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";

    public String getFLAG() {
        return FLAG;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public void setFLAG(String value) {
        FLAG = value;
    }

    public void setKET(String value) {
        KET = value;
    }

    public void setKODE(String value) {
        KODE = value;
    }
}
