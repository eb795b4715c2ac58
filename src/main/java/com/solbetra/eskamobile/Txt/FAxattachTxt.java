/*
 * Formats 160FAXATTACH records, each a CRLF-prefixed line of seven pipe-separated model fields
 * after the tag; the list method concatenates one record per model.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FaxAttachModel;

import java.util.ArrayList;

public class FAxattachTxt implements BaseTxt<FaxAttachModel> {

    @Override
    public String convertToBlock(Context context, ArrayList<FaxAttachModel> models) {
        String block = "";

        for (FaxAttachModel m : models) {
            block += convertToBlock(context, m);
        }

        return block;
    }

    /**
     * The field order is fixed and no App state is read, unlike the formatters that check
     * isUsingFlagOrigin.
     */
    @Override
    public String convertToBlock(Context context, FaxAttachModel m) {
//160FAXATTACH
        return "\r\n" + "160FAXATTACH" + "|" +
                m.getPROJECT_ID() + "|" +
                m.getAXLE() + "|" +
                m.getTYPE() + "|" +
                m.getATTACHMENT() + "|" +
                m.getTGL() + "|" +
                m.getCUSTNO() + "|" +
                m.getFREETEKS();
    }
}
