/*
 * Formats 109FAR_REASON records as CRLF-prefixed lines of eighteen pipe-separated fields after the
 * tag, with NOMINALINV passed through DoubleHelper.bigValue. App.isUsingFlagOrigin, read for every
 * record, selects one of two layouts that swap both the customer and the salesman columns between
 * their plain and origin values. The list method concatenates one record per model.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FArReasonModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FArReasonTxt implements BaseTxt<FArReasonModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FArReasonModel> models) {
        // An empty list returns an empty string.
        String block = "";

        for (FArReasonModel m : models) {
            block += convertToBlock(context, m);
        }

        return block;
    }

    @Override
    public String convertToBlock(Context context, FArReasonModel m) {
        //109FAR_REASON
        if (App.isUsingFlagOrigin()) {
            // Flag set: CUSTNO_ORIGIN at field 2 and SLSNO_ORIGIN at field 6, with CUSTNO and
            // SLSNO moved to fields 14 and 15.
            return "\r\n" + "109FAR_REASON" + "|" +
                    m.getTGL() + "|" +
                    m.getCUSTNO_ORIGIN() + "|" +
                    m.getINVNO() + "|" +
                    m.getINVDATE() + "|" +
                    m.getDUEDATE() + "|" +
                    m.getSLSNO_ORIGIN() + "|" +
                    m.getINV_TYPE() + "|" +
                    m.getREASON() + "|" +
                    m.getFREETEKS() + "|" +
                    DoubleHelper.bigValue(m.getNOMINALINV()) + "|" +
                    m.getFLAG() + "|" +
                    m.getDINO() + "|" +
                    m.getDIDATE() + "|" +
                    m.getCUSTNO() + "|" +
                    m.getSLSNO() + "|" +
                    m.getBID_ORIGIN() + "|" +
                    m.getNEXT_TGL() + "|" +
                    m.getPAYNO_TO();
        } else {
            // Flag clear: CUSTNO and SLSNO lead at fields 2 and 6, and the origin pair follows at
            // 14 and 15; BID_ORIGIN stays at field 16 in both layouts.
            return "\r\n" + "109FAR_REASON" + "|" +
                    m.getTGL() + "|" +
                    m.getCUSTNO() + "|" +
                    m.getINVNO() + "|" +
                    m.getINVDATE() + "|" +
                    m.getDUEDATE() + "|" +
                    m.getSLSNO() + "|" +
                    m.getINV_TYPE() + "|" +
                    m.getREASON() + "|" +
                    m.getFREETEKS() + "|" +
                    DoubleHelper.bigValue(m.getNOMINALINV()) + "|" +
                    m.getFLAG() + "|" +
                    m.getDINO() + "|" +
                    m.getDIDATE() + "|" +
                    m.getCUSTNO_ORIGIN() + "|" +
                    m.getSLSNO_ORIGIN() + "|" +
                    m.getBID_ORIGIN() + "|" +
                    m.getNEXT_TGL() + "|" +
                    m.getPAYNO_TO();
        }
    }
}
