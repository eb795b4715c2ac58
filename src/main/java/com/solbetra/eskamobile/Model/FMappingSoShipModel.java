/*
 * Holds one row of the FMAPPING_SO_SHIP table in ESKA.db. Its three text columns all carry
 * primaryKey = true, so each row is identified by the full triple. Getters and setters store and
 * return values unchanged.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FMAPPING_SO_SHIP")
public class FMappingSoShipModel {

    /**
     * SO is declared with length 50, while PRLIN and ID_SHIPPING are declared with length 100. The
     * setters do not enforce these lengths.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SO;

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PRLIN;

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ID_SHIPPING;

    /**
     * Every field starts as "" so getters on a new object never return null.
     */
    public FMappingSoShipModel() {
        this.SO = "";
        this.PRLIN = "";
        this.ID_SHIPPING = "";
    }

    public String getID_SHIPPING() {
        return ID_SHIPPING;
    }

    public void setID_SHIPPING(String ID_SHIPPING) {
        this.ID_SHIPPING = ID_SHIPPING;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public String getSO() {
        return SO;
    }

    public void setSO(String SO) {
        this.SO = SO;
    }

}
