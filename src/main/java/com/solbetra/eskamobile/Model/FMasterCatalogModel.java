/*
 * Holds one row of the FMASTER_CATALOG table in ESKA.db. PCODE and FILENAME form the declared
 * primary key, and DESCRIPTION is a plain column. It is a bean whose getters and setters do
 * nothing beyond storing values.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FMASTER_CATALOG")
public class FMasterCatalogModel {

    /**
     * PCODE (length 18) and FILENAME (length 150) both carry primaryKey = true, so the declared
     * key is their pair.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PCODE;

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String FILENAME;

    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String DESCRIPTION;


    /**
     * All three fields start as "", so getters never return null on a new object.
     */
    public FMasterCatalogModel() {
        this.PCODE = "";
        this.FILENAME = "";
        this.DESCRIPTION = "";
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getFILENAME() {
        return FILENAME;
    }

    public void setFILENAME(String FILENAME) {
        this.FILENAME = FILENAME;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }
}
