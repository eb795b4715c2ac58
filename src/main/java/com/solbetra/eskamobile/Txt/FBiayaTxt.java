/*
 * Formats 12FBIAYA records of four pipe-separated fields (KODE, NILAI, TGL, NOTE) after the tag,
 * each on a CRLF-prefixed line; the list method concatenates one per model.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FBiayaModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FBiayaTxt implements BaseTxt<FBiayaModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FBiayaModel> models) {
        String block = "";

        for (FBiayaModel m : models) {
            block += convertToBlock(context, m);
        }

        return block;
    }

    /**
     * Only NILAI goes through DoubleHelper.bigValue; the other fields are concatenated as their
     * getters return them.
     */
    @Override
    public String convertToBlock(Context context, FBiayaModel m) {
        //12FBIAYA
        return "\r\n" + "12FBIAYA" + "|" +
                m.getKODE() + "|" +
                DoubleHelper.bigValue(m.getNILAI()) + "|" +
                m.getTGL() + "|" +
                m.getNOTE();
    }
}
