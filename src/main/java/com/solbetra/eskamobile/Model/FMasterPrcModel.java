/*
 * Holds one row of table FMASTER_PRC in database ESKA.db as a plain mutable bean. The class
 * annotations name the database and table, and each field's @Column annotation gives its
 * primary-key flag, declared length and FieldTypeEnum type. All state lives in the private fields.
 * Getters read them and setters overwrite them with no checks, so no call order matters. PCODE is
 * the only field flagged primaryKey.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Every model in this package is annotated with the same database name, ESKA.db, so all of these
 * tables are declared in one database.
 */
@Database(name = "ESKA.db")
@Table(name = "FMASTER_PRC")
public class FMasterPrcModel {

    /**
     * PCODE is the sole primaryKey column of this table and has length 18. It starts as "", so a
     * freshly built instance has an empty key rather than a null one.
     */
    @Column(primaryKey = true, length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    /**
     * The length given in each NVARCHAR annotation, here 18, is metadata only. Nothing in this
     * class trims or rejects a longer string.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String DATA1 = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PCODENAME = "";
    /**
     * UNIT1 to UNIT5 and UNITMAIN all have length 5. FMasterUomModel declares its UOM fields with
     * the same length.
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
     * CONVUNIT numbering runs from 2 to 5, with no CONVUNIT1 field. UNIT and SELLPRICE both run
     * from 1 to 5.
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
     * SELLPRICE1 to SELLPRICE5, PBMJUAL, PPN, PPNDP and MAXDISC are all MONEY columns held in Java
     * double, each defaulting to 0.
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
     * STOCK is a double FLOAT column, while XSTOCK below is an NVARCHAR of length 15. The two are
     * set independently, and nothing here keeps them in step.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double STOCK = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XSTOCK = "";
    /**
     * FLAGFOCUS, like FLAG_AKTIF, FLAGDISC, FLAG_NEW, FLAG_PPN and FILL1 to FILL5, has length 1
     * and defaults to "". An unset flag therefore reads as empty rather than as any particular
     * letter.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGFOCUS = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN = "";
    @Column(length = 7, type = FieldTypeEnum.NVARCHAR)
    private String BRAND = "";
    /**
     * QTYJUAL and XQTYJUAL follow the same layout as STOCK and XSTOCK: a double FLOAT column
     * beside a 15-character string column, set separately.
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
     * XTOP is an INTEGER held in an int, MTOP is a DOUBLE, and PTOP further down is an
     * 11-character string. They are three separate columns with three separate types.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int XTOP = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_AKTIF = "";
    /**
     * MG1 to MG5 all have length 20. FMasterTempModel uses an MG2 field of the same length as part
     * of its key.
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
    /**
     * NETWEIGHT is declared DOUBLE here, whereas the WEIGHT field in FMasterTempModel is declared
     * FLOAT.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double NETWEIGHT = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NEW = "";
    /**
     * FILE_NEW and FILE_BROSUR, at 150 characters, are the longest columns in this table. That
     * matches the length of FOTO in FMasterTempModel.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FILE_NEW = "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double STOCK_WH = 0;
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String FILE_BROSUR = "";
    /**
     * COMMODITY_ID has length 25, which is longer than the PCODE key.
     */
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String COMMODITY_ID = "";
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
    /**
     * PTOP is stored as text of up to 11 characters, so any numeric meaning must be parsed by the
     * caller.
     */
    @Column(length = 11, type = FieldTypeEnum.NVARCHAR)
    private String PTOP = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_PPN = "";
    /**
     * QTY_UNLOAD is an INTEGER held in an int, so it keeps no fractional part, unlike the double
     * quantity fields above.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_UNLOAD = 0;

    /**
     * Each getter returns its field directly. Since every String field starts as "" and every
     * numeric one as 0, an instance that was never set returns "" or 0 rather than null, unless a
     * setter stored null.
     */
    public String getBRAND() {
        return BRAND;
    }

    public String getCOMMODITY_ID() {
        return COMMODITY_ID;
    }

    /**
     * The CONVUNIT getters return int, so callers receive whole numbers only.
     */
    public int getCONVUNIT2() {
        return CONVUNIT2;
    }

    public int getCONVUNIT3() {
        return CONVUNIT3;
    }

    public int getCONVUNIT4() {
        return CONVUNIT4;
    }

    public int getCONVUNIT5() {
        return CONVUNIT5;
    }

    public String getDATA1() {
        return DATA1;
    }

    public String getFILE_BROSUR() {
        return FILE_BROSUR;
    }

    public String getFILE_NEW() {
        return FILE_NEW;
    }

    public String getFILL1() {
        return FILL1;
    }

    public String getFILL2() {
        return FILL2;
    }

    public String getFILL3() {
        return FILL3;
    }

    public String getFILL4() {
        return FILL4;
    }

    public String getFILL5() {
        return FILL5;
    }

    public String getFLAGDISC() {
        return FLAGDISC;
    }

    public String getFLAGFOCUS() {
        return FLAGFOCUS;
    }

    public String getFLAG_AKTIF() {
        return FLAG_AKTIF;
    }

    public String getFLAG_NEW() {
        return FLAG_NEW;
    }

    public String getFLAG_PPN() {
        return FLAG_PPN;
    }

    public double getMAXDISC() {
        return MAXDISC;
    }

    public String getMG1() {
        return MG1;
    }

    public String getMG2() {
        return MG2;
    }

    public String getMG3() {
        return MG3;
    }

    public String getMG4() {
        return MG4;
    }

    public String getMG5() {
        return MG5;
    }

    public double getMTOP() {
        return MTOP;
    }

    public double getNETWEIGHT() {
        return NETWEIGHT;
    }

    public double getPBMJUAL() {
        return PBMJUAL;
    }

    /**
     * Returns the key value. It is "" until setPCODE is called.
     */
    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public double getPPN() {
        return PPN;
    }

    public double getPPNDP() {
        return PPNDP;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    public String getPTOP() {
        return PTOP;
    }

    public double getQTYJUAL() {
        return QTYJUAL;
    }

    public int getQTY_UNLOAD() {
        return QTY_UNLOAD;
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

    public double getSTOCK() {
        return STOCK;
    }

    public double getSTOCK_WH() {
        return STOCK_WH;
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

    public String getUNITMAIN() {
        return UNITMAIN;
    }

    public String getXQTYJUAL() {
        return XQTYJUAL;
    }

    public String getXSTOCK() {
        return XSTOCK;
    }

    public int getXTOP() {
        return XTOP;
    }


    /**
     * Each setter assigns its argument as given, with no null, range or length check. A null or an
     * over-length string replaces the field default unchanged.
     */
    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    public void setCOMMODITY_ID(String COMMODITY_ID) {
        this.COMMODITY_ID = COMMODITY_ID;
    }

    public void setCONVUNIT2(int CONVUNIT2) {
        this.CONVUNIT2 = CONVUNIT2;
    }

    public void setCONVUNIT3(int CONVUNIT3) {
        this.CONVUNIT3 = CONVUNIT3;
    }

    public void setCONVUNIT4(int CONVUNIT4) {
        this.CONVUNIT4 = CONVUNIT4;
    }

    public void setCONVUNIT5(int CONVUNIT5) {
        this.CONVUNIT5 = CONVUNIT5;
    }

    public void setDATA1(String DATA1) {
        this.DATA1 = DATA1;
    }

    public void setFILE_BROSUR(String FILE_BROSUR) {
        this.FILE_BROSUR = FILE_BROSUR;
    }

    public void setFILE_NEW(String FILE_NEW) {
        this.FILE_NEW = FILE_NEW;
    }

    public void setFILL1(String FILL1) {
        this.FILL1 = FILL1;
    }

    public void setFILL2(String FILL2) {
        this.FILL2 = FILL2;
    }

    public void setFILL3(String FILL3) {
        this.FILL3 = FILL3;
    }

    public void setFILL4(String FILL4) {
        this.FILL4 = FILL4;
    }

    public void setFILL5(String FILL5) {
        this.FILL5 = FILL5;
    }

    public void setFLAGDISC(String FLAGDISC) {
        this.FLAGDISC = FLAGDISC;
    }

    public void setFLAGFOCUS(String FLAGFOCUS) {
        this.FLAGFOCUS = FLAGFOCUS;
    }

    public void setFLAG_AKTIF(String FLAG_AKTIF) {
        this.FLAG_AKTIF = FLAG_AKTIF;
    }

    public void setFLAG_NEW(String FLAG_NEW) {
        this.FLAG_NEW = FLAG_NEW;
    }

    public void setFLAG_PPN(String FLAG_PPN) {
        this.FLAG_PPN = FLAG_PPN;
    }

    public void setMAXDISC(double MAXDISC) {
        this.MAXDISC = MAXDISC;
    }

    public void setMG1(String MG1) {
        this.MG1 = MG1;
    }

    public void setMG2(String MG2) {
        this.MG2 = MG2;
    }

    public void setMG3(String MG3) {
        this.MG3 = MG3;
    }

    public void setMG4(String MG4) {
        this.MG4 = MG4;
    }

    public void setMG5(String MG5) {
        this.MG5 = MG5;
    }

    public void setMTOP(double MTOP) {
        this.MTOP = MTOP;
    }

    public void setNETWEIGHT(double NETWEIGHT) {
        this.NETWEIGHT = NETWEIGHT;
    }

    public void setPBMJUAL(double PBMJUAL) {
        this.PBMJUAL = PBMJUAL;
    }

    /**
     * Of all the setters, only this one writes a field flagged primaryKey.
     */
    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setPPN(double PPN) {
        this.PPN = PPN;
    }

    public void setPPNDP(double PPNDP) {
        this.PPNDP = PPNDP;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    public void setPTOP(String PTOP) {
        this.PTOP = PTOP;
    }

    public void setQTYJUAL(double QTYJUAL) {
        this.QTYJUAL = QTYJUAL;
    }

    public void setQTY_UNLOAD(int QTY_UNLOAD) {
        this.QTY_UNLOAD = QTY_UNLOAD;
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

    public void setSTOCK(double STOCK) {
        this.STOCK = STOCK;
    }

    public void setSTOCK_WH(double STOCK_WH) {
        this.STOCK_WH = STOCK_WH;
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

    public void setUNITMAIN(String UNITMAIN) {
        this.UNITMAIN = UNITMAIN;
    }

    public void setXQTYJUAL(String XQTYJUAL) {
        this.XQTYJUAL = XQTYJUAL;
    }

    public void setXSTOCK(String XSTOCK) {
        this.XSTOCK = XSTOCK;
    }

    /**
     * No setter recomputes or clears any other field, so related values such as STOCK and XSTOCK
     * must each be set explicitly.
     */
    public void setXTOP(int XTOP) {
        this.XTOP = XTOP;
    }
}
