/*
 * Holds one row of the RPT_VISIT_AN_H table as a plain mutable object whose private fields carry
 * @Column metadata (column type, declared length, primary key) and are exposed through public
 * getters and setters that read or replace them with no checks. The class-level annotations give
 * the table name and a database named ESKA.db. String fields start as the empty string and numeric
 * fields as zero, so a newly built instance holds no nulls until a setter is handed one. No method
 * depends on another or on call order: an instance is filled field by field and read back the same
 * way.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * The database file name and table name exist only as annotation strings; the same ESKA.db name
 * appears on RptVisitAnRModel, so both tables are declared for one database.
 */
@Database(name="ESKA.db")
@Table(name="RPT_VISIT_AN_H")
public class RptVisitAnHModel {

    /**
     * ID is the only field marked primaryKey in this class, and it starts at 0, so an instance
     * whose ID was never set carries 0 rather than a real key value.
     */
    @Column(primaryKey = true,type = FieldTypeEnum.INTEGER)
    private int ID = 0;

    /**
     * The RID, EID, BID, MUID and CUSTNO columns are each declared with length 20 and followed by
     * a matching name column of length 100; the length is metadata only, and nothing in this class
     * truncates or checks it.
     */
    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String RID = "";

    @Column(length=100,type=FieldTypeEnum.NVARCHAR)
    private String RNAME = "";

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String EID = "";

    @Column(length=100,type=FieldTypeEnum.NVARCHAR)
    private String ENAME = "";

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String BID = "";

    @Column(length=100,type=FieldTypeEnum.NVARCHAR)
    private String BNAME = "";

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String MUID = "";

    @Column(length=100,type=FieldTypeEnum.NVARCHAR)
    private String MUNAME = "";

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String CUSTNO = "";

    @Column(length=100,type=FieldTypeEnum.NVARCHAR)
    private String CUSTNAME = "";

    /**
     * The address and contact columns use narrower lengths (60, 40, 25) than the name column; a
     * longer value passed to a setter is kept whole in the object.
     */
    @Column(length=60,type=FieldTypeEnum.NVARCHAR)
    private String CUSTADD1 = "";

    @Column(length=40,type=FieldTypeEnum.NVARCHAR)
    private String CUSTADD2 = "";

    @Column(length=25,type=FieldTypeEnum.NVARCHAR)
    private String CCITY = "";

    @Column(length=25,type=FieldTypeEnum.NVARCHAR)
    private String CCONTACT = "";

    @Column(length=25,type=FieldTypeEnum.NVARCHAR)
    private String CPHONE1 = "";

    @Column(length=25,type=FieldTypeEnum.NVARCHAR)
    private String CFAXNO = "";

    /**
     * The _PRC columns form their own group. TYPEOUT_PRC has the same declared length (10) as
     * TYPEOUT further down, while CUSTNO_PRC allows 25 rather than the 20 used by CUSTNO.
     */
    @Column(length=25,type=FieldTypeEnum.NVARCHAR)
    private String CUSTNO_PRC = "";

    @Column(length=10,type=FieldTypeEnum.NVARCHAR)
    private String TYPEOUT_PRC = "";

    @Column(length=10,type=FieldTypeEnum.NVARCHAR)
    private String INDUSID_PRC = "";

    @Column(length=10,type=FieldTypeEnum.NVARCHAR)
    private String CLASSID_PRC = "";

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String GDISC_PRC = "";

    @Column(length=25,type=FieldTypeEnum.NVARCHAR)
    private String TEAM = "";

    @Column(length=25,type=FieldTypeEnum.NVARCHAR)
    private String TEAMNAME = "";

    /**
     * TANGGAL and the TIME_ columns are NVARCHAR text, not a date or number type, so comparing two
     * of them compares characters, and any arithmetic needs the strings parsed first. TIME_GO,
     * TIME_IN, TIME_OUT and TIME_BACK allow 30 characters, while TIME_CONSUME, TIME_TRAVEL and
     * TIME_PAUSE allow 20.
     */
    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String TANGGAL = "";

    @Column(length=30,type=FieldTypeEnum.NVARCHAR)
    private String TIME_GO = "";

    @Column(length=30,type=FieldTypeEnum.NVARCHAR)
    private String TIME_IN = "";

