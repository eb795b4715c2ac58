/*
 * Converts RptProdSeasonHModel objects into pipe-delimited text records and joins them for a list.
 * Each record is a CRLF, the fixed tag and 16 fields: identifiers, TEAM and TRANSDATE, then four
 * target and actual pairs, then PROD_TYPE.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.RptProdSeasonHModel;

import java.util.ArrayList;

public class RptProdSeasonHTxt implements BaseTxt<RptProdSeasonHModel> {

    @Override
    public String convertToBlock(Context context, ArrayList<RptProdSeasonHModel> t) {
        String result = "";

        for (RptProdSeasonHModel object : t) {
            result += convertToBlock(context, object);
        }

        return result;
    }

    @Override
    public String convertToBlock(Context context, RptProdSeasonHModel t) {
        StringBuilder sb = new StringBuilder();
        sb.append("\r\n");
        sb.append("78RPTPRODSEASONH|");
        sb.append(t.getRID()).append("|");
        sb.append(t.getEID()).append("|");
        sb.append(t.getBID()).append("|");
        sb.append(t.getSLSNO()).append("|");
        sb.append(t.getSLSNAME()).append("|");
        sb.append(t.getTEAM()).append("|");
        sb.append(t.getTRANSDATE()).append("|");
        // In each pair the target comes before its actual, so the CUST, PC, PR and QTY pairs fill
        // columns 8 to 15.
        sb.append(t.getCUST_TARGET()).append("|");
        sb.append(t.getCUST_ACTUAL()).append("|");
        sb.append(t.getPC_TARGET()).append("|");
        sb.append(t.getPC_ACTUAL()).append("|");
        sb.append(t.getPR_TARGET()).append("|");
        sb.append(t.getPR_ACTUAL()).append("|");
        sb.append(t.getQTY_TARGET()).append("|");
        sb.append(t.getQTY_ACTUAL()).append("|");
        // PROD_TYPE is the 16th field and ends the record with no trailing separator.
        sb.append(t.getPROD_TYPE());

        return sb.toString();
    }
}
