/*
 * Holds seven String values and one DashboardVisitModel, each read and replaced through a plain
 * getter and setter with no checks or side effects. The no-argument constructor sets every String
 * to an empty string and builds a fresh DashboardVisitModel, so a new object returns no null until
 * a setter is handed one. The fields are independent, so callers may set them in any order.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.DashboardVisitModel;

public class GPSJson {
    private String IMEI;
    private String TRANSDATE;
    private String DISTID;
    private String SLSNO;
    private String VERSION;
    private String CLIENT_ID;
    private String GPS;
    private DashboardVisitModel DASHBOARDVISIT;


    public GPSJson() {
        this.IMEI = "";
        this.TRANSDATE = "";
        this.DISTID = "";
        this.SLSNO = "";
        this.VERSION = "";
        this.CLIENT_ID = "";
        this.GPS = "";
        // Each instance gets its own model, so edits made through getDASHBOARDVISIT() reach only
        // this object.
        this.DASHBOARDVISIT = new DashboardVisitModel();
    }

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public DashboardVisitModel getDASHBOARDVISIT() {
        return DASHBOARDVISIT;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getGPS() {
        return GPS;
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

    public void setDASHBOARDVISIT(DashboardVisitModel DASHBOARDVISIT) {
        // Stores the passed reference rather than a copy, and accepts null.
        this.DASHBOARDVISIT = DASHBOARDVISIT;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setGPS(String GPS) {
        this.GPS = GPS;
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
