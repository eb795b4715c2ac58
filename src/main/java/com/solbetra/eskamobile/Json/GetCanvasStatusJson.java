/*
 * Holds five string fields with plain accessors and no validation of any of them.
 */
package com.solbetra.eskamobile.Json;

public class GetCanvasStatusJson {
    /**
     * Four fields share one declaration, but each gets its own empty-string default, so none reads
     * as null unless a setter stores null.
     */
    private String ORDERNO = "", SLSNO = "", DISTID = "" , CUSTNO = "";
    /**
     * ORDERDATE is plain text; its format is not checked here.
     */
    private String ORDERDATE = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getORDERDATE() {
        return ORDERDATE;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setORDERDATE(String ORDERDATE) {
        this.ORDERDATE = ORDERDATE;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }
}
