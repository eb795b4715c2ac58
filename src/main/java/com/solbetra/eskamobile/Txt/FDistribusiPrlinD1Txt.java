/*
 * Renders FDistribusiPrlinD1Model records as pipe-delimited lines, one per record. Each line opens
 * with CRLF, so a block starts with a line break and ends without one. The list overload
 * concatenates the lines in list order and returns an empty string for an empty list.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Model.FDistribusiPrlinD1Model;

import java.util.ArrayList;

public class FDistribusiPrlinD1Txt implements BaseTxt<FDistribusiPrlinD1Model> {
    @Override
    public String convertToBlock(Context context, ArrayList<FDistribusiPrlinD1Model> list) {
        String str = "";
        for (FDistribusiPrlinD1Model model : list) {
            str += convertToBlock(context, model);
        }
        return str;
    }

    @Override
    public String convertToBlock(Context context, FDistribusiPrlinD1Model model) {
        String str = "\r\n" +
                "155DISTRIBUSIPRLIND1" +
                "|" + model.getORDERNO() +
                "|" + model.getSLSNO() +
                "|" + model.getCUSTNO() +
                "|" + model.getORDERDATE() +
                "|" + model.getPCODE() +
                "|" + model.getPCODENAME() +
                "|" + model.getQTY() +
                "|" + model.getXQTY() +
                "|" + model.getNOTE() +
                "|" + model.getFLAG_DISTRIBUSI() +
                "|" + model.getFOTO_BEFORE() +
                "|" + model.getFOTO_AFTER();
        // The finished line, photo fields included, is logged to logcat under the tag
        // convertToBlock.
        Log.i("convertToBlock", str);
        return str;
    }
}
