/*
 * Holds one row of M_SDEAL_SL in ESKA.db, keyed by LV_ID, REL_ID and SD_ID together, with one
 * non-key flag column. The getters and setters read and write the fields directly, with no checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_SL")
public class MSDealSlModel {
    /**
     * The three-column key mixes an int with two 30-character strings. Because LV_ID defaults to 0
     * and the strings to empty, a bean built without any setter calls still holds a complete key.
     */
    @Column(primaryKey = true, type = FieldTypeEnum.INTEGER)
    private int LV_ID = 0;
    @Column(primaryKey = true, length = 30, type = FieldTypeEnum.NVARCHAR)
    private String REL_ID = "";
    @Column(primaryKey = true, length = 30, type = FieldTypeEnum.NVARCHAR)
    private String SD_ID = "";
    /**
     * MUSTGET_FLAG is the only non-key column and is declared one character long.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MUSTGET_FLAG = "";

    public int getLV_ID() {
        return LV_ID;
    }

    public String getMUSTGET_FLAG() {
        return MUSTGET_FLAG;
    }

    public String getREL_ID() {
        return REL_ID;
    }

    public String getSD_ID() {
        return SD_ID;
    }

    public void setLV_ID(int value) { this.LV_ID = value;
    }

    public void setMUSTGET_FLAG(String value) { this.MUSTGET_FLAG = value;
    }

    public void setREL_ID(String value) { this.REL_ID = value;
    }

    public void setSD_ID(String value) { this.SD_ID = value;
    }
}
