/*
 * Holds eight String values as a mutable bean. Each field has a plain getter and setter, with no
 * validation, conversion or link between fields, so any order of calls gives the same result.
 */
package com.solbetra.eskamobile.Json;

public class GetSalesmanRouteJson {
    /**
     * Every field starts as "" rather than null, so getters on a new object return empty strings.
     * Only a setter called with null can make a getter return null.
     */
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    private String SALESROUTE = "";
    private String ROUTEDATE = "";

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getROUTEDATE() {
        return ROUTEDATE;
    }

    public String getSALESROUTE() {
        return SALESROUTE;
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

    /**
     * Setters store the argument as given, with no trimming or format check. A date string such as
     * ROUTEDATE is kept in whatever form the caller supplies.
     */
    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setROUTEDATE(String ROUTEDATE) {
        this.ROUTEDATE = ROUTEDATE;
    }

    public void setSALESROUTE(String SALESROUTE) {
        this.SALESROUTE = SALESROUTE;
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
