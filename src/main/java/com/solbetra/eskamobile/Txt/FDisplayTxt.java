/*
 * Renders FDisplayModel records as pipe-delimited lines: CRLF, the tag 131FDISPLAY, then eight
 * fields in the order below; the list overload concatenates them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FDisplayModel;

import java.util.ArrayList;

public class FDisplayTxt implements BaseTxt<FDisplayModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FDisplayModel> list) {
        String str = "";
        for (FDisplayModel model : list) {
            str += convertToBlock(context, model);
        }
        return str;
    }

    @Override
    public String convertToBlock(Context context, FDisplayModel model) {
        // Getter values are concatenated as they are, with no escaping, and a getter that returns
        // a null reference puts the text null in its column.
        String str = "\r\n" +
                "131FDISPLAY" +
                "|" + model.getDOCNO() +
                "|" + model.getSEQ() +
                "|" + model.getCUSTNO() +
                "|" + model.getKET() +
                "|" + model.getFOTO() +
                "|" + model.getTGL() +
                "|" + model.getFOTO_BEFORE() +
                "|" + model.getFOTO_AFTER();
        return str;
    }
}
