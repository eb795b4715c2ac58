/*
 * Holds one FMENU_D2 row in ESKA.db. It pairs an ID of up to 25 characters with a GROUPOUT of up
 * to 10. Both fields are flagged primaryKey, so the ID-and-GROUPOUT pair is declared as the row's
 * key.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FMENU_D2")
public class FMenuD2Model {

    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String GROUPOUT = "";

    public String getGROUPOUT() {
        return GROUPOUT;
    }

    public String getID() {
        return ID;
    }

    /**
     * Setters assign directly. An unset field stays "", which still forms part of the key.
     */
    public void setGROUPOUT(String GROUPOUT) {
        this.GROUPOUT = GROUPOUT;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
