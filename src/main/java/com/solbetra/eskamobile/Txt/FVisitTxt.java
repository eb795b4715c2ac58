/*
 * Serializes FVisitModel objects into pipe-delimited records of seven fields, from TMGO to
 * FOTO_END. The list overload joins the per-model records.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Model.FVisitModel;

import java.util.ArrayList;

public class FVisitTxt implements BaseTxt<FVisitModel> {

    /**
     * Returns "" for an empty list, and a null list throws NullPointerException.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FVisitModel> t) {
        String result = "";

        for (FVisitModel object : t) {
            result += convertToBlock(context, object);
        }

        return result;
    }

    @Override
    public String convertToBlock(Context context, FVisitModel t) {
        StringBuilder stringBuilder = new StringBuilder();

        // Because each record starts with CRLF, the joined output begins with a line break and
        // ends without one.
        stringBuilder.append("\r\n");
        stringBuilder.append("00FVISIT|");
        stringBuilder.append(t.getTMGO()).append("|");
        stringBuilder.append(t.getTMBCK()).append("|");
        stringBuilder.append(t.getTMDistri()).append("|");
        stringBuilder.append(t.getKM_START()).append("|");
        stringBuilder.append(t.getKM_END()).append("|");
        stringBuilder.append(t.getFOTO_START()).append("|");
        stringBuilder.append(t.getFOTO_END());

        // Every record, photo fields included, is written to logcat at info level before it is
        // returned.
        Log.i("convertToBlock", stringBuilder.toString());

        return stringBuilder.toString();
    }

}
