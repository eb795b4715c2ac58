/*
 * Holds one header record as seventeen string fields with plain accessors; GetDnKgResponseJson
 * keeps these in its header list. INV_AMOUNT, CREATEDATE and the FLAG_ fields are Strings like the
 * rest, defaulting to empty, so the class does no parsing, range checking or value validation, and
 * a caller needing numbers or dates must convert and handle the empty default itself.
 */
package com.solbetra.eskamobile.Json;

public class GetDnKgHeaderResponseJson {
    private String SEQNO = "";
    private String DOCNO = "";
    private String INVNO = "";
    private String SONO = "";
    private String CUSTNO = "";
    private String NOPOL = "";
    /**
     * SEQ is a separate field from SEQNO; setting one leaves the other unchanged.
     */
    private String SEQ = "";
    private String LA = "", LG = "";
    private String CUSTADD1 = "";
    private String TYPE_PAYMENT = "";
    /**
     * FLAG_DISC and FLAG_VERIFIKASI accept any string; no allowed set of values is defined in this
     * class.
     */
    private String FLAG_DISC = "";
    private String TYPE_DOC = "";
    private String KUBIKASI = "";
    /**
     * CREATEDATE carries no format rule here; whatever string the setter receives is returned
     * unchanged by the getter.
     */
    private String CREATEDATE = "";
    /**
     * INV_AMOUNT is text; for example Double.parseDouble on its empty default throws
     * NumberFormatException, so check for empty before converting.
     */
    private String INV_AMOUNT = "";
    private String FLAG_VERIFIKASI = "";

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public String getCUSTADD1() {
        return CUSTADD1;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getFLAG_DISC() {
        return FLAG_DISC;
    }

    public String getFLAG_VERIFIKASI() {
        return FLAG_VERIFIKASI;
    }

    public String getINVNO() {
        return INVNO;
    }

    public String getINV_AMOUNT() {
        return INV_AMOUNT;
    }

    public String getKUBIKASI() {
        return KUBIKASI;
    }

    public String getLA() {
        return LA;
    }

    public String getLG() {
        return LG;
    }

    public String getNOPOL() {
        return NOPOL;
    }

    public String getSEQ() {
        return SEQ;
    }

    public String getSEQNO() {
        return SEQNO;
    }

    public String getSONO() {
        return SONO;
    }

    public String getTYPE_DOC() {
        return TYPE_DOC;
    }

    public String getTYPE_PAYMENT() {
        return TYPE_PAYMENT;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public void setCUSTADD1(String CUSTADD1) {
        this.CUSTADD1 = CUSTADD1;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setFLAG_DISC(String FLAG_DISC) {
        this.FLAG_DISC = FLAG_DISC;
    }

    public void setFLAG_VERIFIKASI(String FLAG_VERIFIKASI) {
        this.FLAG_VERIFIKASI = FLAG_VERIFIKASI;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    public void setINV_AMOUNT(String INV_AMOUNT) {
        this.INV_AMOUNT = INV_AMOUNT;
    }

    public void setKUBIKASI(String KUBIKASI) {
        this.KUBIKASI = KUBIKASI;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }

    public void setNOPOL(String NOPOL) {
        this.NOPOL = NOPOL;
    }

    public void setSEQ(String SEQ) {
        this.SEQ = SEQ;
    }

    public void setSEQNO(String SEQNO) {
        this.SEQNO = SEQNO;
    }

    public void setSONO(String SONO) {
        this.SONO = SONO;
    }

    public void setTYPE_DOC(String TYPE_DOC) {
        this.TYPE_DOC = TYPE_DOC;
    }

    public void setTYPE_PAYMENT(String TYPE_PAYMENT) {
        this.TYPE_PAYMENT = TYPE_PAYMENT;
    }
}
