/*
 * Holds the same eight String fields as GetSampleApprovalJson, each with a plain getter and
 * setter. The two classes share no code, so a change to one does not reach the other.
 */
package com.solbetra.eskamobile.Json;

public class GetSwapApprovalJson {
    /**
     * Empty-string defaults mean unset fields read back as "" rather than null.
     */
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    private String DOCNO = "";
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

    /**
     * DOCNO and CREATEDATE are stored as given. This class neither parses the date nor checks the
     * number.
     */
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
