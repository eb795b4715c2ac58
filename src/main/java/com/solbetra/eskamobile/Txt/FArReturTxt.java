/*
 * Formats 19FARRETUR records, eight pipe-separated fields after the tag on a CRLF-prefixed line,
 * passing RETAMT and USEDAMOUNT through DoubleHelper.bigValue; the list method concatenates one
 * record per model in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FArReturModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FArReturTxt implements BaseTxt<FArReturModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FArReturModel> models) {
        String block = "";

        for (FArReturModel m : models) {
            block += convertToBlock(context, m);
        }

        return block;
    }

    /**
     * The layout is fixed: no App flag is consulted, so SLSNO comes before CUSTNO regardless of
     * the origin setting used by other formatters.
     */
    @Override
    public String convertToBlock(Context context, FArReturModel m) {
        //19FARRETUR
        return "\r\n" + "19FARRETUR" + "|" +
                m.getRETURNO() + "|" +
                m.getINVNO() + "|" +
                m.getSLSNO() + "|" +
                m.getCUSTNO() + "|" +
                m.getINVDATE() + "|" +
                DoubleHelper.bigValue(m.getRETAMT()) + "|" +
                DoubleHelper.bigValue(m.getUSEDAMOUNT()) + "|" +
                m.getPAYNO_TO();
    }
}
