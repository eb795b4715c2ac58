/*
 * Renders FGiftProductHModel header records as pipe-delimited lines: CRLF, the tag
 * 46FGIFTPRODUCT_H, then seventeen fields. The list overload concatenates one line per element in
 * list order, giving an empty string for an empty list.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FGiftProductHModel;

import java.util.ArrayList;

public class FGiftProductHTxt implements BaseTxt<FGiftProductHModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FGiftProductHModel> list) {
        String str = "";
        for (FGiftProductHModel fGiftProductHModel : list) {
            str += convertToBlock(context, fGiftProductHModel);
        }
        return str;
    }

    @Override
    public String convertToBlock(Context context, FGiftProductHModel model) {
        // DOCNO is the eighth column, as in the FGIFTPRODUCT_D lines from FGiftProductDTxt. Unlike
        // the FGIFTOUTSIDE_H layout there is no TELP, and ORDERNO and TRX_TYPE are appended after
        // KIRIM.
        String str = "\r\n" +
                "46FGIFTPRODUCT_H" +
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
                "|" + model.getCREATEDATE() +
                "|" + model.getAPPROVEDATE() +
                "|" + model.getRECEIVEDATE() +
                "|" + model.getFLAG() +
                "|" + model.getKIRIM() +
                "|" + model.getORDERNO() +
                "|" + model.getTRX_TYPE();
        return str;
    }
}
