/*
 * Formats 127ALERTHTRX records, seven pipe-separated model fields after the tag on CRLF-prefixed
 * lines; the list method concatenates one record per model in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.AlertHTrxModel;

import java.util.ArrayList;

public class AlertHTrxTxt implements BaseTxt<AlertHTrxModel> {

    @Override
    public String convertToBlock(Context context, ArrayList<AlertHTrxModel> models) {
        String block = "";

        for (AlertHTrxModel m : models) {
            block += convertToBlock(context, m);
        }

        return block;
    }

    /**
     * ALERT_ID precedes SLSNO here, the reverse of the 128ALERTDTRX layout, and TOTAL_SLA_DAY sits
     * between BRANCH and FLAG.
     */
    @Override
    public String convertToBlock(Context context, AlertHTrxModel m) {
//127ALERTHTRX
        return "\r\n" + "127ALERTHTRX" + "|" +
                m.getALERT_ID() + "|" +
                m.getSLSNO() + "|" +
                m.getREGION() + "|" +
                m.getENTITY() + "|" +
                m.getBRANCH() + "|" +
                m.getTOTAL_SLA_DAY() + "|" +
                m.getFLAG()
                ;
    }
}
