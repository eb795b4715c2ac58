/*
 * Turns FCustmstNewBranchMaModel objects into text records that start with CRLF and separate
 * fields with pipes. The list overload joins them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FCustmstNewBranchMaModel;

import java.util.ArrayList;

public class FCustmstNewBranchMaTxt implements BaseTxt<FCustmstNewBranchMaModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FCustmstNewBranchMaModel> arrData) {
        String block = "";
        for (FCustmstNewBranchMaModel data : arrData) {
            block += convertToBlock(context, data);
        }
        return block;
    }

    @Override
    public String convertToBlock(Context context, FCustmstNewBranchMaModel data) {
        // Ten positional fields follow the tag, with no trailing pipe. A value that contains a
        // pipe or a line break would shift the columns a reader splits on.
        String block = "\r\n119FCUSTMSTNEW_BRANCH_MA|" +
                data.getCUSTNO() + "|" +
                data.getID() + "|" +
                data.getDISTID_MA() + "|" +
                data.getADDRESS() + "|" +
                data.getNAME() + "|" +
                data.getBID() + "|" +
                data.getLAT() + "|" +
                data.getLNG() + "|" +
                data.getSLSNO() + "|" +
                data.getFLAG_ASIGN();
        return block;
    }
}
