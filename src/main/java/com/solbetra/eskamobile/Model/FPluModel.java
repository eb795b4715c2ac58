/*
 * Holds one row of the FPLU table in ESKA.db: a GROUPOUT key and two product code strings, each
 * with a getter and setter and a default of "".
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPLU")
public class FPluModel {
    /**
     * GROUPOUT is the only field flagged primaryKey; PCODE and PLUCODE are not part of the key.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String GROUPOUT = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String PCODE = "";
    /**
     * PLUCODE has the same declared length, 25, as PCODE.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25)
    private String PLUCODE = "";

    public String getGROUPOUT() {
        return GROUPOUT;
    }

    public void setGROUPOUT(String GROUPOUT) {
        this.GROUPOUT = GROUPOUT;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getPLUCODE() {
        return PLUCODE;
    }

    public void setPLUCODE(String PLUCODE) {
        this.PLUCODE = PLUCODE;
    }
}
