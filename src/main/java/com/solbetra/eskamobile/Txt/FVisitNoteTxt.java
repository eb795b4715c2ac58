/*
 * Turns FVisitNoteModel objects into pipe-delimited records of six fields: CUSTNO, CUSTNAME,
 * NOTE_VISIT and three photo fields. The list overload joins these records in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Model.FVisitNoteModel;

import java.util.ArrayList;

public class FVisitNoteTxt implements BaseTxt<FVisitNoteModel> {
    /**
     * No separator is added between items because each record brings its own leading CRLF. An
     * empty list gives "".
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FVisitNoteModel> t) {
        String result = "";
        for (FVisitNoteModel fVisitNoteModel : t) {
            result += convertToBlock(context, fVisitNoteModel);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context context, FVisitNoteModel t) {
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("\r\n");
        stringBuilder.append("56FVISITNOTE|");
        stringBuilder.append(t.getCUSTNO()).append("|");
        stringBuilder.append(t.getCUSTNAME()).append("|");
        stringBuilder.append(t.getNOTE_VISIT()).append("|");
        stringBuilder.append(t.getFOTO1()).append("|");
        stringBuilder.append(t.getFOTO2()).append("|");
        stringBuilder.append(t.getFOTO3());

        // Before it is returned, the finished record is logged at info level under the tag
        // convertToBlock, once per model.
        Log.i("convertToBlock", stringBuilder.toString());
        return stringBuilder.toString();
    }
}
