/*
 * Serializes FVisibilityPopModel objects into pipe-delimited text records. Each record opens with
 * a CRLF and the fixed tag, and the list overload joins the per-item records in order. The field
 * layout depends on App.isUsingFlagOrigin(), which is called again for every record rather than
 * once per list.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FVisibilityPopModel;

import java.util.ArrayList;

public class FVisibilityPopTxt implements BaseTxt<FVisibilityPopModel> {
    /**
     * Returns "" for an empty list. Each repeated String concatenation copies all the text built
     * so far.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FVisibilityPopModel> t) {
        String result = "";
        for (FVisibilityPopModel fVisibilityPopModel : t) {
            result += convertToBlock(context, fVisibilityPopModel);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context context, FVisibilityPopModel t) {
        StringBuilder stringBuilder = new StringBuilder();
        // When the flag is true, the first field is CUSTNO_ORIGIN and the eleventh is CUSTNO; when
        // it is false, these two trade places. Only the customer number moves: SLSNO_ORIGIN and
        // BID_ORIGIN stay ninth and tenth in both branches, and every other field keeps its
        // position.
        if(App.isUsingFlagOrigin()) {
            stringBuilder.append("\r\n");
            stringBuilder.append("64VISIBILITY_POP|");
            stringBuilder.append(t.getCUSTNO_ORIGIN()).append("|");
            stringBuilder.append(t.getKODE()).append("|");
            stringBuilder.append(t.getRS()).append("|");
            stringBuilder.append(t.getCAP()).append("|");
            stringBuilder.append(t.getSIG()).append("|");
            stringBuilder.append(t.getBAR()).append("|");
            stringBuilder.append(t.getTYPE()).append("|");
            stringBuilder.append(t.getCAP_ADDITIONAL()).append("|");
            stringBuilder.append(t.getSLSNO_ORIGIN()).append("|");
            stringBuilder.append(t.getBID_ORIGIN()).append("|");
            stringBuilder.append(t.getCUSTNO()).append("|");
            stringBuilder.append(t.getNOTE()).append("|");
            stringBuilder.append(t.getSEQ()).append("|");
            // Both branches add a separator after FLAG_OUT, so each record carries 14 fields
            // followed by a trailing "|".
            stringBuilder.append(t.getFLAG_OUT()).append("|");
        }else {
            stringBuilder.append("\r\n");
            stringBuilder.append("64VISIBILITY_POP|");
            stringBuilder.append(t.getCUSTNO()).append("|");
            stringBuilder.append(t.getKODE()).append("|");
            stringBuilder.append(t.getRS()).append("|");
            stringBuilder.append(t.getCAP()).append("|");
            stringBuilder.append(t.getSIG()).append("|");
            stringBuilder.append(t.getBAR()).append("|");
            stringBuilder.append(t.getTYPE()).append("|");
            stringBuilder.append(t.getCAP_ADDITIONAL()).append("|");
            stringBuilder.append(t.getSLSNO_ORIGIN()).append("|");
            stringBuilder.append(t.getBID_ORIGIN()).append("|");
            stringBuilder.append(t.getCUSTNO_ORIGIN()).append("|");
            stringBuilder.append(t.getNOTE()).append("|");
            stringBuilder.append(t.getSEQ()).append("|");
            stringBuilder.append(t.getFLAG_OUT()).append("|");
        }
        return stringBuilder.toString();
    }
}
