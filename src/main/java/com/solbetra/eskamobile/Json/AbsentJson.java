/*
 * Plain data holder of string fields IMEI, VERSION, SLSNO, DISTID, TRANSDATE, PHOTO, PHOTONAME,
 * LA, LG, TIME and FLAG_BACK plus a boolean STATUS, each with a getter and setter that do no
 * checks.
 */
package com.solbetra.eskamobile.Json;

public class AbsentJson {

    /**
     * Every string starts as "" and STATUS as false, so an unset field reads as empty rather than
     * null, though a setter can still store null.
     */
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";

    private String PHOTO = "";
    private String PHOTONAME = "";

    private String LA = "";
    private String LG = "";
    /**
     * TIME is kept as text, and nothing here checks its format.
     */
    private String TIME = "";

    private boolean STATUS = false;
    private String FLAG_BACK = "";

    public String getDISTID() {
        return DISTID;
    }

    public String getFLAG_BACK() {
        return FLAG_BACK;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getLA() {
        return LA;
    }

    public String getLG() {
        return LG;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public String getPHOTONAME() {
        return PHOTONAME;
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

    public String getVERSION() {
        return VERSION;
    }

    public boolean isSTATUS() {
        return STATUS;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setFLAG_BACK(String FLAG_BACK) {
        this.FLAG_BACK = FLAG_BACK;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setLA(String LA) {
        this.LA = LA;
    }

    public void setLG(String LG) {
        this.LG = LG;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public void setPHOTONAME(String PHOTONAME) {
        this.PHOTONAME = PHOTONAME;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setSTATUS(boolean STATUS) {
        this.STATUS = STATUS;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
