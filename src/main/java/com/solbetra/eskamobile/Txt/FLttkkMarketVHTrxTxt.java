/*
 * Writes FLttkkHTrxModel records under the 124FLTTKK_H_TRX tag with nine plain values: SEQ, SLSNO,
 * DISTID, CUSTNO, KODE_H and three scores. There are no origin fields and no flag check, so each
 * line equals the first nine values of FLttkkHTrxTxt's non-origin layout.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FLttkkHTrxModel;

import java.util.ArrayList;

public class FLttkkMarketVHTrxTxt implements BaseTxt<FLttkkHTrxModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FLttkkHTrxModel> ls) {
        String head = "";
        for(FLttkkHTrxModel model : ls) {
            head += (convertToBlock(context, model));
        }
        return head;
    }

    @Override
    public String convertToBlock(Context context, FLttkkHTrxModel model) {
        // The layout is fixed; the Context and any origin values on the model are ignored.
        return ("\r\n" +
                "124FLTTKK_H_TRX|" +
                model.getSEQ() + "|" +
                model.getSLSNO() + "|" +
                model.getDISTID() + "|" +
                model.getCUSTNO() + "|" +
                model.getKODE_H() + "|" +
                model.getSCORE1() + "|" +
                model.getSCORE2() + "|" +
                model.getSCORE3());
    }
}
