/*
 * Holds one row of FBRAND in ESKA.db with four NVARCHAR columns, each read and written by a getter
 * and setter that only copy the field. PRLIN and BRAND both carry primaryKey = true, so the pair
 * together forms the key.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FBRAND")
public class FBrandModel {
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN = "";
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BRAND = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String BRANDNAME = "";
    /**
     * ALLOW_CURRENCY has declared length 1 and starts as "", and setALLOW_CURRENCY stores whatever
     * string it gets.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String ALLOW_CURRENCY = "";

    public FBrandModel() {
        super();
    }

    public String getALLOW_CURRENCY() {
        return ALLOW_CURRENCY;
    }

    public String getBRAND() {
        return BRAND;
    }

    public String getBRANDNAME() {
        return BRANDNAME;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public void setALLOW_CURRENCY(String allow_currency) {
        ALLOW_CURRENCY = allow_currency;
    }

    public void setBRAND(String brand) {
        BRAND = brand;
    }

    public void setBRANDNAME(String brandname) {
        BRANDNAME = brandname;
    }

    public void setPRLIN(String prlin) {
        PRLIN = prlin;
    }
}
