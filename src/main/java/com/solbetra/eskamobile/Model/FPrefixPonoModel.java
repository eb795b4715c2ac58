/*
 * Carries one FPREFIX_PONO row from ESKA.db: a KODE key of up to 5 characters and a DESCRIPTION of
 * up to 50, each starting as an empty string.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")

@Table(name = "FPREFIX_PONO")

public class FPrefixPonoModel {
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String KODE = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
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

    /**
     * The value is stored as given; the 5-character length declared on KODE is not checked here.
     */
    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
}
