/*
 * Serializes FUnloadingHModel objects into pipe-delimited text records. The single-item
 * convertToBlock writes one record, and the list overload joins those records in list order, so
 * each record in the result starts with its own CRLF.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FUnloadingHModel;

import java.util.ArrayList;

public class FUnloadingHTxt implements BaseTxt<FUnloadingHModel> {
    /**
     * An empty list returns the empty string, and a null list throws NullPointerException at the
     * for-each.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FUnloadingHModel> t) {
        String result = "";
        for (FUnloadingHModel fUnloadingHModel : t) {
            result += convertToBlock(context, fUnloadingHModel);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context context, FUnloadingHModel t) {
        StringBuilder sb = new StringBuilder();
        // Records are separated by a leading CRLF, not a trailing one. Two models therefore yield
        // "\r\n75FUNLOADING_H|…\r\n75FUNLOADING_H|…", with no line break at the end.
        sb.append("\r\n");
        sb.append("75FUNLOADING_H|");
        sb.append(t.getRID()).append("|");
        sb.append(t.getRNAME()).append("|");
        sb.append(t.getEID()).append("|");
        sb.append(t.getENAME()).append("|");
        sb.append(t.getBID()).append("|");
        sb.append(t.getBNAME()).append("|");
        sb.append(t.getSLSNO()).append("|");
        sb.append(t.getSLSNAME()).append("|");
        sb.append(t.getTGL_STOCK()).append("|");
        sb.append(t.getDOCNO()).append("|");
        sb.append(t.getUNLOADING()).append("|");
        sb.append(t.getTGL_KIRIM()).append("|");
        sb.append(t.getSIGNATURE()).append("|");
        // NOTE is the 14th field and ends the record without a trailing separator.
        sb.append(t.getNOTE());
        return sb.toString();
    }
}
