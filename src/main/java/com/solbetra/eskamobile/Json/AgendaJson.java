/*
 * Plain data holder that pairs an FAgendaModel with CLIENT_ID, DISTID, TRANSDATE, VERSION, ENTITY
 * and REGION strings and three photo strings, all exposed through getters and setters with no
 * checks.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FAgendaModel;

public class AgendaJson {

    /**
     * Strings default to "", so unset fields read as empty.
     */
    private String CLIENT_ID = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String VERSION = "";
    private String ENTITY = "";
    private String REGION = "";

    private String FOTO1 = "";
    private String FOTO2 = "";
    private String FOTO3 = "";

    /**
     * FAGENDA starts as a fresh FAgendaModel, so getFAGENDA returns an object unless null was set.
     * The getter returns the stored instance itself, so changes made through it show up here.
     */
    private FAgendaModel FAGENDA = new FAgendaModel();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public String getENTITY() {
        return ENTITY;
    }

    public FAgendaModel getFAGENDA() {
        return FAGENDA;
    }

    public String getFOTO1() {
        return FOTO1;
    }

    public String getFOTO2() {
        return FOTO2;
    }

    public String getFOTO3() {
        return FOTO3;
    }

    public String getREGION() {
        return REGION;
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

    public void setENTITY(String ENTITY) {
        this.ENTITY = ENTITY;
    }

    public void setFAGENDA(FAgendaModel FAGENDA) {
        this.FAGENDA = FAGENDA;
    }

    public void setFOTO1(String FOTO1) {
        this.FOTO1 = FOTO1;
    }

    public void setFOTO2(String FOTO2) {
        this.FOTO2 = FOTO2;
    }

    public void setFOTO3(String FOTO3) {
        this.FOTO3 = FOTO3;
    }

    public void setREGION(String REGION) {
        this.REGION = REGION;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
