/*
 * Holds a single FReturHModel header with its list of FReturDModel lines, a FileJson list and six
 * identifying strings, all preset so no getter returns null on a fresh instance. Values reach it
 * through the setters, which store the given reference as is, or through the lists and header the
 * getters return, which are the stored objects themselves.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FReturHModel;

import java.util.ArrayList;

public class SendReturnApprovalJson {
  private String IMEI  =  "";
  private String VERSION =  "";
  private String SLSNO =  "";
  private String DISTID =  "";
  private String TRANSDATE =  "";
  private String CLIENT_ID  =  "";
  /**
   * Has no initializer because the no-argument constructor assigns it; any added constructor must
   * also create it, or getFILES would return null.
   */
  private ArrayList<FileJson> FILES;
    private FReturHModel FRETURH = new FReturHModel();
    private ArrayList<FReturDModel> FRETURD = new ArrayList<FReturDModel>();

  public SendReturnApprovalJson(){
    FILES   =  new ArrayList<>();
  }

    public String getCLIENT_ID() {
        return CLIENT_ID;
    }

    public String getDISTID() {
        return DISTID;
    }

    public ArrayList<FileJson> getFILES() {
        return FILES;
    }

    public ArrayList<FReturDModel> getFRETURD() {
        return FRETURD;
    }

    public FReturHModel getFRETURH() {
        return FRETURH;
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

    public void setFRETURD(ArrayList<FReturDModel> FRETURD) {
        this.FRETURD = FRETURD;
    }

    public void setFRETURH(FReturHModel FRETURH) {
        this.FRETURH = FRETURH;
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
