/*
 * Holds one row of the FKPL_PRICE table in ESKA.db: five price slots for one CUSTNO and PCODE
 * pair. Annotations declare the column types, the lengths and the two-field key. Fields start at
 * "" or 0, and the accessors do plain reads and writes.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Class ini berfungsi untuk mengakses tabel FKPL_PRICE
 */
@Database(name = "ESKA.db")
@Table(name = "FKPL_PRICE")
public class FKplPriceModel {

    /**
     * CUSTNO and PCODE are the only key fields. The table therefore keeps at most one row, and so
     * one set of five prices, for each CUSTNO and PCODE pair.
     */
    @Column(length = 15, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 18, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";

    /**
     * SELLPRICE1 to SELLPRICE5 are independent slots, and an unset slot reads as 0. The class
     * picks none of them, so the caller decides which price applies.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE1 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE2 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE3 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE4 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE5 = 0;

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public double getSELLPRICE1() {
        return SELLPRICE1;
    }

    public double getSELLPRICE2() {
        return SELLPRICE2;
    }

    public double getSELLPRICE3() {
        return SELLPRICE3;
    }

    public double getSELLPRICE4() {
        return SELLPRICE4;
    }

    public double getSELLPRICE5() {
        return SELLPRICE5;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setSELLPRICE1(double SELLPRICE1) {
        this.SELLPRICE1 = SELLPRICE1;
    }

    public void setSELLPRICE2(double SELLPRICE2) {
        this.SELLPRICE2 = SELLPRICE2;
    }

    public void setSELLPRICE3(double SELLPRICE3) {
        this.SELLPRICE3 = SELLPRICE3;
    }

    public void setSELLPRICE4(double SELLPRICE4) {
        this.SELLPRICE4 = SELLPRICE4;
    }

    public void setSELLPRICE5(double SELLPRICE5) {
        this.SELLPRICE5 = SELLPRICE5;
    }
}
