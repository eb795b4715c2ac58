/*
 * Maps a row of FPROVINSI in ESKA.db, with the single key column PROVINSI_ID declared at 2
 * characters and PROVINSI_NAME at up to 200. Both start as empty strings, and the accessors read
 * or assign them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name="FPROVINSI")
public class FProvinsiModel {
    @Column(primaryKey = true, length = 2, type = FieldTypeEnum.NVARCHAR)
    private String PROVINSI_ID = "";
    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String PROVINSI_NAME = "";

    public FProvinsiModel(){}
    public String getPROVINSI_ID() {
        return PROVINSI_ID;
    }

    public String getPROVINSI_NAME() {
        return PROVINSI_NAME;
    }

    /**
     * The setter does not check the 2-character length, so a longer id is stored as given.
     */
    public void setPROVINSI_ID(String PROVINSI_ID) {
        this.PROVINSI_ID = PROVINSI_ID;
    }

    public void setPROVINSI_NAME(String PROVINSI_NAME) {
        this.PROVINSI_NAME = PROVINSI_NAME;
    }
}
