/*
 * Turns FSwapHModel items into CRLF-led text records with the prefix 48 and the name FSWAP_H; the
 * list overload concatenates them in list order, so an empty list gives an empty string.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FSwapHModel;

import java.util.ArrayList;

public class FSwapHTxt implements BaseTxt<FSwapHModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FSwapHModel> listData) {
        String data = "";
        for (FSwapHModel item : listData){
            data = data + this.convertToBlock(context,item);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FSwapHModel item) {
        String data = "";
        // Sixteen values. The first seven follow the same order as FSwapDTxt, from RID to SLSNO,
        // but here DOCNO comes before CUSTNO and CUSTNAME, while FSWAP_D puts it after them.
        // CREATEDATE, APPROVEDATE, RECEIVEDATE, FLAG, KIRIM and TRX_TYPE close the record.
        data = "\r\n48" + "FSWAP_H" +
                "|" + item.getRID() +
                "|" + item.getRNAME() +
                "|" + item.getEID() +
                "|" + item.getENAME() +
                "|" + item.getBID() +
                "|" + item.getBNAME() +
                "|" + item.getSLSNO() +
                "|" + item.getDOCNO() +
                "|" + item.getCUSTNO() +
                "|" + item.getCUSTNAME() +
                "|" + item.getCREATEDATE() +
                "|" + item.getAPPROVEDATE() +
                "|" + item.getRECEIVEDATE() +
                "|" + item.getFLAG() +
                "|" + item.getKIRIM() +
                "|" + item.getTRX_TYPE()
        ;

        return data ;
    }
}
