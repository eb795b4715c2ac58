/*
 * Formats 18FAKTKOMPT records as CRLF-prefixed lines with fifteen pipe-separated fields after the
 * tag; App.isUsingFlagOrigin picks between two layouts that hold the same fields and differ only
 * in which customer number sits where. The list method concatenates one record per model in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FAktkomptModel;

import java.util.ArrayList;

public class FAktkomptTxt implements BaseTxt<FAktkomptModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FAktkomptModel> models) {
        // Empty input yields an empty string; a null list throws NullPointerException in the
        // for-each.
        String block = "";

        for (FAktkomptModel m : models) {
            block += convertToBlock(context, m);
        }

        return block;
    }

    @Override
    public String convertToBlock(Context context, FAktkomptModel m) {
        //18FAKTKOMPT

        if (App.isUsingFlagOrigin()) {
            // The flag is read for each record. With it set, CUSTNO_ORIGIN fills field 2 and CUSNO
            // field 9; the else branch swaps them, while SLSNO_ORIGIN and BID_ORIGIN keep fields
            // 10 and 11 either way.
            return "\r\n" + "18FAKTKOMPT" + "|" +
                    m.getDOCNO() + "|" +
                    m.getCUSTNO_ORIGIN() + "|" +
                    m.getKOMPCODE() + "|" +
                    m.getAKTIVITAS() + "|" +
                    m.getREMARK() + "|" +
                    m.getPCODE() + "|" +
                    m.getPRICE() + "|" +
                    m.getFREETEKS() + "|" +
                    m.getCUSNO() + "|" +
                    m.getSLSNO_ORIGIN() + "|" +
                    m.getBID_ORIGIN() + "|" +
                    m.getFOTO1() + "|" +
                    m.getFOTO2() + "|" +
                    m.getFOTO3() + "|" +
                    m.getFLAG_KIRIM();
        } else {
            return "\r\n" + "18FAKTKOMPT" + "|" +
                    m.getDOCNO() + "|" +
                    m.getCUSNO() + "|" +
                    m.getKOMPCODE() + "|" +
                    m.getAKTIVITAS() + "|" +
                    m.getREMARK() + "|" +
                    m.getPCODE() + "|" +
                    m.getPRICE() + "|" +
                    m.getFREETEKS() + "|" +
                    m.getCUSTNO_ORIGIN() + "|" +
                    m.getSLSNO_ORIGIN() + "|" +
                    m.getBID_ORIGIN() + "|" +
                    m.getFOTO1() + "|" +
                    m.getFOTO2() + "|" +
                    m.getFOTO3() + "|" +
                    m.getFLAG_KIRIM();
        }

    }
}
