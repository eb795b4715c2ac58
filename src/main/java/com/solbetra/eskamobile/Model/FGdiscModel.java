/*
 * Maps the FGDISC table in ESKA.db. GDISC is the sole primary-key column, with length 4, and
 * GDDISCNAME is a 25-character NVARCHAR column.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FGDISC")
public class FGdiscModel {
    @Column(length = 4, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String GDISC = "";

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String GDDISCNAME = "";

    public String getGDDISCNAME() {
        return GDDISCNAME;
    }

    public String getGDISC() {
        return GDISC;
    }

    /**
     * The setters store values as given. The length of 4 on GDISC is only annotation metadata
     * here, so a longer code such as "ABCDE" passes through this class unchanged.
     */
    public void setGDDISCNAME(String GDDISCNAME) {
        this.GDDISCNAME = GDDISCNAME;
    }

    public void setGDISC(String GDISC) {
        this.GDISC = GDISC;
    }
}