    @Column(length=30,type=FieldTypeEnum.NVARCHAR)
    private String TIME_OUT = "";

    @Column(length=30,type=FieldTypeEnum.NVARCHAR)
    private String TIME_BACK = "";

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String TIME_CONSUME = "";

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String TIME_TRAVEL = "";

    @Column(type=FieldTypeEnum.DOUBLE)
    private String DIST_TRAVEL = "";

    @Column(length=20,type=FieldTypeEnum.NVARCHAR)
    private String TIME_PAUSE = "";

    /**
     * Quantity columns are INTEGER and held as int. The matching value columns are declared MONEY
     * but held as double, so amounts carry binary floating-point rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004 in Java.
     */
    @Column(type=FieldTypeEnum.INTEGER)
    private int ORDER_QTY = 0;

    @Column(type=FieldTypeEnum.MONEY)
    private double ORDER_VAL = 0.0;

    @Column(type=FieldTypeEnum.INTEGER)
    private int JUAL_QTY = 0;

    @Column(type=FieldTypeEnum.MONEY)
    private double JUAL_VAL = 0.0;

    @Column(type=FieldTypeEnum.INTEGER)
    private int TOTAL_ITEM = 0;

    /**
     * The FLAG_ columns are declared one character long, but a String holds any length, so the
     * limit is not enforced here. An unset flag reads as the empty string rather than as a
     * character.
     */
    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_PJP = "";

    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_VISIT = "";

    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_EC = "";

    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_PAUSE = "";

    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_BUY = "";

    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_BACK = "";

    /**
     * M_LA, M_LG, V_LA and V_LG are kept as text of up to 50 characters rather than as numbers, so
     * they pass through this class exactly as set, with no parsing or rounding.
     */
    @Column(length=50,type=FieldTypeEnum.NVARCHAR)
    private String M_LA = "";

    @Column(length=50,type=FieldTypeEnum.NVARCHAR)
    private String M_LG = "";

    @Column(length=50,type=FieldTypeEnum.NVARCHAR)
    private String V_LA = "";

    @Column(length=50,type=FieldTypeEnum.NVARCHAR)
    private String V_LG = "";

    @Column(length=200,type=FieldTypeEnum.NVARCHAR)
    private String NOTES = "";

    /**
     * CBY and MBY are 40-character text columns; RptVisitAnRModel declares both with the same
     * length.
     */
    @Column(length=40,type=FieldTypeEnum.NVARCHAR)
    private String CBY = "";

    @Column(length=40,type=FieldTypeEnum.NVARCHAR)
    private String MBY = "";

    /**
     * FLAG_KIRIM has the same length-1 NVARCHAR declaration in RptVisitAnRModel.
     */
    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_KIRIM = "";

    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_ACTIVITY = "";

    @Column(length=11,type=FieldTypeEnum.NVARCHAR)
    private String POLARUTE = "";

    @Column(length=10,type=FieldTypeEnum.NVARCHAR)
    private String TYPEOUT = "";

    @Column(length=25,type=FieldTypeEnum.NVARCHAR)
    private String TYPEOUTNAME = "";

    @Column(length=200,type=FieldTypeEnum.NVARCHAR)
    private String PHOTONAME = "";

    /**
     * The _NOO time columns match TIME_IN, TIME_OUT and TIME_CONSUME in type, but TIME_CONSUME_NOO
     * allows 30 characters where TIME_CONSUME allows 20.
     */
    @Column(length=30,type=FieldTypeEnum.NVARCHAR)
    private String TIME_IN_NOO = "";

    @Column(length=30,type=FieldTypeEnum.NVARCHAR)
    private String TIME_OUT_NOO = "";

    @Column(length=30,type=FieldTypeEnum.NVARCHAR)
    private String TIME_CONSUME_NOO = "";

    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_NOO = "";

    /**
     * SEQ_ROUTE is held as text, so comparing values as strings puts "10" before "9"; numeric
     * ordering needs the value parsed first.
     */
    @Column(length=4,type=FieldTypeEnum.NVARCHAR)
    private String SEQ_ROUTE = "";

    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_PHONE = "";

    @Column(length=50,type=FieldTypeEnum.NVARCHAR)
    private String NFC_CODE = "";

