/*
 * Writes FLttkkDTrxModel records as CR LF-prefixed lines tagged 126FLTTKK_D_TRX, each holding a
 * sequence number, the two codes, three scores and identifying numbers. The list form appends the
 * per-model output in order. Which identifiers lead and which trail depends on
 * App.isUsingFlagOrigin(), checked once per record.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FLttkkDTrxModel;

import java.util.ArrayList;

public class FLttkkDTrxTxt implements BaseTxt<FLttkkDTrxModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FLttkkDTrxModel> ls) {
        String head = "";
        for(FLttkkDTrxModel model : ls) {
            // Records are joined with no separator beyond each one's own leading CR LF.
            head += convertToBlock(context,model);
        }
        return head;
    }

    @Override
    public String convertToBlock(Context context, FLttkkDTrxModel model) {
        // The flag swaps three pairs, not two. With it true, fields 2 to 4 hold SLSNO_ORIGIN,
        // BID_ORIGIN and CUSTNO_ORIGIN, and fields 10 to 12 hold CUSTNO, SLSNO and DISTID. With it
        // false, SLSNO, DISTID and CUSTNO lead and CUSTNO_ORIGIN, SLSNO_ORIGIN and BID_ORIGIN
        // trail. So DISTID and BID_ORIGIN trade field 3 and field 12, while the codes and scores
        // stay in fields 5 to 9. Either way there are twelve values after the tag.
        return App.isUsingFlagOrigin()? ("\r\n" +
                "126FLTTKK_D_TRX|" +
                model.getSEQ() + "|" +
                model.getSLSNO_ORIGIN() + "|" +
                model.getBID_ORIGIN() + "|" +
                model.getCUSTNO_ORIGIN() + "|" +
                model.getKODE_H() + "|" +
                model.getKODE_D() + "|" +
                model.getSCORE1() + "|" +
                model.getSCORE2() + "|" +
                model.getSCORE3() + "|" +
                model.getCUSTNO() + "|" +
                model.getSLSNO() + "|" +
                model.getDISTID()) :
                "\r\n" +
                        "126FLTTKK_D_TRX|" +
                        model.getSEQ() + "|" +
                        model.getSLSNO() + "|" +
                        model.getDISTID() + "|" +
                        model.getCUSTNO() + "|" +
                        model.getKODE_H() + "|" +
                        model.getKODE_D() + "|" +
                        model.getSCORE1() + "|" +
                        model.getSCORE2() + "|" +
                        model.getSCORE3() + "|" +
                        model.getCUSTNO_ORIGIN() + "|" +
                        model.getSLSNO_ORIGIN() + "|" +
                        model.getBID_ORIGIN();
    }
}
