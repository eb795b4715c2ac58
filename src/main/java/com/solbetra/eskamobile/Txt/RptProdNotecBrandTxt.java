/*
 * Serializes RptProdNotecBrandModel objects into pipe-delimited records of 23 fields after the
 * fixed tag, and the list overload joins them in list order. The order runs from the RID, EID and
 * BID pairs through CUSTNO, PRLIN, BRAND and SUBBRAND, each followed by its name, then the reason
 * fields, PHOTO and SIG.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.RptProdNotecBrandModel;

import java.util.ArrayList;

public class RptProdNotecBrandTxt implements BaseTxt<RptProdNotecBrandModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<RptProdNotecBrandModel> t) {
        String result = "";
        for (RptProdNotecBrandModel rptProdNotecBrandModel : t) {
            result += convertToBlock(context, rptProdNotecBrandModel);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context context,RptProdNotecBrandModel t) {
        StringBuilder sb = new StringBuilder();
        // The CRLF comes first, so line breaks separate records rather than end them.
        sb.append("\r\n");
        sb.append("63RPTPRODNOTECBRAND|");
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
        sb.append(t.getTRANSDATE()).append("|");
        sb.append(t.getPRLIN()).append("|");
        sb.append(t.getPRLINNAME()).append("|");
        sb.append(t.getBRAND()).append("|");
        sb.append(t.getBRANDNAME()).append("|");
        sb.append(t.getSUBBRAND()).append("|");
        sb.append(t.getSUBBRANDNAME()).append("|");
        sb.append(t.getREASON()).append("|");
        sb.append(t.getREASON_DESC()).append("|");
        sb.append(t.getREASON_TYPE()).append("|");
        sb.append(t.getPHOTO()).append("|");
        sb.append(t.getSIG()).append("|");
        // REASON_NOTE comes last, after PHOTO and SIG rather than beside the other reason fields,
        // and has no trailing separator.
        sb.append(t.getREASON_NOTE());

        return sb.toString();
    }
}
