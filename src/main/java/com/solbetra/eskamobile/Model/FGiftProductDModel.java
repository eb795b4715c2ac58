/*
 * Holds one row of the FGIFT_PRODUCT_D table in ESKA.db as a plain mutable object, with a public
 * no-argument constructor and one getter and one setter for each field. The class and field
 * annotations give the database and table names and, for each column, its declared field type, a
 * length for text columns and whether the field is part of the primary key. Quantities come in
 * three parallel sets (QTY, QTY_APPROVE with QTY_APPR_MAIN, and QTY_RECEIVE), alongside five UOM
 * and five UNIT slots, four conversion values, five selling prices and several one-character
 * flags. No method validates, converts or derives anything, so every value read back is exactly
 * the one last set, or the field's initial empty string or zero.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The database file name and table name are given only here, in the class annotations; no field or
 * method of the class repeats them.
 */
@Database(name = "ESKA.db")
@Table(name = "FGIFT_PRODUCT_D")
public class FGiftProductDModel {

    /**
     * RID is the first of seven fields marked primaryKey = true; the others are EID, BID, SLSNO,
     * DOCNO, CUSTNO and PCODE, so a row is identified only by all seven together, and the paired
     * name fields next to several of them are plain columns outside the key.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String RID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String RNAME = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String EID = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String ENAME = "";
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String BID = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String BNAME = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String SLSNO = "";
    /**
     * DOCNO is declared with length 18 here; like every text field it starts as an empty string
     * rather than null, so a new object has all its key parts present but blank until they are
     * set.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String DOCNO = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String CUSTNO = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";
    /**
     * PCODE is the key field this table adds to the six it shares by name with the FGIFT_PRODUCT_H
     * model (RID, EID, BID, SLSNO, DOCNO, CUSTNO), so several rows here can carry the same six
     * values and differ only in PCODE.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR, primaryKey = true)
    private String PCODE = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PCODENAME = "";
    /**
     * QTY is a Java int declared INTEGER, so it holds only whole numbers, while the QTY_MAIN
     * columns below are doubles and can hold fractions.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY = 0;
    /**
     * XQTY is a text column declared with length 15 next to QTY; setting one leaves the other
     * unchanged, because nothing in this class keeps the two in step.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTY = "";
    /**
     * UNITMAIN is a plain int with no range check, and nothing in this class ties its value to any
     * of the five UNIT or UOM slots.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int UNITMAIN = 0;
    /**
     * QTY_MAIN and QTY_MAIN_1 to QTY_MAIN_5 are six separate DOUBLE columns starting at 0.00; none
     * is computed from another or from QTY, so setting QTY to 12 leaves all six at 0.0 until each
     * is set on its own.
     */
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_1 = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_2 = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_3 = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_4 = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_MAIN_5 = 0.00;
    /**
     * The QTY_APPROVE set mirrors the QTY set field for field (an int count, a text form of length
     * 15 and six doubles), but its doubles use the shorter QTY_APPR_MAIN prefix, and their getters
     * and setters follow that prefix.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_APPROVE = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTY_APPROVE = "";
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_1 = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_2 = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_3 = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_4 = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_APPR_MAIN_5 = 0.00;
    /**
     * The QTY_RECEIVE set is a third copy of the same layout, with the full QTY_RECEIVE_MAIN
     * prefix on its six doubles; the three sets are independent, so a value set in one never
     * appears in another.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_RECEIVE = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTY_RECEIVE = "";
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_RECEIVE_MAIN = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_RECEIVE_MAIN_1 = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_RECEIVE_MAIN_2 = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_RECEIVE_MAIN_3 = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_RECEIVE_MAIN_4 = 0.00;
    @Column(type = FieldTypeEnum.DOUBLE)
    private double QTY_RECEIVE_MAIN_5 = 0.00;
    /**
     * UOM1 to UOM5 and, further down, UNIT1 to UNIT5 are two separate groups of five text columns
     * of length 5; the class does not link them, so a value in UOM2 says nothing about UNIT2.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM1 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM2 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM3 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM4 = "";
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM5 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String PRLIN = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BRAND = "";
    /**
     * The seven named flag fields from here down are each declared as one-character text, but a
     * Java String has no such limit, so a longer value is kept in the object exactly as given.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGMSL = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGMSS = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGNPD = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSS_OUTLET = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NOO = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MINMAX = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_OVERSTOCK = "";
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
    /**
     * Conversion values exist only for units 2 to 5, with no CONVUNIT1, and each stays at 0 until
     * it is set.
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
     * SELLPRICE1 to SELLPRICE5 are declared MONEY and held as Java doubles starting at 0.00; they
     * are five numbered slots that the class does not tie to any unit or UOM field.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE1 = 0.00;
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE2 = 0.00;
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE3 = 0.00;
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE4 = 0.00;
    @Column(type = FieldTypeEnum.MONEY)
    private double SELLPRICE5 = 0.00;
    /**
     * FLAG is a one-character field separate from the seven named flags above, and a fresh object
     * holds it as an empty string.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG = "";

    /**
     * The constructor sets nothing itself, so a new instance holds only the field initializers:
     * empty strings for text and zero for numbers.
     */
    public FGiftProductDModel() {
    }

