/*
 * Holds one row of table FLOCSLS in ESKA.db with two NVARCHAR(30) fields, LA and LG, each read and
 * written through its own plain getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FLOCSLS")
public class FLocSlsModel {

    /**
     * Neither field is marked primaryKey, and both default to "" rather than null.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30)
    private String LA = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30)
    private String LG = "";

    public String getLA() {
        return LA;
    }

    public String getLG() {
        return LG;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }
}
