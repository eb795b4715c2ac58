/*
 * Holds one PARAMETER and NILAI pair of table MOBILE_CONFIG in ESKA.db. PARAMETER is the only
 * primaryKey column, so it alone identifies a row.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "MOBILE_CONFIG")
public class MobileConfigModel {
    @Column(length = 40, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PARAMETER = "";
    /**
     * NILAI is kept as a string declared up to 200 characters, five times the 40 allowed for the
     * key.
     */
    @Column(length = 200, type = FieldTypeEnum.NVARCHAR)
    private String NILAI = "";

    public String getNILAI() {
        return NILAI;
    }

    public String getPARAMETER() {
        return PARAMETER;
    }

    public void setNILAI(String value) { this.NILAI = value;
    }

    public void setPARAMETER(String value) { this.PARAMETER = value;
    }
}
