/*
 * Holds one FMENU_D3 row in ESKA.db. It pairs an ID of up to 25 characters with a CUSTNO of up to
 * 20. Both fields are flagged primaryKey, so the pair is declared as the row's key.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FMENU_D3")
public class FMenuD3Model {

    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getID() {
        return ID;
    }

    /**
     * Setters assign directly, with no length check against the declared 20 and 25.
     */
    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
