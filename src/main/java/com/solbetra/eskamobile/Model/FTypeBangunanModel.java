/*
 * Holds one row of FTYPE_BANGUNAN in ESKA.db. It has a KODE key of up to 20 characters and a
 * DESCRIPTION of up to 100, stored and returned unchanged by plain getters and setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FTYPE_BANGUNAN")
@Database(name = "ESKA.db")
public class FTypeBangunanModel {
    @Column(type = FieldTypeEnum.NVARCHAR,length = 20, primaryKey = true)
    private String KODE ="";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 100)
    private String DESCRIPTION ="";

    /**
     * Both fields start as "", so an object that was never set reads back empty text rather than
     * null.
     */
    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getKODE() {
        return KODE;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
}
