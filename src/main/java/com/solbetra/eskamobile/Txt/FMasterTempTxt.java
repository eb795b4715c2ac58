/*
 * Serialises FMasterTempModel records as lines made of a CR LF, the literal tag 94FMASTER_TEMP and
 * twelve pipe-separated values, all appended as the getters return them. The list form joins the
 * records in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FMasterTempModel;

import java.util.ArrayList;

public class FMasterTempTxt implements BaseTxt<FMasterTempModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FMasterTempModel> ls) {
        String head = "";
        for(FMasterTempModel model : ls) {
            // An empty list yields an empty string; each record supplies its own leading line
            // break.
            head += convertToBlock(context,model);
        }
        return head;
    }

    @Override
    public String convertToBlock(Context context, FMasterTempModel model) {
        // Order runs PCODE, PRLIN, BRAND, MG2, WEIGHT, FREETEKS, PCODENAME, SEQ, TGL, FOTO,
        // FLAG_KIRIM, STATUS. Unlike the sales writers, no value here passes through DoubleHelper.
        return  "\r\n" +
                "94FMASTER_TEMP|" +
                model.getPCODE() + "|" +
                model.getPRLIN() + "|" +
                model.getBRAND() + "|" +
                model.getMG2() + "|" +
                model.getWEIGHT() + "|" +
                model.getFREETEKS() + "|" +
                model.getPCODENAME() + "|" +
                model.getSEQ() + "|" +
                model.getTGL() + "|" +
                model.getFOTO() + "|" +
                model.getFLAG_KIRIM() + "|" +
                model.getSTATUS();
    }
}
