/*
 * Maps table FMSL_D6 in ESKA.db as an ID and KATEGORI pair, both starting empty and exposed only
 * through getters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Customer category (FCUSTMST.KATEGORI) listed by MSL rule ID.
 */
@Database(name = "ESKA.db")
@Table(name = "FMSL_D6")
public class FMslD6Model {

    /**
     * ID and KATEGORI together are the primary key, so one rule ID lists each category at most
     * once.
     */
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String KATEGORI = "";

    public String getID() {
        return ID;
    }

    public String getKATEGORI() {
        return KATEGORI;
    }
}
