/*
 * Mutable holder of sixteen fields: nine Strings for identifiers, type and dates, and seven int
 * quantities. Every accessor only stores or returns a field. No quantity is computed from the
 * others, and setting one never updates another, so any dependent values must be computed by
 * callers and set one by one.
 */
package com.solbetra.eskamobile.Object;

public class ConsignmentNewObject {
    private String CUSTNO = "";
    private String DISTID = "";
    private String PCODE = "";
    /**
     * ORDER_NO uses an underscore, while ConsignmentObject uses ORDERNO. Accessor names follow the
     * field, giving getORDER_NO and setORDER_NO.
     */
    private String ORDER_NO = "";
    private String PCODENAME = "";
    /**
     * Quantities are ints that start at 0, and their setters accept negative values. Sums of ints
     * that pass 2147483647 wrap around to negative values.
     */
    private int QTY_CONSIGNED = 0;
    private String TYPE = "";
    private String DOCNO = "";
    /**
     * TRANSDATE and REGISTERED_DATE are kept as text with no parsing or format check.
     */
    private String TRANSDATE = "";
    private String REGISTERED_DATE= "";
    /**
     * QTY_AWAL through QTY_AKHIR are six independent ints. For example, setting QTY_JUAL to 5
     * leaves QTY_AKHIR at whatever it held before.
     */
    private int QTY_AWAL = 0;
    private int QTY_FISIK = 0;
    private int QTY_JUAL = 0;
    private int QTY_FILL = 0;
    private int QTY_PICK = 0;
    private int QTY_AKHIR = 0;

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getORDER_NO() {
        return ORDER_NO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public int getQTY_AKHIR() {
        return QTY_AKHIR;
    }

    public int getQTY_AWAL() {
        return QTY_AWAL;
    }

    public int getQTY_CONSIGNED() {
        return QTY_CONSIGNED;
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

    public int getQTY_PICK() {
        return QTY_PICK;
    }

    public String getREGISTERED_DATE() {
        return REGISTERED_DATE;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setORDER_NO(String ORDER_NO) {
        this.ORDER_NO = ORDER_NO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setQTY_AKHIR(int QTY_AKHIR) {
        this.QTY_AKHIR = QTY_AKHIR;
    }

    public void setQTY_AWAL(int QTY_AWAL) {
        this.QTY_AWAL = QTY_AWAL;
    }

    public void setQTY_CONSIGNED(int QTY_CONSIGNED) {
        this.QTY_CONSIGNED = QTY_CONSIGNED;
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

    public void setQTY_PICK(int QTY_PICK) {
        this.QTY_PICK = QTY_PICK;
    }

    public void setREGISTERED_DATE(String REGISTERED_DATE) {
        this.REGISTERED_DATE = REGISTERED_DATE;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }
}
