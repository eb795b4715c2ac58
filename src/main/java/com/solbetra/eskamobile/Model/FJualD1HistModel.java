/*
 * Describes one row of the FJUAL_D1_HIST table in the ESKA.db database as a plain Java object.
 * Every private field carries a @Column annotation that gives its column type from FieldTypeEnum
 * and, for text columns only, a maximum length. The class-level @Database and @Table annotations
 * name the database file and the table. The class only holds data: it keeps no shared or static
 * state, computes nothing, and its getters and setters read and write single fields directly, so
 * they can be called in any order. Text fields start as empty strings and numeric fields as zero,
 * and a new instance reports those values until a setter replaces them.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Both names are literal strings in annotations and no method in the class reads them. Renaming
 * either one changes only the metadata attached to the class, not any field or accessor.
 */
@Database(name="ESKA.db")
@Table(name="FJUAL_D1_HIST")
public class FJualD1HistModel {

    /**
     * A length is given only on NVARCHAR columns. FLOAT, MONEY and INTEGER columns in this class
     * never set one and keep whatever the annotation defaults to. The setter does not enforce the
     * width of 10: a 12-character value passed to setORDERNO is stored whole.
     */
    @Column(length=10, type = FieldTypeEnum.NVARCHAR)
    private String ORDERNO = "";

