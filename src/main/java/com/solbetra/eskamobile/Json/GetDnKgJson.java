/*
 * Holds a request made of ten string fields and one int, INDEX, each with a plain getter and
 * setter. Strings default to empty and INDEX to 0, so an untouched instance reads as index 0
 * rather than as unset.
 */
package com.solbetra.eskamobile.Json;

public class GetDnKgJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    /**
     * SEQUENCE is a String, not a number, so its content is not range-checked here.
     */
    private String SEQUENCE = "";
    private String FLAG = "";
    /**
     * FROM and the other text fields accept any value, including null; nothing here checks them
     * against each other.
     */
    private String FROM = "";
    private String BY = "";
    private String DEPARTMENT = "";
    /**
     * INDEX is a primitive int, so it can never be null and no setter call can clear it; the
     * nearest thing to unset is the default 0.
     */
    private int INDEX = 0;

    public String getBY() {
        return BY;
    }

    public String getDEPARTMENT() {
        return DEPARTMENT;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getFLAG() {
        return FLAG;
    }

    public String getFROM() {
        return FROM;
    }

    public String getIMEI() {
        return IMEI;
    }

    public int getINDEX() {
        return INDEX;
    }

    public String getSEQUENCE() {
        return SEQUENCE;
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

    public void setBY(String BY) {
        this.BY = BY;
    }

    public void setDEPARTMENT(String DEPARTMENT) {
        this.DEPARTMENT = DEPARTMENT;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setFLAG(String FLAG) {
        this.FLAG = FLAG;
    }

    public void setFROM(String FROM) {
        this.FROM = FROM;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setINDEX(int INDEX) {
        this.INDEX = INDEX;
    }

    public void setSEQUENCE(String SEQUENCE) {
        this.SEQUENCE = SEQUENCE;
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
