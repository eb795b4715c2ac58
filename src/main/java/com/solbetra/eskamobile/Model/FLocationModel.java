/*
 * Holds one row of table FLOCATION in ESKA.db. KODE is the only key column, with a length of 50,
 * and KET holds text of up to 200 characters. Both have plain getters and setters and default to
 * "".
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FLOCATION")
public class FLocationModel {

    @Column(type = FieldTypeEnum.NVARCHAR, length = 50, primaryKey = true)
    private String KODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 200)
    private String KET = "";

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
