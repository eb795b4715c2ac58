/*
 * Writes one FPOPULASITRX line per FMasterPopulasiModel, prefixed with CRLF and stamped with the
 * transaction date from the shared App parameter model; the list method joins the lines in list
 * order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FMasterPopulasiModel;

import java.util.ArrayList;

public class FPopulasiTrxTxt implements BaseTxt<FMasterPopulasiModel> {

    @Override
    public String convertToBlock(Context context, ArrayList<FMasterPopulasiModel> d) {
        String resultString = "";
        for(FMasterPopulasiModel data : d){
            resultString +=  convertToBlock(context, data);
        }
        return resultString;
    }

    @Override
    public String convertToBlock(Context context, FMasterPopulasiModel data) {
        String result ="";
        result = "\r\n" + "163FPOPULASITRX" +
                "|" +App.getfParamModel().getTRANSDATE().replace("-","").trim() +
                "|" +data.getCUSTNO() +
                "|" +data.getTRUCKTYPE() +
                "|" +data.getMATERIAL_SN() +
                "|" +data.getPLANT() +
                "|" +data.getNO_LAMBUNG() +
                "|" +data.getVIN() +
                "|" +data.getINACTIVE()
        ;
        return result;
    }
}