    /**
     * Every getter returns its field directly, with no conversion; for a String field that can be
     * null if its setter was given null, even though the initial value is an empty string.
     */
    public String getBID() {
        return BID;
    }

    public String getBNAME() {
        return BNAME;
    }

    public String getBRAND() {
        return BRAND;
    }

    /**
     * Returns 0 on a new object; the conversion getters run from CONVUNIT2 to CONVUNIT5 only,
     * matching the fields.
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

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getEID() {
        return EID;
    }

    public String getENAME() {
        return ENAME;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getFLAGMSL() {
        return FLAGMSL;
    }

    public String getFLAGMSS() {
        return FLAGMSS;
    }

    public String getFLAGNPD() {
        return FLAGNPD;
    }

    public String getFLAG_MINMAX() {
        return FLAG_MINMAX;
    }

    public String getFLAG_MSS_OUTLET() {
        return FLAG_MSS_OUTLET;
    }

    public String getFLAG_NOO() {
        return FLAG_NOO;
    }

    public String getFLAG_OVERSTOCK() {
        return FLAG_OVERSTOCK;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public String getPRLIN() {
        return PRLIN;
    }

    /**
     * Returns the int count, which is stored apart from the double returned by getQTY_MAIN, so the
     * two can disagree.
     */
    public int getQTY() {
        return QTY;
    }

    public int getQTY_APPROVE() {
        return QTY_APPROVE;
    }

    public double getQTY_APPR_MAIN() {
        return QTY_APPR_MAIN;
    }

    public double getQTY_APPR_MAIN_1() {
        return QTY_APPR_MAIN_1;
    }

    public double getQTY_APPR_MAIN_2() {
        return QTY_APPR_MAIN_2;
    }

    public double getQTY_APPR_MAIN_3() {
        return QTY_APPR_MAIN_3;
    }

    public double getQTY_APPR_MAIN_4() {
        return QTY_APPR_MAIN_4;
    }

