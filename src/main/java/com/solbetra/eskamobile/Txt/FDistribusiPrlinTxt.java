/*
 * Renders FDistribusiPrlinModel records as pipe-delimited lines: CRLF, the tag
 * 154FDISTRIBUSIPRLIN, then eight fields. The list overload concatenates one line per element in
 * list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Model.FDistribusiPrlinModel;

import java.util.ArrayList;

public class FDistribusiPrlinTxt implements BaseTxt<FDistribusiPrlinModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FDistribusiPrlinModel> list) {
        String str = "";
        for (FDistribusiPrlinModel model : list) {
            str += convertToBlock(context, model);
        }
        return str;
    }

    @Override
    public String convertToBlock(Context context, FDistribusiPrlinModel model) {
        String str = "\r\n" +
                "154FDISTRIBUSIPRLIN" +
                "|" + model.getORDERNO() +
                "|" + model.getSLSNO() +
                "|" + model.getCUSTNO() +
                "|" + model.getORDERDATE() +
                "|" + model.getLA() +
                "|" + model.getLG() +
                "|" + model.getTIMEIN() +
                "|" + model.getTIMEOUT();
        // Each line is logged under the tag convertToBlock before it is returned, so logcat shows
        // every record that passes through here.
        Log.i("convertToBlock", str);
        return str;
    }
}
