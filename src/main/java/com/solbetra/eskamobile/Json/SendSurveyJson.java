/*
 * A request body that pairs the sender's details (IMEI, VERSION, SLSNO, DISTID, TRANSDATE,
 * CLIENT_ID) with one survey header and three lists: answers, free-form answers and photos as
 * FileJson. Callers set each part, and they can add photos through getLISTPHOTO.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.RptSfaSurveyD1Model;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.Model.RptSfaSurveySFModel;
import java.util.ArrayList;

/**
 * Body of /api/v1/sendSurvey: one survey header with its answers, free-form answers and photos.
 */
public class SendSurveyJson {
    private String IMEI = "";
    private String VERSION = "";
    private String SLSNO = "";
    private String DISTID = "";
    private String TRANSDATE = "";
    private String CLIENT_ID = "";
    /**
     * Null until setRPTSFASURVEYH is called, unlike the three lists, which start empty.
     */
    private RptSfaSurveyHModel RPTSFASURVEYH;
    /**
     * Each list setter stores the list it is given, not a copy, so later changes to that list show
     * in this body.
     */
    private ArrayList<RptSfaSurveyD1Model> RPTSFASURVEYD1 = new ArrayList<>();
    private ArrayList<RptSfaSurveySFModel> RPTSFASURVEYSF = new ArrayList<>();
    private ArrayList<FileJson> LISTPHOTO = new ArrayList<>();

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public void setSLSNO(String SLSNO) {
        this.SLSNO = SLSNO;
    }

    public void setDISTID(String DISTID) {
        this.DISTID = DISTID;
    }

    public void setTRANSDATE(String TRANSDATE) {
        this.TRANSDATE = TRANSDATE;
    }

    public void setCLIENT_ID(String CLIENT_ID) {
        this.CLIENT_ID = CLIENT_ID;
    }

    public void setRPTSFASURVEYH(RptSfaSurveyHModel RPTSFASURVEYH) {
        this.RPTSFASURVEYH = RPTSFASURVEYH;
    }

    public void setRPTSFASURVEYD1(ArrayList<RptSfaSurveyD1Model> RPTSFASURVEYD1) {
        this.RPTSFASURVEYD1 = RPTSFASURVEYD1;
    }

    public void setRPTSFASURVEYSF(ArrayList<RptSfaSurveySFModel> RPTSFASURVEYSF) {
        this.RPTSFASURVEYSF = RPTSFASURVEYSF;
    }

    /**
     * Returns the stored list itself, so a caller can add photos to it in place instead of passing
     * a new list.
     */
    public ArrayList<FileJson> getLISTPHOTO() {
        return LISTPHOTO;
    }

    public void setLISTPHOTO(ArrayList<FileJson> LISTPHOTO) {
        this.LISTPHOTO = LISTPHOTO;
    }
}
