/*
 * Builds the text block for sell-in headers by turning each FSellInHModel into one record that
 * starts with a CRLF and the tag 38FSELLINH, followed by 25 pipe-separated values. The list
 * overload appends the single-model results in list order. Unlike the detail converter, it keeps
 * no counter and reads no master data, so its output depends only on the models and the origin
 * flag.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FSellInHModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FSellInHTxt implements BaseTxt<FSellInHModel> {

    @Override
    public String convertToBlock(Context context, ArrayList<FSellInHModel> array) {
        String fSellInH = "";
        for (FSellInHModel fSellInHModel : array) {
            // Records are joined directly, and each begins with CRLF, so the block opens with a
            // line break. An empty list yields an empty string.
            fSellInH += convertToBlock(context, fSellInHModel);
        }
        return fSellInH;
    }

    @Override
    public String convertToBlock(Context context, FSellInHModel fSellInHModel) {
        String fSellInH = "";
        // The two layouts share field count and order and differ only in where the salesman and
        // customer numbers go. With the flag set, SLSNO_ORIGIN and CUSTNO_ORIGIN fill the second
        // and third values, and CUSTNO and SLSNO sit after SUBTOTALR; without the flag, the two
        // pairs swap places.
        if (App.isUsingFlagOrigin()) {
            // SUBTOTALR and CASTDISC go through DoubleHelper.bigValue, and every other value is
            // concatenated as it is, with no escaping and no trailing pipe after FLAG_KIRIM.
            fSellInH = "\r\n38FSELLINH|" +
                    fSellInHModel.getORDERNO() + "|" +
                    fSellInHModel.getSLSNO_ORIGIN() + "|" +
                    fSellInHModel.getCUSTNO_ORIGIN() + "|" +
                    fSellInHModel.getPAYTYPE() + "|" +
                    DoubleHelper.bigValue(fSellInHModel.getCASTDISC()) + "|" +
                    fSellInHModel.getKS() + "|" +
                    fSellInHModel.getPONO() + "|" +
                    fSellInHModel.getCTERM() + "|" +
                    fSellInHModel.getCTO() + "|" +
                    fSellInHModel.getFLAGCL() + "|" +
                    fSellInHModel.getCUSTNOTO() + "|" +
                    fSellInHModel.getSLSDIV() + "|" +
                    fSellInHModel.getCUSTNOBILL() + "|" +
                    fSellInHModel.getSLSNO_F() + "|" +
                    fSellInHModel.getTGL_KIRIM() + "|" +
                    DoubleHelper.bigValue(fSellInHModel.getSUBTOTALR()) + "|" +
                    fSellInHModel.getCUSTNO() + "|" +
                    fSellInHModel.getSLSNO() + "|" +
                    fSellInHModel.getBID_ORIGIN() + "|" +
                    fSellInHModel.getLA() + "|" +
                    fSellInHModel.getLG() + "|" +
                    fSellInHModel.getFLAG_NOO() + "|" +
                    fSellInHModel.getTIMEIN() + "|" +
                    fSellInHModel.getTIMEOUT() + "|" +
                    fSellInHModel.getFLAG_KIRIM();
        } else {
            fSellInH = "\r\n38FSELLINH|" +
                    fSellInHModel.getORDERNO() + "|" +
                    fSellInHModel.getSLSNO() + "|" +
                    fSellInHModel.getCUSTNO() + "|" +
                    fSellInHModel.getPAYTYPE() + "|" +
                    DoubleHelper.bigValue(fSellInHModel.getCASTDISC()) + "|" +
                    fSellInHModel.getKS() + "|" +
                    fSellInHModel.getPONO() + "|" +
                    fSellInHModel.getCTERM() + "|" +
                    fSellInHModel.getCTO() + "|" +
                    fSellInHModel.getFLAGCL() + "|" +
                    fSellInHModel.getCUSTNOTO() + "|" +
                    fSellInHModel.getSLSDIV() + "|" +
                    fSellInHModel.getCUSTNOBILL() + "|" +
                    fSellInHModel.getSLSNO_F() + "|" +
                    fSellInHModel.getTGL_KIRIM() + "|" +
                    DoubleHelper.bigValue(fSellInHModel.getSUBTOTALR()) + "|" +
                    fSellInHModel.getCUSTNO_ORIGIN() + "|" +
                    fSellInHModel.getSLSNO_ORIGIN() + "|" +
                    fSellInHModel.getBID_ORIGIN() + "|" +
                    fSellInHModel.getLA() + "|" +
                    fSellInHModel.getLG() + "|" +
                    fSellInHModel.getFLAG_NOO() + "|" +
                    fSellInHModel.getTIMEIN() + "|" +
                    fSellInHModel.getTIMEOUT() + "|" +
                    fSellInHModel.getFLAG_KIRIM();
        }

        // Every header record is logged at info level under the tag convertToBlock before it is
        // returned, one log entry per model when called from the list overload.
        Log.i("convertToBlock", fSellInH);
        return fSellInH;
    }

}
