/*
 * Turns each unit record into one CRLF-opened, pipe-delimited line with a fixed tag, followed by
 * customer number, type, unit and photo, and the list method joins these lines in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FUnitOTModel;

import java.util.ArrayList;

public class FUnitOtTxt implements BaseTxt<FUnitOTModel>{
    @Override
    public String convertToBlock(Context context, ArrayList<FUnitOTModel> fUnitOTModels) {
        String strUnitOtTxt = "";
        // An empty list gives an empty string, and each line ends with the photo field and no
        // trailing separator.
        for (FUnitOTModel i : fUnitOTModels)
            strUnitOtTxt = strUnitOtTxt + this.convertToBlock(context, i);
        return strUnitOtTxt;
    }

    @Override
    public String convertToBlock(Context context, FUnitOTModel fUnitOTModel) {
        String strUnitOtTxt = "";
        strUnitOtTxt += "\r\n166FUNITOT"+"|"+
                fUnitOTModel.getCUSTNO()+"|"+//2
                fUnitOTModel.getTYPE()+"|"+//3
                fUnitOTModel.getUNIT()+"|"+//4
                fUnitOTModel.getFOTO();//5
        return strUnitOtTxt;
    }
}
