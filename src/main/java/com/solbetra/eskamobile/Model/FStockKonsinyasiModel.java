/*
 * Maps one FSTOCK_KONSINYASI row in ESKA.db to plain fields, each with a getter and a setter. Nine
 * fields are flagged as key: DISTID, CUSTNO, PCODE, BATCH_NO, ORDER_NO, LINE_NO, RELEASE_NO,
 * LINE_ITEM_NO and DELNOTE_NO, so a record is told apart only by all of them together. The
 * quantity columns are independent ints, and the X-prefixed text columns sit beside four of them.
 * No method computes one value from another, so whoever fills an instance must keep them
 * consistent. Strings start empty and numbers start at 0.
 */
package com.solbetra.eskamobile.Model;

import com.solbetra.eskamobile.Annotation.Column;
import com.solbetra.eskamobile.Annotation.Database;
import com.solbetra.eskamobile.Annotation.Table;
import com.solbetra.eskamobile.Enum.FieldTypeEnum;

@Database(name = "ESKA.db")
@Table(name = "FSTOCK_KONSINYASI")
public class FStockKonsinyasiModel {

    /**
     * DISTID is declared as at most 6 characters; like every setter here, setDISTID stores its
     * argument without trimming, length checks or null checks.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 6, primaryKey = true)
    private String DISTID="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String CUSTNO="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String PCODE="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 20, primaryKey = true)
    private String BATCH_NO="";

    /**
     * QTY_CONSIGNED, QTY_RESERVED, QTY_CONSUMED and QTY_AVAILABLE are each set on their own: after
     * setQTY_CONSIGNED(10) and setQTY_CONSUMED(4), QTY_AVAILABLE stays 0 until setQTY_AVAILABLE is
     * called.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_CONSIGNED = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_RESERVED = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_CONSUMED = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_AVAILABLE = 0;

    /**
     * QTY_AWAL and QTY_SISA are two more independent int columns with no link in this class to the
     * quantities above.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_AWAL = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_SISA = 0;

    /**
     * These four text columns of up to 15 characters pair by name with QTY_CONSIGNED,
     * QTY_RESERVED, QTY_CONSUMED and QTY_AVAILABLE, but they are filled only through their own
     * setters.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String XQTY_CONSIGNED="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String XQTY_RESERVED="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String XQTY_CONSUMED="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 15)
    private String XQTY_AVAILABLE="";

    /**
     * ORDER_NO, LINE_NO and RELEASE_NO join the key; LINE_NO is text of up to 4 characters, while
     * LINE_ITEM_NO below is an int.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50, primaryKey = true)
    private String ORDER_NO="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 4, primaryKey = true)
    private String LINE_NO="";

    @Column(type = FieldTypeEnum.NVARCHAR, length = 50, primaryKey = true)
    private String RELEASE_NO="";

    /**
     * LINE_ITEM_NO defaults to 0, so an instance whose setter is never called still carries a key
     * value of 0 rather than no value.
     */
    @Column(type = FieldTypeEnum.INTEGER,primaryKey = true)
    private int LINE_ITEM_NO = 0;

    /**
     * DELNOTE_NO is the ninth key field, so two records that match in every other key field but
     * have different DELNOTE_NO values have distinct keys.
     */
    @Column(type = FieldTypeEnum.NVARCHAR, length = 50, primaryKey = true)
    private String DELNOTE_NO="";

    /**
     * PRICE is a double mapped to the MONEY column type, so a value such as 0.1 is held in binary
     * floating point, with the rounding that implies.
     */
    @Column(type = FieldTypeEnum.MONEY)
    private double PRICE = 0;

    /**
     * The last three quantity columns, like the others, are plain ints set only through their
     * setters; QTY_RESERVED_UNCONSUMED is not derived from QTY_RESERVED or QTY_CONSUMED here.
     */
    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_REMAINING = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_RESERVED_UNCONSUMED = 0;

    @Column(type = FieldTypeEnum.INTEGER)
    private int QTY_REMAINING_FOR_BOOKING = 0;

