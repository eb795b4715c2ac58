/*
 * Plain data holder carrying IMEI, VERSION, SLSNO, DISTID, TRANSDATE and CLIENT_ID strings
 * together with a list of SFANO strings, each with a getter and setter.
 */
package com.solbetra.eskamobile.Json;

import java.util.ArrayList;

public class BackOrderJson {

    /**
     * The six strings default to "", so unset ones read as empty.
     */
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";

    /**
     * SFANO starts as an empty list, and getSFANO returns the stored list, so callers can fill it
     * in place instead of calling setSFANO.
     */
    private ArrayList<String> SFANO = new ArrayList<String>();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public ArrayList<String> getSFANO() {
        return SFANO;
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

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setSFANO(ArrayList<String> SFANO) {
        this.SFANO = SFANO;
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
