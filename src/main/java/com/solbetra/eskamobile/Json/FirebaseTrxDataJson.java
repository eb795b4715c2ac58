/*
 * The data part of a push, built field by field through setters alone; nothing in this class reads
 * a value back. Its field names are lower case, unlike the capitalised request bodies. Each field
 * starts as an empty string, so one that is not set holds "" rather than null.
 */
package com.solbetra.eskamobile.Json;

/**
 * The data part of a FirebaseTrxJson push, read by NotificationFirebase on the receiving device
 * (type, slsno, ...).
 */
public class FirebaseTrxDataJson {
    private String slsno = "";
    private String type = "";
    private String docno = "";
    private String txn_type = "";
    private String transdate = "";
    private String custno = "";
    private String custname = "";
    private String slsno_t = "";

    public void setSlsno(String slsno) {
        this.slsno = slsno;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDocno(String docno) {
        this.docno = docno;
    }

    public void setTxn_type(String txn_type) {
        this.txn_type = txn_type;
    }

    public void setTransdate(String transdate) {
        this.transdate = transdate;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public void setCustname(String custname) {
        this.custname = custname;
    }

    public void setSlsno_t(String slsno_t) {
        this.slsno_t = slsno_t;
    }
}
