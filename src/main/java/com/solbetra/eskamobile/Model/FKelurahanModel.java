/*
 * Maps a FKELURAHAN row in ESKA.db. Its eight-character KECAMATAN_ID matches the width of that
 * column in FKECAMATAN, and it adds a 13-character KELURAHAN_ID, a name and a postal code, each
 * read and written through plain accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FKELURAHAN")
public class FKelurahanModel {
    /**
     * Every column, POSTAL_CODE included, is part of the key, so rows only count as duplicates
     * when all four values match. For example, the same KELURAHAN_ID stored with two postal codes
     * gives two rows.
     */
    @Column(length = 8, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KECAMATAN_ID = "";

    @Column(length = 13, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KELURAHAN_ID = "";

    @Column(length = 200, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KELURAHAN_NAME = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String POSTAL_CODE = "";

    public String getKECAMATAN_ID() {
        return KECAMATAN_ID;
    }

    public String getKELURAHAN_ID() {
        return KELURAHAN_ID;
    }

    public String getKELURAHAN_NAME() {
        return KELURAHAN_NAME;
    }

    public String getPOSTAL_CODE() {
        return POSTAL_CODE;
    }

    public void setKECAMATAN_ID(String value) {
        KECAMATAN_ID = value;
    }

    public void setKELURAHAN_ID(String value) {
        KELURAHAN_ID = value;
    }

    public void setKELURAHAN_NAME(String value) {
        KELURAHAN_NAME = value;
    }

    public void setPOSTAL_CODE(String value) {
        POSTAL_CODE = value;
    }
}
