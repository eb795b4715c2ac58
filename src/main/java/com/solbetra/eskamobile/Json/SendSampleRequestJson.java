/*
 * Holds one FSampleProductHModel header, its FSampleProductDModel detail list and a FileJson list,
 * along with six identifying strings that default to empty text. There is no explicit constructor;
 * all starting values come from the field initializers, so every getter returns a non-null value
 * until a setter stores null. Getters return the stored objects themselves, so filling the header
 * or adding detail rows and files through them changes this instance directly.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FSampleProductDModel;
import com.solbetra.eskamobile.Model.FSampleProductHModel;

import java.util.ArrayList;

public class SendSampleRequestJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * The header is a single object while the detail rows form a list, so one instance carries one
     * header with zero or more rows.
     */
    private FSampleProductHModel FSAMPLEPRODUCTH= new FSampleProductHModel();
    private ArrayList<FSampleProductDModel> FSAMPLEPRODUCTD= new ArrayList<FSampleProductDModel>();
    private ArrayList<FileJson> FILES= new ArrayList<FileJson>();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public ArrayList<FileJson> getFILES() {
        return FILES;
    }

    public ArrayList<FSampleProductDModel> getFSAMPLEPRODUCTD() {
        return FSAMPLEPRODUCTD;
    }

    public FSampleProductHModel getFSAMPLEPRODUCTH() {
        return FSAMPLEPRODUCTH;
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

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setFILES(ArrayList<FileJson> FILES) {
        this.FILES = FILES;
    }

    public void setFSAMPLEPRODUCTD(ArrayList<FSampleProductDModel> FSAMPLEPRODUCTD) {
        this.FSAMPLEPRODUCTD = FSAMPLEPRODUCTD;
    }

    public void setFSAMPLEPRODUCTH(FSampleProductHModel FSAMPLEPRODUCTH) {
        this.FSAMPLEPRODUCTH = FSAMPLEPRODUCTH;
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
