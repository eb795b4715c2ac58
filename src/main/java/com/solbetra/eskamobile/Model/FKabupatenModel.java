/*
 * Maps a FKABUPATEN row in ESKA.db. It pairs a five-character KABUPATEN_ID and its name with a
 * two-character PROVINSI_ID. Every field defaults to an empty string and is read and written
 * through plain accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FKABUPATEN")
public class FKabupatenModel {
    /**
     * PROVINSI_ID is part of the key, so the same KABUPATEN_ID may repeat under different
     * PROVINSI_ID values.
     */
    @Column(length = 2, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PROVINSI_ID = "";

    @Column(length = 5, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KABUPATEN_ID = "";

    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String KABUPATEN_NAME = "";

    public String getKABUPATEN_ID() {
        return KABUPATEN_ID;
    }

    public String getKABUPATEN_NAME() {
        return KABUPATEN_NAME;
    }

    public String getPROVINSI_ID() {
        return PROVINSI_ID;
    }

    public void setKABUPATEN_ID(String value) {
        KABUPATEN_ID = value;
    }

    public void setKABUPATEN_NAME(String value) {
        KABUPATEN_NAME = value;
    }

    public void setPROVINSI_ID(String value) {
        PROVINSI_ID = value;
    }
}
