/*
 * Turns FPckompetitorModel objects into pipe-delimited FPCKOMPETITOR records, one per model with a
 * leading CRLF, joined in list order by the list method. App.isUsingFlagOrigin() picks which
 * customer number comes second.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FPckompetitorModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FPckompetitorTxt implements BaseTxt<FPckompetitorModel>{
    @Override
    public String convertToBlock(Context context, ArrayList<FPckompetitorModel> d) {
        String resultString = "";
        for(FPckompetitorModel data : d){
            resultString +=  convertToBlock(context, data);
        }
        return resultString;
    }

    @Override
    public String convertToBlock(Context context, FPckompetitorModel data) {
        String result="";
        // With the flag on, field 2 is CUSTNO_ORIGIN and field 8 is CUSNO; with it off, the two
        // trade places. SLSNO_ORIGIN (9), BID_ORIGIN (10) and the remaining fields keep their
        // positions, and only RP (7) goes through DoubleHelper.bigValue.
        if (App.isUsingFlagOrigin()) {
            result ="\r\n17FPCKOMPETITOR|" + data.getDOCNO()
                    +"|" + data.getCUSTNO_ORIGIN()
                    +"|" + data.getKOMPCODE()
                    +"|" + data.getQTY()
                    +"|" + data.getKATEGORI()
                    +"|" + data.getBRAND()
                    +"|" + DoubleHelper.bigValue(data.getRP())
                    +"|" + data.getCUSNO()
                    +"|" + data.getSLSNO_ORIGIN()
                    +"|" + data.getBID_ORIGIN()
                    +"|" + data.getPRICE();
        }else{
            result ="\r\n17FPCKOMPETITOR|" + data.getDOCNO()
                    +"|" + data.getCUSNO()
                    +"|" + data.getKOMPCODE()
                    +"|" + data.getQTY()
                    +"|" + data.getKATEGORI()
                    +"|" + data.getBRAND()
                    +"|" + DoubleHelper.bigValue(data.getRP())
                    +"|" + data.getCUSTNO_ORIGIN()
                    +"|" + data.getSLSNO_ORIGIN()
                    +"|" + data.getBID_ORIGIN()
                    +"|" + data.getPRICE();
        }

        return result;
    }


}
