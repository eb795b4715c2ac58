/*
 * Turns each unit record into one CRLF-opened, pipe-delimited line with a fixed tag, followed by
 * customer number, country, unit, photo and code, and the list method joins these lines in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FUnitDTModel;

import java.util.ArrayList;

public class FUnitDtTxt implements BaseTxt<FUnitDTModel>{
    @Override
    public String convertToBlock(Context context, ArrayList<FUnitDTModel> fUnitDTModels) {
        String strUnitDtTxt = "";
        // An empty list gives an empty string, and each line ends with the code field and no
        // trailing separator.
        for (FUnitDTModel i : fUnitDTModels)
            strUnitDtTxt = strUnitDtTxt + this.convertToBlock(context, i);
        return strUnitDtTxt;
    }

    @Override
    public String convertToBlock(Context context, FUnitDTModel fUnitDTModel) {
        String strUnitDtTxt = "";
        strUnitDtTxt += "\r\n165FUNITDT"+"|"+
                fUnitDTModel.getCUSTNO()+"|"+//2
                fUnitDTModel.getCOUNTRY()+"|"+//3
                fUnitDTModel.getUNIT()+"|"+//4
                fUnitDTModel.getFOTO()+"|"+//5
                fUnitDTModel.getKODE();//6
        return strUnitDtTxt;
    }
}
