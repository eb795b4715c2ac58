/*
 * Serialises suggested-order header models into pipe-delimited text records; the list method
 * concatenates one record per model in list order, each built by the single-model method and each
 * beginning with a CRLF line break.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FOrderHSuggestModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FOrderHSuggestTxt implements BaseTxt<FOrderHSuggestModel> {
    /**
     * An empty list yields the empty string; a non-empty one starts with CRLF because every record
     * carries its own leading break.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FOrderHSuggestModel> d) {
        String resultString = "";
        for(FOrderHSuggestModel data : d){
            resultString +=  convertToBlock(context, data);
        }
        return resultString;
    }

    @Override
    public String convertToBlock(Context context,FOrderHSuggestModel data) {
        // Six values follow the tag in fixed positions, and only SUBTOTALR goes through
        // DoubleHelper.bigValue.
        String result = "\r\n28FORDERHSUGGEST|" + data.getSLSNO() +
                "|" +data.getCUSTNO() +
                "|" +data.getORDERDATE() +
                "|" +DoubleHelper.bigValue(data.getSUBTOTALR()) +
                "|" +data.getFLAG_NOO() +
                "|" +data.getKIRIM() ;
        return result;
    }

}
