/*
 * Turns payment transaction objects into pipe-delimited lines, each opened by CRLF and a fixed
 * tag, and the list method concatenates them in order. The global origin flag in App only decides
 * which customer number goes in the slot right after TRANSNO. Nominal and used amounts go through
 * DoubleHelper.bigValue. Nothing is read from the database.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Object.FTransTxtObject;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FTransTxt implements BaseTxt<FTransTxtObject> {

    @Override
    public String convertToBlock(Context context, ArrayList<FTransTxtObject> fTransTxtObjects) {
        String strTrans = "";
        // Objects are joined in list order, and an empty list gives an empty string.
        for(FTransTxtObject i : fTransTxtObjects)
            strTrans = strTrans + this.convertToBlock(context,i);
        return strTrans;
    }

    @Override
    public String convertToBlock(Context context, FTransTxtObject fTransTxtObject) {
        String strTrans = "";
        // The two layouts differ only in two customer slots: with the flag set, the slot after
        // TRANSNO holds CUSTNO_ORIGIN and the later slot before SLSNO_ORIGIN holds CUSTNO; with it
        // clear, the two are swapped. SLSNO_ORIGIN, BID_ORIGIN and every other field stay in the
        // same positions in both branches, and PAYNO_TO always ends the line.
        if(App.isUsingFlagOrigin())
            strTrans += "\r\n20FTRANS|" + fTransTxtObject.getTRANSNO() + "|" + fTransTxtObject.getCUSTNO_ORIGIN() + "|" + fTransTxtObject.getBANKNM() + "|" + fTransTxtObject.getTRANSDATE() //4
                    + "|" + DoubleHelper.bigValue(fTransTxtObject.getNOMINAL()) + "|" + DoubleHelper.bigValue(fTransTxtObject.getUSEDAMOUNT()) + "|" + fTransTxtObject.getFLAG() + "|" + fTransTxtObject.getSTFROM() + "|" + fTransTxtObject.getINVNO() //9
                    + "|" + fTransTxtObject.getAR_OUT() + "|" + fTransTxtObject.getBANK_ASAL() + "|" + fTransTxtObject.getDINO() + "|" + fTransTxtObject.getDIDATE()+ "|" + fTransTxtObject.getCUSTNO()+ "|" + fTransTxtObject.getSLSNO_ORIGIN()//15
                    + "|" + fTransTxtObject.getBID_ORIGIN() + "|" + fTransTxtObject.getINV_OUT() + "|" + fTransTxtObject.getNOSEQ()+ "|"+fTransTxtObject.getPHOTO() + "|" + fTransTxtObject.getPAYNO_TO(); //20
        else
            strTrans += "\r\n20FTRANS|" + fTransTxtObject.getTRANSNO() + "|" + fTransTxtObject.getCUSTNO() + "|" + fTransTxtObject.getBANKNM() + "|" + fTransTxtObject.getTRANSDATE() //4
                    + "|" + DoubleHelper.bigValue(fTransTxtObject.getNOMINAL()) + "|" + DoubleHelper.bigValue(fTransTxtObject.getUSEDAMOUNT()) + "|" + fTransTxtObject.getFLAG() + "|" + fTransTxtObject.getSTFROM() + "|" + fTransTxtObject.getINVNO() //9
                    + "|" + fTransTxtObject.getAR_OUT() + "|" + fTransTxtObject.getBANK_ASAL() + "|" + fTransTxtObject.getDINO() + "|" + fTransTxtObject.getDIDATE()+ "|" + fTransTxtObject.getCUSTNO_ORIGIN()+ "|" + fTransTxtObject.getSLSNO_ORIGIN()//15
                    + "|" + fTransTxtObject.getBID_ORIGIN() + "|" + fTransTxtObject.getINV_OUT() + "|" + fTransTxtObject.getNOSEQ()+ "|"+fTransTxtObject.getPHOTO() + "|" + fTransTxtObject.getPAYNO_TO(); //20
        return strTrans;
    }
}
