/*
 * Serialises sales-order header models into CR LF-prefixed, pipe-delimited lines tagged 04FJUALH.
 * The field list and the flag-driven swap are the same as the history writer's; only the tag
 * differs. The list form builds the block by repeated string concatenation over the models in
 * order. The single form reads App.isUsingFlagOrigin() once per model, so records in one block can
 * differ in layout only if the flag changes between calls.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FJualHModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

/**
 * Stateless; Context is passed through to the per-model call but is never used.
 */
public class FJualHTxt implements BaseTxt<FJualHModel> {
    /**
     * Returns the concatenation of each model's record; an empty list gives an empty string and a
     * null list fails at the loop.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FJualHModel> ls) {
        String head = "";
        for(FJualHModel model : ls) {
            // The per-record leading line break is the only separator, so the block begins with CR
            // LF and has no trailing one.
            head += convertToBlock(context, model);
        }
        return head;
    }

    /**
     * Returns exactly one record with 49 values after the tag, whichever branch runs.
     */
    @Override
    public String convertToBlock(Context context, FJualHModel model) {
        // The swapped values sit at fields 2, 3, 40 and 41. The head pair runs salesman then
        // customer, but the tail pair runs customer then salesman, so the value at field 2 trades
        // with field 41 and the value at field 3 with field 40. Example with the flag false: SLSNO
        // S1, CUSTNO C1, SLSNO_ORIGIN S9 and CUSTNO_ORIGIN C9 give S1 and C1 in fields 2 and 3,
        // and C9 and S9 in fields 40 and 41. The ten amount fields go through
        // DoubleHelper.bigValue and everything else is appended raw.
        return App.isUsingFlagOrigin()?("\r\n" +
                "04FJUALH|" +
                model.getORDERNO() + "|" +
                model.getSLSNO_ORIGIN() + "|" +
                model.getCUSTNO_ORIGIN() + "|" +
                model.getDUEDATE()  + "|" +
                model.getPAYTYPE() + "|" +
                DoubleHelper.bigValue(model.getSUBTOTALR())+ "|" +
                DoubleHelper.bigValue(model.getSUBTOTALB())+ "|" +
                DoubleHelper.bigValue(model.getSUBTOTALU())+ "|" +
                model.getINPPN()+ "|" +
                DoubleHelper.bigValue(model.getPPN())+ "|" +
                DoubleHelper.bigValue(model.getINVAMOUNT())+ "|" +
                DoubleHelper.bigValue(model.getINVAMOUNTINP())+ "|" +
                DoubleHelper.bigValue(model.getTOTDISCPC())+ "|" +
                DoubleHelper.bigValue(model.getTOTDISC1())+ "|" +
                DoubleHelper.bigValue(model.getTOTDISC2())+ "|" +
                DoubleHelper.bigValue(model.getCASTDISC())+ "|" +
                model.getKS()+ "|" +
                model.getCTERM()+ "|" +
                model.getPONO()+ "|" +
                model.getSLSDIV()+ "|" +
                model.getINVNO()+ "|" +
                model.getSAP_NO()+ "|" +
                model.getFLAGCL()+ "|" +
                model.getSDIV()+ "|" +
                DoubleHelper.bigValue(model.getAMOUNT_PROMO())+ "|" +
                model.getCOMPLETE()+ "|" +
                model.getFLAG_SP()+ "|" +
                model.getPHOTO_SP()+ "|" +
                model.getSIGNATURE() + "|" +
                model.getFLAG_CUST_DISC() + "|" +
                model.getTIMEIN() + "|" +
                model.getTIMEOUT() + "|" +
                model.getMODIFIED()+ "|" +
                model.getFLAG_NOO()+ "|" +
                model.getLA() + "|" +
                model.getLG() + "|" +
                model.getMST_CODEDISC() + "|" +
                model.getCTO() + "|" +
                model.getORDER_TYPE() + "|" +
                model.getCUSTNO()+ "|" +
                model.getSLSNO() + "|" +
                model.getBID_ORIGIN() + "|" +
                model.getFLAG_OVERDUE() + "|" +
                model.getFLAG_OVERNOTA() + "|" +
                model.getSTATUS_APPR() + "|" +
                model.getAPPROVEDATE() + "|" +
                model.getDOCNO_GIFT() + "|" +
                model.getDOCNO_SAMPLE() + "|" +
                model.getFLAG_CONS()) :
                "\r\n" +
                        "04FJUALH|" +
                        model.getORDERNO() + "|" +
                        model.getSLSNO() + "|" +
                        model.getCUSTNO() + "|" +
                        model.getDUEDATE()  + "|" +
                        model.getPAYTYPE() + "|" +
                        DoubleHelper.bigValue(model.getSUBTOTALR())+ "|" +
                        DoubleHelper.bigValue(model.getSUBTOTALB())+ "|" +
                        DoubleHelper.bigValue(model.getSUBTOTALU())+ "|" +
                        model.getINPPN()+ "|" +
                        DoubleHelper.bigValue(model.getPPN())+ "|" +
                        DoubleHelper.bigValue(model.getINVAMOUNT())+ "|" +
                        DoubleHelper.bigValue(model.getINVAMOUNTINP())+ "|" +
                        DoubleHelper.bigValue(model.getTOTDISCPC())+ "|" +
                        DoubleHelper.bigValue(model.getTOTDISC1())+ "|" +
                        DoubleHelper.bigValue(model.getTOTDISC2())+ "|" +
                        DoubleHelper.bigValue(model.getCASTDISC())+ "|" +
                        model.getKS()+ "|" +
                        model.getCTERM()+ "|" +
                        model.getPONO()+ "|" +
                        model.getSLSDIV()+ "|" +
                        model.getINVNO()+ "|" +
                        model.getSAP_NO()+ "|" +
                        model.getFLAGCL()+ "|" +
                        model.getSDIV()+ "|" +
                        DoubleHelper.bigValue(model.getAMOUNT_PROMO())+ "|" +
                        model.getCOMPLETE()+ "|" +
                        model.getFLAG_SP()+ "|" +
                        model.getPHOTO_SP()+ "|" +
                        model.getSIGNATURE() + "|" +
                        model.getFLAG_CUST_DISC() + "|" +
                        model.getTIMEIN() + "|" +
                        model.getTIMEOUT() + "|" +
                        model.getMODIFIED()+ "|" +
                        model.getFLAG_NOO()+ "|" +
                        model.getLA() + "|" +
                        model.getLG() + "|" +
                        model.getMST_CODEDISC() + "|" +
                        model.getCTO() + "|" +
                        model.getORDER_TYPE() + "|" +
                        model.getCUSTNO_ORIGIN()+ "|" +
                        model.getSLSNO_ORIGIN() + "|" +
                        model.getBID_ORIGIN() + "|" +
                        model.getFLAG_OVERDUE() + "|" +
                        model.getFLAG_OVERNOTA() + "|" +
                        model.getSTATUS_APPR() + "|" +
                        model.getAPPROVEDATE() + "|" +
                        model.getDOCNO_GIFT() + "|" +
                        model.getDOCNO_SAMPLE() + "|" +
                        model.getFLAG_CONS();
    }
}
