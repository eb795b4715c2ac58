/*
 * Row holder for TBIAYA in ESKA.db that pairs a KODE of up to 10 characters with a KET of up to 40
 * characters. Both start as empty strings and have plain accessors that do no length checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "TBIAYA")
public class TBiayaModel {
    // KODE sebagai Primary Key
    @Column(primaryKey = true, type = FieldTypeEnum.NVARCHAR, length = 10)
    private String KODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 40)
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
