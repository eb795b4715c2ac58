/*
 * Holds one row of the FRETUR_D table in the ESKA.db database as a plain mutable object. The class
 * and field annotations declare the database, the table, each column's type and length, and which
 * columns form the key, while the body only stores and returns values. The declared key is
 * composite, made of RETURNO, PCODE, STATUS and TGL_EXP. An instance is built with the no-argument
 * constructor, starts with every string empty and every number zero, and is then filled through
 * setters in any order. Nothing here computes, checks or links values between fields, and the
 * class itself reads no annotations and does no database access.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * These two name strings are all that tie the class to a database file and table; editing them
 * changes what is declared, whatever the class is called.
 */
@Database(name="ESKA.db")
@Table(name="FRETUR_D")
public class FReturDModel {
    /**
     * No other constructor is declared, so every instance starts from the field initializers below
     * and gets its values only through the setters.
     */
    public FReturDModel(){}

    /**
     * First of four fields marked primaryKey, with PCODE, STATUS and TGL_EXP; only all four
     * together identify a row, so many rows may share one RETURNO as long as another key part
     * differs. RETURNO has the same declared length of 10 in FReturHModel and FReturPhotoModel,
     * though nothing in these classes joins them.
     */
    @Column(length = 10,primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String RETURNO = "";

    @Column(length = 25,primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";

    /**
     * QTY, QTYA and QTYR are doubles declared FLOAT, and each has a string counterpart of length
     * 15 below (XQTY, XQTYA, XQTYR); no code here keeps a number and its string in step, so
     * setting one leaves the other unchanged.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYA = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYR = 0;

    @Column(length = 15,type = FieldTypeEnum.NVARCHAR)
    private String XQTY = "";

    @Column(length = 15,type = FieldTypeEnum.NVARCHAR)
    private String XQTYA = "";

    @Column(length = 15,type = FieldTypeEnum.NVARCHAR)
    private String XQTYR = "";

    @Column(length = 4,type = FieldTypeEnum.NVARCHAR)
    private String KDRTR = "";

    /**
     * NOBRS and AMOUNT are independent doubles; AMOUNT is not derived from QTY or any SELLPRICE
     * field anywhere in this class, so it holds only what was last set.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double NOBRS = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double AMOUNT = 0;

    /**
     * STATUS is a one-character key part, so two rows with equal RETURNO, PCODE and TGL_EXP can
     * both exist if their STATUS values differ.
     */
    @Column(length = 1,primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String STATUS = "";

    /**
     * SELLPRICE1 to SELLPRICE5 are declared MONEY but held as Java double, the same Java type as
     * the FLOAT fields, so the difference exists only in the annotation; a double cannot hold most
     * decimal fractions exactly, for example 0.1 is stored as the nearest binary value.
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

    @Column(length = 50,type = FieldTypeEnum.NVARCHAR)
    private String FREETEKS = "";

    /**
     * TGL_EXP is a key part kept as a text column of length 10 rather than a date type, so two
     * values written in different formats count as different keys.
     */
    @Column(length = 10,primaryKey = true,type = FieldTypeEnum.NVARCHAR)
    private String TGL_EXP = "";

    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String EXFAKTUR = "";

    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String BATCHNO = "";

    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String FLAG_VALID = "";

    /**
     * UNIT1 to UNIT5 pair by number with CONVUNIT2 to CONVUNIT5 below, in naming only; there is no
     * CONVUNIT1, and no method here uses one to convert another.
     */
    @Column(length = 5,type = FieldTypeEnum.NVARCHAR)
    private String UNIT1 = "";

    @Column(length = 5,type = FieldTypeEnum.NVARCHAR)
    private String UNIT2 = "";

    @Column(length = 5,type = FieldTypeEnum.NVARCHAR)
    private String UNIT3 = "";

    @Column(length = 5,type = FieldTypeEnum.NVARCHAR)
    private String UNIT4 = "";

    @Column(length = 5,type = FieldTypeEnum.NVARCHAR)
    private String UNIT5 = "";

    /**
     * The CONVUNIT fields are Java ints declared INTEGER and, like every numeric field here, start
     * at 0 until set.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int CONVUNIT2 = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int CONVUNIT3 = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int CONVUNIT4 = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int CONVUNIT5 = 0;

    /**
     * The three ORIGIN fields are plain strings outside the key, so changing them does not change
     * which row an object identifies.
     */
    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";

    @Column(length = 6,type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";

    @Column(length = 18,type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";

    /**
     * PHOTO has the same declared length of 100 as PHOTONAME in FReturPhotoModel; no code here
     * relates the two values.
     */
    @Column(length = 100,type = FieldTypeEnum.NVARCHAR)
    private String PHOTO = "";

    @Column(type = FieldTypeEnum.INTEGER)
    private int UNITMAIN = 0;

    /**
     * QTY_MAIN, QTY_A_MAIN and QTY_R_MAIN each have numbered siblings _1 to _5, eighteen MONEY
     * doubles in all; no method sums, converts or checks them against QTY, QTYA, QTYR or UNITMAIN,
     * so each holds only its last set value.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_MAIN = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_MAIN_1 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_MAIN_2 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_MAIN_3 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_MAIN_4 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_MAIN_5 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_A_MAIN = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_A_MAIN_1 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_A_MAIN_2 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_A_MAIN_3 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_A_MAIN_4 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_A_MAIN_5 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_R_MAIN = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_R_MAIN_1 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_R_MAIN_2 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_R_MAIN_3 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_R_MAIN_4 = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double QTY_R_MAIN_5 = 0;

    @Column(length = 10,type = FieldTypeEnum.NVARCHAR)
    private String SLOC = "";

    /**
     * These one-character columns are held as String rather than char or boolean, so besides any
     * letter they can also be empty, which is their starting value.
     */
    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MINMAX = "";

    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String FLAG_LASTBUY = "";

    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String FLAG_OVERSTOCK = "";

    @Column(length = 1,type = FieldTypeEnum.NVARCHAR)
    private String LASTPRICE_TYPE = "";

    /**
     * Getters run alphabetically by field name, not in column declaration order, and each returns
     * its field without copying or formatting.
     */
    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getBATCHNO() {
        return BATCHNO;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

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

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getEXFAKTUR() {
        return EXFAKTUR;
    }

    public String getFLAG_LASTBUY() {
        return FLAG_LASTBUY;
    }

    public String getFLAG_MINMAX() {
        return FLAG_MINMAX;
    }

    public String getFLAG_OVERSTOCK() {
        return FLAG_OVERSTOCK;
    }

    public String getFLAG_VALID() {
        return FLAG_VALID;
    }

    public String getFREETEKS() {
        return FREETEKS;
    }

    public String getKDRTR() {
        return KDRTR;
    }

    public String getLASTPRICE_TYPE() {
        return LASTPRICE_TYPE;
    }

    public double getNOBRS() {
        return NOBRS;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public double getQTY() {
        return QTY;
    }

    public double getQTYA() {
        return QTYA;
    }

    public double getQTYR() {
        return QTYR;
    }

    public double getQTY_A_MAIN() {
        return QTY_A_MAIN;
    }

    public double getQTY_A_MAIN_1() {
        return QTY_A_MAIN_1;
    }

    public double getQTY_A_MAIN_2() {
        return QTY_A_MAIN_2;
    }

    public double getQTY_A_MAIN_3() {
        return QTY_A_MAIN_3;
    }

    public double getQTY_A_MAIN_4() {
        return QTY_A_MAIN_4;
    }

    public double getQTY_A_MAIN_5() {
        return QTY_A_MAIN_5;
    }

    public double getQTY_MAIN() {
        return QTY_MAIN;
    }

    public double getQTY_MAIN_1() {
        return QTY_MAIN_1;
    }

    public double getQTY_MAIN_2() {
        return QTY_MAIN_2;
    }

    public double getQTY_MAIN_3() {
        return QTY_MAIN_3;
    }

    public double getQTY_MAIN_4() {
        return QTY_MAIN_4;
    }

    public double getQTY_MAIN_5() {
        return QTY_MAIN_5;
    }

    public double getQTY_R_MAIN() {
        return QTY_R_MAIN;
    }

    public double getQTY_R_MAIN_1() {
        return QTY_R_MAIN_1;
    }

    public double getQTY_R_MAIN_2() {
        return QTY_R_MAIN_2;
    }

    public double getQTY_R_MAIN_3() {
        return QTY_R_MAIN_3;
    }

    public double getQTY_R_MAIN_4() {
        return QTY_R_MAIN_4;
    }

    public double getQTY_R_MAIN_5() {
        return QTY_R_MAIN_5;
    }

    public String getRETURNO() {
        return RETURNO;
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

    public String getSLOC() {
        return SLOC;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public String getTGL_EXP() {
        return TGL_EXP;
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

    public int getUNITMAIN() {
        return UNITMAIN;
    }

    public String getXQTY() {
        return XQTY;
    }

    public String getXQTYA() {
        return XQTYA;
    }

    public String getXQTYR() {
        return XQTYR;
    }

    /**
     * Setters also run alphabetically and store exactly what they receive: no length, range or
     * null check is made, so a string longer than its declared length stays whole in the object
     * and a null replaces the empty default, making the matching getter return null.
     */
    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setBATCHNO(String BATCHNO) {
        this.BATCHNO = BATCHNO;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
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

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setEXFAKTUR(String EXFAKTUR) {
        this.EXFAKTUR = EXFAKTUR;
    }

    public void setFLAG_LASTBUY(String FLAG_LASTBUY) {
        this.FLAG_LASTBUY = FLAG_LASTBUY;
    }

    public void setFLAG_MINMAX(String FLAG_MINMAX) {
        this.FLAG_MINMAX = FLAG_MINMAX;
    }

    public void setFLAG_OVERSTOCK(String FLAG_OVERSTOCK) {
        this.FLAG_OVERSTOCK = FLAG_OVERSTOCK;
    }

    public void setFLAG_VALID(String FLAG_VALID) {
        this.FLAG_VALID = FLAG_VALID;
    }

    public void setFREETEKS(String FREETEKS) {
        this.FREETEKS = FREETEKS;
    }

    public void setKDRTR(String KDRTR) {
        this.KDRTR = KDRTR;
    }

    public void setLASTPRICE_TYPE(String LASTPRICE_TYPE) {
        this.LASTPRICE_TYPE = LASTPRICE_TYPE;
    }

    public void setNOBRS(double NOBRS) {
        this.NOBRS = NOBRS;
    }

    /**
     * PCODE is a key part; changing it gives the object a different composite key.
     */
    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    public void setQTYA(double QTYA) {
        this.QTYA = QTYA;
    }

    public void setQTYR(double QTYR) {
        this.QTYR = QTYR;
    }

    public void setQTY_A_MAIN(double QTY_A_MAIN) {
        this.QTY_A_MAIN = QTY_A_MAIN;
    }

    public void setQTY_A_MAIN_1(double QTY_A_MAIN_1) {
        this.QTY_A_MAIN_1 = QTY_A_MAIN_1;
    }

    public void setQTY_A_MAIN_2(double QTY_A_MAIN_2) {
        this.QTY_A_MAIN_2 = QTY_A_MAIN_2;
    }

    public void setQTY_A_MAIN_3(double QTY_A_MAIN_3) {
        this.QTY_A_MAIN_3 = QTY_A_MAIN_3;
    }

    public void setQTY_A_MAIN_4(double QTY_A_MAIN_4) {
        this.QTY_A_MAIN_4 = QTY_A_MAIN_4;
    }

    public void setQTY_A_MAIN_5(double QTY_A_MAIN_5) {
        this.QTY_A_MAIN_5 = QTY_A_MAIN_5;
    }

    public void setQTY_MAIN(double QTY_MAIN) {
        this.QTY_MAIN = QTY_MAIN;
    }

    public void setQTY_MAIN_1(double QTY_MAIN_1) {
        this.QTY_MAIN_1 = QTY_MAIN_1;
    }

    public void setQTY_MAIN_2(double QTY_MAIN_2) {
        this.QTY_MAIN_2 = QTY_MAIN_2;
    }

    public void setQTY_MAIN_3(double QTY_MAIN_3) {
        this.QTY_MAIN_3 = QTY_MAIN_3;
    }

    public void setQTY_MAIN_4(double QTY_MAIN_4) {
        this.QTY_MAIN_4 = QTY_MAIN_4;
    }

    public void setQTY_MAIN_5(double QTY_MAIN_5) {
        this.QTY_MAIN_5 = QTY_MAIN_5;
    }

    public void setQTY_R_MAIN(double QTY_R_MAIN) {
        this.QTY_R_MAIN = QTY_R_MAIN;
    }

    public void setQTY_R_MAIN_1(double QTY_R_MAIN_1) {
        this.QTY_R_MAIN_1 = QTY_R_MAIN_1;
    }

    public void setQTY_R_MAIN_2(double QTY_R_MAIN_2) {
        this.QTY_R_MAIN_2 = QTY_R_MAIN_2;
    }

    public void setQTY_R_MAIN_3(double QTY_R_MAIN_3) {
        this.QTY_R_MAIN_3 = QTY_R_MAIN_3;
    }

    public void setQTY_R_MAIN_4(double QTY_R_MAIN_4) {
        this.QTY_R_MAIN_4 = QTY_R_MAIN_4;
    }

    public void setQTY_R_MAIN_5(double QTY_R_MAIN_5) {
        this.QTY_R_MAIN_5 = QTY_R_MAIN_5;
    }

    /**
     * RETURNO is a key part shared in name with the header and photo models; setting it here does
     * not update any other object.
     */
    public void setRETURNO(String RETURNO) {
        this.RETURNO = RETURNO;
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

    public void setSLOC(String SLOC) {
        this.SLOC = SLOC;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    /**
     * STATUS and TGL_EXP are the remaining key parts, so setting either changes the composite key
     * the object carries.
     */
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public void setTGL_EXP(String TGL_EXP) {
        this.TGL_EXP = TGL_EXP;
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

    public void setUNITMAIN(int UNITMAIN) {
        this.UNITMAIN = UNITMAIN;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }

    public void setXQTYA(String XQTYA) {
        this.XQTYA = XQTYA;
    }

    /**
     * Like XQTY and XQTYA, this setter leaves the numeric QTYR untouched.
     */
    public void setXQTYR(String XQTYR) {
        this.XQTYR = XQTYR;
    }
}
