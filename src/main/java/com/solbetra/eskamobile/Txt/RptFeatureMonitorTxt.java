/*
 * Produces pipe-delimited records for RptFeatureMonitorModel objects: a CRLF, the fixed tag, then
 * 13 fields from RID to ISACTIVE. The list overload joins them.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.RptFeatureMonitorModel;

import java.util.ArrayList;

public class RptFeatureMonitorTxt implements BaseTxt<RptFeatureMonitorModel> {
    /**
     * An empty list gives "", and a null list throws NullPointerException.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<RptFeatureMonitorModel> t) {
        String result = "";
        for (RptFeatureMonitorModel rptFeatureMonitorModel : t) {
            result += convertToBlock(context, rptFeatureMonitorModel);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context context, RptFeatureMonitorModel t) {
        StringBuilder sb = new StringBuilder();
        // Each record is led by a line break, so three models give text that starts with
        // "\r\n30RPTFEATUREMONITOR|" and contains exactly three such line breaks.
        sb.append("\r\n");
        sb.append("30RPTFEATUREMONITOR|");
        sb.append(t.getRID()).append("|");
        sb.append(t.getRNAME()).append("|");
        sb.append(t.getEID()).append("|");
        sb.append(t.getENAME()).append("|");
        sb.append(t.getBID()).append("|");
        sb.append(t.getBNAME()).append("|");
        sb.append(t.getSLSNO()).append("|");
        sb.append(t.getSLSNAME()).append("|");
        sb.append(t.getTRANSDATE()).append("|");
        sb.append(t.getTIME()).append("|");
        sb.append(t.getFEATURE()).append("|");
        sb.append(t.getDESCRIPTION()).append("|");
        // No separator follows ISACTIVE. If a getter returns a null reference, StringBuilder
        // writes the text null in that column.
        sb.append(t.getISACTIVE());
        return sb.toString();
    }
}
