/*
 * Mutable holder that groups six string fields, one visit model of each of three kinds, three
 * lists of report rows and a list of file entries into one object. Callers fill it through setters
 * and read it back through getters, and neither side validates, converts or copies anything. Each
 * field starts non-null, as an empty string, a fresh model or an empty list. A newly built
 * instance can therefore be read without null checks until a setter is handed null.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.DashboardVisitModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Model.RptVisitAnDModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Model.RptVisitAnRModel;
import com.solbetra.eskamobile.Model.TVisitModel;

import java.util.ArrayList;

public class SendVisitAnalystJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * Each model field is created eagerly, so getTVISIT, getFVISIT and getDASHBOARDVISIT return a
     * usable object on a fresh instance. Callers may fill that object in place instead of calling
     * the setter.
     */
    private TVisitModel TVISIT = new TVisitModel();
    private FVisitModel FVISIT = new FVisitModel();
    private DashboardVisitModel DASHBOARDVISIT = new DashboardVisitModel();
    /**
     * The getters return these lists by reference, so adding rows through getRPTVISITANH() and its
     * siblings changes this object directly. A setter swaps in the caller's list, and later edits
     * the caller makes to it show up here.
     */
    private ArrayList<RptVisitAnHModel> RPTVISITANH = new ArrayList<>();
    private ArrayList<RptVisitAnDModel> RPTVISITAND = new ArrayList<>();
    private ArrayList<RptVisitAnRModel> RPTVISITANR = new ArrayList<>();
    private ArrayList<FileJson> DATA = new ArrayList<>();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public DashboardVisitModel getDASHBOARDVISIT() {
        return DASHBOARDVISIT;
    }

    public ArrayList<FileJson> getDATA() {
        return DATA;
    }

    public String getDISTID() {
        return DISTID;
    }

    public FVisitModel getFVISIT() {
        return FVISIT;
    }

    public String getIMEI() {
        return IMEI;
    }

    public ArrayList<RptVisitAnDModel> getRPTVISITAND() {
        return RPTVISITAND;
    }

    public ArrayList<RptVisitAnHModel> getRPTVISITANH() {
        return RPTVISITANH;
    }

    public ArrayList<RptVisitAnRModel> getRPTVISITANR() {
        return RPTVISITANR;
    }

    public String getSLSNO() {
        return SLSNO;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }

    public TVisitModel getTVISIT() {
        return TVISIT;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public void setDASHBOARDVISIT(DashboardVisitModel DASHBOARDVISIT) {
        this.DASHBOARDVISIT = DASHBOARDVISIT;
    }

    /**
     * Replaces the whole list rather than appending to it; passing null makes getDATA() return
     * null.
     */
    public void setDATA(ArrayList<FileJson> DATA) {
        this.DATA = DATA;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setFVISIT(FVisitModel FVISIT) {
        this.FVISIT = FVISIT;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setRPTVISITAND(ArrayList<RptVisitAnDModel> RPTVISITAND) {
        this.RPTVISITAND = RPTVISITAND;
    }

    public void setRPTVISITANH(ArrayList<RptVisitAnHModel> RPTVISITANH) {
        this.RPTVISITANH = RPTVISITANH;
    }

    public void setRPTVISITANR(ArrayList<RptVisitAnRModel> RPTVISITANR) {
        this.RPTVISITANR = RPTVISITANR;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setTVISIT(TVisitModel TVISIT) {
        this.TVISIT = TVISIT;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
