/*
 * Holds one row of the FSALESFACILITY_MODEL lookup table in ESKA.db, keyed by ID alone. It matches
 * the other FSALESFACILITY lookup beans except for an extra 20-wide MERK column. MERK is not part
 * of the key, so several rows can share one MERK value.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSALESFACILITY_MODEL")
public class FSalesFacilityModelModel {
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID = "";
    /**
     * MERK has the same width, 20, as the ID key of FSalesFacilityMerkModel, but no link between
     * the two is declared here.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String MERK = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KET = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_ACTIVE = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CREATED_AT = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String UPDATED_AT = "";

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMERK() {
        return MERK;
    }

    /**
     * Assigns the value without checking that it exists in any other table.
     */
    public void setMERK(String MERK) {
        this.MERK = MERK;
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