    public double getQTY_APPR_MAIN_5() {
        return QTY_APPR_MAIN_5;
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

    public int getQTY_RECEIVE() {
        return QTY_RECEIVE;
    }

    public double getQTY_RECEIVE_MAIN() {
        return QTY_RECEIVE_MAIN;
    }

    public double getQTY_RECEIVE_MAIN_1() {
        return QTY_RECEIVE_MAIN_1;
    }

    public double getQTY_RECEIVE_MAIN_2() {
        return QTY_RECEIVE_MAIN_2;
    }

    public double getQTY_RECEIVE_MAIN_3() {
        return QTY_RECEIVE_MAIN_3;
    }

    public double getQTY_RECEIVE_MAIN_4() {
        return QTY_RECEIVE_MAIN_4;
    }

    public double getQTY_RECEIVE_MAIN_5() {
        return QTY_RECEIVE_MAIN_5;
    }

    public String getRID() {
        return RID;
    }

    public String getRNAME() {
        return RNAME;
    }

    /**
     * Prices come back as the raw doubles last set, 0.0 on a new object, with no currency or scale
     * applied.
     */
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

    public String getUOM1() {
        return UOM1;
    }

    public String getUOM2() {
        return UOM2;
    }

    public String getUOM3() {
        return UOM3;
    }

    public String getUOM4() {
        return UOM4;
    }

    public String getUOM5() {
        return UOM5;
    }

    public String getXQTY() {
        return XQTY;
    }

    public String getXQTY_APPROVE() {
        return XQTY_APPROVE;
    }

    public String getXQTY_RECEIVE() {
        return XQTY_RECEIVE;
    }

    /**
     * Setters, listed alphabetically from here, assign the argument with no null, length or range
     * check; setBID with a seven-character string keeps all seven characters, even though its
     * column declares length 6.
     */
    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public void setBRAND(String BRAND) {
        this.BRAND = BRAND;
    }

    /**
     * Accepts any int, including 0 or a negative value, and replaces only the conversion value for
     * unit 2.
     */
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

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setENAME(String ENAME) {
        this.ENAME = ENAME;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setFLAGMSL(String FLAGMSL) {
        this.FLAGMSL = FLAGMSL;
    }

    public void setFLAGMSS(String FLAGMSS) {
        this.FLAGMSS = FLAGMSS;
    }

    public void setFLAGNPD(String FLAGNPD) {
        this.FLAGNPD = FLAGNPD;
    }

    public void setFLAG_MINMAX(String FLAG_MINMAX) {
        this.FLAG_MINMAX = FLAG_MINMAX;
    }

    public void setFLAG_MSS_OUTLET(String FLAG_MSS_OUTLET) {
        this.FLAG_MSS_OUTLET = FLAG_MSS_OUTLET;
    }

    public void setFLAG_NOO(String FLAG_NOO) {
        this.FLAG_NOO = FLAG_NOO;
    }

    public void setFLAG_OVERSTOCK(String FLAG_OVERSTOCK) {
        this.FLAG_OVERSTOCK = FLAG_OVERSTOCK;
    }

    /**
     * PCODE is part of the seven-field key, so changing it gives the object a different key value
     * while every other field keeps its old value.
     */
    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setPRLIN(String PRLIN) {
        this.PRLIN = PRLIN;
    }

    /**
     * Changes only QTY; XQTY and the QTY_MAIN doubles keep whatever they held before.
     */
    public void setQTY(int QTY) {
        this.QTY = QTY;
    }

    public void setQTY_APPROVE(int QTY_APPROVE) {
        this.QTY_APPROVE = QTY_APPROVE;
    }

    public void setQTY_APPR_MAIN(double QTY_APPR_MAIN) {
        this.QTY_APPR_MAIN = QTY_APPR_MAIN;
    }

    public void setQTY_APPR_MAIN_1(double QTY_APPR_MAIN_1) {
        this.QTY_APPR_MAIN_1 = QTY_APPR_MAIN_1;
    }

    public void setQTY_APPR_MAIN_2(double QTY_APPR_MAIN_2) {
        this.QTY_APPR_MAIN_2 = QTY_APPR_MAIN_2;
    }

    public void setQTY_APPR_MAIN_3(double QTY_APPR_MAIN_3) {
        this.QTY_APPR_MAIN_3 = QTY_APPR_MAIN_3;
    }

    public void setQTY_APPR_MAIN_4(double QTY_APPR_MAIN_4) {
        this.QTY_APPR_MAIN_4 = QTY_APPR_MAIN_4;
    }

    public void setQTY_APPR_MAIN_5(double QTY_APPR_MAIN_5) {
        this.QTY_APPR_MAIN_5 = QTY_APPR_MAIN_5;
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

    public void setQTY_RECEIVE(int QTY_RECEIVE) {
        this.QTY_RECEIVE = QTY_RECEIVE;
    }

    public void setQTY_RECEIVE_MAIN(double QTY_RECEIVE_MAIN) {
        this.QTY_RECEIVE_MAIN = QTY_RECEIVE_MAIN;
    }

    public void setQTY_RECEIVE_MAIN_1(double QTY_RECEIVE_MAIN_1) {
        this.QTY_RECEIVE_MAIN_1 = QTY_RECEIVE_MAIN_1;
    }

    public void setQTY_RECEIVE_MAIN_2(double QTY_RECEIVE_MAIN_2) {
        this.QTY_RECEIVE_MAIN_2 = QTY_RECEIVE_MAIN_2;
    }

    public void setQTY_RECEIVE_MAIN_3(double QTY_RECEIVE_MAIN_3) {
        this.QTY_RECEIVE_MAIN_3 = QTY_RECEIVE_MAIN_3;
    }

    public void setQTY_RECEIVE_MAIN_4(double QTY_RECEIVE_MAIN_4) {
        this.QTY_RECEIVE_MAIN_4 = QTY_RECEIVE_MAIN_4;
    }

    public void setQTY_RECEIVE_MAIN_5(double QTY_RECEIVE_MAIN_5) {
        this.QTY_RECEIVE_MAIN_5 = QTY_RECEIVE_MAIN_5;
    }

    /**
     * RID is also a key field; like the other setters this one accepts null, after which getRID
     * returns null rather than the initial empty string.
     */
    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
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

    public void setUOM1(String UOM1) {
        this.UOM1 = UOM1;
    }

    public void setUOM2(String UOM2) {
        this.UOM2 = UOM2;
    }

    public void setUOM3(String UOM3) {
        this.UOM3 = UOM3;
    }

    public void setUOM4(String UOM4) {
        this.UOM4 = UOM4;
    }

    public void setUOM5(String UOM5) {
        this.UOM5 = UOM5;
    }

    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }

    public void setXQTY_APPROVE(String XQTY_APPROVE) {
        this.XQTY_APPROVE = XQTY_APPROVE;
    }

    /**
     * The last setter; like setXQTY and setXQTY_APPROVE, it leaves the int and double fields of
     * its own quantity set untouched.
     */
    public void setXQTY_RECEIVE(String XQTY_RECEIVE) {
        this.XQTY_RECEIVE = XQTY_RECEIVE;
    }
}
