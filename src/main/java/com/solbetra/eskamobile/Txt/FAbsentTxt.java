/*
 * Builds 100FABSENT pipe-delimited records on CRLF-prefixed lines, mixing each model's fields with
 * two photo file names derived from the parameter model held by App; the list method joins one
 * record per model in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FAbsentModel;

import java.util.ArrayList;

public class FAbsentTxt implements BaseTxt<FAbsentModel> {

    @Override
    public String convertToBlock(Context context, ArrayList<FAbsentModel> models) {
        String block = "";

        for (FAbsentModel m : models) {
            block += convertToBlock(context, m);
        }

        return block;
    }

    @Override
    public String convertToBlock(Context context, FAbsentModel m) {
        // 100FABSENT
        String foto = "ABSENT_" + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + ".jpg";
        // Both names depend only on App's DISTID, SLSNO and TRANSDATE with dashes removed, never
        // on the model, so every record in a block carries the same pair; e.g. D, S and X-Y-Z give
        // ABSENT_D-S-XYZ.jpg and ABSENT_D-S-XYZ_B.jpg.
        String foto_b = "ABSENT_" + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_B.jpg";

        String data = "\r\n" + "100FABSENT" + "|" +
                m.getTIME() + "|" +
                m.getLA() + "|" +
                m.getLG() + "|" +
                foto + "|" +
                foto_b + "|" +
                m.getFLAG_BACK() + "|" +
                m.getJARAK() + "|" +
                m.getFT() + "|" +
                m.getTRANSDATE();

        return data;
    }
}
