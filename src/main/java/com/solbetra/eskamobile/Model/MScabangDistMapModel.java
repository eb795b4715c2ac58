/*
 * Holds one row of M_SCABANG_DIST_MAP in ESKA.db: DISTID and BID_DIST together form the composite
 * key, and BNAME_DIST is carried alongside. Each field has a direct getter and setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "M_SCABANG_DIST_MAP")
public class MScabangDistMapModel {
    /**
     * Both key columns are declared 20 characters long, shorter than the 30 used by the M_SDEAL
     * beans. BNAME_DIST allows 80 characters and is outside the key, so changing it leaves the row
     * identity unchanged.
     */
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DISTID = "";
    @Column(primaryKey = true, length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BID_DIST = "";
    @Column(length = 80, type = FieldTypeEnum.NVARCHAR)
    private String BNAME_DIST = "";

    public String getBID_DIST() {
        return BID_DIST;
    }

    public String getBNAME_DIST() {
        return BNAME_DIST;
    }

    public String getDISTID() {
        return DISTID;
    }

    public void setBID_DIST(String value) { this.BID_DIST = value;
    }

    public void setBNAME_DIST(String value) { this.BNAME_DIST = value;
    }

    public void setDISTID(String value) { this.DISTID = value;
    }
}
