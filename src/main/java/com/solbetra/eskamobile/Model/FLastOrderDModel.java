/*
 * Holds one row of the FLASTORDER_D table in ESKA.db: a PCODE entry under an order identified by
 * CUSTNO, SLSNO, ORDERNO and TGLORDER, with its QTY, UOM, AMOUNT and SELLPRICE. Annotations
 * declare the column types, the lengths and the five-field key. Fields default to "" or 0, and the
 * accessors are plain reads and writes.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Class ini berfungsi untuk mengakses tabel FLASTORDER_D
 */
@Database(name = "ESKA.db")
@Table(name = "FLASTORDER_D")
public class FLastOrderDModel {

    /**
     * The first four key fields match the whole key of FLastOrderHModel in name and length, so a
     * row here can be joined to FLASTORDER_H on those four values. PCODE lets one order hold many
     * rows here, one for each PCODE.
     */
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

    @Column(length = 25, type = FieldTypeEnum.NVARCHAR,
            primaryKey = true)
    private String PCODE = "";

    /**
     * QTY, AMOUNT and SELLPRICE are set independently, and the class never derives AMOUNT from QTY
     * times SELLPRICE. For QTY 3 and SELLPRICE 2500, AMOUNT still reads 0 unless it is set.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY = 0;

    /**
     * UOM is free text of up to 10 characters. Nothing here checks it against any unit list.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String UOM = "";

    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNT = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE = 0;

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public int getQTY() {
        return QTY;
    }

    public double getSELLPRICE() {
        return SELLPRICE;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTGLORDER() {
        return TGLORDER;
    }

    public String getUOM() {
        return UOM;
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

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public void setSELLPRICE(double SELLPRICE) {
        this.SELLPRICE = SELLPRICE;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTGLORDER(String TGLORDER) {
        this.TGLORDER = TGLORDER;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }
}
