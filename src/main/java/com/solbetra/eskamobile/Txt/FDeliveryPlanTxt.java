/*
 * Serializes FDeliveryPlanModel objects into text records that start with CRLF and separate fields
 * with pipes. The list overload joins them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FDeliveryPlanModel;

import java.util.ArrayList;

public class FDeliveryPlanTxt implements BaseTxt<FDeliveryPlanModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FDeliveryPlanModel> arrData) {
        String block = "";
        for (FDeliveryPlanModel data : arrData) {
            block += convertToBlock(context, data);
        }
        return block;
    }

    @Override
    public String convertToBlock(Context context, FDeliveryPlanModel data) {
        // Eight fields follow the tag. CUSTNO sits sixth, after PROJECT_ID, AXLE, TYPE, ATTACHMENT
        // and TGL, and QTY closes the record with no trailing pipe.
        String block = "\r\n159FDELIVERYPLAN|" +
                data.getPROJECT_ID() + "|" +
                data.getAXLE() + "|" +
                data.getTYPE() + "|" +
                data.getATTACHMENT() + "|" +
                data.getTGL() + "|" +
                data.getCUSTNO() + "|" +
                data.getTGL_DELIVERY() + "|" +
                data.getQTY();
        return block;
    }
}
