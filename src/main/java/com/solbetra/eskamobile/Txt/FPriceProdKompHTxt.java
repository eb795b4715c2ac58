/*
 * Builds FPRICEPRODKOMPH lines, one per FPriceProdKompHModel with a leading CRLF; the list method
 * joins them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FPriceProdKompHModel;

import java.util.ArrayList;

public class FPriceProdKompHTxt  implements BaseTxt<FPriceProdKompHModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FPriceProdKompHModel> d) {
        String resultString = "";
        for(FPriceProdKompHModel data : d){
            resultString +=  convertToBlock(context, data);
        }
        return resultString;
    }

    @Override
    public String convertToBlock(Context context, FPriceProdKompHModel data) {
        String result ="";
        // Thirteen values follow the tag. The first six (RID, EID, BID, SLSNO, TGL, CUSTNO) match
        // the start of the FPRICEPRODKOMPD line, and PCODE_KOMP through NOTE follow. All values
        // use plain string conversion, so a NOTE containing a pipe or line break would shift the
        // fields after it.
        result = "\r\n" + "06FPRICEPRODKOMPH" +
                "|" +data.getRID() +
                "|" +data.getEID() +
                "|" +data.getBID() +
                "|" +data.getSLSNO() +
                "|" +data.getTGL()+
                "|" +data.getCUSTNO()+
                "|" +data.getPCODE_KOMP() +
                "|" +data.getHARGA_KOMP_NORMAL()+
                "|" +data.getHARGA_KOMP_PROMO()+
                "|" +data.getBRAND() +
                "|" +data.getMG2() +
                "|" +data.getKOMP_DISC() +
                "|" +data.getNOTE()
        ;


        return result;
    }
}