    public String getBATCH_NO() {
        return BATCH_NO;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDELNOTE_NO() {
        return DELNOTE_NO;
    }

    public String getDISTID() {
        return DISTID;
    }

    public int getLINE_ITEM_NO() {
        return LINE_ITEM_NO;
    }

    public String getLINE_NO() {
        return LINE_NO;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public double getPRICE() {
        return PRICE;
    }

    public int getQTY_AVAILABLE() {
        return QTY_AVAILABLE;
    }

    public int getQTY_AWAL() {
        return QTY_AWAL;
    }

    public int getQTY_CONSIGNED() {
        return QTY_CONSIGNED;
    }

    public int getQTY_CONSUMED() {
        return QTY_CONSUMED;
    }

    public int getQTY_REMAINING() {
        return QTY_REMAINING;
    }

    public int getQTY_REMAINING_FOR_BOOKING() {
        return QTY_REMAINING_FOR_BOOKING;
    }

    public int getQTY_RESERVED() {
        return QTY_RESERVED;
    }

    public int getQTY_RESERVED_UNCONSUMED() {
        return QTY_RESERVED_UNCONSUMED;
    }

    public int getQTY_SISA() {
        return QTY_SISA;
    }

    public String getRELEASE_NO() {
        return RELEASE_NO;
    }

    public String getXQTY_AVAILABLE() {
        return XQTY_AVAILABLE;
    }

    public String getXQTY_CONSIGNED() {
        return XQTY_CONSIGNED;
    }

    public String getXQTY_CONSUMED() {
        return XQTY_CONSUMED;
    }

    public String getXQTY_RESERVED() {
        return XQTY_RESERVED;
    }

    public void setBATCH_NO(String BATCH_NO) {
        this.BATCH_NO = BATCH_NO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDELNOTE_NO(String DELNOTE_NO) {
        this.DELNOTE_NO = DELNOTE_NO;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setLINE_ITEM_NO(int LINE_ITEM_NO) {
        this.LINE_ITEM_NO = LINE_ITEM_NO;
    }

    public void setLINE_NO(String LINE_NO) {
        this.LINE_NO = LINE_NO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPRICE(double PRICE) {
        this.PRICE = PRICE;
    }

    public void setQTY_AVAILABLE(int QTY_AVAILABLE) {
        this.QTY_AVAILABLE = QTY_AVAILABLE;
    }

    public void setQTY_AWAL(int QTY_AWAL) {
        this.QTY_AWAL = QTY_AWAL;
    }

    public void setQTY_CONSIGNED(int QTY_CONSIGNED) {
        this.QTY_CONSIGNED = QTY_CONSIGNED;
    }

    public void setQTY_CONSUMED(int QTY_CONSUMED) {
        this.QTY_CONSUMED = QTY_CONSUMED;
    }

    public void setQTY_REMAINING(int QTY_REMAINING) {
        this.QTY_REMAINING = QTY_REMAINING;
    }

    public void setQTY_REMAINING_FOR_BOOKING(int QTY_REMAINING_FOR_BOOKING) {
        this.QTY_REMAINING_FOR_BOOKING = QTY_REMAINING_FOR_BOOKING;
    }

    public void setQTY_RESERVED(int QTY_RESERVED) {
        this.QTY_RESERVED = QTY_RESERVED;
    }

    public void setQTY_RESERVED_UNCONSUMED(int QTY_RESERVED_UNCONSUMED) {
        this.QTY_RESERVED_UNCONSUMED = QTY_RESERVED_UNCONSUMED;
    }

    public void setQTY_SISA(int QTY_SISA) {
        this.QTY_SISA = QTY_SISA;
    }

    public void setRELEASE_NO(String RELEASE_NO) {
        this.RELEASE_NO = RELEASE_NO;
    }

    public void setXQTY_AVAILABLE(String XQTY_AVAILABLE) {
        this.XQTY_AVAILABLE = XQTY_AVAILABLE;
    }

    public void setXQTY_CONSIGNED(String XQTY_CONSIGNED) {
        this.XQTY_CONSIGNED = XQTY_CONSIGNED;
    }

    public void setXQTY_CONSUMED(String XQTY_CONSUMED) {
        this.XQTY_CONSUMED = XQTY_CONSUMED;
    }

    public void setXQTY_RESERVED(String XQTY_RESERVED) {
        this.XQTY_RESERVED = XQTY_RESERVED;
    }
}
