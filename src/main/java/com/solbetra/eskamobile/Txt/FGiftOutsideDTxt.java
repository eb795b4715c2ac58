/*
 * Renders FGiftOutsideDModel detail records as pipe-delimited lines. Each line begins with CRLF
 * and the tag 59FGIFTOUTSIDE_D, followed by thirty fields. The list overload appends one line per
 * element in list order, so an empty list yields an empty string.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FGiftOutsideDModel;

import java.util.ArrayList;

public class FGiftOutsideDTxt implements BaseTxt<FGiftOutsideDModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FGiftOutsideDModel> list) {
        String str = "";
        for (FGiftOutsideDModel fGiftOutsideDModel : list) {
            str += convertToBlock(context, fGiftOutsideDModel);
        }
        return str;
    }

    @Override
    public String convertToBlock(Context context, FGiftOutsideDModel model) {
        // Column order is fixed by this expression. RID through CUSTNAME come first, then PCODE,
        // PCODENAME, QTY, XQTY, UNITMAIN and QTY_MAIN, the five QTY_MAIN_n values, UOM1 to UOM5,
        // then PRLIN, BRAND and the two flags last. Values are inserted without escaping, and
        // inserting or reordering a getter shifts every later column.
        String str = "\r\n" +
                "59FGIFTOUTSIDE_D" +
                "|" + model.getRID() +
                "|" + model.getRNAME() +
                "|" + model.getEID() +
                "|" + model.getENAME() +
                "|" + model.getBID() +
                "|" + model.getBNAME() +
                "|" + model.getSLSNO() +
                "|" + model.getDOCNO() +
                "|" + model.getCUSTNO() +
                "|" + model.getCUSTNAME() +
                "|" + model.getPCODE() +
                "|" + model.getPCODENAME() +
                "|" + model.getQTY() +
                "|" + model.getXQTY() +
                "|" + model.getUNITMAIN() +
                "|" + model.getQTY_MAIN() +
                "|" + model.getQTY_MAIN_1() +
                "|" + model.getQTY_MAIN_2() +
                "|" + model.getQTY_MAIN_3() +
                "|" + model.getQTY_MAIN_4() +
                "|" + model.getQTY_MAIN_5() +
                "|" + model.getUOM1() +
                "|" + model.getUOM2() +
                "|" + model.getUOM3() +
                "|" + model.getUOM4() +
                "|" + model.getUOM5() +
                "|" + model.getPRLIN() +
                "|" + model.getBRAND() +
                "|" + model.getFLAG_MINMAX() +
                "|" + model.getFLAG_OVERSTOCK();
        return str;
    }
}
