/*
 * Holds one delivery record as a mutable bean whose private fields each have a plain getter and
 * setter and no other behavior. Callers may fill and read the fields in any order, since no method
 * depends on another having run first. No setter validates, trims or converts its argument.
 */
package com.solbetra.eskamobile.Object;

/**
 * Every String field starts as the empty string and AMOUNT starts at 0, so a new instance returns
 * "" or 0.0 from each getter until a setter runs. Null appears only if a caller passes null to a
 * setter.
 */
public class DeliveryObject {
    private String NOSEQ = "";
    private String DOCNO = "";
    private String TYPE_PAYMENT = "";
    private String TYPE_DOC = "";
    private String TYPE_SP = "";
    private String SONO = "";
    private String NOREF = "";
    private String NOPOL = "";
    private String INVNO = "";
    private String WAREHOUSE = "";
    private String CUSTNO = "";
    private String REASON = "";
    /**
     * AMOUNT is the only numeric field; all others, including TGL_DUEDATE, are held as text, so no
     * date or number parsing happens in this class.
     */
    private double AMOUNT = 0;
    private String TGL_DUEDATE = "";
    /**
     * FOTO, SIG and SLSSIG are plain strings; the class stores whatever content it is given and
     * places no limit on length.
     */
    private String FOTO = "";
    private String SIG = "";
    private String SLSSIG = "";

    public double getAMOUNT() {
        return AMOUNT;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getFOTO() {
        return FOTO;
    }

    public String getINVNO() {
        return INVNO;
    }

    public String getNOPOL() {
        return NOPOL;
    }

    public String getNOREF() {
        return NOREF;
    }

    public String getNOSEQ() {
        return NOSEQ;
    }

    public String getREASON() {
        return REASON;
    }

    public String getSIG() {
        return SIG;
    }

    public String getSLSSIG() {
        return SLSSIG;
    }

    public String getSONO() {
        return SONO;
    }

    public String getTGL_DUEDATE() {
        return TGL_DUEDATE;
    }

    public String getTYPE_DOC() {
        return TYPE_DOC;
    }

    public String getTYPE_PAYMENT() {
        return TYPE_PAYMENT;
    }

    public String getTYPE_SP() {
        return TYPE_SP;
    }

    public String getWAREHOUSE() {
        return WAREHOUSE;
    }

    /**
     * Stores the value exactly as given; negative numbers, NaN and infinities are all accepted
     * without checks.
     */
    public void setAMOUNT(double AMOUNT) {
        this.AMOUNT = AMOUNT;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setFOTO(String FOTO) {
        this.FOTO = FOTO;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    public void setNOPOL(String NOPOL) {
        this.NOPOL = NOPOL;
    }

    public void setNOREF(String NOREF) {
        this.NOREF = NOREF;
    }

    public void setNOSEQ(String NOSEQ) {
        this.NOSEQ = NOSEQ;
    }

    public void setREASON(String REASON) {
        this.REASON = REASON;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public void setSLSSIG(String SLSSIG) {
        this.SLSSIG = SLSSIG;
    }

    public void setSONO(String SONO) {
        this.SONO = SONO;
    }

    public void setTGL_DUEDATE(String TGL_DUEDATE) {
        this.TGL_DUEDATE = TGL_DUEDATE;
    }

    public void setTYPE_DOC(String TYPE_DOC) {
        this.TYPE_DOC = TYPE_DOC;
    }

    public void setTYPE_PAYMENT(String TYPE_PAYMENT) {
        this.TYPE_PAYMENT = TYPE_PAYMENT;
    }

    public void setTYPE_SP(String TYPE_SP) {
        this.TYPE_SP = TYPE_SP;
    }

    public void setWAREHOUSE(String WAREHOUSE) {
        this.WAREHOUSE = WAREHOUSE;
    }
}
