/*
 * Collects the request header through setters and the order lines in ORDER; the header fields have
 * no getters, so only ORDER can be read back. Every field starts filled, with "" or an empty list,
 * so none is null unless a null is passed in.
 */
package com.solbetra.mbslibraryv2.jsonobject;

import java.util.ArrayList;

/**
 * The calculate-disc request: who orders, for which customer and order, and the order lines.
 * Sent as JSON with these field names.
 */
public class DiscountJsonObject {

    private String DISTID = "";
    private String SLSNO = "";
    private String TRANSDATE = "";
    private String IMEI = "";
    private String VERSION = "";
    private String CLIENT_ID = "";
    private String CUSTNO = "";
    private String ORDERNO = "";
    private String ORDER_TYPE = "";
    private String DMSNO = "";
    /**
     * getORDER hands out this same list, so lines added to it go into the request without calling
     * setORDER.
     */
    private ArrayList<DiscountOrderJsonObject> ORDER = new ArrayList<>();

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setORDERNO(String ORDERNO) {
        this.ORDERNO = ORDERNO;
    }

    public void setORDER_TYPE(String ORDER_TYPE) {
        this.ORDER_TYPE = ORDER_TYPE;
    }

    public void setDMSNO(String DMSNO) {
        this.DMSNO = DMSNO;
    }

    public ArrayList<DiscountOrderJsonObject> getORDER() {
        return ORDER;
    }

    /**
     * Replaces the list, so lines added earlier through getORDER are dropped along with the old
     * list.
     */
    public void setORDER(ArrayList<DiscountOrderJsonObject> ORDER) {
        this.ORDER = ORDER;
    }
}
