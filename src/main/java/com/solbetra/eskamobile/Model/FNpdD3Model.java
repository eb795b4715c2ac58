/*
 * Maps one FNPD_D3 row of ESKA.db to a read-only link between an NPD ID and a customer number of
 * up to 20 characters. The pair is the key, so a customer is listed at most once per ID.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Customer listed by NPD rule ID.
 */
@Database(name = "ESKA.db")
@Table(name = "FNPD_D3")
public class FNpdD3Model {

    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    public String getID() {
        return ID;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }
}
