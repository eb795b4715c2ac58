/*
 * Maps one FSTATUS_RET_SW row in ESKA.db, keyed by ID alone, with DESC, SLOC and SLOC_DESC as text
 * columns. All four start as empty strings, and each accessor touches only its own field.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSTATUS_RET_SW")
public class FStatusRetSwModel {

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String ID="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String DESC="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20)
    private String SLOC="";

    /**
     * Declared with length 3, unlike the 20 given for SLOC; setSLOC_DESC stores whatever string it
     * gets, and the class itself checks no lengths.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 3)
    private String SLOC_DESC="";

    public String getDESC() {
        return DESC;
    }

    public String getID() {
        return ID;
    }

    public String getSLOC() {
        return SLOC;
    }

    public String getSLOC_DESC() {
        return SLOC_DESC;
    }

    public void setDESC(String DESC) {
        this.DESC = DESC;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setSLOC(String SLOC) {
        this.SLOC = SLOC;
    }

    public void setSLOC_DESC(String SLOC_DESC) {
        this.SLOC_DESC = SLOC_DESC;
    }
}
