/*
 * Renders FDisplayPrlinModel records as pipe-delimited text lines. The list overload appends the
 * single-record result for each element in list order, so an empty list gives an empty string.
 * Each record becomes CRLF, the tag 152FDISPLAYPRLIN and nine fields.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Model.FDisplayPrlinModel;

import java.util.ArrayList;

public class FDisplayPrlinTxt implements BaseTxt<FDisplayPrlinModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FDisplayPrlinModel> list) {
        String str = "";
        for (FDisplayPrlinModel model : list) {
            str += convertToBlock(context, model);
        }
        return str;
    }

    @Override
    public String convertToBlock(Context context, FDisplayPrlinModel model) {
        String str = "\r\n" +
                "152FDISPLAYPRLIN" +
                "|" + model.getORDERNO() +
                "|" + model.getSLSNO() +
                "|" + model.getCUSTNO() +
                "|" + model.getORDERDATE() +
                "|" + model.getPRLIN() +
                "|" + model.getLA() +
                "|" + model.getLG() +
                "|" + model.getTIMEIN() +
                "|" + model.getTIMEOUT();
        // Every record line is also written to logcat under the tag convertToBlock before it is
        // returned.
        Log.i("convertToBlock", str);
        return str;
    }
}
