/*
 * Holds one row of the FPARAM table in ESKA.db as a plain mutable object: every private field
 * carries a @Column annotation giving its declared column type and, for text, a length, and every
 * field has a public getter and setter named after it verbatim. No method does more than read or
 * write its own field, so members share no state and no call order is required; callers may fill
 * the fields in any sequence. Text fields start as empty strings and numeric fields as zero, so a
 * newly built instance reads as blank values rather than null. Across all fields NVARCHAR maps to
 * String, INTEGER to int, and both FLOAT and MONEY to double.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FPARAM")
public class FParamModel
{
    @Column(length = 10, primaryKey = true, type = FieldTypeEnum.NVARCHAR)
    private String SLSNO = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String SLSNAME = "";
    /**
     * SLSTP is the first of many text fields declared with length 1. The length is annotation
     * metadata only: no setter in this class checks it, so a longer string is stored as given.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String SLSTP = "";
    /**
     * WEEKNO and PRDNO are declared FLOAT and held as double, so a whole number stored here reads
     * back as a double. For example 12 comes back as 12.0, which Double.toString prints as "12.0".
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double WEEKNO = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double PRDNO = 0;
    /**
     * TRANSDATE is declared as text of length 10 rather than as a date type. Nothing here parses
     * or checks its format, so any string passes through setTRANSDATE unchanged.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String TRANSDATE = "";
    @Column(length = 25, type = FieldTypeEnum.NVARCHAR)
    private String TEAM = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String TEAMDESC = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String RUTENO = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String NRUTENO = "";
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String SLSPASS = "";
    /**
     * GROWTH is a FLOAT column held as double. Because it starts at 0, a fresh instance reads 0.0
     * until setGROWTH is called.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double GROWTH = 0;
    @Column(length = 18, type = FieldTypeEnum.NVARCHAR)
    private String DISTBARC = "";
    @Column(length = 6, type = FieldTypeEnum.NVARCHAR)
    private String DISTID = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String DISTNM = "";
    /**
     * FLAGRUTE and the other one-character flag columns are Strings, not booleans. Compare their
     * values with equals, since == compares String references in Java and can be false for two
     * equal strings.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGRUTE = "";
    /**
     * TARGET, PC and EC are FLOAT doubles. Further down, EC1 is a separate INTEGER column held as
     * int, so EC and EC1 are distinct fields with different Java types.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double TARGET = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double PC = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double EC = 0;
    @Column(length = 15, type = FieldTypeEnum.NVARCHAR)
    private String ACTCUST = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String DUMMYNO = "";
    /**
     * MAXVISIT is declared FLOAT, so it takes fractional values even though similar counters
     * further down are INTEGER ints.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double MAXVISIT = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLGCASHDISC = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGKOMPTTR = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLGCDRTR = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGVISIT = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGLEVDISC = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ACTTIME = "";
    @Column(type = FieldTypeEnum.FLOAT)
    private double TOTPNJL = 0;
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String PLATNO = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAGTOP = "";
    /**
     * EC1 through BUFFER form a run of seven INTEGER columns held as int. Their setters take any
     * int, including negatives, since none of them checks a range.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int EC1 = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int ITEM = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int MSS = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int OSA = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int VIS = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int POSM = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int BUFFER = 0;
    /**
     * The five MN_ flags here and the four MAN_ flags below are each one-character text. MN_PICOS
     * has no MAN_ counterpart, and no code in the class ties any MN_ field to its MAN_ namesake.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MN_PICOS = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MN_VIS = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MN_SOS = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MN_SURVEY = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MN_STOCK = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MAN_VIS = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MAN_SOS = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MAN_SURVEY = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String MAN_STOCK = "";
    /**
     * TTARGET is declared MONEY while TTARGET_REAL further down is FLOAT. In Java both are plain
     * double, so arithmetic on them behaves the same, and only the annotation differs.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double TTARGET = 0;
    /**
     * The T-prefixed fields in this run mix types: TITEM, TEC, TCALL and TARCALL are ints, TMSS,
     * TOSA, TVIS and TPOP are FLOAT doubles, and TCOLLECT and TSALES are MONEY doubles.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int TITEM = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double TMSS = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TEC = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double TOSA = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double TVIS = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double TPOP = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double TCOLLECT = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TCALL = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double TSALES = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TARCALL = 0;
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String WEBADD = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int TRETUR = 0;
    /**
     * BATTERY and ACCURACY are int columns. A double value must be cast before it is passed to
     * their setters, and the cast truncates toward zero, so (int) 12.9 stores 12.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int BATTERY = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int ACCURACY = 0;
    /**
     * AUFINISH and AUSYNCH are text of length 10, not numbers. Any time or count they hold stays a
     * string, and nothing here converts it.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String AUFINISH = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String AUSYNCH = "";
    /**
     * FLAG_GPS is a one-character text flag, but its neighbour GPS_MNT is an int. The two are
     * independent fields, and setting one leaves the other unchanged.
     */
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_GPS = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int GPS_MNT = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int CEK_SERVER = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TNEC = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String COLL_FLAG = "";
    /**
     * OVD through OVD3 and DOI1 through DOI3 are two three-member series of ints. Each setter
     * writes only its own member, so updating OVD has no effect on OVD2 or OVD3.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int OVD = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int OVD2 = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int OVD3 = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int DOI1 = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int DOI2 = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int DOI3 = 0;
    /**
     * VERSION is stored as text of length 10. Comparing two values of it with compareTo orders
     * them as strings, not numerically: "10" sorts before "9".
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String VERSION = "";
    @Column(type = FieldTypeEnum.INTEGER)
    private int SARAN_ORDER = 0;
    /**
     * VOLUME is a MONEY column held as a double, as are TTARGET, TCOLLECT, TSALES, the four KPI_
     * fields and ACTUAL_PO.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double VOLUME = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_SPV = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String KM_START = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_UPDATE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_INOUT = "";
    /**
     * FLAG_CETAK is declared with length 2, unlike the one-character flags around it.
     * FLAG_CETAK_BSB below is an INTEGER int rather than text.
     */
    @Column(length = 2, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_CETAK = "";
    /**
     * TTARGET_REAL and TITEM_REAL are FLOAT doubles paired with TTARGET (MONEY) and TITEM
     * (INTEGER). Storing 7.5 keeps 7.5 in TITEM_REAL, but it needs a cast to reach TITEM, which
     * would then hold 7.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double TTARGET_REAL = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double TITEM_REAL = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int FLAG_CETAK_BSB = 0;
    /**
     * MAX_PAUSE and CASH_ONHAND are FLOAT columns held as double, and both start at 0.0.
     */
    @Column(type = FieldTypeEnum.FLOAT)
    private double MAX_PAUSE = 0;
    @Column(type = FieldTypeEnum.FLOAT)
    private double CASH_ONHAND = 0;
    /**
     * PERIODE_HIST is an int, while INFO_HIST and FLAG_SHOW_HIST that follow are one-character
     * text, so the three must be read with different getter types.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int PERIODE_HIST = 0;
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String INFO_HIST = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_SHOW_HIST = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_PRINT = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String STATUS_SB = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_ABSENT = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NOOTRX = "";
    /**
     * LAT and LNG are held as text of length 30, not as numbers. Converting one with
     * Double.parseDouble throws NumberFormatException while it still holds its default "".
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String LAT = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String LNG = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_DELETE_FOTO = "";
    /**
     * TIME_CLOSE is text of length 30. Like ACTTIME, AUFINISH and AUSYNCH, any time value it holds
     * is not parsed or checked here.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String TIME_CLOSE = "";
    @Column(length = 1, type = FieldTypeEnum.NVARCHAR)
    private String FLAG_NOTIF = "";
    /**
     * TSLSPRIO and ASLSPRIO are text of length 30, unlike the other T/A-prefixed pairs below,
     * which are ints.
     */
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String TSLSPRIO = "";
    @Column(length = 30, type = FieldTypeEnum.NVARCHAR)
    private String ASLSPRIO = "";
    /**
     * KPI_SALES, KPI_MSL, KPI_EC and KPI_NPD are the four MONEY doubles in this block, and each
     * starts at 0.0.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double KPI_SALES = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double KPI_MSL = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double KPI_EC = 0;
    @Column(type = FieldTypeEnum.MONEY)
    private double KPI_NPD = 0;
    /**
     * The ints from TPJP through ANCALL are mostly T/A pairs (TPJP/APJP, TLINESOLD/ALINESOLD and
     * so on), but nothing links a pair: setting one never updates the other. Dividing two of these
     * ints truncates, so 3 / 4 gives 0, and dividing by an int still at its default 0 throws
     * ArithmeticException.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int TPJP = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int APJP = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TLINESOLD = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int ALINESOLD = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TMSL = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int AMSL = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TNPD = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int ANPD = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TOA = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int AOA = 0;
    /**
     * AEC and ACALL are A-prefixed ints with no T-prefixed neighbour in this run. TEC and TCALL,
     * declared earlier, are separate fields that these setters do not touch.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int AEC = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int ACALL = 0;
    /**
     * PERFORM_TIME and TIME_GONE are ints, so any duration stored here loses its fractional part
     * when a caller casts a double into it.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int PERFORM_TIME = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TIME_GONE = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TPLTNM = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int APLTNM = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TGOLD = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int AGOLD = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TSILVER = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int ASILVER = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TNPJP = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int ANPJP = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TNCALL = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int ANCALL = 0;
    /**
     * SELLOUT_STAY, SELLOUT_MOBILE, RESELLER_STAY and RESELLER_MOBILE are four independent ints,
     * each defaulting to 0.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int SELLOUT_STAY = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int SELLOUT_MOBILE = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int RESELLER_STAY = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int RESELLER_MOBILE = 0;
    /**
     * REGION and ENTITY are text codes of length 10, each followed by a name field of length 50.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String REGION = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String REGIONNAME = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String ENTITY = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String ENTITYNAME = "";
    /**
     * DISTADDR has the longest declared length in the class, at 250. Every other text column
     * declares 50 or less.
     */
    @Column(length = 250, type = FieldTypeEnum.NVARCHAR)
    private String DISTADDR = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String GHARGA = "";
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String CREATEDATE = "";
    /**
     * PREFIX_PONO is text of length 5. Any prefix logic built on it lives outside this class,
     * which only stores and returns the string.
     */
    @Column(length = 5, type = FieldTypeEnum.NVARCHAR)
    private String PREFIX_PONO = "";
    /**
     * TQTY, TQTY_MTD and AQTY_MTD are ints. Summing large quantities in int overflows silently
     * past 2147483647 and wraps to a negative value.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int TQTY = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int TQTY_MTD = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int AQTY_MTD = 0;
    /**
     * NOPOL and PLATNO, declared earlier, are both text of length 10 but are separate fields:
     * setting one leaves the other unchanged.
     */
    @Column(length = 10, type = FieldTypeEnum.NVARCHAR)
    private String NOPOL = "";
    @Column(length = 20, type = FieldTypeEnum.NVARCHAR)
    private String UNIT = "";
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String CUSTNO_ONE_TIME = "";
    /**
     * DEPOSIT_DAYS is text of length 50, not a number. A caller needing a count must parse it, and
     * Integer.parseInt("") throws NumberFormatException on the default.
     */
    @Column(length = 50, type = FieldTypeEnum.NVARCHAR)
    private String DEPOSIT_DAYS = "";
    /**
     * ACTUAL_PO is the last declared column, a MONEY double. The getters and setters below are
     * arranged alphabetically by field name rather than in this declaration order.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double ACTUAL_PO = 0;

    /**
     * Every getter returns its field as stored, with no copy or conversion. For a String field
     * that is the exact reference last passed to the setter, or the initial "" if the setter was
     * never called.
     */
    public int getACALL() {
        return ACALL;
    }

    public int getACCURACY() {
        return ACCURACY;
    }

    public String getACTCUST() {
        return ACTCUST;
    }

    public String getACTTIME() {
        return ACTTIME;
    }

    /**
     * ACTUAL_PO is returned as a raw double, with no rounding to currency units.
     */
    public double getACTUAL_PO() {
        return ACTUAL_PO;
    }

    public int getAEC() {
        return AEC;
    }

    public int getAGOLD() {
        return AGOLD;
    }

    public int getALINESOLD() {
        return ALINESOLD;
    }

    public int getAMSL() {
        return AMSL;
    }

    public int getANCALL() {
        return ANCALL;
    }

    public int getANPD() {
        return ANPD;
    }

    public int getANPJP() {
        return ANPJP;
    }

    public int getAOA() {
        return AOA;
    }

    public int getAPJP() {
        return APJP;
    }

    public int getAPLTNM() {
        return APLTNM;
    }

    public int getAQTY_MTD() {
        return AQTY_MTD;
    }

    public int getASILVER() {
        return ASILVER;
    }

    public String getASLSPRIO() {
        return ASLSPRIO;
    }

    public String getAUFINISH() {
        return AUFINISH;
    }

    public String getAUSYNCH() {
        return AUSYNCH;
    }

    public int getBATTERY() {
        return BATTERY;
    }

    public int getBUFFER() {
        return BUFFER;
    }

    public double getCASH_ONHAND() {
        return CASH_ONHAND;
    }

    public int getCEK_SERVER() {
        return CEK_SERVER;
    }

    public String getCOLL_FLAG() {
        return COLL_FLAG;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public String getCUSTNO_ONE_TIME() {
        return CUSTNO_ONE_TIME;
    }

    public String getDEPOSIT_DAYS() {
        return DEPOSIT_DAYS;
    }

    public String getDISTADDR() {
        return DISTADDR;
    }

    public String getDISTBARC() {
        return DISTBARC;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getDISTNM() {
        return DISTNM;
    }

    public int getDOI1() {
        return DOI1;
    }

    public int getDOI2() {
        return DOI2;
    }

    public int getDOI3() {
        return DOI3;
    }

    public String getDUMMYNO() {
        return DUMMYNO;
    }

    /**
     * getEC returns a double because EC is a FLOAT column, while getEC1 just below returns an int.
     * Swapping the two at a call site changes the result type.
     */
    public double getEC() {
        return EC;
    }

    public int getEC1() {
        return EC1;
    }

    public String getENTITY() {
        return ENTITY;
    }

    public String getENTITYNAME() {
        return ENTITYNAME;
    }

    public String getFLAGKOMPTTR() {
        return FLAGKOMPTTR;
    }

    public String getFLAGLEVDISC() {
        return FLAGLEVDISC;
    }

    public String getFLAGRUTE() {
        return FLAGRUTE;
    }

    public String getFLAGTOP() {
        return FLAGTOP;
    }

    public String getFLAGVISIT() {
        return FLAGVISIT;
    }

    public String getFLAG_ABSENT() {
        return FLAG_ABSENT;
    }

    public String getFLAG_CETAK() {
        return FLAG_CETAK;
    }

    /**
     * Unlike getFLAG_CETAK above, which returns a String, this getter returns an int, matching the
     * INTEGER declaration of FLAG_CETAK_BSB.
     */
    public int getFLAG_CETAK_BSB() {
        return FLAG_CETAK_BSB;
    }

    public String getFLAG_DELETE_FOTO() {
        return FLAG_DELETE_FOTO;
    }

    public String getFLAG_GPS() {
        return FLAG_GPS;
    }

    public String getFLAG_INOUT() {
        return FLAG_INOUT;
    }

    public String getFLAG_NOOTRX() {
        return FLAG_NOOTRX;
    }

    public String getFLAG_NOTIF() {
        return FLAG_NOTIF;
    }

    public String getFLAG_PRINT() {
        return FLAG_PRINT;
    }

    public String getFLAG_SHOW_HIST() {
        return FLAG_SHOW_HIST;
    }

    public String getFLAG_SPV() {
        return FLAG_SPV;
    }

    public String getFLAG_UPDATE() {
        return FLAG_UPDATE;
    }

    public String getFLGCASHDISC() {
        return FLGCASHDISC;
    }

    public String getFLGCDRTR() {
        return FLGCDRTR;
    }

    public String getGHARGA() {
        return GHARGA;
    }

    public int getGPS_MNT() {
        return GPS_MNT;
    }

    public double getGROWTH() {
        return GROWTH;
    }

    public String getINFO_HIST() {
        return INFO_HIST;
    }

    public int getITEM() {
        return ITEM;
    }

    public String getKM_START() {
        return KM_START;
    }

    public double getKPI_EC() {
        return KPI_EC;
    }

    public double getKPI_MSL() {
        return KPI_MSL;
    }

    public double getKPI_NPD() {
        return KPI_NPD;
    }

    public double getKPI_SALES() {
        return KPI_SALES;
    }

    /**
     * getLAT and getLNG return text, so a caller needing coordinates must parse them. An unset
     * instance returns "".
     */
    public String getLAT() {
        return LAT;
    }

    public String getLNG() {
        return LNG;
    }

    public String getMAN_SOS() {
        return MAN_SOS;
    }

    public String getMAN_STOCK() {
        return MAN_STOCK;
    }

    public String getMAN_SURVEY() {
        return MAN_SURVEY;
    }

    public String getMAN_VIS() {
        return MAN_VIS;
    }

    public double getMAXVISIT() {
        return MAXVISIT;
    }

    public double getMAX_PAUSE() {
        return MAX_PAUSE;
    }

    public String getMN_PICOS() {
        return MN_PICOS;
    }

    public String getMN_SOS() {
        return MN_SOS;
    }

    public String getMN_STOCK() {
        return MN_STOCK;
    }

    public String getMN_SURVEY() {
        return MN_SURVEY;
    }

    public String getMN_VIS() {
        return MN_VIS;
    }

    public int getMSS() {
        return MSS;
    }

    public String getNOPOL() {
        return NOPOL;
    }

    public String getNRUTENO() {
        return NRUTENO;
    }

    public int getOSA() {
        return OSA;
    }

    public int getOVD() {
        return OVD;
    }

    public int getOVD2() {
        return OVD2;
    }

    public int getOVD3() {
        return OVD3;
    }

    public double getPC() {
        return PC;
    }

    public int getPERFORM_TIME() {
        return PERFORM_TIME;
    }

    public int getPERIODE_HIST() {
        return PERIODE_HIST;
    }

    public String getPLATNO() {
        return PLATNO;
    }

    public int getPOSM() {
        return POSM;
    }

    public double getPRDNO() {
        return PRDNO;
    }

    public String getPREFIX_PONO() {
        return PREFIX_PONO;
    }

    public String getREGION() {
        return REGION;
    }

    public String getREGIONNAME() {
        return REGIONNAME;
    }

    public int getRESELLER_MOBILE() {
        return RESELLER_MOBILE;
    }

    public int getRESELLER_STAY() {
        return RESELLER_STAY;
    }

    public String getRUTENO() {
        return RUTENO;
    }

    public int getSARAN_ORDER() {
        return SARAN_ORDER;
    }

    public int getSELLOUT_MOBILE() {
        return SELLOUT_MOBILE;
    }

    public int getSELLOUT_STAY() {
        return SELLOUT_STAY;
    }

    public String getSLSNAME() {
        return SLSNAME;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSPASS() {
        return SLSPASS;
    }

    public String getSLSTP() {
        return SLSTP;
    }

    public String getSTATUS_SB() {
        return STATUS_SB;
    }

    public int getTARCALL() {
        return TARCALL;
    }

    public double getTARGET() {
        return TARGET;
    }

    public int getTCALL() {
        return TCALL;
    }

    public double getTCOLLECT() {
        return TCOLLECT;
    }

    public String getTEAM() {
        return TEAM;
    }

    public String getTEAMDESC() {
        return TEAMDESC;
    }

    public int getTEC() {
        return TEC;
    }

    public int getTGOLD() {
        return TGOLD;
    }

    public String getTIME_CLOSE() {
        return TIME_CLOSE;
    }

    public int getTIME_GONE() {
        return TIME_GONE;
    }

    public int getTITEM() {
        return TITEM;
    }

    /**
     * Returns the double companion of TITEM, so it can hold a fractional value such as 7.5 that
     * the int TITEM cannot.
     */
    public double getTITEM_REAL() {
        return TITEM_REAL;
    }

    public int getTLINESOLD() {
        return TLINESOLD;
    }

    public int getTMSL() {
        return TMSL;
    }

    public double getTMSS() {
        return TMSS;
    }

    public int getTNCALL() {
        return TNCALL;
    }

    public int getTNEC() {
        return TNEC;
    }

    public int getTNPD() {
        return TNPD;
    }

    public int getTNPJP() {
        return TNPJP;
    }

    public int getTOA() {
        return TOA;
    }

    public double getTOSA() {
        return TOSA;
    }

    public double getTOTPNJL() {
        return TOTPNJL;
    }

    public int getTPJP() {
        return TPJP;
    }

    public int getTPLTNM() {
        return TPLTNM;
    }

    public double getTPOP() {
        return TPOP;
    }

    public int getTQTY() {
        return TQTY;
    }

    public int getTQTY_MTD() {
        return TQTY_MTD;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public int getTRETUR() {
        return TRETUR;
    }

    public double getTSALES() {
        return TSALES;
    }

    public int getTSILVER() {
        return TSILVER;
    }

    public String getTSLSPRIO() {
        return TSLSPRIO;
    }

    public double getTTARGET() {
        return TTARGET;
    }

    public double getTTARGET_REAL() {
        return TTARGET_REAL;
    }

    public double getTVIS() {
        return TVIS;
    }

    public String getUNIT() {
        return UNIT;
    }

    public String getVERSION() {
        return VERSION;
    }

    public int getVIS() {
        return VIS;
    }

    public double getVOLUME() {
        return VOLUME;
    }

    public String getWEBADD() {
        return WEBADD;
    }

    public double getWEEKNO() {
        return WEEKNO;
    }

    /**
     * Each setter assigns its argument directly, with no null, range or length check. Passing null
     * to a String setter stores null, and later getters return that null instead of "".
     */
    public void setACALL(int i) {
        ACALL = i;
    }

    /**
     * The int parameter means a double such as 12.9 must be cast first, which stores 12.
     */
    public void setACCURACY(int i) {
        ACCURACY = i;
    }

    public void setACTCUST(String s) {
        ACTCUST = s;
    }

    public void setACTTIME(String s) {
        ACTTIME = s;
    }

    public void setACTUAL_PO(double d) {
        ACTUAL_PO = d;
    }

    public void setAEC(int i) {
        AEC = i;
    }

    public void setAGOLD(int i) {
        AGOLD = i;
    }

    public void setALINESOLD(int i) {
        ALINESOLD = i;
    }

    public void setAMSL(int i) {
        AMSL = i;
    }

    public void setANCALL(int i) {
        ANCALL = i;
    }

    public void setANPD(int i) {
        ANPD = i;
    }

    public void setANPJP(int i) {
        ANPJP = i;
    }

    public void setAOA(int i) {
        AOA = i;
    }

    public void setAPJP(int i) {
        APJP = i;
    }

    public void setAPLTNM(int i) {
        APLTNM = i;
    }

    public void setAQTY_MTD(int i) {
        AQTY_MTD = i;
    }

    public void setASILVER(int i) {
        ASILVER = i;
    }

    public void setASLSPRIO(String s) {
        ASLSPRIO = s;
    }

    public void setAUFINISH(String s) {
        AUFINISH = s;
    }

    public void setAUSYNCH(String s) {
        AUSYNCH = s;
    }

    public void setBATTERY(int i) {
        BATTERY = i;
    }

    public void setBUFFER(int i) {
        BUFFER = i;
    }

    public void setCASH_ONHAND(double d) {
        CASH_ONHAND = d;
    }

    public void setCEK_SERVER(int i) {
        CEK_SERVER = i;
    }

    public void setCOLL_FLAG(String s) {
        COLL_FLAG = s;
    }

    public void setCREATEDATE(String s) {
        CREATEDATE = s;
    }

    public void setCUSTNO_ONE_TIME(String s) {
        CUSTNO_ONE_TIME = s;
    }

    public void setDEPOSIT_DAYS(String s) {
        DEPOSIT_DAYS = s;
    }

    public void setDISTADDR(String s) {
        DISTADDR = s;
    }

    public void setDISTBARC(String s) {
        DISTBARC = s;
    }

    public void setDISTID(String s) {
        DISTID = s;
    }

    public void setDISTNM(String s) {
        DISTNM = s;
    }

    public void setDOI1(int i) {
        DOI1 = i;
    }

    public void setDOI2(int i) {
        DOI2 = i;
    }

    public void setDOI3(int i) {
        DOI3 = i;
    }

    public void setDUMMYNO(String s) {
        DUMMYNO = s;
    }

    public void setEC(double d) {
        EC = d;
    }

    public void setEC1(int i) {
        EC1 = i;
    }

    public void setENTITY(String s) {
        ENTITY = s;
    }

    public void setENTITYNAME(String s) {
        ENTITYNAME = s;
    }

    public void setFLAGKOMPTTR(String s) {
        FLAGKOMPTTR = s;
    }

    public void setFLAGLEVDISC(String s) {
        FLAGLEVDISC = s;
    }

    public void setFLAGRUTE(String s) {
        FLAGRUTE = s;
    }

    public void setFLAGTOP(String s) {
        FLAGTOP = s;
    }

    public void setFLAGVISIT(String s) {
        FLAGVISIT = s;
    }

    public void setFLAG_ABSENT(String s) {
        FLAG_ABSENT = s;
    }

    /**
     * FLAG_CETAK accepts any string despite its declared length of 2. A three-character value is
     * held in the object as given.
     */
    public void setFLAG_CETAK(String s) {
        FLAG_CETAK = s;
    }

    /**
     * This setter takes an int, so FLAG_CETAK_BSB cannot be set with the same string used for
     * FLAG_CETAK.
     */
    public void setFLAG_CETAK_BSB(int i) {
        FLAG_CETAK_BSB = i;
    }

    public void setFLAG_DELETE_FOTO(String s) {
        FLAG_DELETE_FOTO = s;
    }

    public void setFLAG_GPS(String s) {
        FLAG_GPS = s;
    }

    public void setFLAG_INOUT(String s) {
        FLAG_INOUT = s;
    }

    public void setFLAG_NOOTRX(String s) {
        FLAG_NOOTRX = s;
    }

    public void setFLAG_NOTIF(String s) {
        FLAG_NOTIF = s;
    }

    public void setFLAG_PRINT(String s) {
        FLAG_PRINT = s;
    }

    public void setFLAG_SHOW_HIST(String s) {
        FLAG_SHOW_HIST = s;
    }

    public void setFLAG_SPV(String s) {
        FLAG_SPV = s;
    }

    public void setFLAG_UPDATE(String s) {
        FLAG_UPDATE = s;
    }

    public void setFLGCASHDISC(String s) {
        FLGCASHDISC = s;
    }

    public void setFLGCDRTR(String s) {
        FLGCDRTR = s;
    }

    public void setGHARGA(String s) {
        GHARGA = s;
    }

    public void setGPS_MNT(int i) {
        GPS_MNT = i;
    }

    public void setGROWTH(double d) {
        GROWTH = d;
    }

    public void setINFO_HIST(String s) {
        INFO_HIST = s;
    }

    public void setITEM(int i) {
        ITEM = i;
    }

    public void setKM_START(String s) {
        KM_START = s;
    }

    public void setKPI_EC(double d) {
        KPI_EC = d;
    }

    public void setKPI_MSL(double d) {
        KPI_MSL = d;
    }

    public void setKPI_NPD(double d) {
        KPI_NPD = d;
    }

    public void setKPI_SALES(double d) {
        KPI_SALES = d;
    }

    /**
     * Stores coordinates as text; String.valueOf(1.5) would store "1.5". No numeric check happens,
     * so non-numeric text is also kept.
     */
    public void setLAT(String s) {
        LAT = s;
    }

    public void setLNG(String s) {
        LNG = s;
    }

    public void setMAN_SOS(String s) {
        MAN_SOS = s;
    }

    public void setMAN_STOCK(String s) {
        MAN_STOCK = s;
    }

    public void setMAN_SURVEY(String s) {
        MAN_SURVEY = s;
    }

    public void setMAN_VIS(String s) {
        MAN_VIS = s;
    }

    public void setMAXVISIT(double d) {
        MAXVISIT = d;
    }

    public void setMAX_PAUSE(double d) {
        MAX_PAUSE = d;
    }

    public void setMN_PICOS(String s) {
        MN_PICOS = s;
    }

    public void setMN_SOS(String s) {
        MN_SOS = s;
    }

    public void setMN_STOCK(String s) {
        MN_STOCK = s;
    }

    public void setMN_SURVEY(String s) {
        MN_SURVEY = s;
    }

    public void setMN_VIS(String s) {
        MN_VIS = s;
    }

    public void setMSS(int i) {
        MSS = i;
    }

    public void setNOPOL(String s) {
        NOPOL = s;
    }

    public void setNRUTENO(String s) {
        NRUTENO = s;
    }

    public void setOSA(int i) {
        OSA = i;
    }

    public void setOVD(int i) {
        OVD = i;
    }

    public void setOVD2(int i) {
        OVD2 = i;
    }

    public void setOVD3(int i) {
        OVD3 = i;
    }

    public void setPC(double d) {
        PC = d;
    }

    public void setPERFORM_TIME(int i) {
        PERFORM_TIME = i;
    }

    public void setPERIODE_HIST(int i) {
        PERIODE_HIST = i;
    }

    public void setPLATNO(String s) {
        PLATNO = s;
    }

    public void setPOSM(int i) {
        POSM = i;
    }

    public void setPRDNO(double d) {
        PRDNO = d;
    }

    public void setPREFIX_PONO(String s) {
        PREFIX_PONO = s;
    }

    public void setREGION(String s) {
        REGION = s;
    }

    public void setREGIONNAME(String s) {
        REGIONNAME = s;
    }

    public void setRESELLER_MOBILE(int i) {
        RESELLER_MOBILE = i;
    }

    public void setRESELLER_STAY(int i) {
        RESELLER_STAY = i;
    }

    public void setRUTENO(String s) {
        RUTENO = s;
    }

    public void setSARAN_ORDER(int i) {
        SARAN_ORDER = i;
    }

    public void setSELLOUT_MOBILE(int i) {
        SELLOUT_MOBILE = i;
    }

    public void setSELLOUT_STAY(int i) {
        SELLOUT_STAY = i;
    }

    public void setSLSNAME(String s) {
        SLSNAME = s;
    }

    /**
     * This writes the field marked primaryKey; no other field changes with it. An empty or null
     * argument is stored as given.
     */
    public void setSLSNO(String s) {
        SLSNO = s;
    }

    public void setSLSPASS(String s) {
        SLSPASS = s;
    }

    public void setSLSTP(String s) {
        SLSTP = s;
    }

    public void setSTATUS_SB(String s) {
        STATUS_SB = s;
    }

    public void setTARCALL(int i) {
        TARCALL = i;
    }

    public void setTARGET(double d) {
        TARGET = d;
    }

    public void setTCALL(int i) {
        TCALL = i;
    }

    public void setTCOLLECT(double d) {
        TCOLLECT = d;
    }

    public void setTEAM(String s) {
        TEAM = s;
    }

    public void setTEAMDESC(String s) {
        TEAMDESC = s;
    }

    public void setTEC(int i) {
        TEC = i;
    }

    public void setTGOLD(int i) {
        TGOLD = i;
    }

    public void setTIME_CLOSE(String s) {
        TIME_CLOSE = s;
    }

    public void setTIME_GONE(int i) {
        TIME_GONE = i;
    }

    /**
     * TITEM is an int while TITEM_REAL (set just below) is a double, so the two setters accept
     * different argument types for related values.
     */
    public void setTITEM(int i) {
        TITEM = i;
    }

    public void setTITEM_REAL(double d) {
        TITEM_REAL = d;
    }

    public void setTLINESOLD(int i) {
        TLINESOLD = i;
    }

    public void setTMSL(int i) {
        TMSL = i;
    }

    public void setTMSS(double d) {
        TMSS = d;
    }

    public void setTNCALL(int i) {
        TNCALL = i;
    }

    public void setTNEC(int i) {
        TNEC = i;
    }

    public void setTNPD(int i) {
        TNPD = i;
    }

    public void setTNPJP(int i) {
        TNPJP = i;
    }

    public void setTOA(int i) {
        TOA = i;
    }

    public void setTOSA(double d) {
        TOSA = d;
    }

    public void setTOTPNJL(double d) {
        TOTPNJL = d;
    }

    public void setTPJP(int i) {
        TPJP = i;
    }

    public void setTPLTNM(int i) {
        TPLTNM = i;
    }

    public void setTPOP(double d) {
        TPOP = d;
    }

    public void setTQTY(int i) {
        TQTY = i;
    }

    public void setTQTY_MTD(int i) {
        TQTY_MTD = i;
    }

    public void setTRANSDATE(String s) {
        TRANSDATE = s;
    }

    public void setTRETUR(int i) {
        TRETUR = i;
    }

    public void setTSALES(double d) {
        TSALES = d;
    }

    public void setTSILVER(int i) {
        TSILVER = i;
    }

    public void setTSLSPRIO(String s) {
        TSLSPRIO = s;
    }

    /**
     * TTARGET is a MONEY column, yet this setter takes any double, including negative or
     * fractional amounts such as -0.5.
     */
    public void setTTARGET(double d) {
        TTARGET = d;
    }

    public void setTTARGET_REAL(double d) {
        TTARGET_REAL = d;
    }

    public void setTVIS(double d) {
        TVIS = d;
    }

    public void setUNIT(String s) {
        UNIT = s;
    }

    public void setVERSION(String s) {
        VERSION = s;
    }

    public void setVIS(int i) {
        VIS = i;
    }

    public void setVOLUME(double d) {
        VOLUME = d;
    }

    public void setWEBADD(String s) {
        WEBADD = s;
    }

    /**
     * An int argument widens to double automatically, so setWEEKNO(5) stores 5.0, which getWEEKNO
     * later returns as a double.
     */
    public void setWEEKNO(double d) {
        WEEKNO = d;
    }
}
