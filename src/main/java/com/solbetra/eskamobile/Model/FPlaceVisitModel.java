/*
 * Holds one row of the FPLACE_VISIT table in ESKA.db: a key column KODE, a description column KET
 * and a one-character flag column. Each is a string that starts as "" and is reached through a
 * getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPLACE_VISIT")
public class FPlaceVisitModel {
    /**
     * KODE is the only field flagged primaryKey, with length 20.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String KODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String KET = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_FT = "";

    public String getKODE() {
        return KODE;
    }

    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public String getKET() {
        return KET;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public String getFLAG_FT() {
        return FLAG_FT;
    }

    public void setFLAG_FT(String FLAG_FT) {
        this.FLAG_FT = FLAG_FT;
    }
}
