/*
 * Holds one row of the FMASTER table declared for ESKA.db as a plain mutable object: each private
 * field carries a Column annotation giving its declared type, its text length where one is set,
 * and whether it is a key. A public getter and setter pair exposes each field unchanged. PCODE is
 * the only field marked as primary key. Every text field starts as an empty string and every
 * numeric field as zero, so a new instance returns no null until a setter is given one. No method
 * checks or converts a value, and no call order is required.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The database file and table names exist only as string constants in these two annotations;
 * FMasterPopulasiModel names the same ESKA.db, so renaming the file means editing both classes.
 */
@Database(name = "ESKA.db")
@Table(name = "FMASTER")
public class FMasterModel {
    /**
     * PCODEUCI has the same 18-character NVARCHAR declaration as PCODE and DATA1 but no primaryKey
     * flag, so it takes no part in the declared key.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODEUCI = "";
    /**
     * PCODE is the single declared key column; if its setter is never called, an instance still
     * carries the empty-string default rather than null.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PCODE = "";
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String DATA1 = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PCODENAME = "";
    /**
     * UNIT1 through UNIT5 and UNITMAIN each repeat their own 5-character declaration, so changing
     * the length on one leaves the others as they are.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT1 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT2 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT3 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT4 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT5 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UNITMAIN = "";
    /**
     * The conversion fields are numbered 2 to 5 only, and nothing in this class links them to the
     * UNIT fields of the same number.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private int CONVUNIT2 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int CONVUNIT3 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int CONVUNIT4 = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private int CONVUNIT5 = 0;
    /**
     * Five price fields are declared MONEY and held as Java double; a binary double cannot hold
     * every decimal amount exactly, for example 0.1 + 0.2 gives 0.30000000000000004, so sums of
     * these prices may need rounding before display or comparison.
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

    @Column(type = FieldTypeEnum.MONEY)
    private double PBMJUAL = 0;
    /**
     * STOCK is numeric while XSTOCK is a separate 15-character text column; the class never
     * derives one from the other, so each must be set on its own.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double STOCK = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XSTOCK = "";
    /**
     * Flag columns such as this one are declared as one-character NVARCHAR, but the setter does
     * not shorten longer strings, so keeping to one character is up to callers.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGFOCUS = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN = "";
    @Column(length = 7, type = FieldTypeEnum.NVARCHAR)
    private String BRAND = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SUBBRAND = "";
    /**
     * QTYJUAL and XQTYJUAL follow the same numeric-plus-text pattern as STOCK and XSTOCK, and
     * again neither value is computed from the other.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYJUAL = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTYJUAL = "";
    @Column(type = FieldTypeEnum.MONEY)
    private double PPN = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PPNDP = 0;
    /**
     * XTOP, MTOP and PTOP share a suffix but are declared with three different types: INTEGER held
     * as int, DOUBLE held as double, and 11-character NVARCHAR held as String.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int XTOP = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_AKTIF = "";
    /**
     * MG1 through MG5 are five independent 20-character text columns with empty defaults; none is
     * required to be filled before another.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String MG1 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String MG2 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String MG3 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String MG4 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String MG5 = "";
    @Column(type = FieldTypeEnum.DOUBLE)
    private double MTOP = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGDISC = "";
    @Column(type = FieldTypeEnum.MONEY)
    private double MAXDISC = 0;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double NETWEIGHT = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NEW = "";
    /**
     * FILE_NEW and FILE_BROSUR are the longest text columns in this class at 150 characters each.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FILE_NEW = "";
    /**
     * STOCK_WH is an int, so unlike the double STOCK it holds whole numbers only; a value such as
     * 2.5 cannot be stored without the caller converting it.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int STOCK_WH = 0;
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FILE_BROSUR = "";
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String COMMODITY_ID = "";
    /**
     * FILL1 through FILL5 are one-character text columns with empty defaults, read and written
     * only through their own accessors.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FILL1 = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FILL2 = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FILL3 = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FILL4 = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FILL5 = "";
    @Column(length = 11, type = FieldTypeEnum.NVARCHAR)
    private String PTOP = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_PPN = "";
    /**
     * QTY_UNLOAD and QTY_RETURN are whole-number INTEGER columns held as int and start at zero.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_UNLOAD = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_RETURN = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_GIFT = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String PRM_FLAG_BUNDLING = "";

    /**
     * PRM_REPORT_NAME3 is a 15-character text column; the setter does not enforce that limit.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String PRM_REPORT_NAME3 = "";

    /**
     * Every getter returns the field as stored, with no copy, trimming or formatting.
     */
    public String getPCODEUCI() {
        return PCODEUCI;
    }

    /**
     * Setters assign without checks, so passing null makes the matching getter return null instead
     * of the empty-string default.
     */
    public void setPCODEUCI(String PCODEUCI) {
        this.PCODEUCI = PCODEUCI;
    }

    public String getPCODE() {
        return PCODE;
    }

    /**
     * Replaces the key value; the object keeps no copy of the earlier PCODE, so after this call
     * nothing in the instance records which key it held before.
     */
    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public String getDATA1() {
        return DATA1;
    }

