/*
 * Maps a FKOMODITI_TYPEOUT row in ESKA.db that holds two ten-character text columns with plain
 * accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FKOMODITI_TYPEOUT")
public class FKomoditiTypeoutModel {
    /**
     * Both columns form the key, so one ID can be listed with many TYPEOUT values, but each pair
     * appears only once.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";

    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TYPEOUT = "";

    public String getID() {
        return ID;
    }

    public String getTYPEOUT() {
        return TYPEOUT;
    }

    public void setID(String value) {
        ID = value;
    }

    public void setTYPEOUT(String value) {
        TYPEOUT = value;
    }
}
