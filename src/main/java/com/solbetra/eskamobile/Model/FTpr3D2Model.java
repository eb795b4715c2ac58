/*
 * Holds one row of FTPR3_D2 in ESKA.db as the text pair KODE with 30 characters and GRUPOUT with
 * 3. Both are flagged as primary-key columns, so one KODE can appear with several GRUPOUT values.
 * Fields start empty, and the setters accept any string.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FTPR3_D2")
public class FTpr3D2Model {

    @Column(primaryKey = true, length = 30, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(primaryKey = true, length = 3, type = FieldTypeEnum.NVARCHAR)
    private String GRUPOUT = "";

    public String getGRUPOUT() {
        return GRUPOUT;
    }

    public String getKODE() {
        return KODE;
    }

    public void setGRUPOUT(String GRUPOUT) {
        this.GRUPOUT = GRUPOUT;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
}
