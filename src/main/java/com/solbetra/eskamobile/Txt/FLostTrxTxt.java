/*
 * Renders FLostTrxModel records as lines made of a CR LF, the literal tag 161FLOSTTRX and four
 * pipe-separated values in the order PROJECT_ID, KODE, TGL, CUSTNO. The list form concatenates
 * them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FLostTrxModel;

import java.util.ArrayList;

public class FLostTrxTxt implements BaseTxt<FLostTrxModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FLostTrxModel> ls) {
        // Left empty when the list has no elements.
        String head = "";
        for(FLostTrxModel model : ls) {
            head+= convertToBlock(context, model);
        }
        return head;
    }

    @Override
    public String convertToBlock(Context context, FLostTrxModel model) {
        return "\r\n" +
                "161FLOSTTRX|" +
                model.getPROJECT_ID() + "|" +
                model.getKODE() + "|" +
                model.getTGL() + "|" +
                model.getCUSTNO();
    }
}
