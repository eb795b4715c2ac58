/*
 * Holds five text values as a mutable record; every field is a String, and each getter returns
 * what its setter stored.
 */
package com.solbetra.eskamobile.Object;

public class TrackingOrderDetailHistoryObject {
    /**
     * CREATEDATE is kept as text, not as a date type. Sorting or comparing it is therefore lexical
     * and matches date order only if every value uses the same fixed-width format.
     */
    private String DISTID = "", KODECABANGTO = "", BNAME_DIST = "", CREATEDATE = "", STATUS_APPR = "";

    public String getBNAME_DIST() {
        return BNAME_DIST;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getKODECABANGTO() {
        return KODECABANGTO;
    }

    public String getSTATUS_APPR() {
        return STATUS_APPR;
    }

    public void setBNAME_DIST(String BNAME_DIST) {
        this.BNAME_DIST = BNAME_DIST;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setKODECABANGTO(String KODECABANGTO) {
        this.KODECABANGTO = KODECABANGTO;
    }

    public void setSTATUS_APPR(String STATUS_APPR) {
        this.STATUS_APPR = STATUS_APPR;
    }
}
