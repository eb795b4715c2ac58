/*
 * Writes order-suggestion models as lines made of a CR LF, the literal tag 41FJUALHSUGGEST and six
 * pipe-separated values. The list form joins the per-model lines in list order, and there is no
 * layout switch.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FJualHSuggestModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FJualHSuggestTxt implements BaseTxt<FJualHSuggestModel> {

    @Override
    public String convertToBlock(Context context, ArrayList<FJualHSuggestModel> ls) {
        String head = "";
        for(FJualHSuggestModel model : ls) {
            // An empty list leaves the result as an empty string.
            head+= convertToBlock(context, model);
        }
        return head;
    }

    @Override
    public String convertToBlock(Context context, FJualHSuggestModel model) {
        // Only SUBTOTALR goes through DoubleHelper.bigValue; SLSNO, CUSTNO, ORDERDATE, FLAG_NOO
        // and KIRIM are appended as they are.
        return "\r\n" +
                    "41FJUALHSUGGEST|" +
                    model.getSLSNO() + "|" +
                    model.getCUSTNO()+ "|" +
                    model.getORDERDATE()  + "|" +
                    DoubleHelper.bigValue(model.getSUBTOTALR())+ "|" +
                    model.getFLAG_NOO()+ "|" +
                    model.getKIRIM();
    }
}
