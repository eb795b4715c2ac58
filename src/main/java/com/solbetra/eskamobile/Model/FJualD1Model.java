/*
 * Holds the values of one FJUAL_D1 row of ESKA.db as a mutable bean. Every private field carries a
 * @Column annotation giving its field type and, for text, a length, and every field has one public
 * getter and one public setter with no other logic. A new instance comes from the implicit
 * no-argument constructor with every String set to "" and every number set to 0, so no field is
 * null until a caller passes null to a setter. Callers fill the object through the setters and
 * read it back through the getters. No method reads or changes any field but its own, so the calls
 * may come in any order.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The class-level annotations carry the database file name and the table name. The table name
 * FJUAL_D1 differs from the class name, so renaming the class leaves the table name in this
 * annotation unchanged.
 */
@Database(name = "ESKA.db")
@Table(name = "FJUAL_D1")
public class FJualD1Model {
    /**
     * Text columns state a maximum length in their annotation, here 10, but the setters never
     * compare a value against it. A 12-character value passed to setORDERNO is kept whole in this
     * object.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ORDERNO = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    /**
     * Declared one character long, like the FLAG_ columns further down. The field is still a full
     * String, so in memory it can hold the empty default or a string longer than one character.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String TRANSTYPE = "";
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";
    /**
     * LEVEL1 to LEVEL10 are ten 20-character columns with identical annotations. Each has its own
     * getter and setter, and nothing here keeps the ten values in step or requires them to be
     * filled in order.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL1 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL2 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL3 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL4 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL5 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL6 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL7 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL8 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL9 = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL10 = "";
    /**
     * At 50 characters, PROCODE1 is wider than every text column declared above it.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String PROCODE1 = "";
    /**
     * UNIT1 to UNIT5 share their numbering with SELLPRICE1 to SELLPRICE5 below. The CONVUNIT
     * fields start at 2, so UNIT1 and SELLPRICE1 have no CONVUNIT field of the same number.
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

    /**
     * The four CONVUNIT fields are Java int, unlike the double fields around them, so their
     * getters return whole numbers and their setters accept only whole numbers.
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
     * MONEY-annotated values are held as double, so arithmetic on them carries binary rounding:
     * 0.1 + 0.2 gives 0.30000000000000004, not 0.3. Any rounding for display or storage is left to
     * the caller.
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
    /**
     * UOM, XQTY and XQTYS are text columns kept apart from the numeric QTY and QTYS. No method
     * links XQTY to QTY or XQTYS to QTYS, so setting one of a pair leaves the other as it was.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTY = "";
    /**
     * QTY is annotated FLOAT and held as a double. It starts at 0 and may be set to a fractional,
     * zero or negative value, since its setter does no check.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTYS = "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYS = 0;
    /**
     * AMOUNT is stored as given and is not computed in this class. Changing QTY or a SELLPRICE
     * field does not update it.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNT = 0;
    /**
     * NOBRS is a FLOAT-annotated double, declared between AMOUNT and the PRODISCPC group, and no
     * other member reads it.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double NOBRS = 0;
    /**
     * The PRODISC and RPDISC fields come in groups of four in the order PRODISC, RPDISC,
     * PRODISC…KK and RPDISC…KK: first with the suffix PC here, then numbered 1 to 12. Each is an
     * independent double, and no method computes one from another.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISCPC = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISCPC = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISCPCKK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISCPCKK = 0;
    /**
     * BRUTAMOUNT sits between the PC group and group 1. Like AMOUNT, it holds whatever was last
     * passed to setBRUTAMOUNT and is never derived from the fields around it.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double BRUTAMOUNT = 0;
    /**
     * Group 1 of the numbered PRODISC and RPDISC fields. Groups 2 to 10 follow in the same
     * four-field order, with RO, the PPN fields, SDISC and SPCP placed between groups 2 and 3.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC1 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC1 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC1KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC1KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC2 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC2 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC2KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC2KK = 0;
    /**
     * RO is annotated FLOAT rather than MONEY. As a Java double it behaves the same as its MONEY
     * neighbours; only the annotation differs.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double RO = 0;
    /**
     * PPN, PPNDP, SPPN and SPPNDP are four MONEY doubles with paired names. Each is returned
     * exactly as it was set, with no rounding to any number of decimals.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double PPN = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PPNDP = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double SPPN = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double SPPNDP = 0;
    /**
     * SDISC and SPCP are FLOAT-annotated doubles declared between the PPN fields and group 3.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double SDISC = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double SPCP = 0;
    /**
     * Groups 3 to 10 repeat the four-field pattern. Groups 11 and 12 are declared later, after the
     * price columns, so the numbered set is split across two places in the declaration.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC3 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC3 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC3KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC3KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC4 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC4 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC4KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC4KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC5 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC5 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC5KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC5KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC6 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC6 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC6KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC6KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC7 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC7 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC7KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC7KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC8 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC8 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC8KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC8KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC9 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC9 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC9KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC9KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC10 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC10 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC10KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC10KK = 0;
    /**
     * SEQPCODE is the only column marked autoIncrement. In this class it is an ordinary int
     * starting at 0 that setSEQPCODE can overwrite with any value.
     */
    @Column(autoIncrement = true,type = FieldTypeEnum.INTEGER)
    private int SEQPCODE = 0;
    /**
     * At 150 characters, REMARK is the widest text column here. As with the other text fields, the
     * setter accepts longer strings unchanged.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String REMARK = "";

    /**
     * FLAG_HARGA, GHARGA and PRICEDATE form a group of text columns. PRICEDATE is text of length
     * 10 rather than a date type, so any parsing or format check is left to callers.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_HARGA = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String GHARGA = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String PRICEDATE = "";

    /**
     * Groups 11 and 12 of the PRODISC and RPDISC fields follow the same four-field order as groups
     * 1 to 10 above.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC11 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC11 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC11KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC11KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC12 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC12 = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISC12KK = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISC12KK = 0;

    /**
     * FLAG_PROMO starts a run of six columns whose names contain PROMO or follow them. KODE_PROMO
     * is 30 characters, and the two PROMOT fields are MONEY doubles.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_PROMO = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String KODE_PROMO = "";
    @Column(type = FieldTypeEnum.MONEY)
    private double PROMOTPERCENT = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double PROMOTVALUE = 0;
    /**
     * SEQPCODEPROMO is named like SEQPCODE but has no autoIncrement in its annotation. Its value
     * comes only from setSEQPCODEPROMO or the 0 default.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int SEQPCODEPROMO = 0;
    /**
     * PCODEUCI is declared 18 characters long, while PCODE is 25. The two are separate fields and
     * nothing copies one into the other.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODEUCI = "";

    /**
     * DISC_REBATE is a single MONEY double, not part of the numbered four-field pattern.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double DISC_REBATE = 0;

    /**
     * MST_CODEDISC, MST_PRODISC and MST_RPDISC are one 50-character text column and two MONEY
     * doubles, set and read independently.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String MST_CODEDISC = "";
    @Column(type = FieldTypeEnum.MONEY)
    private double MST_PRODISC = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double MST_RPDISC = 0;

    /**
     * FLAG_CUST_DISC and TYPE_CUST_DISC are 10-character text columns, followed by two MONEY
     * doubles and CUSTNO.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CUST_DISC = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_CUST_DISC = "";
    @Column(type = FieldTypeEnum.MONEY)
    private double CUST_PRODISC = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double CUST_RPDISC  = 0;
    /**
     * CUSTNO is declared 18 characters long, while CUSTNO_ORIGIN below is 20. Copying a
     * 20-character CUSTNO_ORIGIN value into CUSTNO exceeds the declared length, and the setter
     * still keeps the value unchanged.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    /**
     * FLAG_MSL, FLAG_NPD and FLAG_MSS are one-character text columns with no accepted values
     * enforced here. FLAG_MSS_OUTLET is declared separately further down.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSL = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NPD = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSS = "";

    /**
     * The three ORIGIN columns are each 20 characters, wider than SLSNO's 10 and CUSTNO's 18. They
     * are kept as separate fields from SLSNO and CUSTNO.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";

    /**
     * FLAG_MSS_OUTLET is a one-character text column, separate from FLAG_MSS. Setting either flag
     * does not change the other.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSS_OUTLET = "";

    /**
     * UNITMAIN is an INTEGER-annotated int, so fractional input must be converted to an int by the
     * caller before setUNITMAIN accepts it.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int UNITMAIN = 0;
    /**
     * QTY_MAIN and QTY_MAIN_1 to QTY_MAIN_5 are six doubles annotated MONEY, while QTY and QTYS
     * are annotated FLOAT. In Java they behave alike, and none of them is derived from QTY.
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

    /**
     * FLAG_GIFT and FLAG_SAMPLE are one-character text columns, each independent of the other and
     * of the quantity and amount fields.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_GIFT = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_SAMPLE = "";

    /**
     * These four one-character flags close the column list. The accessor methods that follow are
     * not in declaration order.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_PPN = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String PRM_FLAG_BUNDLING = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CONS = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MINMAX = "";

    /**
     * Getters are sorted by field name character by character, so getLEVEL10 sits between
     * getLEVEL1 and getLEVEL2, and getPRODISC10 comes before getPRODISC1KK. Each returns its field
     * directly, and a String getter hands back the same reference the field holds.
     */
    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public double getBRUTAMOUNT() {
        return BRUTAMOUNT;
    }

