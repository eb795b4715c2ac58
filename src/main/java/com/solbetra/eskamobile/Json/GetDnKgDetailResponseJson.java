/*
 * Holds one detail row as sixteen string fields with plain getters and setters;
 * GetDnKgResponseJson keeps such rows in its detail list. Every value, quantities included, is a
 * String defaulting to empty, so any arithmetic needs the caller to parse it and to handle the
 * empty default.
 */
package com.solbetra.eskamobile.Json;

public class GetDnKgDetailResponseJson {
    /**
     * SEQNO, DOCNO, INVNO and CUSTNO are also fields of GetDnKgHeaderResponseJson, but this class
     * holds no reference to a header object.
     */
    private String SEQNO = "";
    private String DOCNO = "";
    private String INVNO = "";
    private String CUSTNO = "";
    private String REASON = "";
    private String NOREF = "";
    private String PCODE = "";
    /**
     * QTY_A and QTY_B are declared apart from QTY_1 to QTY_3; nothing here links either group to
     * the other or to the UOM fields.
     */
    private String QTY_A = "", QTY_B = "";
    private String NOSO = "";
    /**
     * QTY_1 to QTY_3 share digits with UOM1 to UOM3, but the class does not enforce any pairing;
     * parsing an empty default, for example Integer.parseInt(""), throws NumberFormatException.
     */
    private String QTY_1 = "", QTY_2 = "", QTY_3 = "";
    private String UOM1 = "", UOM2 = "", UOM3 = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getINVNO() {
        return INVNO;
    }

    public String getNOREF() {
        return NOREF;
    }

    public String getNOSO() {
        return NOSO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getQTY_1() {
        return QTY_1;
    }

    public String getQTY_2() {
        return QTY_2;
    }

    public String getQTY_3() {
        return QTY_3;
    }

    public String getQTY_A() {
        return QTY_A;
    }

    public String getQTY_B() {
        return QTY_B;
    }

    public String getREASON() {
        return REASON;
    }

    public String getSEQNO() {
        return SEQNO;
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

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    public void setNOREF(String NOREF) {
        this.NOREF = NOREF;
    }

    public void setNOSO(String NOSO) {
        this.NOSO = NOSO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setQTY_1(String QTY_1) {
        this.QTY_1 = QTY_1;
    }

    public void setQTY_2(String QTY_2) {
        this.QTY_2 = QTY_2;
    }

    public void setQTY_3(String QTY_3) {
        this.QTY_3 = QTY_3;
    }

    public void setQTY_A(String QTY_A) {
        this.QTY_A = QTY_A;
    }

    public void setQTY_B(String QTY_B) {
        this.QTY_B = QTY_B;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public void setSEQNO(String SEQNO) {
        this.SEQNO = SEQNO;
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
}
