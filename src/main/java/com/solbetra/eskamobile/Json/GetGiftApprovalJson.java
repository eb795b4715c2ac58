/*
 * Holds eight string request fields with plain accessors, adding DOCNO and CREATEDATE to the IMEI,
 * VERSION, SLSNO, DISTID, TRANSDATE and CLIENT_ID set used by other request classes in this
 * package. Every field starts as an empty string.
 */
package com.solbetra.eskamobile.Json;

public class GetGiftApprovalJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    /**
     * CLIENT_ID and DOCNO share one declaration but are independent fields, each defaulting to an
     * empty string.
     */
    private String CLIENT_ID = "", DOCNO = "";
    /**
     * CREATEDATE and TRANSDATE are separate strings with no format check or ordering rule between
     * them.
     */
    private String CREATEDATE = "";

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getCREATEDATE() {
        return CREATEDATE;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getDOCNO() {
        return DOCNO;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public void setCREATEDATE(String CREATEDATE) {
        this.CREATEDATE = CREATEDATE;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setDOCNO(String DOCNO) {
        this.DOCNO = DOCNO;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
