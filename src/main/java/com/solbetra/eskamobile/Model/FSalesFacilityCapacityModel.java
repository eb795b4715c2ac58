/*
 * Holds one row of the FSALESFACILITY_SIZE lookup table in ESKA.db, keyed by ID alone. The other
 * columns are a 50-wide KET, a one-character FLAG_ACTIVE, and CREATED_AT and UPDATED_AT as 20-wide
 * text. The class name and the table name differ, so code that works by table name must use
 * FSALESFACILITY_SIZE.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSALESFACILITY_SIZE")
public class FSalesFacilityCapacityModel {
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_ACTIVE = "";
    /**
     * CREATED_AT and UPDATED_AT are plain 20-wide text; nothing in this class sets or refreshes
     * them, so callers must fill them.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CREATED_AT = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String UPDATED_AT = "";

    public String getID() {
        return ID;
    }

    /**
     * The setter accepts any string for the key column, with no null or width check.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getKET() {
        return KET;
    }

    public void setKET(String KET) {
        this.KET = KET;
    }

    public String getFLAG_ACTIVE() {
        return FLAG_ACTIVE;
    }

    public void setFLAG_ACTIVE(String FLAG_ACTIVE) {
        this.FLAG_ACTIVE = FLAG_ACTIVE;
    }

    public String getCREATED_AT() {
        return CREATED_AT;
    }

    public void setCREATED_AT(String CREATED_AT) {
        this.CREATED_AT = CREATED_AT;
    }

    public String getUPDATED_AT() {
        return UPDATED_AT;
    }

    public void setUPDATED_AT(String UPDATED_AT) {
        this.UPDATED_AT = UPDATED_AT;
    }
}
