/*
 * Maps table FINDUSTRI in ESKA.db as a code and name pair that starts empty and is exposed only
 * through getters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * An industry (channel) code and its name; FCUSTMST.KODEINDUSTRI points here.
 */
@Database(name = "ESKA.db")
@Table(name = "FINDUSTRI")
public class FIndustriModel {

    /**
     * KODE alone is the primary key, so each industry code carries exactly one KET of up to 50
     * characters.
     */
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String KODE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";

    public String getKODE() {
        return KODE;
    }

    public String getKET() {
        return KET;
    }
}
