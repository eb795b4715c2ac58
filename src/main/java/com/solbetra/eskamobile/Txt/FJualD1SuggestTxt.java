/*
 * Writes FJualD1SuggestModel objects as text records. Each is a CRLF, the prefix 43FJUALD1SUGGEST
 * and 26 pipe-separated fields read straight from the model's getters. It keeps no counter, so the
 * same input always gives the same text.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FJualD1SuggestModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

/**
 * Being stateless, one instance can be reused across any number of lists without changing what it
 * writes.
 */
public class FJualD1SuggestTxt implements BaseTxt<FJualD1SuggestModel>
{
    @Override
    public String convertToBlock(Context context, ArrayList<FJualD1SuggestModel> array) {
        // Each record starts with its own CRLF, so the result begins with a line break and an
        // empty list gives the empty string.
        String txtList = "";
        for(FJualD1SuggestModel suggestModel : array)
            txtList += convertToBlock(context, suggestModel);
        return txtList;
    }

    @Override
    public String convertToBlock(Context context, FJualD1SuggestModel fJualD1SuggestModel) {
        // The first field is ORDERDATE, with no running number. Only the five prices and AMOUNT go
        // through DoubleHelper.bigValue; the quantity and target fields and the rest are written
        // as concatenation renders them, with a null reference showing as null.
        return "\r\n" +
                "43" +
                "FJUALD1SUGGEST" +
                "|" + fJualD1SuggestModel.getORDERDATE() +
                "|" + fJualD1SuggestModel.getCUSTNO() +
                "|" + fJualD1SuggestModel.getSLSNO() +
                "|" + fJualD1SuggestModel.getPCODE() +
                "|" + fJualD1SuggestModel.getUNIT1() +
                "|" + fJualD1SuggestModel.getUNIT2() +
                "|" + fJualD1SuggestModel.getUNIT3() +
                "|" + fJualD1SuggestModel.getUNIT4() +
                "|" + fJualD1SuggestModel.getUNIT5() +
                "|" + DoubleHelper.bigValue(fJualD1SuggestModel.getSELLPRICE1()) +
                "|" + DoubleHelper.bigValue(fJualD1SuggestModel.getSELLPRICE2()) +
                "|" + DoubleHelper.bigValue(fJualD1SuggestModel.getSELLPRICE3()) +
                "|" + DoubleHelper.bigValue(fJualD1SuggestModel.getSELLPRICE4()) +
                "|" + DoubleHelper.bigValue(fJualD1SuggestModel.getSELLPRICE5()) +
                "|" + DoubleHelper.bigValue(fJualD1SuggestModel.getAMOUNT()) +
                "|" + fJualD1SuggestModel.getPCODEUCI() +
                "|" + fJualD1SuggestModel.getFLAG_MSL() +
                "|" + fJualD1SuggestModel.getFLAG_NPD() +
                "|" + fJualD1SuggestModel.getFLAG_MSS() +
                "|" + fJualD1SuggestModel.getQTY_STOCK() +
                "|" + fJualD1SuggestModel.getQTY_BUY() +
                "|" + fJualD1SuggestModel.getQTY_SUGGEST()+
                "|" + fJualD1SuggestModel.getTARGET_NPD() +
                "|" + fJualD1SuggestModel.getTARGET_MSL() +
                "|" + fJualD1SuggestModel.getTARGET_MSS() +
                "|" + fJualD1SuggestModel.getFLAG_MSS_OUTLET();

    }
}
