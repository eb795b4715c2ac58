/*
 * Maps the FDISTRIK table in ESKA.db. KODE is its single primary-key column of length 10 and KET
 * is a 100-character column, both set and read through plain accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FDISTRIK")
public class FDistrikModel {
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";

    /**
     * Both fields default to "", so these getters never return null unless a setter stored null.
     */
    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
}
