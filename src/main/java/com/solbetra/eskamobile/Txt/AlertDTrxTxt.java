/*
 * Formats 128ALERTDTRX records, one CRLF-prefixed line of seven pipe-separated model fields per
 * model; the list method calls the single-record method for each model and concatenates the
 * results in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.AlertDTrxModel;

import java.util.ArrayList;

public class AlertDTrxTxt implements BaseTxt<AlertDTrxModel> {


    @Override
    public String convertToBlock(Context context, ArrayList<AlertDTrxModel> models) {
        // An empty list yields an empty string, so no bare CRLF is emitted.
        String block = "";

        for (AlertDTrxModel m : models) {
            block += convertToBlock(context, m);
        }

        return block;
    }

    @Override
    public String convertToBlock(Context context, AlertDTrxModel m) {
        //128ALERTDTRX
        return "\r\n" + "128ALERTDTRX" + "|" +
                m.getSLSNO() + "|" +
                m.getALERT_ID() + "|" +
                m.getDATETIME() + "|" +
                m.getREGION() + "|" +
                m.getENTITY() + "|" +
                m.getBRANCH() + "|" +
                m.getFLAG();
    }
}
