/*
 * Renders FGiroTxtObject records as 96FGIRO pipe-delimited lines with twenty-one fields each. The
 * single-record overload chooses one of two layouts from App.isUsingFlagOrigin(), which is read
 * again on every call, and the list overload concatenates the lines in list order. Both layouts
 * carry the same fields; only the second and fifteenth columns trade places, so each line follows
 * the flag's value at the moment that record is rendered.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Object.FGiroTxtObject;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FGiroTxt implements BaseTxt<FGiroTxtObject> {
    @Override
    public String convertToBlock(Context context, ArrayList<FGiroTxtObject> list) {
        String str = "";
        for (FGiroTxtObject fGiroTxtObject : list) {
            str += convertToBlock(context, fGiroTxtObject);
        }
        return str;
    }

    @Override
    public String convertToBlock(Context context, FGiroTxtObject object) {
        String str;
        // With the flag set, the second column carries CUSTNO_ORIGIN and the fifteenth carries
        // CUSTNO; without it the two are swapped. Example: CUSTNO C1 and CUSTNO_ORIGIN C2 give
        // CEKNO|C2|...|DIDATE|C1 here and CEKNO|C1|...|DIDATE|C2 in the else branch.
        if (App.isUsingFlagOrigin()){
            // NOMINAL and USEDAMOUNT are passed through DoubleHelper.bigValue; every other getter
            // value is concatenated unchanged.
            str = "\r\n" +
                    "96FGIRO" +
                    "|" + object.getCEKNO() +
                    "|" + object.getCUSTNO_ORIGIN() +
                    "|" + object.getBANKNM() +
                    "|" + object.getCEKDATE() +
                    "|" + object.getCEKDUEDATE() +
                    "|" + DoubleHelper.bigValue(object.getNOMINAL()) +
                    "|" + DoubleHelper.bigValue(object.getUSEDAMOUNT()) +
                    "|" + object.getFLAG() +
                    "|" + object.getSTFROM() +
                    "|" + object.getINVNO() +
                    "|" + object.getAR_OUT() +
                    "|" + object.getBANK_ASAL() +
                    "|" + object.getDINO() +
                    "|" + object.getDIDATE() +
                    "|" + object.getCUSTNO() +
                    "|" + object.getSLSNO_ORIGIN() +
                    "|" + object.getBID_ORIGIN() +
                    "|" + object.getINV_OUT()+
                    "|" + object.getNOSEQ()+
                    "|" + object.getPHOTO()+
                    "|" + object.getPAYNO_TO();
        } else {
            // Keep this field list in step with the branch above. Apart from the swapped customer
            // columns the two must stay identical, or the line layout would depend on the flag.
            str = "\r\n" +
                    "96FGIRO" +
                    "|" + object.getCEKNO() +
                    "|" + object.getCUSTNO() +
                    "|" + object.getBANKNM() +
                    "|" + object.getCEKDATE() +
                    "|" + object.getCEKDUEDATE() +
                    "|" + DoubleHelper.bigValue(object.getNOMINAL()) +
                    "|" + DoubleHelper.bigValue(object.getUSEDAMOUNT()) +
                    "|" + object.getFLAG() +
                    "|" + object.getSTFROM() +
                    "|" + object.getINVNO() +
                    "|" + object.getAR_OUT() +
                    "|" + object.getBANK_ASAL() +
                    "|" + object.getDINO() +
                    "|" + object.getDIDATE() +
                    "|" + object.getCUSTNO_ORIGIN() +
                    "|" + object.getSLSNO_ORIGIN() +
                    "|" + object.getBID_ORIGIN() +
                    "|" + object.getINV_OUT()+
                    "|" + object.getNOSEQ()+
                    "|" + object.getPHOTO()+
                    "|" + object.getPAYNO_TO();
        }
        return str;
    }
}
