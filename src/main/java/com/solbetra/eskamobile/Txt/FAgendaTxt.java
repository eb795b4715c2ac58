/*
 * Formats 55FAGENDA records, one CRLF-prefixed pipe-delimited line per model, and logs each
 * formatted line; the list method concatenates them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FAgendaModel;

import java.util.ArrayList;

public class FAgendaTxt implements BaseTxt<FAgendaModel> {


    @Override
    public String convertToBlock(Context context, ArrayList<FAgendaModel> models) {
        String block = "";

        for (FAgendaModel m : models) {
            block += convertToBlock(context, m);
        }

        return block;
    }

    @Override
    public String convertToBlock(Context context, FAgendaModel m) {
        //55FAGENDA
        String data = "\r\n" + "55FAGENDA" + "|" +
                m.getSLSNO() + "|" +
                m.getSLSNAME() + "|" +
                App.getfParamModel().getTRANSDATE() + "|" +
                m.getTIME_IN() + "|" +
                m.getTIME_OUT() + "|" +
                m.getTITLE() + "|" +
                m.getDESCRIPTION() + "|" +
                m.getFOTO1() + "|" +
                m.getFOTO2() + "|" +
                m.getFOTO3() + "|" +
                m.getSTATUS()
                ;

        // Logged at info level under the tag convertToBlock for every record, including when the
        // list method is the caller.
        Log.i("convertToBlock", data);
        return data;
    }
}
