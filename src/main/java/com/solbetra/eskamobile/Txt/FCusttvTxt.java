/*
 * Serializes FCusttvModel objects into text records that start with CRLF and separate fields with
 * pipes. The list overload joins them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FCusttvModel;

import java.util.ArrayList;

public class FCusttvTxt implements BaseTxt<FCusttvModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FCusttvModel> arrData) {
        String block = "";
        for (FCusttvModel data : arrData){
            block+= convertToBlock(context, data);
        }
        return block;
    }

    @Override
    public String convertToBlock(Context context, FCusttvModel data) {
        // For example, DOCNO D1, CUSTNO C1, times 08 and 09, reason R and text x give
        // \r\n16FCUSTTV|D1|C1|08|09|R|x.
        String block = "\r\n16FCUSTTV|" +
                data.getDOCNO() + "|" +
                data.getCUSTNO() + "|" +
                data.getTIMEIN() + "|" +
                data.getTIMEOUT() + "|" +
                data.getKODEREASON() + "|" +
                data.getFREETEKS();
        return block;
    }
}
