/*
 * Serializes order suggestion lines into text rows tagged 29FORDERD1SUGGEST. The list method calls
 * the single-model method for each element and joins the rows in list order. Each row starts with
 * a CRLF and ends without one, so blocks can be joined end to end and every row stays on its own
 * line. No flags or counters are involved, so the output depends only on the models passed in.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FOrderD1SuggestModel;

import java.util.ArrayList;

import static me.pete.ocarinalibrary.helper.DoubleHelper.bigValue;

public class FOrderD1SuggestTxt implements BaseTxt<FOrderD1SuggestModel> {

    @Override
    public String convertToBlock(Context context, ArrayList<FOrderD1SuggestModel> model) {
        String returnData = "";

        // Iterating a null list throws NullPointerException from the for-each. An empty list skips
        // the loop and returns "".
        for (FOrderD1SuggestModel e : model) {
            returnData += convertToBlock(context, e);
        }
        return returnData;
    }

    @Override
    public String convertToBlock(Context context, FOrderD1SuggestModel model) {
        String returnData = "";
        // Writes 26 values after the tag. The five prices and AMOUNT go through bigValue, while
        // units, codes, flags, stock, buy and suggest quantities and targets are concatenated as
        // they come. For example, a model with five units yields UNIT1 to UNIT5 in slots 5 to 9
        // and SELLPRICE1 to SELLPRICE5 in slots 10 to 14. The last value is FLAG_MSS_OUTLET, with
        // no trailing pipe.
        returnData += "\r\n29FORDERD1SUGGEST|"+ model.getORDERDATE() +"|"+
                                    model.getCUSTNO() +"|"+
                                    model.getSLSNO() +"|"+
                                    model.getPCODE() +"|"+
                                    model.getUNIT1() +"|"+
                                    model.getUNIT2() +"|"+
                                    model.getUNIT3() +"|"+
                                    model.getUNIT4() +"|"+
                                    model.getUNIT5() +"|"+
                                    bigValue(model.getSELLPRICE1()) +"|"+
                                    bigValue(model.getSELLPRICE2()) +"|"+
                                    bigValue(model.getSELLPRICE3()) +"|"+
                                    bigValue(model.getSELLPRICE4()) +"|"+
                                    bigValue(model.getSELLPRICE5()) +"|"+
                                    bigValue(model.getAMOUNT()) +"|"+
                                    model.getPCODEUCI() +"|"+
                                    model.getFLAG_MSL() +"|"+
                                    model.getFLAG_NPD() +"|"+
                                    model.getFLAG_MSS() +"|"+
                                    model.getQTY_STOCK() +"|"+
                                    model.getQTY_BUY() +"|"+
                                    model.getQTY_SUGGEST() +"|"+
                                    model.getTARGET_NPD() +"|"+
                                    model.getTARGET_MSL() +"|"+
                                    model.getTARGET_MSS() +"|"+
                                    model.getFLAG_MSS_OUTLET();
        return returnData;
    }

}
