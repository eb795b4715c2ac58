/*
 * Turns each unit record into one CRLF-opened, pipe-delimited line with a fixed tag, followed by
 * customer number, country, unit, photo and code, and the list method joins these lines in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FUnitSPModel;

import java.util.ArrayList;

public class FUnitSPTxt implements BaseTxt<FUnitSPModel>{
    @Override
    public String convertToBlock(Context context, ArrayList<FUnitSPModel> fUnitSPModels) {
        String strUnitspTxt = "";
        // An empty list gives an empty string, and each line ends with the code field and no
        // trailing separator.
        for (FUnitSPModel i : fUnitSPModels)
            strUnitspTxt = strUnitspTxt + this.convertToBlock(context, i);
        return strUnitspTxt;
    }
    @Override
    public String convertToBlock(Context context, FUnitSPModel fUnitSPModel) {
        String strUnitSpTxt = "";
        strUnitSpTxt += "\r\n167FUNITSP"+"|"+
                fUnitSPModel.getCUSTNO()+"|"+//2
                fUnitSPModel.getCOUNTRY()+"|"+//3
                fUnitSPModel.getUNIT()+"|"+//4
                fUnitSPModel.getFOTO()+"|"+//5
                fUnitSPModel.getKODE();//6
        return strUnitSpTxt;
    }
}
