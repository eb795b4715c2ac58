/*
 * Maps one FNOTE row of ESKA.db to a read-only object keyed by CUSTNO alone, so each customer has
 * at most one note of up to 250 characters. Only getters are declared.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * A customer's standing note, written to the fullday file with the customer card.
 */
@Database(name = "ESKA.db")
@Table(name = "FNOTE")
public class FNoteModel {

    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 250, type = FieldTypeEnum.NVARCHAR)
    private String XNOTE = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getXNOTE() {
        return XNOTE;
    }
}
