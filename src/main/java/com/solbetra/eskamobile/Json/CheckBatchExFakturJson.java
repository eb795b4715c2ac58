/*
 * Plain data holder combining the same six header strings as BackOrderJson (IMEI, VERSION, SLSNO,
 * DISTID, TRANSDATE, CLIENT_ID) with CUSTNO, PCODE, INVNO and BATCH, all strings with getters and
 * setters.
 */
package com.solbetra.eskamobile.Json;

public class CheckBatchExFakturJson {

    /**
     * Every field defaults to "", so an unset one reads as empty rather than null.
     */
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";

    /**
     * These four fields name what is checked. BATCH is text here, although
     * CheckBatchExFakturResponseJson holds BATCH as an int.
     */
    private String CUSTNO = "";
    private String PCODE = "";
    private String INVNO = "";
    private String BATCH = "";

    public String getBATCH() {
        return BATCH;
    }

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getCUSTNO() {
        return CUSTNO;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getINVNO() {
        return INVNO;
    }

    public String getPCODE() {
        return PCODE;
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

    public void setBATCH(String BATCH) {
        this.BATCH = BATCH;
    }

    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public void setCUSTNO(String CUSTNO) {
        this.CUSTNO = CUSTNO;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setINVNO(String INVNO) {
        this.INVNO = INVNO;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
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
