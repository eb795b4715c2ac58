/*
 * Maps a FKECAMATAN row in ESKA.db. Its KABUPATEN_ID has the same five-character width as the key
 * column of that name in FKABUPATEN. The accessors pass strings through unchanged.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FKECAMATAN")
public class FKecamatanModel {
    @Column(length = 5, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KABUPATEN_ID = "";

    @Column(length = 8, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KECAMATAN_ID = "";

    /**
     * All three columns form the key, KECAMATAN_NAME included, so one KECAMATAN_ID stored with two
     * different names makes two distinct rows.
     */
    @Column(length = 200, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KECAMATAN_NAME = "";

    public String getKABUPATEN_ID() {
        return KABUPATEN_ID;
    }

    public String getKECAMATAN_ID() {
        return KECAMATAN_ID;
    }

    public String getKECAMATAN_NAME() {
        return KECAMATAN_NAME;
    }

    public void setKABUPATEN_ID(String value) {
        KABUPATEN_ID = value;
    }

    public void setKECAMATAN_ID(String value) {
        KECAMATAN_ID = value;
    }

    public void setKECAMATAN_NAME(String value) {
        KECAMATAN_NAME = value;
    }
}
