/*
 * Bundles a status pair, CODE and MESSAGE, with one RptCardVisitSpvYtdModel object and two lists
 * of RptCardVisitSpvMtdModel and RptCardVisitSpvDailyModel entries. All members start non-null (0,
 * an empty string, a new model and two empty lists), and every accessor only reads or replaces its
 * field.
 */
package com.solbetra.eskamobile.Json;

import com.solbetra.eskamobile.Model.RptCardVisitSpvDailyModel;
import com.solbetra.eskamobile.Model.RptCardVisitSpvMtdModel;
import com.solbetra.eskamobile.Model.RptCardVisitSpvYtdModel;

import java.util.ArrayList;

public class GetCardVisitSPVResponseJson {

    /**
     * CODE defaults to 0, so an instance whose CODE was never set cannot be told apart by CODE
     * alone from one explicitly set to 0.
     */
    private int CODE = 0;
    private String MESSAGE = "";
    private RptCardVisitSpvYtdModel RPTCARDVISITSPVYTD = new RptCardVisitSpvYtdModel();
    /**
     * Getters return the live lists, so changes made through a returned list show up in this
     * object.
     */
    private ArrayList<RptCardVisitSpvMtdModel> RPTCARDVISITSPVMTD = new ArrayList<>();
    private ArrayList<RptCardVisitSpvDailyModel> RPTCARDVISITSPVDAILY = new ArrayList<>();

    public int getCODE() {
        return CODE;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public ArrayList<RptCardVisitSpvDailyModel> getRPTCARDVISITSPVDAILY() {
        return RPTCARDVISITSPVDAILY;
    }

    public ArrayList<RptCardVisitSpvMtdModel> getRPTCARDVISITSPVMTD() {
        return RPTCARDVISITSPVMTD;
    }

    public RptCardVisitSpvYtdModel getRPTCARDVISITSPVYTD() {
        return RPTCARDVISITSPVYTD;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public void setMESSAGE(String MESSAGE) {
        this.MESSAGE = MESSAGE;
    }

    public void setRPTCARDVISITSPVDAILY(ArrayList<RptCardVisitSpvDailyModel> RPTCARDVISITSPVDAILY) {
        this.RPTCARDVISITSPVDAILY = RPTCARDVISITSPVDAILY;
    }

    public void setRPTCARDVISITSPVMTD(ArrayList<RptCardVisitSpvMtdModel> RPTCARDVISITSPVMTD) {
        this.RPTCARDVISITSPVMTD = RPTCARDVISITSPVMTD;
    }

    public void setRPTCARDVISITSPVYTD(RptCardVisitSpvYtdModel RPTCARDVISITSPVYTD) {
        this.RPTCARDVISITSPVYTD = RPTCARDVISITSPVYTD;
    }
}
