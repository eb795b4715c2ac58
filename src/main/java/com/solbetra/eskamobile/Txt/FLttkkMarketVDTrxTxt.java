/*
 * Writes FLttkkDTrxModel records under the same 126FLTTKK_D_TRX tag as FLttkkDTrxTxt, but only
 * with the ten plain values: SEQ, SLSNO, DISTID, CUSTNO, the two codes and three scores. There are
 * no origin fields and no flag check. The result matches the first ten values of the other
 * writer's non-origin layout.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FLttkkDTrxModel;

import java.util.ArrayList;

public class FLttkkMarketVDTrxTxt implements BaseTxt<FLttkkDTrxModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FLttkkDTrxModel> ls) {
        // A StringBuilder gathers the records; an empty list still gives an empty string.
        StringBuilder block = new StringBuilder();
        for(FLttkkDTrxModel model : ls) {
            block.append(convertToBlock(context,model));
        }
        return block.toString();
    }

    @Override
    public String convertToBlock(Context context, FLttkkDTrxModel model) {
        // Always this one layout, whatever App.isUsingFlagOrigin() returns.
        return ("\r\n" +
                "126FLTTKK_D_TRX|" +
                model.getSEQ() + "|" +
                model.getSLSNO() + "|" +
                model.getDISTID() + "|" +
                model.getCUSTNO() + "|" +
                model.getKODE_H() + "|" +
                model.getKODE_D() + "|" +
                model.getSCORE1() + "|" +
                model.getSCORE2() + "|" +
                model.getSCORE3());
    }
}
