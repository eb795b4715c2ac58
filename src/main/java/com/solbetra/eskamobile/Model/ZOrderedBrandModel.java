/*
 * Row object for table Z_ORDEREDBRAND in ESKA.db, whose annotated fields form a four-part key of
 * NVARCHAR(20) columns. Getters and setters read and write the fields directly, with no checks.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "Z_ORDEREDBRAND")
public class ZOrderedBrandModel {
    /**
     * All four columns carry primaryKey = true, so a row is identified by CUSTNO, PRLIN, BRAND and
     * SUBBRAND together, not by any one of them alone.
     */
    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String BRAND = "";

    @Column(length = 20, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SUBBRAND = "";

    public String getBRAND() {
        return BRAND;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getSUBBRAND() {
        return SUBBRAND;
    }

    public void setBRAND(String brand) {
        BRAND = brand;
    }

    public void setCUSTNO(String custno) {
        CUSTNO = custno;
    }

    public void setPRLIN(String prlin) {
        PRLIN = prlin;
    }

    public void setSUBBRAND(String subbrand) {
        SUBBRAND = subbrand;
    }

}
