/*
 * Turns shipping-type transaction models into CRLF-led text records with the prefix 113 and the
 * name FSHIPPING_TYPE_TRX, with fields separated by "|"; the list overload concatenates the
 * records in list order and returns an empty string for an empty list.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FShippingTypeTrxModel;

import java.util.ArrayList;

public class FShippingTypeTrxTxt implements BaseTxt<FShippingTypeTrxModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FShippingTypeTrxModel> listData) {
        String data = "";
        for (FShippingTypeTrxModel item : listData){
            data = data + this.convertToBlock(context,item);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FShippingTypeTrxModel item) {
        String data = "";
        // Seven fields in fixed order, CUSTNO first and DISTID_MA last; the line break comes
        // before each record, so the output starts with one and has none at the end.
        data = "\r\n113" + "FSHIPPING_TYPE_TRX" +
                "|" + item.getCUSTNO() +
                "|" + item.getSLSNO() +
                "|" + item.getBID() +
                "|" + item.getORDERNO() +
                "|" + item.getID_SHIPPING_TYPE() +
                "|" + item.getSHIP_VALUE() +
                "|" + item.getDISTID_MA()
        ;

        return data ;
    }
}
