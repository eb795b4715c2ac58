/*
 * Holds one row of the FMASTER_AUDIT table in ESKA.db. CUSTNO and PCODE together form the declared
 * primary key, and the other columns hold a name, two one-character flags and KODECABANG. The
 * class is a bean, and none of its setters check lengths or flag values.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FMASTER_AUDIT")
public class FMasterAuditModel {

    /**
     * CUSTNO and PCODE are both 18-character columns with primaryKey = true, so the key is the
     * pair.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO;

    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PCODE;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PCODENAME;

    /**
     * FLAG_STOCK and FLAG_DISPLAY are declared with length 1 but typed as String. This class sets
     * no allowed values and does not enforce the length.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_STOCK;

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_DISPLAY;

    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG;

    /**
     * Initialises every field to "", so a new object's flags read as empty text rather than null.
     */
    public FMasterAuditModel() {
        this.CUSTNO = "";
        this.PCODE = "";
        this.PCODENAME = "";
        this.FLAG_STOCK = "";
        this.FLAG_DISPLAY = "";
        this.KODECABANG = "";
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public String getFLAG_DISPLAY() {
        return FLAG_DISPLAY;
    }

    public void setFLAG_DISPLAY(String FLAG_DISPLAY) {
        this.FLAG_DISPLAY = FLAG_DISPLAY;
    }

    public String getFLAG_STOCK() {
        return FLAG_STOCK;
    }

    public void setFLAG_STOCK(String FLAG_STOCK) {
        this.FLAG_STOCK = FLAG_STOCK;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }
}
