/*
 * Converts FPriceHistFoodModel objects into FPRICE_HIST_FOOD lines of 19 pipe-separated values,
 * each preceded by CRLF and joined in list order by the list method.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FPriceHistFoodModel;

import java.util.ArrayList;

public class FPriceHistFoodTxt implements BaseTxt<FPriceHistFoodModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FPriceHistFoodModel> d) {
        String resultString = "";
        for(FPriceHistFoodModel data : d){
            resultString +=  convertToBlock(context, data);
        }
        return resultString;
    }

    @Override
    public String convertToBlock(Context context,FPriceHistFoodModel data) {
        String result = "";
        // Positions run CUSTNO, SLSNO, BID, ORDERNO, DISTID_MA, WHID, PCODE and DATETIME, then
        // BASE_PRICE (9) through BID_PRICE (18), and REMARKS last (19). No price goes through
        // DoubleHelper.bigValue, so each is written by plain string conversion.
        result = "\r\n115FPRICE_HIST_FOOD|" + data.getCUSTNO() +
                "|" + data.getSLSNO() +
                "|" + data.getBID() +
                "|" + data.getORDERNO() +
                "|" + data.getDISTID_MA() +
                "|" + data.getWHID() +
                "|" + data.getPCODE()+
                "|" + data.getDATETIME() +
                "|" + data.getBASE_PRICE() +
                "|" + data.getHO_ADDITIONAL() +
                "|" + data.getHO_SUBSIDY()  +
                "|" + data.getHO_PRICE() +
                "|" + data.getTRANSPORT_COST() +
                "|" + data.getTRANSPORT_SUBSIDY() +
                "|" + data.getBRANCH_PRICE()  +
                "|" + data.getADDITIONAL() +
                "|" + data.getSELLPRICE1() +
                "|" + data.getBID_PRICE() +
                "|" + data.getREMARKS();
        return result;
    }
}
