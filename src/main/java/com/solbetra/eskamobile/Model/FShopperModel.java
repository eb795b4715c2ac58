/*
 * Holds one row of the FSHOPPER table in ESKA.db. TELP is the only column flagged primaryKey, so
 * that 50-character text alone identifies a row. SHOP, NAME and CITY play no part in the key. All
 * six fields start as empty strings and are read and written through plain accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSHOPPER")
public class FShopperModel
{
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String SHOP = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String NAME = "";

    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String CITY = "";

    @Column(length = 50, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String TELP = "";

    /**
     * FLAG_NEW and FLAG are separate single-character columns. Their setters neither check the
     * length nor tie one to the other.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NEW = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";

    public String getCITY() {
        return this.CITY;
    }

    public String getFLAG() {
        return this.FLAG;
    }

    public String getFLAG_NEW() {
        return this.FLAG_NEW;
    }

    public String getNAME() {
        return this.NAME;
    }

    public String getSHOP() {
        return this.SHOP;
    }

    public String getTELP() {
        return this.TELP;
    }

    public void setCITY(String city) {
        this.CITY = city;
    }

    public void setFLAG(String flag) {
        this.FLAG = flag;
    }

    public void setFLAG_NEW(String flagNew) {
        this.FLAG_NEW = flagNew;
    }

    public void setNAME(String name) {
        this.NAME = name;
    }

    public void setSHOP(String shop) {
        this.SHOP = shop;
    }

    /**
     * Changing TELP changes the key the instance carries. No format or digit check is applied to
     * the value.
     */
    public void setTELP(String telp) {
        this.TELP = telp;
    }
}
