/*
 * Serialises FPiutangModel objects into FPIUTANG_BACK text lines, each starting with CRLF and
 * holding 18 pipe-separated values after the tag; the list method joins the per-model lines in
 * list order. FPiutangVerTxt takes the same model class and writes a different tag plus a trailing
 * DIDATE field.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FPiutangModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FPiutangBackTxt  implements BaseTxt<FPiutangModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FPiutangModel> d) {
        String resultString = "";
        for(FPiutangModel data : d){
            resultString +=  convertToBlock(context, data);
        }
        return resultString;
    }

    @Override
    public String convertToBlock(Context context,FPiutangModel data) {
        String result = "";

        // Whichever way App.isUsingFlagOrigin() answers, the line is built in the same field
        // order: plain CUSTNO first, SLSNO eighth, and the origin customer, salesman and BID in
        // positions 16 to 18.
        if (App.isUsingFlagOrigin()) {
            // INVAMOUNT (5), AMOUNTPAID (6) and REALINV (9) go through DoubleHelper.bigValue; the
            // remaining values are concatenated as they are, so a null reference prints as null.
            result = "\r\n27FPIUTANG_BACK|" + data.getCUSTNO() +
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
                    "|" + data.getFLAG_VERIFIKASI_BACK()+
                    "|" +data.getCUSTNO_ORIGIN() +
                    "|" +data.getSLSNO_ORIGIN() +
                    "|" +data.getBID_ORIGIN();
        } else {
            result = "\r\n27FPIUTANG_BACK|" + data.getCUSTNO() +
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
                    "|" + data.getFLAG_VERIFIKASI_BACK()+
                    "|" +data.getCUSTNO_ORIGIN() +
                    "|" +data.getSLSNO_ORIGIN() +
                    "|" +data.getBID_ORIGIN();

        }
        return result;
    }

}
