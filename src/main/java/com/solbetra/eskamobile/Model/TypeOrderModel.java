/*
 * Row holder for TYPE_ORDER in ESKA.db that maps a KODE of at most 3 characters, the primary key,
 * to a DESCRIPTION of at most 35 characters. Both start as empty strings and are read and written
 * through plain accessors with no length checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "TYPE_ORDER")
public class TypeOrderModel {
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 3)
    private String KODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 35)
    private String DESCRIPTION = "";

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
