/*
 * Serialises FPiutangModel objects into FPIUTANG_VER lines of 19 pipe-separated values after the
 * tag, each prefixed with CRLF and joined in list order by the list method.
 * App.isUsingFlagOrigin() decides whether the origin or the plain customer and salesman numbers
 * take the leading positions.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FPiutangModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FPiutangVerTxt implements BaseTxt<FPiutangModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FPiutangModel> d) {
        String resultString = "";
        for(FPiutangModel data : d){
            resultString +=  convertToBlock(context, data);
        }
        return resultString;
    }

    @Override
    public String convertToBlock(Context context, FPiutangModel data) {
        String result = "";
        // With the flag on, field 1 is CUSTNO_ORIGIN and field 8 is SLSNO_ORIGIN, while CUSTNO and
        // SLSNO move to positions 16 and 17; with it off, the pairs swap back. BID_ORIGIN (18) and
        // DIDATE (19) stay in place in both layouts.
        if(App.isUsingFlagOrigin()) {
            // INVAMOUNT, AMOUNTPAID and REALINV pass through DoubleHelper.bigValue. The other
            // values, including both dates, are appended by plain string conversion, so a null
            // reference prints as null.
            result = "\r\n26FPIUTANG_VER|" + data.getCUSTNO_ORIGIN() +
                    "|" + data.getINVNO() +
                    "|" + data.getINVDATE() +
                    "|" + data.getDUEDATE() +
                    "|" + DoubleHelper.bigValue(data.getINVAMOUNT()) +
                    "|" + DoubleHelper.bigValue(data.getAMOUNTPAID()) +
                    "|" + data.getFLAG() +
                    "|" + data.getSLSNO_ORIGIN() +
                    "|" + DoubleHelper.bigValue(data.getREALINV()) +
                    "|" + data.getFLAG_INPUT() +
                    "|" + data.getFLAG_VERIFIKASI() +
                    "|" + data.getFLAG_TF() +
                    "|" + data.getINV_TYPE() +
                    "|" + data.getDINO() +
                    "|" + data.getFLAG_VERIFIKASI_BACK() +
                    "|" + data.getCUSTNO() +
                    "|" + data.getSLSNO()+
                    "|" + data.getBID_ORIGIN() +
                    "|" + data.getDIDATE();

        }else{
            // Mirrors the flagged layout with the customer and salesman pairs swapped; keep both
            // branches in step when fields are added.
            result = "\r\n26FPIUTANG_VER|" + data.getCUSTNO() +
                    "|" + data.getINVNO() +
                    "|" + data.getINVDATE() +
                    "|" + data.getDUEDATE() +
                    "|" + DoubleHelper.bigValue(data.getINVAMOUNT()) +
                    "|" + DoubleHelper.bigValue(data.getAMOUNTPAID()) +
                    "|" + data.getFLAG() +
                    "|" + data.getSLSNO() +
                    "|" + DoubleHelper.bigValue(data.getREALINV()) +
                    "|" + data.getFLAG_INPUT() +
                    "|" + data.getFLAG_VERIFIKASI() +
                    "|" + data.getFLAG_TF() +
                    "|" + data.getINV_TYPE() +
                    "|" + data.getDINO() +
                    "|" + data.getFLAG_VERIFIKASI_BACK() +
                    "|" + data.getCUSTNO_ORIGIN() +
                    "|" + data.getSLSNO_ORIGIN() +
                    "|" + data.getBID_ORIGIN() +
                    "|" + data.getDIDATE();

        }
        return result;
    }

}
