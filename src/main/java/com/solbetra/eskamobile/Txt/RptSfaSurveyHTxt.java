/*
 * Serializes RptSfaSurveyHModel objects into pipe-delimited records of 13 fields after the fixed
 * tag, from RID to DOCNO. The list overload joins them.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;

import java.util.ArrayList;

public class RptSfaSurveyHTxt implements BaseTxt<RptSfaSurveyHModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<RptSfaSurveyHModel> t) {
        String result = "";
        for (RptSfaSurveyHModel rptSfaSurveyHModel : t) {
            result += convertToBlock(context, rptSfaSurveyHModel);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context context, RptSfaSurveyHModel t) {
        StringBuilder sb = new StringBuilder();
        // Each record opens with CRLF, so the joined text starts with a line break and has none
        // after the last record.
        sb.append("\r\n");
        sb.append("23RPTSFASURVEYH|");
        sb.append(t.getRID()).append("|");
        sb.append(t.getEID()).append("|");
        sb.append(t.getBID()).append("|");
        sb.append(t.getSLSNO()).append("|");
        sb.append(t.getCUSTNO()).append("|");
        sb.append(t.getTRANSDATE()).append("|");
        sb.append(t.getSURVEY_ID()).append("|");
        sb.append(t.getKIRIM()).append("|");
        sb.append(t.getMENU_ID()).append("|");
        sb.append(t.getINOUT()).append("|");
        sb.append(t.getSLSNO_T()).append("|");
        sb.append(t.getSEQ()).append("|");
        // DOCNO is the 13th field and closes the record without a separator.
        sb.append(t.getDOCNO());
        return sb.toString();
    }
}
