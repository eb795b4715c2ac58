/*
 * Maps the FFLAVOUR table in ESKA.db. KODE is the only primary-key column, at 10 characters, and
 * KETERANGAN is a 100-character NVARCHAR column; the accessors read and write the fields directly.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FFLAVOUR")
public class FFlavourModel {
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String KETERANGAN = "";

    /**
     * Both fields start as "", so the getters on a new instance return empty strings rather than
     * null.
     */
    public String getKETERANGAN() {
        return KETERANGAN;
    }

    public String getKODE() {
        return KODE;
    }

    public void setKETERANGAN(String KETERANGAN) {
        this.KETERANGAN = KETERANGAN;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
}
