/*
 * Holder of four string fields with plain getters and setters and no logic, each field starting as
 * an empty string.
 */
package com.solbetra.eskamobile.Json;

public class TakingOrderResponseJson {
    private String ORDERNO = "";
    private String ORDERDATE = "";
    private String CUSTNO = "";
    /**
     * STATUS_APPR is a free-form string, and this class puts no limit on which values it may hold.
     */
    private String STATUS_APPR = "";

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getORDERDATE() {
        return ORDERDATE;
    }

    public String getORDERNO() {
        return ORDERNO;
    }

    public String getSTATUS_APPR() {
        return STATUS_APPR;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setORDERDATE(String ORDERDATE) {
        this.ORDERDATE = ORDERDATE;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setSTATUS_APPR(String STATUS_APPR) {
        this.STATUS_APPR = STATUS_APPR;
    }
}
