/*
 * Holds one row of FTPR3_D9 in ESKA.db as KODE with 30 characters and CLASS with 20. Both are
 * flagged as primary-key columns, so only the pair identifies a row. Both fields start empty, and
 * the setters accept any string unchecked.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTPR3_D9")
public class FTpr3D9Model {

    @Column(primaryKey = true, length = 30, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CLASS = "";

    public String getCLASS() {
        return CLASS;
    }

    public String getKODE() {
        return KODE;
    }

    public void setCLASS(String CLASS) {
        this.CLASS = CLASS;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
}
