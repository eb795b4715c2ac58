/*
 * Serializes RptAppMonitorModel objects into pipe-delimited records of 12 fields after the fixed
 * tag, from RID through INSTALLED. The list overload joins them in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.RptAppMonitorModel;

import java.util.ArrayList;

public class RptAppMonitorTxt implements BaseTxt<RptAppMonitorModel> {
    /**
     * Returns "" for an empty list and keeps list order.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<RptAppMonitorModel> t) {
        String result = "";
        for (RptAppMonitorModel rptAppMonitorModel : t) {
            result += convertToBlock(context, rptAppMonitorModel);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context context, RptAppMonitorModel t) {
        StringBuilder sb = new StringBuilder();
        // The CRLF prefix separates records, so the joined text begins with a line break and has
        // none at the end.
        sb.append("\r\n");
        sb.append("132RPTAPPMONITOR|");
        sb.append(t.getRID()).append("|");
        sb.append(t.getRNAME()).append("|");
        sb.append(t.getEID()).append("|");
        sb.append(t.getENAME()).append("|");
        sb.append(t.getBID()).append("|");
        sb.append(t.getBNAME()).append("|");
        sb.append(t.getSLSNO()).append("|");
        sb.append(t.getSLSNAME()).append("|");
        sb.append(t.getTRANSDATE()).append("|");
        sb.append(t.getPACKAGE()).append("|");
        sb.append(t.getDESCRIPTION()).append("|");
        // INSTALLED closes the record with no trailing separator.
        sb.append(t.getINSTALLED());
        return sb.toString();
    }
}
