/*
 * Serializes RptProdNotecSFModel objects into pipe-delimited records of 14 fields after the fixed
 * tag, from ID to FLAG_KIRIM. The list overload joins them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.RptProdNotecSFModel;

import java.util.ArrayList;

public class RptProdNotecSFTxt implements BaseTxt<RptProdNotecSFModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<RptProdNotecSFModel> t) {
        String result = "";
        for (RptProdNotecSFModel rptProdNotecSFModel : t) {
            result += convertToBlock(context, rptProdNotecSFModel);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context context,RptProdNotecSFModel t) {
        StringBuilder sb = new StringBuilder();
        sb.append("\r\n");
        sb.append("133RPTPRODNOTECSF|");
        // ID is the first field here, so it sits at position 1 after the tag, ahead of RID, EID
        // and BID.
        sb.append(t.getID()).append("|");
        sb.append(t.getRID()).append("|");
        sb.append(t.getEID()).append("|");
        sb.append(t.getBID()).append("|");
        sb.append(t.getSLSNO()).append("|");
        sb.append(t.getCUSTNO()).append("|");
        sb.append(t.getID_SF()).append("|");
        sb.append(t.getTRANSDATE()).append("|");
        sb.append(t.getREASON_ID()).append("|");
        sb.append(t.getREASON_DESC()).append("|");
        sb.append(t.getREASON_NOTE()).append("|");
        sb.append(t.getPHOTO()).append("|");
        sb.append(t.getSIG()).append("|");
        // FLAG_KIRIM ends the record without a separator.
        sb.append(t.getFLAG_KIRIM());

        return sb.toString();
    }
}
