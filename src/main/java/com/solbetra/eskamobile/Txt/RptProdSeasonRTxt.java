/*
 * Converts RptProdSeasonRModel objects into pipe-delimited text records, one per model, and joins
 * them for a list. Each record has 19 fields after the fixed tag. App.isUsingFlagOrigin(), called
 * for every record, decides whether the origin values or the plain BID, SLSNO and CUSTNO values
 * take the leading positions.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.RptProdSeasonRModel;

import java.util.ArrayList;

public class RptProdSeasonRTxt implements BaseTxt<RptProdSeasonRModel> {

    @Override
    public String convertToBlock(Context context, ArrayList<RptProdSeasonRModel> t) {
        String result = "";

        for (RptProdSeasonRModel object : t) {
            result += convertToBlock(context, object);
        }

        return result;
    }

    @Override
    public String convertToBlock(Context context, RptProdSeasonRModel t) {
        StringBuilder sb = new StringBuilder();

        // With the flag on, fields 3, 4 and 6 are BID_ORIGIN, SLSNO_ORIGIN and CUSTNO_ORIGIN, and
        // fields 17, 18 and 19 are CUSTNO, SLSNO and BID. With it off, each pair trades places.
        // RID, EID, TGL and fields 7 to 16 stay in the same positions in both layouts.
        if(App.isUsingFlagOrigin()) {
            sb.append("\r\n");
            sb.append("77RPTPRODSEASONR|");
            sb.append(t.getRID()).append("|");
            sb.append(t.getEID()).append("|");
            sb.append(t.getBID_ORIGIN()).append("|");
            sb.append(t.getSLSNO_ORIGIN()).append("|");
            sb.append(t.getTGL()).append("|");
            sb.append(t.getCUSTNO_ORIGIN()).append("|");
            sb.append(t.getORDERNO()).append("|");
            sb.append(t.getPCODE()).append("|");
            sb.append(t.getPRLIN()).append("|");
            sb.append(t.getREASON()).append("|");
            sb.append(t.getFREETEKS()).append("|");
            sb.append(t.getQTY_ORDER()).append("|");
            sb.append(t.getQTY_TARGET()).append("|");
            sb.append(t.getTRX_TYPE()).append("|");
            sb.append(t.getPROD_TYPE()).append("|");
            sb.append(t.getKODE_REF()).append("|");
            // The trailing three run CUSTNO, SLSNO, BID, the reverse of their order at positions
            // 3, 4 and 6.
            sb.append(t.getCUSTNO()).append("|");
            sb.append(t.getSLSNO()).append("|");
            sb.append(t.getBID());
        }else{
            sb.append("\r\n");
            sb.append("77RPTPRODSEASONR|");
            sb.append(t.getRID()).append("|");
            sb.append(t.getEID()).append("|");
            sb.append(t.getBID()).append("|");
            sb.append(t.getSLSNO()).append("|");
            sb.append(t.getTGL()).append("|");
            sb.append(t.getCUSTNO()).append("|");
            sb.append(t.getORDERNO()).append("|");
            sb.append(t.getPCODE()).append("|");
            sb.append(t.getPRLIN()).append("|");
            sb.append(t.getREASON()).append("|");
            sb.append(t.getFREETEKS()).append("|");
            sb.append(t.getQTY_ORDER()).append("|");
            sb.append(t.getQTY_TARGET()).append("|");
            sb.append(t.getTRX_TYPE()).append("|");
            sb.append(t.getPROD_TYPE()).append("|");
            sb.append(t.getKODE_REF()).append("|");
            sb.append(t.getCUSTNO_ORIGIN()).append("|");
            sb.append(t.getSLSNO_ORIGIN()).append("|");
            // Both layouts end without a trailing separator.
            sb.append(t.getBID_ORIGIN());
        }
        return sb.toString();
    }
}
