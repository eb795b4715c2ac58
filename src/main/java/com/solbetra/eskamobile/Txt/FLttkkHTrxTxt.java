/*
 * Writes FLttkkHTrxModel records as CR LF-prefixed lines tagged 124FLTTKK_H_TRX. It uses the same
 * scheme as the detail writer but without KODE_D, so each line has eleven values after the tag.
 * The list form concatenates the per-model lines in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FLttkkHTrxModel;

import java.util.ArrayList;

public class FLttkkHTrxTxt implements BaseTxt<FLttkkHTrxModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FLttkkHTrxModel> ls) {
        String head = "";
        for(FLttkkHTrxModel model : ls) {
            // The extra parentheses change nothing; each record adds its own leading line break.
            head += (convertToBlock(context, model));
        }
        return head;
    }

    @Override
    public String convertToBlock(Context context, FLttkkHTrxModel model) {
        // With the flag true, fields 2 to 4 are SLSNO_ORIGIN, BID_ORIGIN and CUSTNO_ORIGIN, and
        // fields 9 to 11 are CUSTNO, SLSNO and DISTID. With it false, SLSNO, DISTID and CUSTNO
        // lead and the origin trio trails. KODE_H and the three scores stay at fields 5 to 8 in
        // both layouts.
        return App.isUsingFlagOrigin()? ("\r\n" +
                "124FLTTKK_H_TRX|" +
                model.getSEQ() + "|" +
                model.getSLSNO_ORIGIN() + "|" +
                model.getBID_ORIGIN() + "|" +
                model.getCUSTNO_ORIGIN() + "|" +
                model.getKODE_H() + "|" +
                model.getSCORE1() + "|" +
                model.getSCORE2() + "|" +
                model.getSCORE3() + "|" +
                model.getCUSTNO() + "|" +
                model.getSLSNO() + "|" +
                model.getDISTID()) :
                "\r\n" +
                        "124FLTTKK_H_TRX|" +
                        model.getSEQ() + "|" +
                        model.getSLSNO() + "|" +
                        model.getDISTID() + "|" +
                        model.getCUSTNO() + "|" +
                        model.getKODE_H() + "|" +
                        model.getSCORE1() + "|" +
                        model.getSCORE2() + "|" +
                        model.getSCORE3() + "|" +
                        model.getCUSTNO_ORIGIN() + "|" +
                        model.getSLSNO_ORIGIN() + "|" +
                        model.getBID_ORIGIN();
    }
}
