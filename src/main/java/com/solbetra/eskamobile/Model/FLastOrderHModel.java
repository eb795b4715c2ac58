/*
 * Holds one row of the FLASTORDER_H table in ESKA.db: at most one row for each combination of
 * CUSTNO, SLSNO, ORDERNO and TGLORDER, with a single AMOUNT. Annotations declare the column types,
 * the lengths and the four-field key. Fields default to "" or 0, and the accessors only read or
 * write them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Class ini berfungsi untuk mengakses tabel FLASTORDER_H
 */
@Database(name = "ESKA.db")
@Table(name = "FLASTORDER_H")
public class FLastOrderHModel {

    @Column(length = 18, type = FieldTypeEnum.NVARCHAR,
            primaryKey = true)
    private String CUSTNO = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR,
            primaryKey = true)
    private String SLSNO = "";

    @Column(length = 18, type = FieldTypeEnum.NVARCHAR,
            primaryKey = true)
    private String ORDERNO = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR,
            primaryKey = true)
    private String TGLORDER = "";

    /**
     * AMOUNT is stored as given. Nothing here sums the AMOUNT values of matching FLastOrderDModel
     * rows, so whoever fills both tables must keep them consistent.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNT = 0;

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTGLORDER() {
        return TGLORDER;
    }

    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setSLSNO(String SLSNO) {
       this.SLSNO = SLSNO;
    }

    public void setTGLORDER(String TGLORDER) {
        this.TGLORDER = TGLORDER;
    }
}
