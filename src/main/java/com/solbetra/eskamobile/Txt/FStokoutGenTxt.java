/*
 * Turns FStokoutGenModel items into CRLF-led text records with the prefix 22 and the name
 * FSTOKOUT_GEN, with fields joined by "|"; the list overload concatenates them in list order and
 * returns an empty string for an empty list.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FStokoutGenModel;

import java.util.ArrayList;

public class FStokoutGenTxt implements BaseTxt<FStokoutGenModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FStokoutGenModel> listData) {
        String data = "";
        for (FStokoutGenModel item : listData){
            data = data + this.convertToBlock(context,item);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FStokoutGenModel item) {
        String data = "";
        // Sixteen values in fixed order, from RID through CUSTNAME and the KODE/KET pair to PHOTO,
        // SIG, BAR and FREETEKS; a null getter result appears as the text null.
        data = "\r\n22" + "FSTOKOUT_GEN" +
                "|" + item.getRID() +
                "|" + item.getEID() +
                "|" + item.getBID() +
                "|" + item.getSLSNO() +
                "|" + item.getSLSNAME() +
                "|" + item.getTRANSDATE() +
                "|" + item.getTEAM() +
                "|" + item.getTEAMNAME() +
                "|" + item.getCUSTNO() +
                "|" + item.getCUSTNAME() +
                "|" + item.getKODE() +
                "|" + item.getKET() +
                "|" + item.getPHOTO() +
                "|" + item.getSIG() +
                "|" + item.getBAR() +
                "|" + item.getFREETEKS()
        ;

        return data ;
    }
}
