/*
 * Holds one row of FTYPE_UNIT in ESKA.db. It has a KODE key of up to 11 characters and KET text of
 * up to 50, stored and returned unchanged by plain getters and setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name = "FTYPE_UNIT")
@Database(name = "ESKA.db")
public class FTypeUnitModel {
    @Column(type = FieldTypeEnum.NVARCHAR,length = 11, primaryKey = true)
    private String KODE ="";

    @Column(type = FieldTypeEnum.NVARCHAR,length = 50)
    private String KET ="";

    //GETTER SECTION

    public String getKET() {
        // Both fields start as "", so an object that was never set reads back empty text rather
        // than null.
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    //SETTER SECTION

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
}
