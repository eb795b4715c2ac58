/*
 * Holds one row of the FSHIPPING_TYPE_MAP_BRANCH table in ESKA.db. REF_ID, PRLIN, BRAND and DISTID
 * are 20-character text columns, all flagged primaryKey, so a row is identified by the four
 * together. AUTO_FILL, CUR_ID and TOTAL hold the values attached to that combination. Accessors
 * pass values through unchanged, with no validation.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSHIPPING_TYPE_MAP_BRANCH")
public class FShippingTypeMapBranchModel
{
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String REF_ID = "";

    /**
     * PRLIN declares length 20 here, while the PRLIN column of FShippingTypeModel declares 100.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BRAND = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String DISTID = "";

    /**
     * AUTO_FILL declares length 1, but its setter accepts a string of any length.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String AUTO_FILL = "";

    /**
     * CUR_ID declares length 6 and, like the other text columns, starts as an empty string rather
     * than null.
     */
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String CUR_ID = "";

    @Column(type = FieldTypeEnum.MONEY)
    private int TOTAL = 0;

    public String getAUTO_FILL() {
        return this.AUTO_FILL;
    }

    public String getBRAND() {
        return this.BRAND;
    }

    public String getCUR_ID() {
        return this.CUR_ID;
    }

    public String getDISTID() {
        return this.DISTID;
    }

    public String getPRLIN() {
        return this.PRLIN;
    }

    public String getREF_ID() {
        return this.REF_ID;
    }

    public int getTOTAL() {
        return this.TOTAL;
    }

    public void setAUTO_FILL(String autoFill) {
        this.AUTO_FILL = autoFill;
    }

    public void setBRAND(String brand) {
        this.BRAND = brand;
    }

    public void setCUR_ID(String curId) {
        this.CUR_ID = curId;
    }

    public void setDISTID(String distId) {
        this.DISTID = distId;
    }

    public void setPRLIN(String prlin) {
        this.PRLIN = prlin;
    }

    public void setREF_ID(String refId) {
        this.REF_ID = refId;
    }

    public void setTOTAL(int total) {
        this.TOTAL = total;
    }
}
