/*
 * Converts FPriceHistFeedModel objects into FPRICE_HIST_FEED lines of 14 pipe-separated values,
 * each preceded by CRLF and joined in list order by the list method.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FPriceHistFeedModel;

import java.util.ArrayList;

public class FPriceHistFeedTxt implements BaseTxt<FPriceHistFeedModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FPriceHistFeedModel> d) {
        String resultString = "";
        for(FPriceHistFeedModel data : d){
            resultString +=  convertToBlock(context, data);
        }
        return resultString;
    }

    @Override
    public String convertToBlock(Context context,FPriceHistFeedModel data) {
        String result = "";
        // Unlike FOrderHTxt and FPiutangVerTxt, this converter passes no value through
        // DoubleHelper.bigValue. SELLPRICE1, BID_PRICE and CUR_RATE therefore appear in whatever
        // form plain string conversion of their getters gives.
        result = "\r\n116FPRICE_HIST_FEED|" + data.getCUSTNO() +
                "|" + data.getSLSNO() +
                "|" + data.getBID() +
                "|" + data.getORDERNO() +
                "|" + data.getPCODE() +
                "|" + data.getPERIODE()+
                "|" + data.getDISTID_MA() +
                "|" + data.getDATETIME() +
                "|" + data.getSELLPRICE1() +
                "|" + data.getBID_PRICE() +
                "|" + data.getCUR_ID() +
                "|" + data.getCUR_RATE() +
                "|" + data.getWHID() +
                "|" + data.getREMARKS();
        return result;
    }
}
