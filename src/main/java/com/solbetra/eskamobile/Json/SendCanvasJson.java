/*
 * Collects one full upload of six identifying strings, a single FVisitModel and FJualHModel, and a
 * SendCanvasFileJson. It also holds six lists: FCustcardModel, FCustcard1Model, FJualD1Model and
 * three Sfa discount models. Every field is created non-null at construction, so a caller may fill
 * only the parts it has and leave the rest empty. The getters hand back the live objects, letting
 * code add rows in place. The setters store the given reference as is, without copying.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscBModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscDModel;
import com.solbetra.eskamobile.Model.SfaFJualDiscHModel;

import java.util.ArrayList;

public class SendCanvasJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * FVISIT and FJUALH are single objects, so the payload carries one visit and one header; the
     * lists around them may hold any number of rows, zero included.
     */
    private FVisitModel FVISIT = new FVisitModel();
    private ArrayList<FCustcardModel> FCUSTCARD = new ArrayList<FCustcardModel>();
    private ArrayList<FCustcard1Model> FCUSTCARD1 = new ArrayList<FCustcard1Model>();
    private FJualHModel FJUALH = new FJualHModel();
    private ArrayList<FJualD1Model> FJUALD1 = new ArrayList<FJualD1Model>();
    /**
     * The three discount lists sit side by side with no link between them in this class, so any
     * pairing of H, D and B rows depends on fields inside those models.
     */
    private ArrayList<SfaFJualDiscHModel> SFAFJUALDISCH = new ArrayList<SfaFJualDiscHModel>();
    private ArrayList<SfaFJualDiscDModel> SFAFJUALDISCD = new ArrayList<SfaFJualDiscDModel>();
    private ArrayList<SfaFJualDiscBModel> SFAFJUALDISCB = new ArrayList<SfaFJualDiscBModel>();
    /**
     * FILE has the same type as in SendCanvasApprovalJson, so one SendCanvasFileJson built for a
     * canvas upload can be set on either payload.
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

    public ArrayList<FCustcardModel> getFCUSTCARD() {
        return FCUSTCARD;
    }
    public void setFCUSTCARD(ArrayList<FCustcardModel> FCUSTCARD) {
        this.FCUSTCARD = FCUSTCARD;
    }

    public ArrayList<FCustcard1Model> getFCUSTCARD1() {
        return FCUSTCARD1;
    }
    public void setFCUSTCARD1(ArrayList<FCustcard1Model> FCUSTCARD1) {
        this.FCUSTCARD1 = FCUSTCARD1;
    }

    public SendCanvasFileJson getFILE() {
        return FILE;
    }
    public void setFILE(SendCanvasFileJson FILE) {
        this.FILE = FILE;
    }

    /**
     * Returns the list held here, so adding a row to it changes this payload directly.
     */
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

    public FVisitModel getFVISIT() {
        return FVISIT;
    }
    public void setFVISIT(FVisitModel FVISIT) {
        this.FVISIT = FVISIT;
    }

    public String getIMEI() {
        return IMEI;
    }
    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public ArrayList<SfaFJualDiscBModel> getSFAFJUALDISCB() {
        return SFAFJUALDISCB;
    }
    public void setSFAFJUALDISCB(ArrayList<SfaFJualDiscBModel> SFAFJUALDISCB) {
        this.SFAFJUALDISCB = SFAFJUALDISCB;
    }

    public ArrayList<SfaFJualDiscDModel> getSFAFJUALDISCD() {
        return SFAFJUALDISCD;
    }
    public void setSFAFJUALDISCD(ArrayList<SfaFJualDiscDModel> SFAFJUALDISCD) {
        this.SFAFJUALDISCD = SFAFJUALDISCD;
    }

    public ArrayList<SfaFJualDiscHModel> getSFAFJUALDISCH() {
        return SFAFJUALDISCH;
    }
    public void setSFAFJUALDISCH(ArrayList<SfaFJualDiscHModel> SFAFJUALDISCH) {
        this.SFAFJUALDISCH = SFAFJUALDISCH;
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
