/*
 * Writes reason transaction models as text blocks of CRLF, a fixed tag, then seven pipe-separated
 * fields, with the list overload appending one block per model in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FReasonTrxModel;

import java.util.ArrayList;

public class FReasonTrxTxt implements BaseTxt<FReasonTrxModel> {
    @Override
    public String convertToBlock(Context c, ArrayList<FReasonTrxModel> models){
        String result = "";
        for(FReasonTrxModel model: models){
            result += convertToBlock(c, model);
        }
        return result;
    }
    @Override
    public String convertToBlock(Context c, FReasonTrxModel model) {
        String result = "";
        result+="\r\n107FREASON_TRX|";
        result+=model.getCUSTNO()+"|";
        result+=model.getSLSNO()+"|";
        result+=model.getPRLIN()+"|";
        result+=model.getREASON()+"|";
        result+=model.getORDERNO()+"|";
        result+=model.getTGL()+"|";
        // FREETEKS closes the block without a pipe; the next block's leading CRLF supplies the
        // separation.
        result+=model.getFREETEKS();
        return result;
    }
}
