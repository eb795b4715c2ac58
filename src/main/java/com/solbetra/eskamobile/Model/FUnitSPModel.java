/*
 * Holds one FUNIT_SP row for ESKA.db: an int KODE key plus five NVARCHAR string fields, each
 * tagged with @Column length and type. Getters and setters read and overwrite fields with no
 * checks. The string fields start empty and KODE starts at 0, so a fresh object has no null
 * values.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FUNIT_SP")
public class FUnitSPModel {

    /**
     * KODE is an int starting at 0 and is tagged as an auto-increment primary key; 0 is what an
     * unset object reports.
     */
    @Column(length = 10, type = FieldTypeEnum.INTEGER, primaryKey = true, autoIncrement = true)
    private int KODE = 0;
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO ="";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String COUNTRY ="";
    /**
     * UNIT allows 50 characters here, against 20 for the UNIT column in FUNIT_DT and FUNIT_OT.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String UNIT ="";
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO ="";
    /**
     * RS allows 150 characters, three times the 50 allowed for RS in FUNIT_DT.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String RS ="";

    public String getCOUNTRY() {
        return COUNTRY;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFOTO() {
        return FOTO;
    }

    public int getKODE() {
        return KODE;
    }

    public String getRS() {
        return RS;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setCOUNTRY(String COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    /**
     * The value is stored as given, with no range or uniqueness check.
     */
    public void setKODE(int KODE) {
        this.KODE = KODE;
    }

    public void setRS(String RS) {
        this.RS = RS;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }
}
