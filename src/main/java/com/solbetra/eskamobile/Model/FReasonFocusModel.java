/*
 * Row holder for the FREASON_FOCUS table in ESKA.db, keyed on a KODE of up to 2 characters, with a
 * KET text of up to 40 and a one-character FLAG_FT.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FREASON_FOCUS")
public class FReasonFocusModel
{
    @Column(length = 2, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";

    @Column(length = 40, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";

    /**
     * FLAG_FT is a one-character string, not a boolean, and it starts empty, so an empty value is
     * possible alongside whatever flag characters are stored.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_FT = "";

    public String getFLAG_FT() {
        return FLAG_FT;
    }

    public String getKET() {
        return KET;
    }

    public String getKODE() {
        return KODE;
    }

    public void setFLAG_FT(String FLAG_FT) {
        this.FLAG_FT = FLAG_FT;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
}
