/*
 * Holds one row of the FORDER_D1_SUGGEST table in the ESKA.db database, as the class-level
 * @Database and @Table annotations declare, with each annotated field standing for one column of
 * the type and length given in its @Column. The class has no logic of its own: callers fill an
 * instance through the setters and read it back through the getters. Every field starts at an
 * empty string or 0D, so a fresh instance holds no nulls. Four fields are flagged as primary key,
 * so a row is identified by their combination rather than by any one of them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FORDER_D1_SUGGEST")
public class FOrderD1SuggestModel {
    /**
     * ORDERDATE, CUSTNO, SLSNO and PCODE together form the composite key, so two rows that share
     * the first three but differ in PCODE are distinct. The declared lengths (10, 18, 10, 25) are
     * not checked by the setters, so a longer value is kept unchanged in the object.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String ORDERDATE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18, primaryKey = true)
    private String CUSTNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String SLSNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 25, primaryKey = true)
    private String PCODE = "";
    /**
     * The five UNIT columns are declared as text of at most 5 characters, and like every string
     * field here they default to an empty string rather than null.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 5)
    private String UNIT1 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 5)
    private String UNIT2 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 5)
    private String UNIT3 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 5)
    private String UNIT4 = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 5)
    private String UNIT5 = "";
    /**
     * Columns typed MONEY and, further down, FLOAT are both held as a Java double, so the
     * FieldTypeEnum value describes the column, not the in-memory precision. The 0D default means
     * an unset price reads as 0.0.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE1 = 0D;
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE2 = 0D;
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE3 = 0D;
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE4 = 0D;
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE5 = 0D;
    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNT = 0D;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String PCODEUCI = "";
    /**
     * The three FLAG columns and FLAG_MSS_OUTLET are declared one character long, so a caller
     * should store a single character or an empty string.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_MSL = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_NPD = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_MSS = "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_STOCK = 0D;
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_BUY = 0D;
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_SUGGEST = 0D;
    /**
     * These FLOAT columns also carry length = 1 in their annotation, while the Java field is a
     * double with no length limit of its own.
     */
    @Column(type = FieldTypeEnum.FLOAT, length = 1)
    private double TARGET_MSL = 0D;
    @Column(type = FieldTypeEnum.FLOAT, length = 1)
    private double TARGET_NPD = 0D;
    @Column(type = FieldTypeEnum.FLOAT, length = 1)
    private double TARGET_MSS = 0D;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_MSS_OUTLET = "";

    /**
     * Getters return the stored field as is. If a setter was given null, the matching getter
     * returns null, because nothing puts the empty-string default back.
     */
    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getFLAG_MSL() {
        return FLAG_MSL;
    }

    public String getFLAG_MSS() {
        return FLAG_MSS;
    }

    public String getFLAG_MSS_OUTLET() {
        return FLAG_MSS_OUTLET;
    }

    public String getFLAG_NPD() {
        return FLAG_NPD;
    }

    public String getORDERDATE() {
        return ORDERDATE;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODEUCI() {
        return PCODEUCI;
    }

    public double getQTY_BUY() {
        return QTY_BUY;
    }

    public double getQTY_STOCK() {
        return QTY_STOCK;
    }

    public double getQTY_SUGGEST() {
        return QTY_SUGGEST;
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

    public String getSLSNO() {
        return SLSNO;
    }

    public double getTARGET_MSL() {
        return TARGET_MSL;
    }

    public double getTARGET_MSS() {
        return TARGET_MSS;
    }

    public double getTARGET_NPD() {
        return TARGET_NPD;
    }

    public String getUNIT1() {
        return UNIT1;
    }

    public String getUNIT2() {
        return UNIT2;
    }

    public String getUNIT3() {
        return UNIT3;
    }

    public String getUNIT4() {
        return UNIT4;
    }

    public String getUNIT5() {
        return UNIT5;
    }

    /**
     * Setters assign without checking range, length or null, and nothing else in the class reacts
     * to a change, so fields can be set in any order.
     */
    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setFLAG_MSL(String FLAG_MSL) {
        this.FLAG_MSL = FLAG_MSL;
    }

    public void setFLAG_MSS(String FLAG_MSS) {
        this.FLAG_MSS = FLAG_MSS;
    }

    public void setFLAG_MSS_OUTLET(String FLAG_MSS_OUTLET) {
        this.FLAG_MSS_OUTLET = FLAG_MSS_OUTLET;
    }

    public void setFLAG_NPD(String FLAG_NPD) {
        this.FLAG_NPD = FLAG_NPD;
    }

    public void setORDERDATE(String ORDERDATE) {
        this.ORDERDATE = ORDERDATE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODEUCI(String PCODEUCI) {
        this.PCODEUCI = PCODEUCI;
    }

    public void setQTY_BUY(double QTY_BUY) {
        this.QTY_BUY = QTY_BUY;
    }

    public void setQTY_STOCK(double QTY_STOCK) {
        this.QTY_STOCK = QTY_STOCK;
    }

    public void setQTY_SUGGEST(double QTY_SUGGEST) {
        this.QTY_SUGGEST = QTY_SUGGEST;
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

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTARGET_MSL(double TARGET_MSL) {
        this.TARGET_MSL = TARGET_MSL;
    }

    public void setTARGET_MSS(double TARGET_MSS) {
        this.TARGET_MSS = TARGET_MSS;
    }

    /**
     * The int overload widens its argument to double, so setTARGET_MSS(3) stores 3.0, the same as
     * setTARGET_MSS(3.0). A call with an int argument picks this overload, while a long or double
     * argument picks the double one.
     */
    public void setTARGET_MSS(int TARGET_MSS) {
        this.TARGET_MSS = TARGET_MSS;
    }

    public void setTARGET_NPD(double TARGET_NPD) {
        this.TARGET_NPD = TARGET_NPD;
    }

    public void setUNIT1(String UNIT1) {
        this.UNIT1 = UNIT1;
    }

    public void setUNIT2(String UNIT2) {
        this.UNIT2 = UNIT2;
    }

    public void setUNIT3(String UNIT3) {
        this.UNIT3 = UNIT3;
    }

    public void setUNIT4(String UNIT4) {
        this.UNIT4 = UNIT4;
    }

    public void setUNIT5(String UNIT5) {
        this.UNIT5 = UNIT5;
    }
}
