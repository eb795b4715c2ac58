/*
 * Mutable holder for eight string fields plus a list of GetDnKgHeaderResponseJson entries, each
 * reached through a plain getter and setter. No field is derived from another and nothing is
 * validated, so DEPARTMENT, USERLOGIN and TIME are carried exactly as set. All strings start empty
 * and the list starts empty, not null.
 */
package com.solbetra.eskamobile.Json;

import java.util.ArrayList;

public class SetApproveDNByUserMobileJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String DEPARTMENT = "";
    private String USERLOGIN = "";
    private String TIME = "";
    /**
     * The list is shared, not copied. getDATA() returns this field and setDATA() stores the
     * caller's reference, so changes made on either side are seen by both.
     */
    private ArrayList<GetDnKgHeaderResponseJson> DATA = new ArrayList<>();

    public ArrayList<GetDnKgHeaderResponseJson> getDATA() {
        return DATA;
    }

    public String getDEPARTMENT() {
        return DEPARTMENT;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTIME() {
        return TIME;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public String getUSERLOGIN() {
        return USERLOGIN;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setDATA(ArrayList<GetDnKgHeaderResponseJson> DATA) {
        this.DATA = DATA;
    }

    public void setDEPARTMENT(String DEPARTMENT) {
        this.DEPARTMENT = DEPARTMENT;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setUSERLOGIN(String USERLOGIN) {
        this.USERLOGIN = USERLOGIN;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
