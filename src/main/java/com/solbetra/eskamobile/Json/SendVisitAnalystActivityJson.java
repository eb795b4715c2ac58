/*
 * Carries a list of RptVisitAnAModel records under RPTVISITANA plus six identifying strings, with
 * no header object and no file list. The strings start as empty text and the list starts empty, so
 * a fresh instance returns no null. getRPTVISITANA returns the stored list itself, so rows
 * appended through it stay with this object, while setRPTVISITANA swaps in the given reference,
 * null included.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.RptVisitAnAModel;

import java.util.ArrayList;

public class SendVisitAnalystActivityJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * One flat list holds every record; nothing here groups or orders them.
     */
    private ArrayList<RptVisitAnAModel> RPTVISITANA = new ArrayList<RptVisitAnAModel>();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public ArrayList<RptVisitAnAModel> getRPTVISITANA() {
        return RPTVISITANA;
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

    public void setRPTVISITANA(ArrayList<RptVisitAnAModel> RPTVISITANA) {
        this.RPTVISITANA = RPTVISITANA;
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
