/*
 * Maps one row of the FPRICE_FEED table in ESKA.db onto fields whose annotations give each
 * column's type and length. The class only stores values and passes them through its getters and
 * setters.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")

@Table(name = "FPRICE_FEED")

public class FPriceFeedModel {
    /**
     * PCODE, PERIOD and PRICE_TYPE are all marked primaryKey, so the three together key a row.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String PCODE = "";
    @Column(length = 7, type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String PERIOD = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR,primaryKey = true)
    private String PRICE_TYPE = "";
    /**
     * Declared as MONEY but held in a double, so the amount keeps any fractional part.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE1 = 0;
    /**
     * Declared with length 1, so it holds a single character; it starts empty, so getFLAG_STATUS
     * returns "" rather than null until a setter is called.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_STATUS = "";

    public String getFLAG_STATUS() {
        return FLAG_STATUS;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPERIOD() {
        return PERIOD;
    }

    public String getPRICE_TYPE() {
        return PRICE_TYPE;
    }

    public double getSELLPRICE1() {
        return SELLPRICE1;
    }

    public void setFLAG_STATUS(String FLAG_STATUS) {
        this.FLAG_STATUS = FLAG_STATUS;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPERIOD(String PERIOD) {
        this.PERIOD = PERIOD;
    }

    public void setPRICE_TYPE(String PRICE_TYPE) {
        this.PRICE_TYPE = PRICE_TYPE;
    }

    public void setSELLPRICE1(double SELLPRICE1) {
        this.SELLPRICE1 = SELLPRICE1;
    }
}
