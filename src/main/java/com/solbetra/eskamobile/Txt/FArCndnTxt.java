/*
 * Formats 95FARCNDN records as CRLF-prefixed lines of eleven pipe-separated fields after the tag,
 * passing the three amount fields through DoubleHelper.bigValue and concatenating the rest as
 * returned; the list method joins one record per model in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FArCndnModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FArCndnTxt implements BaseTxt<FArCndnModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FArCndnModel> models) {
        String block = "";

        for (FArCndnModel m : models) {
            block += convertToBlock(context, m);
        }

        return block;
    }

    /**
     * A getter returning null shows up as the text null, and no field is escaped, so a value
     * containing | or CRLF lands in the output unchanged.
     */
    @Override
    public String convertToBlock(Context context, FArCndnModel m) {
        //95FARCNDN
        return "\r\n" + "95FARCNDN" + "|" +
                m.getCNDNNO() + "|" +
                m.getCUSTNO() + "|" +
                m.getINVNO() + "|" +
                DoubleHelper.bigValue(m.getUSEDAMOUNT()) + "|" +
                DoubleHelper.bigValue(m.getAR_OUT()) + "|" +
                m.getDINO() + "|" +
                m.getDIDATE() + "|" +
                DoubleHelper.bigValue(m.getINV_OUT()) + "|" +
                m.getNOSEQ()+ "|" +
                m.getPAYNO_TO()+ "|" +
                m.getDOCDATE();
    }
}
