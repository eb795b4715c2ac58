/*
 * Renders FGiftOutsideHModel header records as pipe-delimited lines: CRLF, the tag
 * 58FGIFTOUTSIDE_H, then sixteen fields. The list overload concatenates one line per element in
 * list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FGiftOutsideHModel;

import java.util.ArrayList;

public class FGiftOutsideHTxt implements BaseTxt<FGiftOutsideHModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FGiftOutsideHModel> list) {
        String str = "";
        for (FGiftOutsideHModel fGiftOutsideHModel : list) {
            str += convertToBlock(context, fGiftOutsideHModel);
        }
        return str;
    }

    @Override
    public String convertToBlock(Context context, FGiftOutsideHModel model) {
        // The first eight columns, RID through DOCNO, match the FGIFTOUTSIDE_D lines from
        // FGiftOutsideDTxt. Here TELP sits between DOCNO and CUSTNO, and three dates, FLAG and
        // KIRIM follow CUSTNAME.
        String str = "\r\n" +
                "58FGIFTOUTSIDE_H" +
                "|" + model.getRID() +
                "|" + model.getRNAME() +
                "|" + model.getEID() +
                "|" + model.getENAME() +
                "|" + model.getBID() +
                "|" + model.getBNAME() +
                "|" + model.getSLSNO() +
                "|" + model.getDOCNO() +
                "|" + model.getTELP() +
                "|" + model.getCUSTNO() +
                "|" + model.getCUSTNAME() +
                "|" + model.getCREATEDATE() +
                "|" + model.getAPPROVEDATE() +
                "|" + model.getRECEIVEDATE() +
                "|" + model.getFLAG() +
                "|" + model.getKIRIM();
        return str;
    }
}
