/*
 * Holds one FUNIT_DT row as six string fields tagged with @Column metadata for ESKA.db. The
 * getters and setters read and overwrite the fields directly, with no checks. Each field starts as
 * an empty string, so an instance built with the default constructor and never set reports empty
 * text rather than null.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FUNIT_DT")
public class FUnitDTModel {

    /**
     * KODE is tagged INTEGER, primary key and auto-increment, yet it is held as a String that
     * starts empty, so callers pass and receive the key as text rather than as a number.
     */
    @Column(length = 10, type = FieldTypeEnum.INTEGER, primaryKey = true, autoIncrement = true)
    private String KODE ="";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO ="";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String COUNTRY ="";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String UNIT ="";
    /**
     * FOTO allows 100 characters, twice the 50 allowed for CUSTNO, COUNTRY and RS, and UNIT is the
     * narrowest at 20.
     */
    @Column(length = 100, type = FieldTypeEnum.NVARCHAR)
    private String FOTO ="";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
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

    public String getKODE() {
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
     * The key is stored exactly as given, with no parsing, so any string, including an empty or
     * non-numeric one, is kept in the field.
     */
    public void setKODE(String KODE) {
        this.KODE = KODE;
    }

    public void setRS(String RS) {
        this.RS = RS;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }
}
