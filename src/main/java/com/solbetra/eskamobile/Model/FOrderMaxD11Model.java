/*
 * Holds one row of the FORDER_MAX_D11 table in ESKA.db. Four text columns together form the key,
 * and MAX_TYPE and MAX are the values stored against each key, all set and read only through plain
 * accessors.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FORDER_MAX_D11")
public class FOrderMaxD11Model {

    /**
     * KODECABANG, DIVISI, TYPE_OUTLET and CM_CUST_TYPE_2 are all marked primaryKey, so a row is
     * found only by all four values together. FOrderMaxD12Model keys on just the first two.
     */
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String KODECABANG = "";
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String DIVISI = "";
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_OUTLET = "";
    @Column(primaryKey = true, length = 25, type = FieldTypeEnum.NVARCHAR)
    private String CM_CUST_TYPE_2 = "";
    /**
     * Declared INTEGER and held as a Java int. It starts at 0, and no range is checked here.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int MAX_TYPE = 0;
    /**
     * A MONEY value held as a double, starting at 0.0.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double MAX = 0.0;

    /**
     * The getters and setters only copy single fields, with no checks. Setting a key field changes
     * which row the object identifies.
     */
    public String getCM_CUST_TYPE_2() {
        return CM_CUST_TYPE_2;
    }

    public String getDIVISI() {
        return DIVISI;
    }

    public String getKODECABANG() {
        return KODECABANG;
    }

    public double getMAX() {
        return MAX;
    }

    public int getMAX_TYPE() {
        return MAX_TYPE;
    }

    public String getTYPE_OUTLET() {
        return TYPE_OUTLET;
    }

    public void setCM_CUST_TYPE_2(String CM_CUST_TYPE_2) {
        this.CM_CUST_TYPE_2 = CM_CUST_TYPE_2;
    }

    public void setDIVISI(String DIVISI) {
        this.DIVISI = DIVISI;
    }

    public void setKODECABANG(String KODECABANG) {
        this.KODECABANG = KODECABANG;
    }

    public void setMAX(double MAX) {
        this.MAX = MAX;
    }

    public void setMAX_TYPE(int MAX_TYPE) {
        this.MAX_TYPE = MAX_TYPE;
    }

    public void setTYPE_OUTLET(String TYPE_OUTLET) {
        this.TYPE_OUTLET = TYPE_OUTLET;
    }
}
