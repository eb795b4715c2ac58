/*
 * Maps one row of FJUAL_H_SUGGEST in ESKA.db to a plain object with six columns, each starting as
 * an empty string or zero, with one getter and one setter that pass values through unchanged.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FJUAL_H_SUGGEST")
public class FJualHSuggestModel {
    /**
     * SLSNO and CUSTNO form the key without ORDERDATE, so each SLSNO and CUSTNO pair has at most
     * one row, whatever its date.
     */
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ORDERDATE = "";

    /**
     * SUBTOTALR shares its name with a FJUAL_H column but is stored on its own here; nothing in
     * this class ties the two together.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SUBTOTALR = 0;

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NOO = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String KIRIM = "";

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

    public void setCUSTNO(String value) {
        CUSTNO = value;
    }

    public void setFLAG_NOO(String value) {
        FLAG_NOO = value;
    }

    public void setKIRIM(String value) {
        KIRIM = value;
    }

    public void setORDERDATE(String value) {
        ORDERDATE = value;
    }

    public void setSLSNO(String value) {
        SLSNO = value;
    }

    public void setSUBTOTALR(double value) {
        SUBTOTALR = value;
    }
}
