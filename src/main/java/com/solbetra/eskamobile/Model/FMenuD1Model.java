/*
 * Holds one FMENU_D1 row in ESKA.db. It pairs an ID of up to 25 characters with a TYPEOUT of up to
 * 10. Both fields are flagged primaryKey, so the pair, not ID alone, is declared as the row's key.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FMENU_D1")
public class FMenuD1Model {

    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TYPEOUT = "";


    public String getID() {
        return ID;
    }

    public String getTYPEOUT() {
        return TYPEOUT;
    }

    /**
     * Both setters store the value as given, so both fields must be set to form a complete key.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public void setTYPEOUT(String TYPEOUT) {
        this.TYPEOUT = TYPEOUT;
    }
}
