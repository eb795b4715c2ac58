/*
 * Represents one row of the FSHIPPING_TYPE table in ESKA.db, keyed by the single 20-character ID
 * column. NAME, FLAG_TEAM and PRLIN are text columns that play no part in the key. ID has the same
 * declared length as ID_SHIPPING_TYPE in FShippingTypeTrxModel.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSHIPPING_TYPE")
public class FShippingTypeModel
{
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String ID = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String NAME = "";

    /**
     * FLAG_TEAM declares length 10, unlike the length-1 FLAG columns in the other models, so it is
     * sized for more than one character.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_TEAM = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN = "";

    public String getFLAG_TEAM() {
        return this.FLAG_TEAM;
    }

    public String getID() {
        return this.ID;
    }

    public String getNAME() {
        return this.NAME;
    }

    public String getPRLIN() {
        return this.PRLIN;
    }

    public void setFLAG_TEAM(String flagTeam) {
        this.FLAG_TEAM = flagTeam;
    }

    public void setID(String id) {
        this.ID = id;
    }

    public void setNAME(String name) {
        this.NAME = name;
    }

    public void setPRLIN(String prlin) {
        this.PRLIN = prlin;
    }
}
