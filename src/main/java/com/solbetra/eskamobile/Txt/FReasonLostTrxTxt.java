/*
 * Turns lost-reason transaction models into CRLF-led, pipe-separated text blocks. The list
 * overload concatenates the per-model blocks in list order and returns an empty string for an
 * empty list. The Context is accepted for the BaseTxt signature but is not read.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FReasonLostTrxModel;

import java.util.ArrayList;

public class FReasonLostTrxTxt implements BaseTxt<FReasonLostTrxModel> {
    @Override
    public String convertToBlock(Context c, ArrayList<FReasonLostTrxModel> models) {
        String result="";
        for(FReasonLostTrxModel model: models){
            result += convertToBlock(c, model);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context c, FReasonLostTrxModel model) {
        String result = "";
        // Fields are told apart only by position: the tag ends with a pipe, then seventeen fields
        // each followed by a pipe, then TRANSACTION_SIGN with none, 18 fields in all.
        result+="\r\n164FREASONLOSTTRX|";
        result+=model.getPROJECT_ID()+"|";
        result+=model.getTGL()+"|";
        result+=model.getCUSTNO()+"|";
        result+=model.getDEALER()+"|";
        result+=model.getBRAND()+"|";
        result+=model.getMODEL()+"|";
        result+=model.getATTACHMENT()+"|";
        result+=model.getPRODUCT_SOURCE()+"|";
        result+=model.getTERM_OF_DELIVERY()+"|";
        result+=model.getULTIMATE_DESTINATION()+"|";
        result+=model.getTRANSACTION_DATE()+"|";
        result+=model.getDELIVERY_DATE()+"|";
        result+=model.getTERM_OF_PAYMENT()+"|";
        result+=model.getFINANCED_BY()+"|";
        result+=model.getAWARD_TO()+"|";
        result+=model.getPRICE()+"|";
        result+=model.getQTY()+"|";
        result+=model.getTRANSACTION_SIGN();
        return result;
    }
}
