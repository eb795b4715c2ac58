/*
 * Formats 151FCHECK_DISPLAY records, each a CRLF-prefixed line of six pipe-separated model fields
 * ending with the before and after photo values; the list method concatenates one record per model
 * in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FCheckDisplayModel;

import java.util.ArrayList;

public class FCheckDisplayTxt implements BaseTxt<FCheckDisplayModel> {

    @Override
    public String convertToBlock(Context context, ArrayList<FCheckDisplayModel> models) {
        // Empty input gives an empty string rather than a bare CRLF.
        String block = "";

        for (FCheckDisplayModel m : models) {
            block += convertToBlock(context, m);
        }

        return block;
    }

    @Override
    public String convertToBlock(Context context, FCheckDisplayModel m) {
        //151FCHECK_DISPLAY
        return "\r\n" + "151FCHECK_DISPLAY" + "|" +
                m.getDOCNO() + "|" +
                m.getSEQ() + "|" +
                m.getCUSTNO() + "|" +
                m.getTGL() + "|" +
                m.getFOTO_BEFORE() + "|" +
                m.getFOTO_AFTER();
    }
}
