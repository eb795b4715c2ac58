/*
 * Bundles one FJualHModel header, its FJualD1Model rows and a SendCanvasFileJson, under the same
 * six identifying strings as the other Send payloads. It is a narrower form of SendCanvasJson.
 * That class carries the same header, rows and FILE but adds visit, card and discount data, which
 * this one leaves out.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FJualHModel;

import java.util.ArrayList;

public class SendCanvasApprovalJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    private FJualHModel FJUALH = new FJualHModel();
    private ArrayList<FJualD1Model> FJUALD1 = new ArrayList<FJualD1Model>();
    /**
     * FILE starts as an empty SendCanvasFileJson, so getFILE().setSIGNATURE(...) works without
     * first calling setFILE.
     */
    private SendCanvasFileJson FILE = new SendCanvasFileJson();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }
    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }
    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public SendCanvasFileJson getFILE() {
        return FILE;
    }
    /**
     * Replacing FILE drops any values set earlier through getFILE() on the old object.
     */
    public void setFILE(SendCanvasFileJson FILE) {
        this.FILE = FILE;
    }

    public ArrayList<FJualD1Model> getFJUALD1() {
        return FJUALD1;
    }
    public void setFJUALD1(ArrayList<FJualD1Model> FJUALD1) {
        this.FJUALD1 = FJUALD1;
    }

    public FJualHModel getFJUALH() {
        return FJUALH;
    }
    public void setFJUALH(FJualHModel FJUALH) {
        this.FJUALH = FJUALH;
    }

    public String getIMEI() {
        return IMEI;
    }
    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getSLSNO() {
        return SLSNO;
    }
    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public String getTRANSDATE() {
        return TRANSDATE;
    }
    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public String getVERSION() {
        return VERSION;
    }
    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }
}
