/*
 * Holds one row of FTPR3_D1 in ESKA.db as two text fields, KODE with 30 characters and TYPEOUT
 * with 20. Both are flagged as primary-key columns, so only the pair identifies a row. Both start
 * empty, and the accessors pass values through unchecked.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTPR3_D1")
public class FTpr3D1Model {

    @Column(primaryKey = true, length = 30, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String TYPEOUT = "";

    public String getKODE() {
        return KODE;
    }

    public String getTYPEOUT() {
        return TYPEOUT;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setTYPEOUT(String TYPEOUT) {
        this.TYPEOUT = TYPEOUT;
    }
}
