/*
 * Holds ten values for one pending row: CUSTNO, CUSTNAME and DOCNO, a PCODE with its PCODENAME,
 * QTY_APPROVE as a double with a string twin, and three date strings. Every field is independent,
 * defaults to empty or zero, and is set and read without conversion or checks, so callers may fill
 * it in any order.
 */
package com.solbetra.eskamobile.Object;

public class RequestStockvanPendingObject {
    private String CUSTNO = "";
    private String CUSTNAME = "";
    private String DOCNO = "";
    private String PCODE = "";
    private String PCODENAME = "";
    private double QTY_APPROVE = 0;
    /**
     * XQTY_APPROVE is a separate string, never derived from QTY_APPROVE here. Setting one leaves
     * the other unchanged, so a caller that wants them to agree must set both.
     */
    private String XQTY_APPROVE = "";
    /**
     * The three dates are raw strings that are never parsed or format-checked, so their format and
     * ordering depend entirely on whoever sets them.
     */
    private String CREATEDATE = "";
    private String APPROVEDATE = "";
    private String RECEIVEDATE = "";

    public String getAPPROVEDATE() {
        return APPROVEDATE;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public String getCUSTNAME() {
        return CUSTNAME;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getPCODE() {
        return PCODE;
    }

    public String getPCODENAME() {
        return PCODENAME;
    }

    public double getQTY_APPROVE() {
        return QTY_APPROVE;
    }

    public String getRECEIVEDATE() {
        return RECEIVEDATE;
    }

    public String getXQTY_APPROVE() {
        return XQTY_APPROVE;
    }

    public void setAPPROVEDATE(String APPROVEDATE) {
        this.APPROVEDATE = APPROVEDATE;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public void setCUSTNAME(String CUSTNAME) {
        this.CUSTNAME = CUSTNAME;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    public void setPCODENAME(String PCODENAME) {
        this.PCODENAME = PCODENAME;
    }

    public void setQTY_APPROVE(double QTY_APPROVE) {
        this.QTY_APPROVE = QTY_APPROVE;
    }

    public void setRECEIVEDATE(String RECEIVEDATE) {
        this.RECEIVEDATE = RECEIVEDATE;
    }

    public void setXQTY_APPROVE(String XQTY_APPROVE) {
        this.XQTY_APPROVE = XQTY_APPROVE;
    }
}
