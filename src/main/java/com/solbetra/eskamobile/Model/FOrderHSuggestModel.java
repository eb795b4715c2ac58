/*
 * Holds one row of the FORDER_H_SUGGEST table in ESKA.db. Its annotated fields are a small subset
 * of FORDER_H's columns plus KIRIM, and each field is read and written only through plain getters
 * and setters. Strings start as "" and SUBTOTALR as 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FORDER_H_SUGGEST")
public class FOrderHSuggestModel {

    /**
     * SLSNO and CUSTNO form the key here, unlike FOrderHModel where SLSNO is not a key field, so
     * each SLSNO and CUSTNO pair has one row.
     */
    @Column(primaryKey = true, length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ORDERDATE = "";
    /**
     * A MONEY amount held as a double, with the same binary rounding as any double.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SUBTOTALR = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NOO = "";
    /**
     * A one-character text column that starts empty.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String KIRIM = "";

    /**
     * Each accessor only returns or replaces one field. A setter given null stores null, and the
     * getter then returns it.
     */
    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG_NOO() {
        return FLAG_NOO;
    }

    public String getKIRIM() {
        return KIRIM;
    }

    public String getORDERDATE() {
        return ORDERDATE;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public double getSUBTOTALR() {
        return SUBTOTALR;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFLAG_NOO(String FLAG_NOO) {
        this.FLAG_NOO = FLAG_NOO;
    }

    public void setKIRIM(String KIRIM) {
        this.KIRIM = KIRIM;
    }

    public void setORDERDATE(String ORDERDATE) {
        this.ORDERDATE = ORDERDATE;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSUBTOTALR(double SUBTOTALR) {
        this.SUBTOTALR = SUBTOTALR;
    }
}