    public void setDATA1(String DATA1) {
        this.DATA1 = DATA1;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public String getUNIT1() {
        return UNIT1;
    }

    public void setUNIT1(String UNIT1) {
        this.UNIT1 = UNIT1;
    }

    public String getUNIT2() {
        return UNIT2;
    }

    public void setUNIT2(String UNIT2) {
        this.UNIT2 = UNIT2;
    }

    public String getUNIT3() {
        return UNIT3;
    }

    public void setUNIT3(String UNIT3) {
        this.UNIT3 = UNIT3;
    }

    public String getUNIT4() {
        return UNIT4;
    }

    public void setUNIT4(String UNIT4) {
        this.UNIT4 = UNIT4;
    }

    public String getUNIT5() {
        return UNIT5;
    }

    public void setUNIT5(String UNIT5) {
        this.UNIT5 = UNIT5;
    }

    public String getUNITMAIN() {
        return UNITMAIN;
    }

    public void setUNITMAIN(String UNITMAIN) {
        this.UNITMAIN = UNITMAIN;
    }

    public int getCONVUNIT2() {
        return CONVUNIT2;
    }

    public void setCONVUNIT2(int CONVUNIT2) {
        this.CONVUNIT2 = CONVUNIT2;
    }

    public int getCONVUNIT3() {
        return CONVUNIT3;
    }

    public void setCONVUNIT3(int CONVUNIT3) {
        this.CONVUNIT3 = CONVUNIT3;
    }

    public int getCONVUNIT4() {
        return CONVUNIT4;
    }

    public void setCONVUNIT4(int CONVUNIT4) {
        this.CONVUNIT4 = CONVUNIT4;
    }

    public int getCONVUNIT5() {
        return CONVUNIT5;
    }

    public void setCONVUNIT5(int CONVUNIT5) {
        this.CONVUNIT5 = CONVUNIT5;
    }

    /**
     * The price getters return the stored double exactly, with no rounding to any number of
     * decimal places.
     */
    public double getSELLPRICE1() {
        return SELLPRICE1;
    }

    public void setSELLPRICE1(double SELLPRICE1) {
        this.SELLPRICE1 = SELLPRICE1;
    }

    public double getSELLPRICE2() {
        return SELLPRICE2;
    }

    public void setSELLPRICE2(double SELLPRICE2) {
        this.SELLPRICE2 = SELLPRICE2;
    }

    public double getSELLPRICE3() {
        return SELLPRICE3;
    }

    public void setSELLPRICE3(double SELLPRICE3) {
        this.SELLPRICE3 = SELLPRICE3;
    }

    public double getSELLPRICE4() {
        return SELLPRICE4;
    }

    public void setSELLPRICE4(double SELLPRICE4) {
        this.SELLPRICE4 = SELLPRICE4;
    }

    public double getSELLPRICE5() {
        return SELLPRICE5;
    }

    public void setSELLPRICE5(double SELLPRICE5) {
        this.SELLPRICE5 = SELLPRICE5;
    }

    public double getPBMJUAL() {
        return PBMJUAL;
    }

    public void setPBMJUAL(double PBMJUAL) {
        this.PBMJUAL = PBMJUAL;
    }

    public double getSTOCK() {
        return STOCK;
    }

    /**
     * Accepts any double, including negatives and NaN; nothing here keeps stock within a range.
     */
    public void setSTOCK(double STOCK) {
        this.STOCK = STOCK;
    }

    public String getXSTOCK() {
        return XSTOCK;
    }

    public void setXSTOCK(String XSTOCK) {
        this.XSTOCK = XSTOCK;
    }

    public String getFLAGFOCUS() {
        return FLAGFOCUS;
    }

    public void setFLAGFOCUS(String FLAGFOCUS) {
        this.FLAGFOCUS = FLAGFOCUS;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public String getBRAND() {
        return BRAND;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public String getSUBBRAND() {
        return SUBBRAND;
    }

    public void setSUBBRAND(String SUBBRAND) {
        this.SUBBRAND = SUBBRAND;
    }

    public double getQTYJUAL() {
        return QTYJUAL;
    }

    public void setQTYJUAL(double QTYJUAL) {
        this.QTYJUAL = QTYJUAL;
    }

    public String getXQTYJUAL() {
        return XQTYJUAL;
    }

    public void setXQTYJUAL(String XQTYJUAL) {
        this.XQTYJUAL = XQTYJUAL;
    }

    public double getPPN() {
        return PPN;
    }

    public void setPPN(double PPN) {
        this.PPN = PPN;
    }

    public double getPPNDP() {
        return PPNDP;
    }

    public void setPPNDP(double PPNDP) {
        this.PPNDP = PPNDP;
    }

    public int getXTOP() {
        return XTOP;
    }

    public void setXTOP(int XTOP) {
        this.XTOP = XTOP;
    }

    public String getFLAG_AKTIF() {
        return FLAG_AKTIF;
    }

    public void setFLAG_AKTIF(String FLAG_AKTIF) {
        this.FLAG_AKTIF = FLAG_AKTIF;
    }

    public String getMG1() {
        return MG1;
    }

    public void setMG1(String MG1) {
        this.MG1 = MG1;
    }

    public String getMG2() {
        return MG2;
    }

    public void setMG2(String MG2) {
        this.MG2 = MG2;
    }

    public String getMG3() {
        return MG3;
    }

    public void setMG3(String MG3) {
        this.MG3 = MG3;
    }

    public String getMG4() {
        return MG4;
    }

    public void setMG4(String MG4) {
        this.MG4 = MG4;
    }

    public String getMG5() {
        return MG5;
    }

    public void setMG5(String MG5) {
        this.MG5 = MG5;
    }

    public double getMTOP() {
        return MTOP;
    }

    public void setMTOP(double MTOP) {
        this.MTOP = MTOP;
    }

    public String getFLAGDISC() {
        return FLAGDISC;
    }

    public void setFLAGDISC(String FLAGDISC) {
        this.FLAGDISC = FLAGDISC;
    }

    public double getMAXDISC() {
        return MAXDISC;
    }

    /**
     * Stores MAXDISC as given; it is not compared with FLAGDISC or with any sell price in this
     * class.
     */
    public void setMAXDISC(double MAXDISC) {
        this.MAXDISC = MAXDISC;
    }

    public double getNETWEIGHT() {
        return NETWEIGHT;
    }

    public void setNETWEIGHT(double NETWEIGHT) {
        this.NETWEIGHT = NETWEIGHT;
    }

    public String getFLAG_NEW() {
        return FLAG_NEW;
    }

    public void setFLAG_NEW(String FLAG_NEW) {
        this.FLAG_NEW = FLAG_NEW;
    }

    public String getFILE_NEW() {
        return FILE_NEW;
    }

    public void setFILE_NEW(String FILE_NEW) {
        this.FILE_NEW = FILE_NEW;
    }

    public int getSTOCK_WH() {
        return STOCK_WH;
    }

    /**
     * Takes an int, so a fractional warehouse quantity must be converted by the caller before this
     * call.
     */
    public void setSTOCK_WH(int STOCK_WH) {
        this.STOCK_WH = STOCK_WH;
    }

    public String getFILE_BROSUR() {
        return FILE_BROSUR;
    }

    public void setFILE_BROSUR(String FILE_BROSUR) {
        this.FILE_BROSUR = FILE_BROSUR;
    }

    public String getCOMMODITY_ID() {
        return COMMODITY_ID;
    }

    public void setCOMMODITY_ID(String COMMODITY_ID) {
        this.COMMODITY_ID = COMMODITY_ID;
    }

    public String getFILL1() {
        return FILL1;
    }

    public void setFILL1(String FILL1) {
        this.FILL1 = FILL1;
    }

    public String getFILL2() {
        return FILL2;
    }

    public void setFILL2(String FILL2) {
        this.FILL2 = FILL2;
    }

    public String getFILL3() {
        return FILL3;
    }

    public void setFILL3(String FILL3) {
        this.FILL3 = FILL3;
    }

    public String getFILL4() {
        return FILL4;
    }

    public void setFILL4(String FILL4) {
        this.FILL4 = FILL4;
    }

    public String getFILL5() {
        return FILL5;
    }

    public void setFILL5(String FILL5) {
        this.FILL5 = FILL5;
    }

    public String getPTOP() {
        return PTOP;
    }

    public void setPTOP(String PTOP) {
        this.PTOP = PTOP;
    }

    public String getFLAG_PPN() {
        return FLAG_PPN;
    }

    public void setFLAG_PPN(String FLAG_PPN) {
        this.FLAG_PPN = FLAG_PPN;
    }

    public int getQTY_UNLOAD() {
        return QTY_UNLOAD;
    }

    public void setQTY_UNLOAD(int QTY_UNLOAD) {
        this.QTY_UNLOAD = QTY_UNLOAD;
    }

    public int getQTY_RETURN() {
        return QTY_RETURN;
    }

    public void setQTY_RETURN(int QTY_RETURN) {
        this.QTY_RETURN = QTY_RETURN;
    }

    public String getFLAG_GIFT() {
        return FLAG_GIFT;
    }

    public void setFLAG_GIFT(String FLAG_GIFT) {
        this.FLAG_GIFT = FLAG_GIFT;
    }

    public String getPRM_FLAG_BUNDLING() {
        return PRM_FLAG_BUNDLING;
    }

    public void setPRM_FLAG_BUNDLING(String PRM_FLAG_BUNDLING) {
        this.PRM_FLAG_BUNDLING = PRM_FLAG_BUNDLING;
    }

    public String getPRM_REPORT_NAME3() {
        return PRM_REPORT_NAME3;
    }

    /**
     * A string longer than the declared 15 characters is stored unchanged, because the length
     * exists only in the Column annotation.
     */
    public void setPRM_REPORT_NAME3(String PRM_REPORT_NAME3) {
        this.PRM_REPORT_NAME3 = PRM_REPORT_NAME3;
    }
}
