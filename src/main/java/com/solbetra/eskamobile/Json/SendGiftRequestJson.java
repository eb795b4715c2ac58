/*
 * Pairs one FGiftProductHModel header with a list of FGiftProductDModel rows under six identifying
 * strings, the same header-plus-rows shape as RequestStockvanJson but without SIGN. The header and
 * the list both exist from construction. A caller may fill the header through getFGIFTPRODUCTH()
 * and append rows through getFGIFTPRODUCTD() without calling either setter.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FGiftProductDModel;
import com.solbetra.eskamobile.Model.FGiftProductHModel;

import java.util.ArrayList;

public class SendGiftRequestJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * A single header object; setFGIFTPRODUCTH replaces it, so edits made through the old
     * reference no longer reach this payload.
     */
    private FGiftProductHModel FGIFTPRODUCTH = new FGiftProductHModel();
    private ArrayList<FGiftProductDModel> FGIFTPRODUCTD = new ArrayList<FGiftProductDModel>();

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

    public ArrayList<FGiftProductDModel> getFGIFTPRODUCTD() {
        return FGIFTPRODUCTD;
    }
    /**
     * The given list is kept by reference, not copied.
     */
    public void setFGIFTPRODUCTD(ArrayList<FGiftProductDModel> FGIFTPRODUCTD) {
        this.FGIFTPRODUCTD = FGIFTPRODUCTD;
    }

    public FGiftProductHModel getFGIFTPRODUCTH() {
        return FGIFTPRODUCTH;
    }
    public void setFGIFTPRODUCTH(FGiftProductHModel FGIFTPRODUCTH) {
        this.FGIFTPRODUCTH = FGIFTPRODUCTH;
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
