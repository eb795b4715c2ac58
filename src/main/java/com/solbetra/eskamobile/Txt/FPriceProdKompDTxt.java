/*
 * Builds FPRICEPRODKOMPD lines, one per FPriceProdKompDModel with a leading CRLF, holding nine
 * pipe-separated values from RID to HARGA_PRIN; the list method joins them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FPriceProdKompDModel;

import java.util.ArrayList;

public class FPriceProdKompDTxt  implements BaseTxt<FPriceProdKompDModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FPriceProdKompDModel> d) {
        String resultString = "";
        for(FPriceProdKompDModel data : d){
            resultString +=  convertToBlock(context, data);
        }
        return resultString;
    }

    @Override
    public String convertToBlock(Context context, FPriceProdKompDModel data) {
        String result ="";
        // The tag literal has no trailing pipe, so the separator arrives with RID and the output
        // keeps the usual tag|value form. No value passes through DoubleHelper.bigValue.
        result = "\r\n" + "07FPRICEPRODKOMPD" +
                "|" +data.getRID() +
                "|" +data.getEID() +
                "|" +data.getBID() +
                "|" +data.getSLSNO() +
                "|" +data.getTGL() +
                "|" +data.getCUSTNO()+
                "|" +data.getPCODE_KOMP() +
                "|" +data.getPCODE_PRIN()+
                "|" +data.getHARGA_PRIN()
        ;


        return result;
    }
}