    /**
     * Returns an int, so callers mixing it with the double prices get int-to-double promotion. For
     * example, a CONVUNIT2 of 3 times a SELLPRICE2 of 1500.0 yields 4500.0.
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

    /**
     * Returns CUSTNO alone. The 20-character CUSTNO_ORIGIN has its own getter next in order, and
     * the two values are never compared or merged here.
     */
    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public double getCUST_PRODISC() {
        return CUST_PRODISC;
    }

    public double getCUST_RPDISC() {
        return CUST_RPDISC;
    }

    public double getDISC_REBATE() {
        return DISC_REBATE;
    }

    public String getFLAG_CONS() {
        return FLAG_CONS;
    }

    public String getFLAG_CUST_DISC() {
        return FLAG_CUST_DISC;
    }

    public String getFLAG_GIFT() {
        return FLAG_GIFT;
    }

    public String getFLAG_HARGA() {
        return FLAG_HARGA;
    }

    public String getFLAG_MINMAX() {
        return FLAG_MINMAX;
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

    public String getFLAG_PPN() {
        return FLAG_PPN;
    }

    public String getFLAG_PROMO() {
        return FLAG_PROMO;
    }

    public String getFLAG_SAMPLE() {
        return FLAG_SAMPLE;
    }

    public String getGHARGA() {
        return GHARGA;
    }

    public String getKODE_PROMO() {
        return KODE_PROMO;
    }

    public String getLEVEL1() {
        return LEVEL1;
    }

    public String getLEVEL10() {
        return LEVEL10;
    }

    public String getLEVEL2() {
        return LEVEL2;
    }

    public String getLEVEL3() {
        return LEVEL3;
    }

    public String getLEVEL4() {
        return LEVEL4;
    }

    public String getLEVEL5() {
        return LEVEL5;
    }

    public String getLEVEL6() {
        return LEVEL6;
    }

    public String getLEVEL7() {
        return LEVEL7;
    }

    public String getLEVEL8() {
        return LEVEL8;
    }

    public String getLEVEL9() {
        return LEVEL9;
    }

    public String getMST_CODEDISC() {
        return MST_CODEDISC;
    }

    public double getMST_PRODISC() {
        return MST_PRODISC;
    }

    public double getMST_RPDISC() {
        return MST_RPDISC;
    }

    public double getNOBRS() {
        return NOBRS;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODEUCI() {
        return PCODEUCI;
    }

    public double getPPN() {
        return PPN;
    }

    public double getPPNDP() {
        return PPNDP;
    }

    /**
     * Returns the stored text as is. A caller that needs a date must parse it, because no
     * conversion happens in this class.
     */
    public String getPRICEDATE() {
        return PRICEDATE;
    }

    public String getPRM_FLAG_BUNDLING() {
        return PRM_FLAG_BUNDLING;
    }

    public String getPROCODE1() {
        return PROCODE1;
    }

    public double getPRODISC1() {
        return PRODISC1;
    }

    public double getPRODISC10() {
        return PRODISC10;
    }

    public double getPRODISC10KK() {
        return PRODISC10KK;
    }

    public double getPRODISC11() {
        return PRODISC11;
    }

    public double getPRODISC11KK() {
        return PRODISC11KK;
    }

    public double getPRODISC12() {
        return PRODISC12;
    }

    public double getPRODISC12KK() {
        return PRODISC12KK;
    }

    public double getPRODISC1KK() {
        return PRODISC1KK;
    }

    public double getPRODISC2() {
        return PRODISC2;
    }

    public double getPRODISC2KK() {
        return PRODISC2KK;
    }

    public double getPRODISC3() {
        return PRODISC3;
    }

    public double getPRODISC3KK() {
        return PRODISC3KK;
    }

    public double getPRODISC4() {
        return PRODISC4;
    }

    public double getPRODISC4KK() {
        return PRODISC4KK;
    }

    public double getPRODISC5() {
        return PRODISC5;
    }

    public double getPRODISC5KK() {
        return PRODISC5KK;
    }

    public double getPRODISC6() {
        return PRODISC6;
    }

    public double getPRODISC6KK() {
        return PRODISC6KK;
    }

    public double getPRODISC7() {
        return PRODISC7;
    }

    public double getPRODISC7KK() {
        return PRODISC7KK;
    }

    public double getPRODISC8() {
        return PRODISC8;
    }

    public double getPRODISC8KK() {
        return PRODISC8KK;
    }

    public double getPRODISC9() {
        return PRODISC9;
    }

    public double getPRODISC9KK() {
        return PRODISC9KK;
    }

    public double getPRODISCPC() {
        return PRODISCPC;
    }

    public double getPRODISCPCKK() {
        return PRODISCPCKK;
    }

    public double getPROMOTPERCENT() {
        return PROMOTPERCENT;
    }

    public double getPROMOTVALUE() {
        return PROMOTVALUE;
    }

    /**
     * Returns only the numeric QTY. The text XQTY has its own getter and may hold a different
     * figure, because nothing here keeps the two consistent.
     */
    public double getQTY() {
        return QTY;
    }

    public double getQTYS() {
        return QTYS;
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

    public String getREMARK() {
        return REMARK;
    }

    public double getRO() {
        return RO;
    }

    public double getRPDISC1() {
        return RPDISC1;
    }

    public double getRPDISC10() {
        return RPDISC10;
    }

    public double getRPDISC10KK() {
        return RPDISC10KK;
    }

    public double getRPDISC11() {
        return RPDISC11;
    }

    public double getRPDISC11KK() {
        return RPDISC11KK;
    }

    public double getRPDISC12() {
        return RPDISC12;
    }

    public double getRPDISC12KK() {
        return RPDISC12KK;
    }

    public double getRPDISC1KK() {
        return RPDISC1KK;
    }

    public double getRPDISC2() {
        return RPDISC2;
    }

    public double getRPDISC2KK() {
        return RPDISC2KK;
    }

    public double getRPDISC3() {
        return RPDISC3;
    }

    public double getRPDISC3KK() {
        return RPDISC3KK;
    }

    public double getRPDISC4() {
        return RPDISC4;
    }

    public double getRPDISC4KK() {
        return RPDISC4KK;
    }

    public double getRPDISC5() {
        return RPDISC5;
    }

    public double getRPDISC5KK() {
        return RPDISC5KK;
    }

    public double getRPDISC6() {
        return RPDISC6;
    }

    public double getRPDISC6KK() {
        return RPDISC6KK;
    }

    public double getRPDISC7() {
        return RPDISC7;
    }

    public double getRPDISC7KK() {
        return RPDISC7KK;
    }

    public double getRPDISC8() {
        return RPDISC8;
    }

    public double getRPDISC8KK() {
        return RPDISC8KK;
    }

    public double getRPDISC9() {
        return RPDISC9;
    }

    public double getRPDISC9KK() {
        return RPDISC9KK;
    }

    public double getRPDISCPC() {
        return RPDISCPC;
    }

    public double getRPDISCPCKK() {
        return RPDISCPCKK;
    }

    public double getSDISC() {
        return SDISC;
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

    /**
     * Returns 0 for an object whose SEQPCODE was never set, the same as a stored 0. A caller
     * cannot tell those two cases apart from this value alone.
     */
    public int getSEQPCODE() {
        return SEQPCODE;
    }

    public int getSEQPCODEPROMO() {
        return SEQPCODEPROMO;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public double getSPCP() {
        return SPCP;
    }

    public double getSPPN() {
        return SPPN;
    }

    public double getSPPNDP() {
        return SPPNDP;
    }

    public String getTRANSTYPE() {
        return TRANSTYPE;
    }

    public String getTYPE_CUST_DISC() {
        return TYPE_CUST_DISC;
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

    public String getUOM() {
        return UOM;
    }

    public String getXQTY() {
        return XQTY;
    }

    public String getXQTYS() {
        return XQTYS;
    }

    public void setAMOUNT(double amount) {
        AMOUNT = amount;
    }

    public void setBID_ORIGIN(String bid_origin) {
        BID_ORIGIN = bid_origin;
    }

    public void setBRUTAMOUNT(double brutamount) {
        BRUTAMOUNT = brutamount;
    }

    /**
     * Takes an int, so a caller holding a double must cast it first. A cast drops the fraction, so
     * (int) 2.9 stores 2.
     */
    public void setCONVUNIT2(int convunit2) {
        CONVUNIT2 = convunit2;
    }

    public void setCONVUNIT3(int convunit3) {
        CONVUNIT3 = convunit3;
    }

    public void setCONVUNIT4(int convunit4) {
        CONVUNIT4 = convunit4;
    }

    public void setCONVUNIT5(int convunit5) {
        CONVUNIT5 = convunit5;
    }

    /**
     * Accepts any string, including one longer than the 18 characters in CUSTNO's annotation or
     * null. After setCUSTNO(null), getCUSTNO() returns null instead of the "" default.
     */
    public void setCUSTNO(String custno) {
        CUSTNO = custno;
    }

    public void setCUSTNO_ORIGIN(String custno_origin) {
        CUSTNO_ORIGIN = custno_origin;
    }

    public void setCUST_PRODISC(double cust_prodisc) {
        CUST_PRODISC = cust_prodisc;
    }

    public void setCUST_RPDISC(double cust_rpdisc) {
        CUST_RPDISC = cust_rpdisc;
    }

    public void setDISC_REBATE(double disc_rebate) {
        DISC_REBATE = disc_rebate;
    }

    public void setFLAG_CONS(String flag_cons) {
        FLAG_CONS = flag_cons;
    }

    public void setFLAG_CUST_DISC(String flag_cust_disc) {
        FLAG_CUST_DISC = flag_cust_disc;
    }

    public void setFLAG_GIFT(String flag_gift) {
        FLAG_GIFT = flag_gift;
    }

    public void setFLAG_HARGA(String flag_harga) {
        FLAG_HARGA = flag_harga;
    }

    public void setFLAG_MINMAX(String flag_minmax) {
        FLAG_MINMAX = flag_minmax;
    }

    public void setFLAG_MSL(String flag_msl) {
        FLAG_MSL = flag_msl;
    }

    public void setFLAG_MSS(String flag_mss) {
        FLAG_MSS = flag_mss;
    }

    public void setFLAG_MSS_OUTLET(String flag_mss_outlet) {
        FLAG_MSS_OUTLET = flag_mss_outlet;
    }

    public void setFLAG_NPD(String flag_npd) {
        FLAG_NPD = flag_npd;
    }

    public void setFLAG_PPN(String flag_ppn) {
        FLAG_PPN = flag_ppn;
    }

    public void setFLAG_PROMO(String flag_promo) {
        FLAG_PROMO = flag_promo;
    }

    public void setFLAG_SAMPLE(String flag_sample) {
        FLAG_SAMPLE = flag_sample;
    }

    public void setGHARGA(String gharga) {
        GHARGA = gharga;
    }

    public void setKODE_PROMO(String kode_promo) {
        KODE_PROMO = kode_promo;
    }

    public void setLEVEL1(String level1) {
        LEVEL1 = level1;
    }

    public void setLEVEL10(String level10) {
        LEVEL10 = level10;
    }

    public void setLEVEL2(String level2) {
        LEVEL2 = level2;
    }

    public void setLEVEL3(String level3) {
        LEVEL3 = level3;
    }

    public void setLEVEL4(String level4) {
        LEVEL4 = level4;
    }

    public void setLEVEL5(String level5) {
        LEVEL5 = level5;
    }

    public void setLEVEL6(String level6) {
        LEVEL6 = level6;
    }

    public void setLEVEL7(String level7) {
        LEVEL7 = level7;
    }

    public void setLEVEL8(String level8) {
        LEVEL8 = level8;
    }

    public void setLEVEL9(String level9) {
        LEVEL9 = level9;
    }

    public void setMST_CODEDISC(String mst_codedisc) {
        MST_CODEDISC = mst_codedisc;
    }

    public void setMST_PRODISC(double mst_prodisc) {
        MST_PRODISC = mst_prodisc;
    }

    public void setMST_RPDISC(double mst_rpdisc) {
        MST_RPDISC = mst_rpdisc;
    }

    public void setNOBRS(double nobrs) {
        NOBRS = nobrs;
    }

    /**
     * Replaces ORDERNO outright. No other column is updated when it changes, so every other field
     * keeps its old value.
     */
    public void setORDERNO(String orderno) {
        ORDERNO = orderno;
    }

    public void setPCODE(String pcode) {
        PCODE = pcode;
    }

    public void setPCODEUCI(String pcodeuci) {
        PCODEUCI = pcodeuci;
    }

    public void setPPN(double ppn) {
        PPN = ppn;
    }

    public void setPPNDP(double ppndp) {
        PPNDP = ppndp;
    }

    public void setPRICEDATE(String pricedate) {
        PRICEDATE = pricedate;
    }

    public void setPRM_FLAG_BUNDLING(String prm_flag_bundling) {
        PRM_FLAG_BUNDLING = prm_flag_bundling;
    }

    public void setPROCODE1(String procode1) {
        PROCODE1 = procode1;
    }

    public void setPRODISC1(double prodisc1) {
        PRODISC1 = prodisc1;
    }

    public void setPRODISC10(double prodisc10) {
        PRODISC10 = prodisc10;
    }

    public void setPRODISC10KK(double prodisc10kk) {
        PRODISC10KK = prodisc10kk;
    }

    public void setPRODISC11(double prodisc11) {
        PRODISC11 = prodisc11;
    }

    public void setPRODISC11KK(double prodisc11kk) {
        PRODISC11KK = prodisc11kk;
    }

    public void setPRODISC12(double prodisc12) {
        PRODISC12 = prodisc12;
    }

    public void setPRODISC12KK(double prodisc12kk) {
        PRODISC12KK = prodisc12kk;
    }

    public void setPRODISC1KK(double prodisc1kk) {
        PRODISC1KK = prodisc1kk;
    }

    public void setPRODISC2(double prodisc2) {
        PRODISC2 = prodisc2;
    }

    public void setPRODISC2KK(double prodisc2kk) {
        PRODISC2KK = prodisc2kk;
    }

    public void setPRODISC3(double prodisc3) {
        PRODISC3 = prodisc3;
    }

    public void setPRODISC3KK(double prodisc3kk) {
        PRODISC3KK = prodisc3kk;
    }

    public void setPRODISC4(double prodisc4) {
        PRODISC4 = prodisc4;
    }

    public void setPRODISC4KK(double prodisc4kk) {
        PRODISC4KK = prodisc4kk;
    }

    public void setPRODISC5(double prodisc5) {
        PRODISC5 = prodisc5;
    }

    public void setPRODISC5KK(double prodisc5kk) {
        PRODISC5KK = prodisc5kk;
    }

    public void setPRODISC6(double prodisc6) {
        PRODISC6 = prodisc6;
    }

    public void setPRODISC6KK(double prodisc6kk) {
        PRODISC6KK = prodisc6kk;
    }

    public void setPRODISC7(double prodisc7) {
        PRODISC7 = prodisc7;
    }

    public void setPRODISC7KK(double prodisc7kk) {
        PRODISC7KK = prodisc7kk;
    }

    public void setPRODISC8(double prodisc8) {
        PRODISC8 = prodisc8;
    }

    public void setPRODISC8KK(double prodisc8kk) {
        PRODISC8KK = prodisc8kk;
    }

    public void setPRODISC9(double prodisc9) {
        PRODISC9 = prodisc9;
    }

    public void setPRODISC9KK(double prodisc9kk) {
        PRODISC9KK = prodisc9kk;
    }

    public void setPRODISCPC(double prodiscpc) {
        PRODISCPC = prodiscpc;
    }

    public void setPRODISCPCKK(double prodiscpckk) {
        PRODISCPCKK = prodiscpckk;
    }

    public void setPROMOTPERCENT(double promotpercent) {
        PROMOTPERCENT = promotpercent;
    }

    public void setPROMOTVALUE(double promotvalue) {
        PROMOTVALUE = promotvalue;
    }

    /**
     * Sets QTY only. AMOUNT, BRUTAMOUNT, QTY_MAIN and XQTY stay as they were, so any figure that
     * should follow QTY has to be set separately through its own setter.
     */
    public void setQTY(double qty) {
        QTY = qty;
    }

    public void setQTYS(double qtys) {
        QTYS = qtys;
    }

    public void setQTY_MAIN(double qty_main) {
        QTY_MAIN = qty_main;
    }

    public void setQTY_MAIN_1(double qty_main_1) {
        QTY_MAIN_1 = qty_main_1;
    }

    public void setQTY_MAIN_2(double qty_main_2) {
        QTY_MAIN_2 = qty_main_2;
    }

    public void setQTY_MAIN_3(double qty_main_3) {
        QTY_MAIN_3 = qty_main_3;
    }

    public void setQTY_MAIN_4(double qty_main_4) {
        QTY_MAIN_4 = qty_main_4;
    }

    public void setQTY_MAIN_5(double qty_main_5) {
        QTY_MAIN_5 = qty_main_5;
    }

    public void setREMARK(String remark) {
        REMARK = remark;
    }

    public void setRO(double ro) {
        RO = ro;
    }

    public void setRPDISC1(double rpdisc1) {
        RPDISC1 = rpdisc1;
    }

    public void setRPDISC10(double rpdisc10) {
        RPDISC10 = rpdisc10;
    }

    public void setRPDISC10KK(double rpdisc10kk) {
        RPDISC10KK = rpdisc10kk;
    }

    public void setRPDISC11(double rpdisc11) {
        RPDISC11 = rpdisc11;
    }

    public void setRPDISC11KK(double rpdisc11kk) {
        RPDISC11KK = rpdisc11kk;
    }

    public void setRPDISC12(double rpdisc12) {
        RPDISC12 = rpdisc12;
    }

    public void setRPDISC12KK(double rpdisc12kk) {
        RPDISC12KK = rpdisc12kk;
    }

    public void setRPDISC1KK(double rpdisc1kk) {
        RPDISC1KK = rpdisc1kk;
    }

    public void setRPDISC2(double rpdisc2) {
        RPDISC2 = rpdisc2;
    }

    public void setRPDISC2KK(double rpdisc2kk) {
        RPDISC2KK = rpdisc2kk;
    }

    public void setRPDISC3(double rpdisc3) {
        RPDISC3 = rpdisc3;
    }

    public void setRPDISC3KK(double rpdisc3kk) {
        RPDISC3KK = rpdisc3kk;
    }

    public void setRPDISC4(double rpdisc4) {
        RPDISC4 = rpdisc4;
    }

    public void setRPDISC4KK(double rpdisc4kk) {
        RPDISC4KK = rpdisc4kk;
    }

    public void setRPDISC5(double rpdisc5) {
        RPDISC5 = rpdisc5;
    }

    public void setRPDISC5KK(double rpdisc5kk) {
        RPDISC5KK = rpdisc5kk;
    }

    public void setRPDISC6(double rpdisc6) {
        RPDISC6 = rpdisc6;
    }

    public void setRPDISC6KK(double rpdisc6kk) {
        RPDISC6KK = rpdisc6kk;
    }

    public void setRPDISC7(double rpdisc7) {
        RPDISC7 = rpdisc7;
    }

    public void setRPDISC7KK(double rpdisc7kk) {
        RPDISC7KK = rpdisc7kk;
    }

    public void setRPDISC8(double rpdisc8) {
        RPDISC8 = rpdisc8;
    }

    public void setRPDISC8KK(double rpdisc8kk) {
        RPDISC8KK = rpdisc8kk;
    }

    public void setRPDISC9(double rpdisc9) {
        RPDISC9 = rpdisc9;
    }

    public void setRPDISC9KK(double rpdisc9kk) {
        RPDISC9KK = rpdisc9kk;
    }

    public void setRPDISCPC(double rpdiscpc) {
        RPDISCPC = rpdiscpc;
    }

    public void setRPDISCPCKK(double rpdiscpckk) {
        RPDISCPCKK = rpdiscpckk;
    }

    public void setSDISC(double sdisc) {
        SDISC = sdisc;
    }

    public void setSELLPRICE1(double sellprice1) {
        SELLPRICE1 = sellprice1;
    }

    public void setSELLPRICE2(double sellprice2) {
        SELLPRICE2 = sellprice2;
    }

    public void setSELLPRICE3(double sellprice3) {
        SELLPRICE3 = sellprice3;
    }

    public void setSELLPRICE4(double sellprice4) {
        SELLPRICE4 = sellprice4;
    }

    public void setSELLPRICE5(double sellprice5) {
        SELLPRICE5 = sellprice5;
    }

    /**
     * Accepts any int, including 0 and negative values, even though SEQPCODE is the column marked
     * autoIncrement. This method only stores the number it is given and generates none.
     */
    public void setSEQPCODE(int seqpcode) {
        SEQPCODE = seqpcode;
    }

    public void setSEQPCODEPROMO(int seqpcodepromo) {
        SEQPCODEPROMO = seqpcodepromo;
    }

    public void setSLSNO(String slsno) {
        SLSNO = slsno;
    }

    public void setSLSNO_ORIGIN(String slsno_origin) {
        SLSNO_ORIGIN = slsno_origin;
    }

    public void setSPCP(double spcp) {
        SPCP = spcp;
    }

    public void setSPPN(double sppn) {
        SPPN = sppn;
    }

    public void setSPPNDP(double sppndp) {
        SPPNDP = sppndp;
    }

    public void setTRANSTYPE(String transtype) {
        TRANSTYPE = transtype;
    }

    public void setTYPE_CUST_DISC(String type_cust_disc) {
        TYPE_CUST_DISC = type_cust_disc;
    }

    public void setUNIT1(String unit1) {
        UNIT1 = unit1;
    }

    public void setUNIT2(String unit2) {
        UNIT2 = unit2;
    }

    public void setUNIT3(String unit3) {
        UNIT3 = unit3;
    }

    public void setUNIT4(String unit4) {
        UNIT4 = unit4;
    }

    public void setUNIT5(String unit5) {
        UNIT5 = unit5;
    }

    /**
     * Stores the int as given. No range is checked against the five UNIT columns, so values such
     * as 0 or 9 are kept unchanged.
     */
    public void setUNITMAIN(int unitmain) {
        UNITMAIN = unitmain;
    }

    public void setUOM(String uom) {
        UOM = uom;
    }

    public void setXQTY(String xqty) {
        XQTY = xqty;
    }

    public void setXQTYS(String xqtys) {
        XQTYS = xqtys;
    }
}
