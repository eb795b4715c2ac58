/*
 * Writes FRuteNotVisitModel objects as pipe-delimited records, each made of a CRLF, the fixed tag
 * and five fields ending with FLAG_VISIT. The list overload joins them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FRuteNotVisitModel;

import java.util.ArrayList;

public class FruteNotVisitTxt implements BaseTxt<FRuteNotVisitModel> {
    /**
     * An empty list yields "", and each model adds exactly one record.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FRuteNotVisitModel> t) {
        String result = "";
        for (FRuteNotVisitModel fRuteNotVisitModel : t) {
            result += convertToBlock(context, fRuteNotVisitModel);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context context, FRuteNotVisitModel t) {
        StringBuilder sb = new StringBuilder();
        sb.append("\r\n");
        sb.append("150FRUTENOTVISIT|");
        sb.append(t.getTGL()).append("|");
        sb.append(t.getBID()).append("|");
        sb.append(t.getMUID()).append("|");
        sb.append(t.getCUSTNO()).append("|");
        // No separator follows FLAG_VISIT, the last field.
        sb.append(t.getFLAG_VISIT());
        return sb.toString();
    }
}
