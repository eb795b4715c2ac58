/*
 * Serializes RptSfaSurveyD1Model objects into pipe-delimited records, one per model, which the
 * list overload joins in list order. Each record is a CRLF, the fixed tag and 28 fields. These run
 * from the RID, EID, BID, SLSNO, CUSTNO and TRANSDATE identifiers through the survey, question and
 * answer values to three ATTRIBUT columns.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.RptSfaSurveyD1Model;

import java.util.ArrayList;

public class RptSfaSurveyD1Txt implements BaseTxt<RptSfaSurveyD1Model> {
    @Override
    public String convertToBlock(Context context, ArrayList<RptSfaSurveyD1Model> t) {
        String result = "";
        for (RptSfaSurveyD1Model rptSfaSurveyHModel : t) {
            result += convertToBlock(context, rptSfaSurveyHModel);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context context, RptSfaSurveyD1Model t) {
        StringBuilder sb = new StringBuilder();
        // The leading CRLF separates records, so a one-model list yields exactly one line break,
        // at the very start.
        sb.append("\r\n");
        sb.append("24RPTSFASURVEYD1|");
        // The first seven fields, RID through SURVEY_ID, are in the same order as in the
        // RptSfaSurveyHTxt record.
        sb.append(t.getRID()).append("|");
        sb.append(t.getEID()).append("|");
        sb.append(t.getBID()).append("|");
        sb.append(t.getSLSNO()).append("|");
        sb.append(t.getCUSTNO()).append("|");
        sb.append(t.getTRANSDATE()).append("|");
        sb.append(t.getSURVEY_ID()).append("|");
        sb.append(t.getQUESTION_ID()).append("|");
        sb.append(t.getANSWER_ID()).append("|");
        sb.append(t.getSTUFFING()).append("|");
        sb.append(t.getESSAY()).append("|");
        sb.append(t.getDATE_SURVEY()).append("|");
        sb.append(t.getRANKING()).append("|");
        sb.append(t.getRATING()).append("|");
        sb.append(t.getFREETEXT()).append("|");
        sb.append(t.getPOINT()).append("|");
        sb.append(t.getPOINT_CODE()).append("|");
        sb.append(t.getMENU_ID()).append("|");
        sb.append(t.getSLSNO_T()).append("|");
        sb.append(t.getSEQ()).append("|");
        sb.append(t.getPOINT_ANSWER()).append("|");
        sb.append(t.getDOCNO()).append("|");
        sb.append(t.getBARCODE()).append("|");
        sb.append(t.getLOCATION()).append("|");
        sb.append(t.getTIMESTAMP()).append("|");
        sb.append(t.getATTRIBUT1()).append("|");
        sb.append(t.getATTRIBUT2()).append("|");
        // ATTRIBUT3 is the 28th field and ends the record with no trailing separator.
        sb.append(t.getATTRIBUT3());
        return sb.toString();
    }
}
