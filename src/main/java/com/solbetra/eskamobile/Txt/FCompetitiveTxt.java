/*
 * Turns FCompetitiveTrxModel objects into text records that start with CRLF and separate fields
 * with pipes. The list overload joins the single-record output in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FCompetitiveTrxModel;

import java.util.ArrayList;

public class FCompetitiveTxt implements BaseTxt<FCompetitiveTrxModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FCompetitiveTrxModel> arrData) {
        String block = "";
        for (FCompetitiveTrxModel data : arrData) {
            block += convertToBlock(context, data);
        }
        return block;
    }

    @Override
    public String convertToBlock(Context context, FCompetitiveTrxModel data) {
        // For example, PROJECT_ID P1, KODE K2, TGL T and CUSTNO C9 give
        // \r\n162FCOMPETITIVETRX|P1|K2|T|C9, with no pipe after the last field.
        String block = "\r\n162FCOMPETITIVETRX|" +
                data.getPROJECT_ID() + "|" +
                data.getKODE() + "|" +
                data.getTGL() + "|" +
                data.getCUSTNO();
        return block;
    }
}
