/*
 * Row object for table Z_MASTER in ESKA.db: the class annotations name the database and table, and
 * each field's @Column gives its SQL type and length.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "Z_MASTER")
public class ZMasterModel {
    /**
     * Neither column sets primaryKey, unlike the other Z_ tables here. Both fields start as empty
     * strings, so an unset value reads as "" and not null.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_PHOTO_SP = "";

    public String getFLAG_PHOTO_SP() {
        return FLAG_PHOTO_SP;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setFLAG_PHOTO_SP(String flag_photo_sp) {
        FLAG_PHOTO_SP = flag_photo_sp;
    }

    public void setPCODE(String pcode) {
        PCODE = pcode;
    }
}
