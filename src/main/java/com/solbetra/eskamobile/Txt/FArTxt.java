/*
 * Formats 13FAR records as CRLF-prefixed pipe-delimited lines; App.isUsingFlagOrigin, read on
 * every record, selects between two layouts. The flag layout has 33 fields after the tag; the
 * other has the same 33 with the plain and origin values in swapped places, plus SIG appended as
 * field 34, so the two layouts differ in length. The list method concatenates one record per model
 * in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FArModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FArTxt implements BaseTxt<FArModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FArModel> models) {
        // Starts empty, so an empty list returns an empty string and a null list throws
        // NullPointerException in the for-each.
        String block = "";

        for (FArModel m : models) {
            block += convertToBlock(context, m);
        }

        return block;
    }

    @Override
    public String convertToBlock(Context context, FArModel m) {
        //13FAR
        if (App.isUsingFlagOrigin()) {
            // Flag set: origin values lead, with CUSTNO_ORIGIN at field 2 and SLSNO_ORIGIN at
            // field 10, while CUSTNO and SLSNO move to fields 25 and 26; BID_ORIGIN is field 27 in
            // both layouts.
            return "\r\n" + "13FAR" + "|" +
                    m.getINVNO() + "|" +
                    m.getCUSTNO_ORIGIN() + "|" +
                    DoubleHelper.bigValue(m.getCASTAMOUNT()) + "|" +
                    m.getCEK1NO() + "|" +
                    DoubleHelper.bigValue(m.getPAY1AMOUNT()) + "|" +
                    m.getCEK2NO() + "|" +
                    DoubleHelper.bigValue(m.getPAY2AMOUNT()) + "|" +
                    m.getFLAG() + "|" +
                    m.getREMARK() + "|" +
                    m.getSLSNO_ORIGIN() + "|" +
                    DoubleHelper.bigValue(m.getCASHDISC()) + "|" +
                    m.getTRSNO() + "|" +
                    DoubleHelper.bigValue(m.getTRSAMT()) + "|" +
                    m.getRTNNO() + "|" +
                    DoubleHelper.bigValue(m.getRTNAMT()) + "|" +
                    m.getRTNSLSNO() + "|" +
                    m.getNCDNO() + "|" +
                    DoubleHelper.bigValue(m.getNCDAMT()) + "|" +
                    m.getMATERAI() + "|" +
                    m.getAR_OUT() + "|" +
                    m.getTGL_AR() + "|" +
                    m.getNO_TF() + "|" +
                    m.getDINO() + "|" +
                    m.getDIDATE() + "|" +
                    m.getCUSTNO() + "|" +
                    m.getSLSNO() + "|" +
                    m.getBID_ORIGIN() + "|" +
                    m.getINV_OUT() + "|" +
                    m.getNOSEQ() + "|" +
                    m.getINVAMOUNT() + "|" +
                    m.getREALINV() + "|" +
                    m.getPHOTO() + "|" +
                    m.getPAYNO_TO();

        } else {
            // Flag clear: CUSTNO and SLSNO take fields 2 and 10 and the origin pair fields 25 and
            // 26. In both layouts only CASTAMOUNT, PAY1AMOUNT, PAY2AMOUNT, CASHDISC, TRSAMT,
            // RTNAMT and NCDAMT pass through DoubleHelper.bigValue, while MATERAI, AR_OUT,
            // INV_OUT, INVAMOUNT and REALINV are concatenated as returned; SIG follows PAYNO_TO
            // only on this branch.
            return "\r\n" + "13FAR" + "|" +
                    m.getINVNO() + "|" +
                    m.getCUSTNO() + "|" +
                    DoubleHelper.bigValue(m.getCASTAMOUNT()) + "|" +
                    m.getCEK1NO() + "|" +
                    DoubleHelper.bigValue(m.getPAY1AMOUNT()) + "|" +
                    m.getCEK2NO() + "|" +
                    DoubleHelper.bigValue(m.getPAY2AMOUNT()) + "|" +
                    m.getFLAG() + "|" +
                    m.getREMARK() + "|" +
                    m.getSLSNO() + "|" +
                    DoubleHelper.bigValue(m.getCASHDISC()) + "|" +
                    m.getTRSNO() + "|" +
                    DoubleHelper.bigValue(m.getTRSAMT()) + "|" +
                    m.getRTNNO() + "|" +
                    DoubleHelper.bigValue(m.getRTNAMT()) + "|" +
                    m.getRTNSLSNO() + "|" +
                    m.getNCDNO() + "|" +
                    DoubleHelper.bigValue(m.getNCDAMT()) + "|" +
                    m.getMATERAI() + "|" +
                    m.getAR_OUT() + "|" +
                    m.getTGL_AR() + "|" +
                    m.getNO_TF() + "|" +
                    m.getDINO() + "|" +
                    m.getDIDATE() + "|" +
                    m.getCUSTNO_ORIGIN() + "|" +
                    m.getSLSNO_ORIGIN() + "|" +
                    m.getBID_ORIGIN() + "|" +
                    m.getINV_OUT() + "|" +
                    m.getNOSEQ() + "|" +
                    m.getINVAMOUNT() + "|" +
                    m.getREALINV() + "|" +
                    m.getPHOTO() + "|" +
                    m.getPAYNO_TO() + "|" + m.getSIG();
        }
    }
}
