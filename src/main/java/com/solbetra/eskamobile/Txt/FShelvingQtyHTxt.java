/*
 * Turns shelving-quantity header models into text records. Each record starts with CRLF, then the
 * prefix 129 and the name FSHELVINGQTYH, then the fields joined by "|". The list overload appends
 * one record per item in list order, so an empty list gives an empty string.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FShelvingQtyHModel;

import java.util.ArrayList;

public class FShelvingQtyHTxt implements BaseTxt<FShelvingQtyHModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FShelvingQtyHModel> listData) {
        String data = "";
        for (FShelvingQtyHModel item : listData){
            data = data + this.convertToBlock(context,item);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FShelvingQtyHModel item) {
        String data = "";
        // Eleven fields follow the name in fixed order, from RAKID to TGL_SHELF; a getter that
        // returns null is written as the text null.
        data = "\r\n129" + "FSHELVINGQTYH" +
                "|" + item.getRAKID() +
                "|" + item.getCUSTNO() +
                "|" + item.getTGL() +
                "|" + item.getTYPE_RAK() +
                "|" + item.getRAKNAME() +
                "|" + item.getPLANO_ID() +
                "|" + item.getFOTO() +
                "|" + item.getGROUPOUT() +
                "|" + item.getGROUPNAME() +
                "|" + item.getINACTIVE() +
                "|" + item.getTGL_SHELF()
        ;

        return data ;
    }
}