    /**
     * SLSNO is declared 10 wide, while SLSNO_ORIGIN further down is declared 20 wide. Copying an
     * origin value of 15 characters into this field goes through unchanged at the Java level, but
     * it exceeds this column's declared width.
     */
    @Column(length=10, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";

    /**
     * This is one of several columns declared with a width of one character. Nothing here limits
     * the values to a fixed set; any string, including a longer one or null, can be assigned.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String TRANSTYPE = "";

    /**
     * PCODE allows 25 characters, which is wider than PCODEUCI (18) declared later. The two are
     * independent fields, and setting one never fills the other.
     */
    @Column(length=25, type = FieldTypeEnum.NVARCHAR)
    private String PCODE = "";

    /**
     * LEVEL1 through LEVEL10 are ten separate text columns, each 20 wide. They have no ordering or
     * dependency in code; leaving a middle one empty while a later one is filled is allowed.
     */
    @Column(length=20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL1 = "";

    @Column(length=20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL2 = "";

    @Column(length=20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL3 = "";

    @Column(length=20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL4 = "";

    @Column(length=20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL5 = "";

    @Column(length=20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL6 = "";

    @Column(length=20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL7 = "";

    @Column(length=20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL8 = "";

    @Column(length=20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL9 = "";

    @Column(length=20, type = FieldTypeEnum.NVARCHAR)
    private String LEVEL10 = "";

    /**
     * Despite the numeric suffix, PROCODE1 is the only field of its kind in the class. With a
     * width of 50 it is one of the wider text columns, matched only by MST_CODEDISC and exceeded
     * only by REMARK.
     */
    @Column(length=50, type = FieldTypeEnum.NVARCHAR)
    private String PROCODE1 = "";

    /**
     * UNIT1 to UNIT5 are numbered 1 to 5, like SELLPRICE1–5 and QTY_MAIN_1–5, while the CONVUNIT
     * fields below start at 2, giving four of them. No code in the class ties a numbered slot of
     * one group to the same number in another.
     */
    @Column(length=5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT1 = "";

    @Column(length=5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT2 = "";

    @Column(length=5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT3 = "";

    @Column(length=5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT4 = "";

    @Column(length=5, type = FieldTypeEnum.NVARCHAR)
    private String UNIT5 = "";

    @Column(type = FieldTypeEnum.FLOAT)
    private int CONVUNIT2 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int CONVUNIT3 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int CONVUNIT4 = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private int CONVUNIT5 = 0;

    /**
     * MONEY columns are held as Java double. A value such as 0.1 is therefore kept as the nearest
     * binary fraction, and summing many amounts can drift in the last digits. Compare totals with
     * a tolerance rather than exact equality.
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
     * UOM has the same 5-character width as UNIT1–UNIT5. The setter does not check that the value
     * matches one of those five fields.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String UOM = "";

    /**
     * XQTY (text, 15 wide) and QTY (FLOAT) are separate fields. Setting one never updates the
     * other, so a caller that changes the quantity must set both if both are meant to agree. The
     * same holds for XQTYS and QTYS below.
     */
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTY = "";

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTY = 0;

    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String XQTYS = "";

    @Column(type = FieldTypeEnum.FLOAT)
    private double QTYS = 0;

    /**
     * AMOUNT and BRUTAMOUNT are both plain stored values. Nothing in the class computes either one
     * from quantities, prices or discounts, so whatever the caller last set is what the getters
     * return.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double AMOUNT = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double NOBRS = 0;

    /**
     * The PC variants form the first group of four discount fields: PRODISC, RPDISC and their KK
     * counterparts. The same four-name pattern repeats for numbers 1 to 12, giving 52 MONEY fields
     * in all.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISCPC = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISCPC = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double PRODISCPCKK = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double RPDISCPCKK = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double BRUTAMOUNT = 0;

    /**
     * The numbered discount groups are declared in three separate runs: 1–2 here, 3–10 after SPCP,
     * and 11–12 after PRICEDATE, with unrelated fields in between. Their accessors, by contrast,
     * appear together in name order.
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
     * RO is typed FLOAT rather than MONEY. It is still a Java double, so it holds fractions the
     * same way.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double RO = 0;

    /**
     * PPN, PPNDP, SPPN and SPPNDP are four independent MONEY values. No method derives one from
     * another or from AMOUNT, so each must be set on its own.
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
     * SDISC and SPCP are FLOAT columns kept as doubles. They are stored apart from the numbered
     * discount groups and change only through their own setters.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double SDISC = 0;

    @Column(type = FieldTypeEnum.FLOAT)
    private double SPCP = 0;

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
     * SEQPCODE is the only field in the class whose annotation sets autoIncrement. Its Java
     * default is 0, and the setter accepts any int without looking at that flag.
     */
    @Column(autoIncrement = true, type = FieldTypeEnum.INTEGER)
    private int SEQPCODE = 0;

    /**
     * With a width of 150, REMARK is the widest text column declared here. A longer string is
     * still kept whole by setREMARK.
     */
    @Column(length = 150, type = FieldTypeEnum.NVARCHAR)
    private String REMARK = "";

    /**
     * FLAG_HARGA is one character wide, while GHARGA allows 10. The two are not linked in code.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_HARGA = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String GHARGA = "";

    /**
     * PRICEDATE is stored as text of at most 10 declared characters. No parsing or format check
     * happens here, so any string, including an empty one, is accepted.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String PRICEDATE = "";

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
     * FLAG_PROMO is a one-character flag and KODE_PROMO a 30-character code. PROMOTPERCENT and
     * PROMOTVALUE that follow are both typed MONEY, so the percentage is also held as a double.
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
     * Unlike SEQPCODE, this INTEGER column has no autoIncrement flag. Its value is whatever the
     * caller last set, 0 by default.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int SEQPCODEPROMO = 0;

    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String PCODEUCI = "";

    @Column(type = FieldTypeEnum.MONEY)
    private double DISC_REBATE = 0;

    /**
     * MST_CODEDISC, MST_PRODISC and MST_RPDISC form their own trio, kept apart from the numbered
     * discount groups. Updating one of them leaves PRODISC1–12 and RPDISC1–12 untouched.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String MST_CODEDISC = "";

    @Column(type = FieldTypeEnum.MONEY)
    private double MST_PRODISC = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double MST_RPDISC = 0;

    /**
     * FLAG_CUST_DISC is declared 10 wide, which sets it apart from the other FLAG_ columns here;
     * every one of those is a single character.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CUST_DISC = "";

    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TYPE_CUST_DISC = "";

    @Column(type = FieldTypeEnum.MONEY)
    private double CUST_PRODISC = 0;

    @Column(type = FieldTypeEnum.MONEY)
    private double CUST_RPDISC = 0;

    /**
     * CUSTNO is declared 18 wide, while CUSTNO_ORIGIN below is 20 wide. Copying an origin value of
     * 19 or 20 characters into CUSTNO exceeds its declared width, even though the Java field
     * accepts it.
     */
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSL = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NPD = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSS = "";

    /**
     * SLSNO_ORIGIN, BID_ORIGIN and CUSTNO_ORIGIN are each 20 wide. They are separate from SLSNO
     * and CUSTNO, so changing those fields does not change these.
     */
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO_ORIGIN = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String BID_ORIGIN = "";

    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ORIGIN = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MSS_OUTLET = "";

    /**
     * UNITMAIN is an int column, while QTY_MAIN and QTY_MAIN_1 to QTY_MAIN_5 are MONEY-typed
     * doubles. Nothing here keeps QTY_MAIN in step with the numbered ones or with UNITMAIN.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int UNITMAIN = 0;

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
     * The six flags from FLAG_GIFT to FLAG_MINMAX are each one character wide and default to the
     * empty string. An unset flag therefore reads as "" rather than as any particular letter.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_GIFT = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_SAMPLE = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_PPN = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String PRM_FLAG_BUNDLING = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CONS = "";

    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_MINMAX = "";

    /**
     * Getters and setters are ordered by name as plain text, not in field order. Each getter
     * returns its field directly with no copying or conversion, so a String getter hands back the
     * very reference that was last set.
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

    /**
     * Because of the text sort, LEVEL10 comes right after LEVEL1 and before LEVEL2: comparing
     * "LEVEL10" with "LEVEL2", the character '1' sorts before '2'.
     */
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

    /**
     * The same sort puts PRODISC10, 11 and 12 between PRODISC1 and PRODISC1KK. Comparing
     * "PRODISC1K" with "PRODISC10", the digit '0' sorts before 'K'.
     */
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
     * getQTY returns only the numeric quantity. It neither reads XQTY nor falls back to it when
     * QTY is still 0.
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
     * getSEQPCODE returns 0 until setSEQPCODE is called, whatever the annotation on the field
     * says.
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

    /**
     * Setters assign the argument straight to the field with no checks. Null, negative values and
     * strings longer than the declared column width are all stored as given. After setAMOUNT(-5),
     * for example, getAMOUNT returns -5.
     */
    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setBRUTAMOUNT(double BRUTAMOUNT) {
        this.BRUTAMOUNT = BRUTAMOUNT;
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

    /**
     * Passing null here replaces the empty-string default, so getCUSTNO then returns null. Callers
     * that read the field and call String methods on it must allow for that.
     */
    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setCUST_PRODISC(double CUST_PRODISC) {
        this.CUST_PRODISC = CUST_PRODISC;
    }

    public void setCUST_RPDISC(double CUST_RPDISC) {
        this.CUST_RPDISC = CUST_RPDISC;
    }

    public void setDISC_REBATE(double DISC_REBATE) {
        this.DISC_REBATE = DISC_REBATE;
    }

    public void setFLAG_CONS(String FLAG_CONS) {
        this.FLAG_CONS = FLAG_CONS;
    }

    public void setFLAG_CUST_DISC(String FLAG_CUST_DISC) {
        this.FLAG_CUST_DISC = FLAG_CUST_DISC;
    }

    public void setFLAG_GIFT(String FLAG_GIFT) {
        this.FLAG_GIFT = FLAG_GIFT;
    }

    public void setFLAG_HARGA(String FLAG_HARGA) {
        this.FLAG_HARGA = FLAG_HARGA;
    }

    public void setFLAG_MINMAX(String FLAG_MINMAX) {
        this.FLAG_MINMAX = FLAG_MINMAX;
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

    public void setFLAG_PPN(String FLAG_PPN) {
        this.FLAG_PPN = FLAG_PPN;
    }

    public void setFLAG_PROMO(String FLAG_PROMO) {
        this.FLAG_PROMO = FLAG_PROMO;
    }

    public void setFLAG_SAMPLE(String FLAG_SAMPLE) {
        this.FLAG_SAMPLE = FLAG_SAMPLE;
    }

    public void setGHARGA(String GHARGA) {
        this.GHARGA = GHARGA;
    }

    public void setKODE_PROMO(String KODE_PROMO) {
        this.KODE_PROMO = KODE_PROMO;
    }

    public void setLEVEL1(String LEVEL1) {
        this.LEVEL1 = LEVEL1;
    }

    public void setLEVEL10(String LEVEL10) {
        this.LEVEL10 = LEVEL10;
    }

    public void setLEVEL2(String LEVEL2) {
        this.LEVEL2 = LEVEL2;
    }

    public void setLEVEL3(String LEVEL3) {
        this.LEVEL3 = LEVEL3;
    }

    public void setLEVEL4(String LEVEL4) {
        this.LEVEL4 = LEVEL4;
    }

    public void setLEVEL5(String LEVEL5) {
        this.LEVEL5 = LEVEL5;
    }

    public void setLEVEL6(String LEVEL6) {
        this.LEVEL6 = LEVEL6;
    }

    public void setLEVEL7(String LEVEL7) {
        this.LEVEL7 = LEVEL7;
    }

    public void setLEVEL8(String LEVEL8) {
        this.LEVEL8 = LEVEL8;
    }

    public void setLEVEL9(String LEVEL9) {
        this.LEVEL9 = LEVEL9;
    }

    public void setMST_CODEDISC(String MST_CODEDISC) {
        this.MST_CODEDISC = MST_CODEDISC;
    }

    public void setMST_PRODISC(double MST_PRODISC) {
        this.MST_PRODISC = MST_PRODISC;
    }

    public void setMST_RPDISC(double MST_RPDISC) {
        this.MST_RPDISC = MST_RPDISC;
    }

    public void setNOBRS(double NOBRS) {
        this.NOBRS = NOBRS;
    }

    /**
     * No trimming or padding is applied. Setting " A1 " keeps both spaces, and an equality check
     * against "A1" later will not match.
     */
    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODEUCI(String PCODEUCI) {
        this.PCODEUCI = PCODEUCI;
    }

    public void setPPN(double PPN) {
        this.PPN = PPN;
    }

    public void setPPNDP(double PPNDP) {
        this.PPNDP = PPNDP;
    }

    public void setPRICEDATE(String PRICEDATE) {
        this.PRICEDATE = PRICEDATE;
    }

    public void setPRM_FLAG_BUNDLING(String PRM_FLAG_BUNDLING) {
        this.PRM_FLAG_BUNDLING = PRM_FLAG_BUNDLING;
    }

    public void setPROCODE1(String PROCODE1) {
        this.PROCODE1 = PROCODE1;
    }

    public void setPRODISC1(double PRODISC1) {
        this.PRODISC1 = PRODISC1;
    }

    public void setPRODISC10(double PRODISC10) {
        this.PRODISC10 = PRODISC10;
    }

    public void setPRODISC10KK(double PRODISC10KK) {
        this.PRODISC10KK = PRODISC10KK;
    }

    public void setPRODISC11(double PRODISC11) {
        this.PRODISC11 = PRODISC11;
    }

    public void setPRODISC11KK(double PRODISC11KK) {
        this.PRODISC11KK = PRODISC11KK;
    }

    public void setPRODISC12(double PRODISC12) {
        this.PRODISC12 = PRODISC12;
    }

    public void setPRODISC12KK(double PRODISC12KK) {
        this.PRODISC12KK = PRODISC12KK;
    }

    public void setPRODISC1KK(double PRODISC1KK) {
        this.PRODISC1KK = PRODISC1KK;
    }

    public void setPRODISC2(double PRODISC2) {
        this.PRODISC2 = PRODISC2;
    }

    public void setPRODISC2KK(double PRODISC2KK) {
        this.PRODISC2KK = PRODISC2KK;
    }

    public void setPRODISC3(double PRODISC3) {
        this.PRODISC3 = PRODISC3;
    }

    public void setPRODISC3KK(double PRODISC3KK) {
        this.PRODISC3KK = PRODISC3KK;
    }

    public void setPRODISC4(double PRODISC4) {
        this.PRODISC4 = PRODISC4;
    }

    public void setPRODISC4KK(double PRODISC4KK) {
        this.PRODISC4KK = PRODISC4KK;
    }

    public void setPRODISC5(double PRODISC5) {
        this.PRODISC5 = PRODISC5;
    }

    public void setPRODISC5KK(double PRODISC5KK) {
        this.PRODISC5KK = PRODISC5KK;
    }

    public void setPRODISC6(double PRODISC6) {
        this.PRODISC6 = PRODISC6;
    }

    public void setPRODISC6KK(double PRODISC6KK) {
        this.PRODISC6KK = PRODISC6KK;
    }

    public void setPRODISC7(double PRODISC7) {
        this.PRODISC7 = PRODISC7;
    }

    public void setPRODISC7KK(double PRODISC7KK) {
        this.PRODISC7KK = PRODISC7KK;
    }

    public void setPRODISC8(double PRODISC8) {
        this.PRODISC8 = PRODISC8;
    }

    public void setPRODISC8KK(double PRODISC8KK) {
        this.PRODISC8KK = PRODISC8KK;
    }

    public void setPRODISC9(double PRODISC9) {
        this.PRODISC9 = PRODISC9;
    }

    public void setPRODISC9KK(double PRODISC9KK) {
        this.PRODISC9KK = PRODISC9KK;
    }

    public void setPRODISCPC(double PRODISCPC) {
        this.PRODISCPC = PRODISCPC;
    }

    public void setPRODISCPCKK(double PRODISCPCKK) {
        this.PRODISCPCKK = PRODISCPCKK;
    }

    public void setPROMOTPERCENT(double PROMOTPERCENT) {
        this.PROMOTPERCENT = PROMOTPERCENT;
    }

    public void setPROMOTVALUE(double PROMOTVALUE) {
        this.PROMOTVALUE = PROMOTVALUE;
    }

    public void setQTY(double QTY) {
        this.QTY = QTY;
    }

    public void setQTYS(double QTYS) {
        this.QTYS = QTYS;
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

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public void setRO(double RO) {
        this.RO = RO;
    }

    public void setRPDISC1(double RPDISC1) {
        this.RPDISC1 = RPDISC1;
    }

    public void setRPDISC10(double RPDISC10) {
        this.RPDISC10 = RPDISC10;
    }

    public void setRPDISC10KK(double RPDISC10KK) {
        this.RPDISC10KK = RPDISC10KK;
    }

    public void setRPDISC11(double RPDISC11) {
        this.RPDISC11 = RPDISC11;
    }

    public void setRPDISC11KK(double RPDISC11KK) {
        this.RPDISC11KK = RPDISC11KK;
    }

    public void setRPDISC12(double RPDISC12) {
        this.RPDISC12 = RPDISC12;
    }

    public void setRPDISC12KK(double RPDISC12KK) {
        this.RPDISC12KK = RPDISC12KK;
    }

    public void setRPDISC1KK(double RPDISC1KK) {
        this.RPDISC1KK = RPDISC1KK;
    }

    public void setRPDISC2(double RPDISC2) {
        this.RPDISC2 = RPDISC2;
    }

    public void setRPDISC2KK(double RPDISC2KK) {
        this.RPDISC2KK = RPDISC2KK;
    }

    public void setRPDISC3(double RPDISC3) {
        this.RPDISC3 = RPDISC3;
    }

    public void setRPDISC3KK(double RPDISC3KK) {
        this.RPDISC3KK = RPDISC3KK;
    }

    public void setRPDISC4(double RPDISC4) {
        this.RPDISC4 = RPDISC4;
    }

    public void setRPDISC4KK(double RPDISC4KK) {
        this.RPDISC4KK = RPDISC4KK;
    }

    public void setRPDISC5(double RPDISC5) {
        this.RPDISC5 = RPDISC5;
    }

    public void setRPDISC5KK(double RPDISC5KK) {
        this.RPDISC5KK = RPDISC5KK;
    }

    public void setRPDISC6(double RPDISC6) {
        this.RPDISC6 = RPDISC6;
    }

    public void setRPDISC6KK(double RPDISC6KK) {
        this.RPDISC6KK = RPDISC6KK;
    }

    public void setRPDISC7(double RPDISC7) {
        this.RPDISC7 = RPDISC7;
    }

    public void setRPDISC7KK(double RPDISC7KK) {
        this.RPDISC7KK = RPDISC7KK;
    }

    public void setRPDISC8(double RPDISC8) {
        this.RPDISC8 = RPDISC8;
    }

    public void setRPDISC8KK(double RPDISC8KK) {
        this.RPDISC8KK = RPDISC8KK;
    }

    public void setRPDISC9(double RPDISC9) {
        this.RPDISC9 = RPDISC9;
    }

    public void setRPDISC9KK(double RPDISC9KK) {
        this.RPDISC9KK = RPDISC9KK;
    }

    public void setRPDISCPC(double RPDISCPC) {
        this.RPDISCPC = RPDISCPC;
    }

    public void setRPDISCPCKK(double RPDISCPCKK) {
        this.RPDISCPCKK = RPDISCPCKK;
    }

    public void setSDISC(double SDISC) {
        this.SDISC = SDISC;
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

    /**
     * The setter takes any int, including 0 or a repeated value. Nothing here stops two instances
     * from holding the same SEQPCODE.
     */
    public void setSEQPCODE(int SEQPCODE) {
        this.SEQPCODE = SEQPCODE;
    }

    public void setSEQPCODEPROMO(int SEQPCODEPROMO) {
        this.SEQPCODEPROMO = SEQPCODEPROMO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    public void setSPCP(double SPCP) {
        this.SPCP = SPCP;
    }

    public void setSPPN(double SPPN) {
        this.SPPN = SPPN;
    }

    public void setSPPNDP(double SPPNDP) {
        this.SPPNDP = SPPNDP;
    }

    public void setTRANSTYPE(String TRANSTYPE) {
        this.TRANSTYPE = TRANSTYPE;
    }

    public void setTYPE_CUST_DISC(String TYPE_CUST_DISC) {
        this.TYPE_CUST_DISC = TYPE_CUST_DISC;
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

    /**
     * UNITMAIN accepts any int. The setter does not check it against the five UNIT slots or the
     * CONVUNIT fields.
     */
    public void setUNITMAIN(int UNITMAIN) {
        this.UNITMAIN = UNITMAIN;
    }

    public void setUOM(String UOM) {
        this.UOM = UOM;
    }

    /**
     * setXQTY changes only the text field. QTY keeps its previous value until setQTY is called as
     * well.
     */
    public void setXQTY(String XQTY) {
        this.XQTY = XQTY;
    }

    /**
     * As with XQTY, this leaves QTYS unchanged; set both when the text and the number are meant to
     * agree.
     */
    public void setXQTYS(String XQTYS) {
        this.XQTYS = XQTYS;
    }
}
