/*
 * Turns FStockvanHModel items into CRLF-led text records with the prefix 60 and the name
 * FSTOCKVAN_H; the list overload concatenates one record per item in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FStockvanHModel;

import java.util.ArrayList;

public class FStockvanHTxt implements BaseTxt<FStockvanHModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FStockvanHModel> listData) {
        String data = "";
        for (FStockvanHModel item : listData){
            data = data + this.convertToBlock(context,item);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FStockvanHModel item) {
        String data = "";
        // Nine values, with TGL_STOCK and DOCNO first as in the FSTOCKVAN_D record and SIGN last,
        // and no trailing separator.
        data = "\r\n60" + "FSTOCKVAN_H" +
                "|" + item.getTGL_STOCK() +
                "|" + item.getDOCNO() +
                "|" + item.getSTATUS() +
                "|" + item.getGINO() +
                "|" + item.getJAM() +
                "|" + item.getTGL_KIRIM() +
                "|" + item.getFLAG() +
                "|" + item.getFLAG_FROM() +
                "|" + item.getSIGN()
        ;

        return data ;
    }
}
