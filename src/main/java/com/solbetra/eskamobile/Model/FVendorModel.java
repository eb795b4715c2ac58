/*
 * Maps a row of the FVENDOR table in ESKA.db to four string fields. VENDORCODE1, VENDORCODE2 and
 * PRLIN are flagged together as a composite primary key, and VENDOR_NAME is the only non-key
 * column.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Table(name="FVENDOR")
@Database(name="ESKA.db")
public class FVendorModel {
    @Column(type = FieldTypeEnum.NVARCHAR, length = 7, primaryKey = true)
    private String VENDORCODE1 = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 7, primaryKey = true)
    private String VENDORCODE2 = "";

    /**
     * PRLIN is the widest key part at 30 characters, against 7 for each vendor code field.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30, primaryKey = true)
    private String PRLIN = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String VENDOR_NAME = "";

    public String getPRLIN() {
        return PRLIN;
    }

    /**
     * The setters perform no checks, so a null or over-length value is kept exactly as passed.
     */
    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public String getVENDORCODE1() {
        return VENDORCODE1;
    }

    public void setVENDORCODE1(String VENDORCODE1) {
        this.VENDORCODE1 = VENDORCODE1;
    }

    public String getVENDORCODE2() {
        return VENDORCODE2;
    }

    public void setVENDORCODE2(String VENDORCODE2) {
        this.VENDORCODE2 = VENDORCODE2;
    }

    public String getVENDOR_NAME() {
        return VENDOR_NAME;
    }

    public void setVENDOR_NAME(String VENDOR_NAME) {
        this.VENDOR_NAME = VENDOR_NAME;
    }
}
