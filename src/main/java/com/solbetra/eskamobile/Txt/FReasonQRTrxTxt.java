/*
 * Formats QR-reason transaction models as CRLF-led blocks of ten pipe-separated fields after a
 * fixed tag, concatenating one block per model in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FReasonQRTrxModel;

import java.util.ArrayList;

public class FReasonQRTrxTxt implements BaseTxt<FReasonQRTrxModel> {
    @Override
    public String convertToBlock(Context c, ArrayList<FReasonQRTrxModel> models) {
        String result = "";
        for(FReasonQRTrxModel model: models){
            result += convertToBlock(c, model);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context c, FReasonQRTrxModel model) {
        String result = "";
        // A getter that returns null is written as the text null, because Java string
        // concatenation converts null that way; TEXT comes last and has no trailing pipe.
        result+="\r\n120FREASONQRTRX|";
        result+=model.getCUSTNO()+"|";
        result+=model.getCUSTNAME()+"|";
        result+=model.getCUSTADD()+"|";
        result+=model.getREASON_CODE()+"|";
        result+=model.getTRANSDATE()+"|";
        result+=model.getKODECABANG()+"|";
        result+=model.getSLSNO()+"|";
        result+=model.getSIG()+"|";
        result+=model.getPHOTO()+"|";
        result+=model.getTEXT();
        return result;
    }
}