    @Column(length=1,type=FieldTypeEnum.NVARCHAR)
    private String FLAG_CONS = "";

    /**
     * Getters and setters are listed in alphabetical order of field name, not in the column order
     * above. Each returns or assigns its field directly, with no trimming, defaulting or null
     * check.
     */
    public String getBID() {
        return BID;
    }

    public String getBNAME() {
        return BNAME;
    }

    public String getCBY() {
        return CBY;
    }

    public String getCCITY() {
        return CCITY;
    }

    public String getCCONTACT() {
        return CCONTACT;
    }

    public String getCFAXNO() {
        return CFAXNO;
    }

    public String getCLASSID_PRC() {
        return CLASSID_PRC;
    }

    public String getCPHONE1() {
        return CPHONE1;
    }

    public String getCUSTADD1() {
        return CUSTADD1;
    }

    public String getCUSTADD2() {
        return CUSTADD2;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNO_PRC() {
        return CUSTNO_PRC;
    }

    public String getDIST_TRAVEL() {
        return DIST_TRAVEL;
    }

    public String getEID() {
        return EID;
    }

    public String getENAME() {
        return ENAME;
    }

    public String getFLAG_ACTIVITY() {
        return FLAG_ACTIVITY;
    }

    public String getFLAG_BACK() {
        return FLAG_BACK;
    }

    public String getFLAG_BUY() {
        return FLAG_BUY;
    }

    public String getFLAG_CONS() {
        return FLAG_CONS;
    }

    public String getFLAG_EC() {
        return FLAG_EC;
    }

    public String getFLAG_KIRIM() {
        return FLAG_KIRIM;
    }

    public String getFLAG_NOO() {
        return FLAG_NOO;
    }

    public String getFLAG_PAUSE() {
        return FLAG_PAUSE;
    }

    public String getFLAG_PHONE() {
        return FLAG_PHONE;
    }

    public String getFLAG_PJP() {
        return FLAG_PJP;
    }

    public String getFLAG_VISIT() {
        return FLAG_VISIT;
    }

    public String getGDISC_PRC() {
        return GDISC_PRC;
    }

    public int getID() {
        return ID;
    }

    public String getINDUSID_PRC() {
        return INDUSID_PRC;
    }

    public int getJUAL_QTY() {
        return JUAL_QTY;
    }

    /**
     * Returns the stored double as is; nothing here rounds it to whole currency units or formats
     * it for display.
     */
    public double getJUAL_VAL() {
        return JUAL_VAL;
    }

    public String getMBY() {
        return MBY;
    }

    public String getMUID() {
        return MUID;
    }

    public String getMUNAME() {
        return MUNAME;
    }

    public String getM_LA() {
        return M_LA;
    }

    public String getM_LG() {
        return M_LG;
    }

    public String getNFC_CODE() {
        return NFC_CODE;
    }

    public String getNOTES() {
        return NOTES;
    }

    public int getORDER_QTY() {
        return ORDER_QTY;
    }

    public double getORDER_VAL() {
        return ORDER_VAL;
    }

    public String getPHOTONAME() {
        return PHOTONAME;
    }

    public String getPOLARUTE() {
        return POLARUTE;
    }

    public String getRID() {
        return RID;
    }

    public String getRNAME() {
        return RNAME;
    }

    public String getSEQ_ROUTE() {
        return SEQ_ROUTE;
    }

    public String getTANGGAL() {
        return TANGGAL;
    }

    public String getTEAM() {
        return TEAM;
    }

    public String getTEAMNAME() {
        return TEAMNAME;
    }

    public String getTIME_BACK() {
        return TIME_BACK;
    }

    public String getTIME_CONSUME() {
        return TIME_CONSUME;
    }

    public String getTIME_CONSUME_NOO() {
        return TIME_CONSUME_NOO;
    }

    public String getTIME_GO() {
        return TIME_GO;
    }

    public String getTIME_IN() {
        return TIME_IN;
    }

    public String getTIME_IN_NOO() {
        return TIME_IN_NOO;
    }

    public String getTIME_OUT() {
        return TIME_OUT;
    }

    public String getTIME_OUT_NOO() {
        return TIME_OUT_NOO;
    }

    public String getTIME_PAUSE() {
        return TIME_PAUSE;
    }

    public String getTIME_TRAVEL() {
        return TIME_TRAVEL;
    }

    public int getTOTAL_ITEM() {
        return TOTAL_ITEM;
    }

    public String getTYPEOUT() {
        return TYPEOUT;
    }

    public String getTYPEOUTNAME() {
        return TYPEOUTNAME;
    }

    public String getTYPEOUT_PRC() {
        return TYPEOUT_PRC;
    }

    public String getV_LA() {
        return V_LA;
    }

    public String getV_LG() {
        return V_LG;
    }

    /**
     * Each setter stores whatever it is passed, including null. A null replaces the empty-string
     * default, so a later getter returns null instead of "".
     */
    public void setBID(String BID) {
        this.BID = BID;
    }

    public void setBNAME(String BNAME) {
        this.BNAME = BNAME;
    }

    public void setCBY(String CBY) {
        this.CBY = CBY;
    }

    public void setCCITY(String CCITY) {
        this.CCITY = CCITY;
    }

    public void setCCONTACT(String CCONTACT) {
        this.CCONTACT = CCONTACT;
    }

    public void setCFAXNO(String CFAXNO) {
        this.CFAXNO = CFAXNO;
    }

    public void setCLASSID_PRC(String CLASSID_PRC) {
        this.CLASSID_PRC = CLASSID_PRC;
    }

    public void setCPHONE1(String CPHONE1) {
        this.CPHONE1 = CPHONE1;
    }

    public void setCUSTADD1(String CUSTADD1) {
        this.CUSTADD1 = CUSTADD1;
    }

    public void setCUSTADD2(String CUSTADD2) {
        this.CUSTADD2 = CUSTADD2;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNO_PRC(String CUSTNO_PRC) {
        this.CUSTNO_PRC = CUSTNO_PRC;
    }

    public void setDIST_TRAVEL(String DIST_TRAVEL) {
        this.DIST_TRAVEL = DIST_TRAVEL;
    }

    public void setEID(String EID) {
        this.EID = EID;
    }

    public void setENAME(String ENAME) {
        this.ENAME = ENAME;
    }

    public void setFLAG_ACTIVITY(String FLAG_ACTIVITY) {
        this.FLAG_ACTIVITY = FLAG_ACTIVITY;
    }

    public void setFLAG_BACK(String FLAG_BACK) {
        this.FLAG_BACK = FLAG_BACK;
    }

    public void setFLAG_BUY(String FLAG_BUY) {
        this.FLAG_BUY = FLAG_BUY;
    }

    public void setFLAG_CONS(String FLAG_CONS) {
        this.FLAG_CONS = FLAG_CONS;
    }

    public void setFLAG_EC(String FLAG_EC) {
        this.FLAG_EC = FLAG_EC;
    }

    public void setFLAG_KIRIM(String FLAG_KIRIM) {
        this.FLAG_KIRIM = FLAG_KIRIM;
    }

    public void setFLAG_NOO(String FLAG_NOO) {
        this.FLAG_NOO = FLAG_NOO;
    }

    public void setFLAG_PAUSE(String FLAG_PAUSE) {
        this.FLAG_PAUSE = FLAG_PAUSE;
    }

    public void setFLAG_PHONE(String FLAG_PHONE) {
        this.FLAG_PHONE = FLAG_PHONE;
    }

    public void setFLAG_PJP(String FLAG_PJP) {
        this.FLAG_PJP = FLAG_PJP;
    }

    public void setFLAG_VISIT(String FLAG_VISIT) {
        this.FLAG_VISIT = FLAG_VISIT;
    }

    public void setGDISC_PRC(String GDISC_PRC) {
        this.GDISC_PRC = GDISC_PRC;
    }

    /**
     * Accepts any int, including 0 or a negative value; nothing here keeps ID unique across
     * instances.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public void setINDUSID_PRC(String INDUSID_PRC) {
        this.INDUSID_PRC = INDUSID_PRC;
    }

    public void setJUAL_QTY(int JUAL_QTY) {
        this.JUAL_QTY = JUAL_QTY;
    }

    public void setJUAL_VAL(double JUAL_VAL) {
        this.JUAL_VAL = JUAL_VAL;
    }

    public void setMBY(String MBY) {
        this.MBY = MBY;
    }

    public void setMUID(String MUID) {
        this.MUID = MUID;
    }

    public void setMUNAME(String MUNAME) {
        this.MUNAME = MUNAME;
    }

    /**
     * The parameter is spelled m_LA, so the bare name M_LA refers to the field. Renaming the
     * parameter to M_LA without adding this. would make the line assign the parameter to itself
     * and leave the field unchanged.
     */
    public void setM_LA(String m_LA) {
        M_LA = m_LA;
    }

    public void setM_LG(String m_LG) {
        M_LG = m_LG;
    }

    public void setNFC_CODE(String NFC_CODE) {
        this.NFC_CODE = NFC_CODE;
    }

    public void setNOTES(String NOTES) {
        this.NOTES = NOTES;
    }

    public void setORDER_QTY(int ORDER_QTY) {
        this.ORDER_QTY = ORDER_QTY;
    }

    /**
     * Any double is kept, including negative values, NaN or infinity; no range check happens here.
     */
    public void setORDER_VAL(double ORDER_VAL) {
        this.ORDER_VAL = ORDER_VAL;
    }

    public void setPHOTONAME(String PHOTONAME) {
        this.PHOTONAME = PHOTONAME;
    }

    public void setPOLARUTE(String POLARUTE) {
        this.POLARUTE = POLARUTE;
    }

    public void setRID(String RID) {
        this.RID = RID;
    }

    public void setRNAME(String RNAME) {
        this.RNAME = RNAME;
    }

    public void setSEQ_ROUTE(String SEQ_ROUTE) {
        this.SEQ_ROUTE = SEQ_ROUTE;
    }

    /**
     * The text is stored without parsing or format validation, so a malformed value is only
     * noticed by code that later reads it.
     */
    public void setTANGGAL(String TANGGAL) {
        this.TANGGAL = TANGGAL;
    }

    public void setTEAM(String TEAM) {
        this.TEAM = TEAM;
    }

    public void setTEAMNAME(String TEAMNAME) {
        this.TEAMNAME = TEAMNAME;
    }

    public void setTIME_BACK(String TIME_BACK) {
        this.TIME_BACK = TIME_BACK;
    }

    public void setTIME_CONSUME(String TIME_CONSUME) {
        this.TIME_CONSUME = TIME_CONSUME;
    }

    public void setTIME_CONSUME_NOO(String TIME_CONSUME_NOO) {
        this.TIME_CONSUME_NOO = TIME_CONSUME_NOO;
    }

    public void setTIME_GO(String TIME_GO) {
        this.TIME_GO = TIME_GO;
    }

    public void setTIME_IN(String TIME_IN) {
        this.TIME_IN = TIME_IN;
    }

    public void setTIME_IN_NOO(String TIME_IN_NOO) {
        this.TIME_IN_NOO = TIME_IN_NOO;
    }

    public void setTIME_OUT(String TIME_OUT) {
        this.TIME_OUT = TIME_OUT;
    }

    public void setTIME_OUT_NOO(String TIME_OUT_NOO) {
        this.TIME_OUT_NOO = TIME_OUT_NOO;
    }

    public void setTIME_PAUSE(String TIME_PAUSE) {
        this.TIME_PAUSE = TIME_PAUSE;
    }

    public void setTIME_TRAVEL(String TIME_TRAVEL) {
        this.TIME_TRAVEL = TIME_TRAVEL;
    }

    public void setTOTAL_ITEM(int TOTAL_ITEM) {
        this.TOTAL_ITEM = TOTAL_ITEM;
    }

    public void setTYPEOUT(String TYPEOUT) {
        this.TYPEOUT = TYPEOUT;
    }

    public void setTYPEOUTNAME(String TYPEOUTNAME) {
        this.TYPEOUTNAME = TYPEOUTNAME;
    }

    public void setTYPEOUT_PRC(String TYPEOUT_PRC) {
        this.TYPEOUT_PRC = TYPEOUT_PRC;
    }

    /**
     * Like setM_LA, the lowercase-prefixed parameter name keeps the bare V_LA pointing at the
     * field.
     */
    public void setV_LA(String v_LA) {
        V_LA = v_LA;
    }

    public void setV_LG(String v_LG) {
        V_LG = v_LG;
    }
}
