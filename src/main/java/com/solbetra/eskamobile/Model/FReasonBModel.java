/*
 * Row holder for the FREASON_B table in ESKA.db: KODE of up to 4 characters is the sole primary
 * key and KET holds up to 50 characters; both start empty, and the setters store values without
 * checking length.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FREASON_B")
public class FReasonBModel
{
    @Column(length = 4, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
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
