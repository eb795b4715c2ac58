/*
 * Declares one row of the FSTOCK_KONSINYASI_TRX_HIST table in the ESKA.db database as a plain
 * object whose annotated private fields give each column's type, length and whether it belongs to
 * the key. Values go in and out only through the paired getters and setters, which copy values
 * without any checks. Any length or format rule therefore lives in the column annotations and in
 * the code that reads them. Fifteen fields carry primaryKey = true and together form one composite
 * key. The columns match FStockKonsinyasiTrxModel field for field, and only the table name
 * differs, so a row can move between the two classes by passing each getter to the matching
 * setter.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

/**
 * Both annotation values are plain strings. The table name is the only thing that separates this
 * class from FStockKonsinyasiTrxModel, which declares the same columns.
 */
@Database(name = "ESKA.db")
@Table(name = "FSTOCK_KONSINYASI_TRX_HIST")
public class FStockKonsinyasiTrxHistModel {
    /**
     * First of fifteen key columns, and a row is identified only by all fifteen together. Two rows
     * may share DOCNO and still differ in, for example, PCODE or BATCH_NO. Every String field
     * starts as "" and every int as 0, so a new object holds no nulls until a setter is given one.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String DOCNO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String TYPE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String SLSNO = "";
    /**
     * TRANSDATE is outside the key and is declared as text of up to 10 characters, not as a date
     * type.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String TRANSDATE = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String REGION = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String REGIONNAME = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String ENTITY = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50)
    private String ENTITYNAME = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 6, primaryKey = true)
    private String DISTID = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 30)
    private String DISTNM = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String CUSTNO = "";
    /**
     * CUSTNOPRC is declared 18 long while CUSTNO above is 20, so a value copied from CUSTNO must
     * fit the shorter length.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSTNOPRC = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String PCODE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String BATCH_NO = "";
    /**
     * REGISTERED_DATE belongs to the key, unlike TRANSDATE. The same PCODE and BATCH_NO under
     * another registered date is a separate row.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10, primaryKey = true)
    private String REGISTERED_DATE = "";
    /**
     * QTY_RESERVED and QTY_NOTRESERVED are independent ints, and nothing in this class keeps one
     * in step with the other.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_RESERVED = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_NOTRESERVED = 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_KIRIM = "";

    /**
     * The six quantity columns from QTY_AWAL to QTY_AKHIR are separate ints. This class derives
     * none of them from the others, so any arithmetic linking them must be done by the caller
     * before the setters are called.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_AWAL = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_FISIK = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_JUAL = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_FILL = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_PICK = 0;
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_AKHIR = 0;

    /**
     * Each X-prefixed column holds text of up to 15 characters beside the int column of the
     * matching name. Setting QTY_FISIK does not change XQTY_FISIK, and setting XQTY_FISIK does not
     * change QTY_FISIK, so both must be set when both are to be stored.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private  String XQTY_RESERVED = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private  String XQTY_NOTRESERVED = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private  String XQTY_FISIK = "";

    /**
     * The three _ORIGIN columns are non-key text. BID_ORIGIN has the same length of 6 as DISTID.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 10)
    private String SLSNO_ORIGIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 6)
    private String BID_ORIGIN = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 18)
    private String CUSTNO_ORIGIN = "";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 50, primaryKey = true)
    private String ORDER_NO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 4, primaryKey = true)
    private String LINE_NO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50, primaryKey = true)
    private String RELEASE_NO = "";
    /**
     * LINE_ITEM_NO is the only int in the key. Its default of 0 is a real key value, so rows never
     * given a line item number all share 0 in that position.
     */
    @Column(type = FieldTypeEnum.INTEGER, primaryKey = true)
    private int LINE_ITEM_NO = 0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50, primaryKey = true)
    private String DELNOTE_NO = "";

    /**
     * PRICE is declared MONEY but held as a double, a binary floating-point value, so an amount
     * like 0.1 is not exact in memory.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double PRICE = 0.0;
    @Column(type = FieldTypeEnum.NVARCHAR, length = 4)
    private String REASON = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 1)
    private String FLAG_PRINT = "";
    /**
     * NOTE, PHOTO and SIG are each declared as text of up to 100 characters, and this class checks
     * none of those lengths.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String NOTE = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String PHOTO = "";
    @Column(type = FieldTypeEnum.NVARCHAR, length = 100)
    private String SIG = "";

    /**
     * Each getter returns the field as held, with no conversion. A String field returns "" until
     * set, or null if its setter was given null.
     */
    public String getBATCH_NO() {
        return BATCH_NO;
    }

    public String getBID_ORIGIN() {
        return BID_ORIGIN;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getCUSTNOPRC() {
        return CUSTNOPRC;
    }

    public String getCUSTNO_ORIGIN() {
        return CUSTNO_ORIGIN;
    }

    public String getDELNOTE_NO() {
        return DELNOTE_NO;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getDISTNM() {
        return DISTNM;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getENTITY() {
        return ENTITY;
    }

    public String getENTITYNAME() {
        return ENTITYNAME;
    }

    public String getFLAG_KIRIM() {
        return FLAG_KIRIM;
    }

    public String getFLAG_PRINT() {
        return FLAG_PRINT;
    }

    public int getLINE_ITEM_NO() {
        return LINE_ITEM_NO;
    }

    public String getLINE_NO() {
        return LINE_NO;
    }

    public String getNOTE() {
        return NOTE;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    /**
     * Returns the double as stored, so any rounding to currency precision is left to the caller.
     */
    public double getPRICE() {
        return PRICE;
    }

    public int getQTY_AKHIR() {
        return QTY_AKHIR;
    }

    public int getQTY_AWAL() {
        return QTY_AWAL;
    }

    public int getQTY_FILL() {
        return QTY_FILL;
    }

    public int getQTY_FISIK() {
        return QTY_FISIK;
    }

    public int getQTY_JUAL() {
        return QTY_JUAL;
    }

    public int getQTY_NOTRESERVED() {
        return QTY_NOTRESERVED;
    }

    public int getQTY_PICK() {
        return QTY_PICK;
    }

    public int getQTY_RESERVED() {
        return QTY_RESERVED;
    }

    public String getREASON() {
        return REASON;
    }

    public String getREGION() {
        return REGION;
    }

    public String getREGIONNAME() {
        return REGIONNAME;
    }

    public String getREGISTERED_DATE() {
        return REGISTERED_DATE;
    }

    public String getRELEASE_NO() {
        return RELEASE_NO;
    }

    public String getSIG() {
        return SIG;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getSLSNO_ORIGIN() {
        return SLSNO_ORIGIN;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public String getXQTY_FISIK() {
        return XQTY_FISIK;
    }

    public String getXQTY_NOTRESERVED() {
        return XQTY_NOTRESERVED;
    }

    public String getXQTY_RESERVED() {
        return XQTY_RESERVED;
    }

    /**
     * Each setter stores its argument as given: no trimming, no check against the annotated length
     * and no null guard. Changing any of the fifteen key fields changes which row this object
     * stands for.
     */
    public void setBATCH_NO(String BATCH_NO) {
        this.BATCH_NO = BATCH_NO;
    }

    public void setBID_ORIGIN(String BID_ORIGIN) {
        this.BID_ORIGIN = BID_ORIGIN;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setCUSTNOPRC(String CUSTNOPRC) {
        this.CUSTNOPRC = CUSTNOPRC;
    }

    public void setCUSTNO_ORIGIN(String CUSTNO_ORIGIN) {
        this.CUSTNO_ORIGIN = CUSTNO_ORIGIN;
    }

    public void setDELNOTE_NO(String DELNOTE_NO) {
        this.DELNOTE_NO = DELNOTE_NO;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setDISTNM(String DISTNM) {
        this.DISTNM = DISTNM;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setENTITY(String ENTITY) {
        this.ENTITY = ENTITY;
    }

    public void setENTITYNAME(String ENTITYNAME) {
        this.ENTITYNAME = ENTITYNAME;
    }

    public void setFLAG_KIRIM(String FLAG_KIRIM) {
        this.FLAG_KIRIM = FLAG_KIRIM;
    }

    public void setFLAG_PRINT(String FLAG_PRINT) {
        this.FLAG_PRINT = FLAG_PRINT;
    }

    /**
     * Part of the key, so a new value here makes the object refer to a different row.
     */
    public void setLINE_ITEM_NO(int LINE_ITEM_NO) {
        this.LINE_ITEM_NO = LINE_ITEM_NO;
    }

    public void setLINE_NO(String LINE_NO) {
        this.LINE_NO = LINE_NO;
    }

    public void setNOTE(String NOTE) {
        this.NOTE = NOTE;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    /**
     * Any double is accepted, including negative values and NaN.
     */
    public void setPRICE(double PRICE) {
        this.PRICE = PRICE;
    }

    public void setQTY_AKHIR(int QTY_AKHIR) {
        this.QTY_AKHIR = QTY_AKHIR;
    }

    public void setQTY_AWAL(int QTY_AWAL) {
        this.QTY_AWAL = QTY_AWAL;
    }

    public void setQTY_FILL(int QTY_FILL) {
        this.QTY_FILL = QTY_FILL;
    }

    public void setQTY_FISIK(int QTY_FISIK) {
        this.QTY_FISIK = QTY_FISIK;
    }

    public void setQTY_JUAL(int QTY_JUAL) {
        this.QTY_JUAL = QTY_JUAL;
    }

    public void setQTY_NOTRESERVED(int QTY_NOTRESERVED) {
        this.QTY_NOTRESERVED = QTY_NOTRESERVED;
    }

    public void setQTY_PICK(int QTY_PICK) {
        this.QTY_PICK = QTY_PICK;
    }

    public void setQTY_RESERVED(int QTY_RESERVED) {
        this.QTY_RESERVED = QTY_RESERVED;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public void setREGION(String REGION) {
        this.REGION = REGION;
    }

    public void setREGIONNAME(String REGIONNAME) {
        this.REGIONNAME = REGIONNAME;
    }

    public void setREGISTERED_DATE(String REGISTERED_DATE) {
        this.REGISTERED_DATE = REGISTERED_DATE;
    }

    public void setRELEASE_NO(String RELEASE_NO) {
        this.RELEASE_NO = RELEASE_NO;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSLSNO_ORIGIN(String SLSNO_ORIGIN) {
        this.SLSNO_ORIGIN = SLSNO_ORIGIN;
    }

    /**
     * The string is stored without any check of its date format.
     */
    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public void setXQTY_FISIK(String XQTY_FISIK) {
        this.XQTY_FISIK = XQTY_FISIK;
    }

    public void setXQTY_NOTRESERVED(String XQTY_NOTRESERVED) {
        this.XQTY_NOTRESERVED = XQTY_NOTRESERVED;
    }

    /**
     * Only the text column changes, and QTY_RESERVED keeps whatever value it had before.
     */
    public void setXQTY_RESERVED(String XQTY_RESERVED) {
        this.XQTY_RESERVED = XQTY_RESERVED;
    }
}
