/*
 * Holds a single FSwapHModel header, a list of FSwapDModel rows and a FileJson list under the name
 * LISTFILES, together with six identifying strings that start as empty text. Every field is set by
 * its initializer, so a fresh instance returns no null from any getter. Getters hand back the
 * stored objects, letting a caller fill the header and append rows or files in place; setters
 * store the given reference and drop the previous one.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FSwapDModel;
import com.solbetra.eskamobile.Model.FSwapHModel;

import java.util.ArrayList;

public class SendSwapRequestJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    private FSwapHModel FSWAPPRODUCTH= new FSwapHModel();
    private ArrayList<FSwapDModel> FSWAPPRODUCTD= new ArrayList<FSwapDModel>();
    /**
     * The attachments list is named LISTFILES here rather than FILES as in the return and sample
     * holders, so code treating these holders alike must call getLISTFILES for this one.
     */
    private ArrayList<FileJson> LISTFILES= new ArrayList<FileJson>();

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public ArrayList<FSwapDModel> getFSWAPPRODUCTD() {
        return FSWAPPRODUCTD;
    }

    public FSwapHModel getFSWAPPRODUCTH() {
        return FSWAPPRODUCTH;
    }

    public String getIMEI() {
        return IMEI;
    }

    public ArrayList<FileJson> getLISTFILES() {
        return LISTFILES;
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

    public void setFSWAPPRODUCTD(ArrayList<FSwapDModel> FSWAPPRODUCTD) {
        this.FSWAPPRODUCTD = FSWAPPRODUCTD;
    }

    public void setFSWAPPRODUCTH(FSwapHModel FSWAPPRODUCTH) {
        this.FSWAPPRODUCTH = FSWAPPRODUCTH;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setLISTFILES(ArrayList<FileJson> LISTFILES) {
        this.LISTFILES = LISTFILES;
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
