/*
 * Holds one row of the FMAP_BRANCH table in ESKA.db. Three 20-character text fields carry
 * primaryKey = true and one 50-character field does not. The class is a bean with plain getters
 * and setters, and it does not check the key fields for emptiness or uniqueness.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FMAP_BRANCH")
public class FMapBranchModel {

    /**
     * RID_ORIGIN, EID_ORIGIN and BID_ORIGIN each carry primaryKey = true, so the key declared for
     * this table spans all three together.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String RID_ORIGIN;

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String EID_ORIGIN;

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String BID_ORIGIN;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String BNAME_ORIGIN;

    /**
     * Every field, key fields included, starts as "", so an object that is never filled in has
     * empty key values rather than null ones.
     */
    public FMapBranchModel() {
        this.RID_ORIGIN = "";
        this.EID_ORIGIN = "";
        this.BID_ORIGIN = "";
        this.BNAME_ORIGIN = "";

    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public String getBNAME_ORIGIN() {
        return BNAME_ORIGIN;
    }

    public void setBNAME_ORIGIN(String BNAME_ORIGIN) {
        this.BNAME_ORIGIN = BNAME_ORIGIN;
    }

    public String getEID_ORIGIN() {
        return EID_ORIGIN;
    }

    public void setEID_ORIGIN(String EID_ORIGIN) {
        this.EID_ORIGIN = EID_ORIGIN;
    }

    public String getRID_ORIGIN() {
        return RID_ORIGIN;
    }

    public void setRID_ORIGIN(String RID_ORIGIN) {
        this.RID_ORIGIN = RID_ORIGIN;
    }

}
