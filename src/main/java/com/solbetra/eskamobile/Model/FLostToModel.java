/*
 * Holds one row of table FLOST_TO in ESKA.db. KODE is the single key column, KET holds text and
 * FLAG_FT holds one character, all with plain getters and setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FLOST_TO")
public class FLostToModel {
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String KODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String KET = "";
    /**
     * FLAG_FT is declared with length 1, but the setter does not enforce it, so a longer string is
     * kept in the object as given.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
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
