/*
 * Holds one row of the FMAPPING_PROD_WAREHOUSE table in ESKA.db. All three of its columns carry
 * primaryKey = true, so the declared key is the whole row. It is a bean with plain getters and
 * setters and no other logic.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FMAPPING_PROD_WAREHOUSE")
public class FMappingProdWarehouseModel {

    /**
     * WAREHOUSE and PCODE are declared with length 25, and DISTID_MA with length 20. No non-key
     * column exists in this table.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String WAREHOUSE;

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PCODE;

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String DISTID_MA;

    /**
     * All three key fields start as "", so a new object has an empty key rather than null values.
     */
    public FMappingProdWarehouseModel() {
        this.WAREHOUSE = "";
        this.PCODE = "";
        this.DISTID_MA = "";
    }

    public String getDISTID_MA() {
        return DISTID_MA;
    }

    public void setDISTID_MA(String DISTID_MA) {
        this.DISTID_MA = DISTID_MA;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getWAREHOUSE() {
        return WAREHOUSE;
    }

    public void setWAREHOUSE(String WAREHOUSE) {
        this.WAREHOUSE = WAREHOUSE;
    }

}
