/*
 * Holds one row of table M_SDEAL_RP_PRIN in ESKA.db as a plain bean with two string columns,
 * REL_ID and PRIN_ID, whose getters and setters move values in and out unchanged.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_RP_PRIN")
public class MSDealRpPrinModel {
    /**
     * Both fields are flagged primaryKey, so the pair forms a composite key. They start as empty
     * strings, and no setter checks the declared 30-character length.
     */
    @Column(primaryKey = true, length = 30, type = FieldTypeEnum.NVARCHAR)
    private String REL_ID = "";
    @Column(primaryKey = true, length = 30, type = FieldTypeEnum.NVARCHAR)
    private String PRIN_ID = "";

    public String getPRIN_ID() {
        return PRIN_ID;
    }

    public String getREL_ID() {
        return REL_ID;
    }

    public void setPRIN_ID(String value) { this.PRIN_ID = value;
    }

    public void setREL_ID(String value) { this.REL_ID = value;
    }
}
