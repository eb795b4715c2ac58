/*
 * Maps one FSTATUS_KEPEMILIKAN row in ESKA.db: KODE is the single key column and DESCRIPTION a
 * text column of up to 100 characters, both starting as empty strings.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSTATUS_KEPEMILIKAN")
public class FStatusKepemilikanModel {

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String KODE="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String DESCRIPTION="";

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getKODE() {
        return KODE;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    /**
     * Stores the value unchecked, so a null or over-20-character KODE is not rejected here.
     */
    public void setKODE(String KODE) {
        this.KODE = KODE;
    }
}
