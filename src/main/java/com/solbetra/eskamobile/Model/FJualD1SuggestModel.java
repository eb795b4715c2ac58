/*
 * Holds one row of FJUAL_D1_SUGGEST in ESKA.db, keyed on ORDERDATE, CUSTNO, SLSNO and PCODE
 * together, with twenty-two further fields of units, prices, flags, quantities and targets. Every
 * getter returns one field and every setter assigns one, so nothing is derived, validated or kept
 * in step: setting QTY_SUGGEST, AMOUNT or any price leaves the other fields untouched. A fresh
 * instance holds empty strings and 0.0 throughout.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FJUAL_D1_SUGGEST")
public class FJualD1SuggestModel {
    /**
     * Kept as a String of up to ten characters, so this class does no date parsing or checking;
     * its format is whatever the caller sets.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String ORDERDATE = "";// 	nvarchar(10),
    /**
     * A row is unique only on all four key fields together, so one CUSTNO can have one row per
     * PCODE for each ORDERDATE and SLSNO.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO = ""; // nvarchar(18),
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SLSNO = "";// nvarchar(10)
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PCODE = ""; // 	nvarchar(25)
    /**
     * UNIT1 to UNIT5 and SELLPRICE1 to SELLPRICE5 share matching numbers, but nothing here ties a
     * unit to a price or requires the slots to be filled in order; unused slots stay empty or 0.0.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT1 = "";//   nvarchar(5)
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT2 = "";// nvarchar(5)
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT3 = ""; // nvarchar(5)
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT4 = "";// nvarchar(5)
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT5 = "";// nvarchar(5)
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE1 = 0.0;
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE2 = 0.0;
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE3 = 0.0;
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE4 = 0.0;
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE5 = 0.0;
    /**
     * AMOUNT is stored as set and is not recomputed from prices or quantities when those change.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNT = 0.0;// money
    /**
     * PCODEUCI is separate from the key PCODE and is 18 wide; changing it does not change the
     * row's key.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODEUCI = "";// nvarchar(18)
    /**
     * The flags are one character wide by declaration, default to an empty string, and are stored
     * without any check on their content.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSL = ""; // nvarchar(1)
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NPD = ""; // 	nvarchar(1),
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSS = "";//   nvarchar(1)
    /**
     * The three quantities are independent doubles; QTY_SUGGEST is not derived from QTY_STOCK or
     * QTY_BUY anywhere in this class, so updating one leaves the others as they were.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_STOCK = 0.0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_BUY = 0.0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY_SUGGEST = 0.0;
    /**
     * The TARGET fields share suffixes with FLAG_NPD, FLAG_MSL and FLAG_MSS, yet no method reads
     * one when the other is set.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double TARGET_NPD = 0.0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double TARGET_MSL = 0.0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double TARGET_MSS = 0.0;
    /**
     * FLAG_MSS_OUTLET is a separate column from FLAG_MSS, so each is set and read on its own.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSS_OUTLET = ""; //   nvarchar(1),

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

    /**
     * The last of the five unit setters; like every setter here it stores null or a string of any
     * length as given.
     */
    public void setUNIT5(String UNIT5) {
        this.UNIT5 = UNIT5;
    }


}
