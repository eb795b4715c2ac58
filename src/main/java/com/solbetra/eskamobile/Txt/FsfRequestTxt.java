/*
 * Serializes FSfRequestModel objects into pipe-delimited text records, one per model, which the
 * list overload joins in list order. Each record is a CRLF, the fixed tag and 34 fields, so
 * splitting a record on "|" gives 35 parts, counting the tag.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FSfRequestModel;

import java.util.ArrayList;

public class FsfRequestTxt implements BaseTxt<FSfRequestModel> {
    /**
     * An empty list returns "", and a null list throws NullPointerException at the for-each.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FSfRequestModel> t) {
        String result = "";
        for (FSfRequestModel fSfRequestModel : t) {
            result += convertToBlock(context, fSfRequestModel);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context context, FSfRequestModel t) {
        StringBuilder sb = new StringBuilder();
        // The line break comes first, so joining two records gives
        // "\r\n148FSFREQUEST|…\r\n148FSFREQUEST|…" with no break after the last field.
        sb.append("\r\n");
        sb.append("148FSFREQUEST|");
        sb.append(t.getRID()).append("|");
        sb.append(t.getRNAME()).append("|");
        sb.append(t.getEID()).append("|");
        sb.append(t.getENAME()).append("|");
        sb.append(t.getBID()).append("|");
        sb.append(t.getBNAME()).append("|");
        sb.append(t.getSLSNO()).append("|");
        sb.append(t.getSLSNAME()).append("|");
        sb.append(t.getCUSTNO()).append("|");
        sb.append(t.getCUSTNAME()).append("|");
        sb.append(t.getDOCNO()).append("|");
        sb.append(t.getREQUESTDATE()).append("|");
        sb.append(t.getSERIALNUMBER()).append("|");
        sb.append(t.getASSET_ID()).append("|");
        sb.append(t.getCONDITION()).append("|");
        sb.append(t.getTYPE_SF()).append("|");
        sb.append(t.getNAME_SF()).append("|");
        sb.append(t.getSIZE_SF()).append("|");
        sb.append(t.getMERK_SF()).append("|");
        sb.append(t.getREASON()).append("|");
        sb.append(t.getPHOTO()).append("|");
        sb.append(t.getSIG()).append("|");
        sb.append(t.getSIG_SALES()).append("|");
        sb.append(t.getFLAG_APPROVE()).append("|");
        sb.append(t.getFLAG_REQUEST()).append("|");
        sb.append(t.getOWNER()).append("|");

        // FLAG_KIRIM and the fields after it follow OWNER directly, since the blank line above
        // adds nothing to the output. Inserting a field anywhere shifts every later column.
        sb.append(t.getFLAG_KIRIM()).append("|");
        sb.append(t.getCLASS()).append("|");
        sb.append(t.getMODEL()).append("|");
        sb.append(t.getPROPERTIES()).append("|");
        sb.append(t.getQUILT()).append("|");
        sb.append(t.getKEY()).append("|");
        sb.append(t.getSHOVEL()).append("|");
        // ID_SF is the 34th field and ends the record without a separator.
        sb.append(t.getID_SF());

        return sb.toString();
    }
}
