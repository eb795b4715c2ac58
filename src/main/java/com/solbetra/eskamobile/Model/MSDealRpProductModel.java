/*
 * Holds one row of table M_SDEAL_RP_PRODUCT in ESKA.db as a plain bean with two string columns,
 * REL_ID and PCODE, whose getters and setters move values in and out unchanged.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "M_SDEAL_RP_PRODUCT")
public class MSDealRpProductModel {
    /**
     * Both fields are flagged primaryKey, so the pair forms a composite key. They start as empty
     * strings, and no setter checks the declared 30-character length.
     */
    @Column(primaryKey = true, length = 30, type = FieldTypeEnum.NVARCHAR)
    private String REL_ID = "";
    @Column(primaryKey = true, length = 30, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";

    public String getPCODE() {
        return PCODE;
    }

    public String getREL_ID() {
        return REL_ID;
    }

    public void setPCODE(String value) { this.PCODE = value;
    }

    public void setREL_ID(String value) { this.REL_ID = value;
    }
}
