/*
 * Formats 14FCHEQ records from FCheqTxtObject values as CRLF-prefixed lines of 21 pipe-separated
 * fields after the tag, passing NOMINAL and USEDAMOUNT through DoubleHelper.bigValue.
 * App.isUsingFlagOrigin, read on every record, picks one of two layouts that differ only in where
 * the two customer numbers go. The list method concatenates one record per model in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Object.FCheqTxtObject;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FCheqTxt implements BaseTxt<FCheqTxtObject> {

    @Override
    public String convertToBlock(Context context, ArrayList<FCheqTxtObject> models) {
        // No separator is added between records; each record's leading CRLF does that, so the
        // block begins with a line break.
        String block = "";

        for (FCheqTxtObject m : models) {
            block += convertToBlock(context, m);
        }

        return block;
    }

    @Override
    public String convertToBlock(Context context, FCheqTxtObject m) {
        //14FCHEQ

        if (App.isUsingFlagOrigin()) {
            // Flag set: CUSTNO_ORIGIN is field 2 and CUSTNO field 15; SLSNO_ORIGIN and BID_ORIGIN
            // stay at fields 16 and 17 in both layouts, and no plain SLSNO is written.
            return "\r\n" + "14FCHEQ" + "|" +
                    m.getCEKNO() + "|" +
                    m.getCUSTNO_ORIGIN() + "|" +
                    m.getBANKNM() + "|" +
                    m.getCEKDATE() + "|" +
                    m.getCEKDUEDATE() + "|" +
                    DoubleHelper.bigValue(m.getNOMINAL()) + "|" +
                    DoubleHelper.bigValue(m.getUSEDAMOUNT()) + "|" +
                    m.getFLAG() + "|" +
                    m.getSTFROM() + "|" +
                    m.getINVNO() + "|" +
                    m.getAR_OUT() + "|"
                    + m.getBANK_ASAL() + "|"
                    + m.getDINO() + "|" +
                    m.getDIDATE() + "|" +
                    m.getCUSTNO() + "|" +
                    m.getSLSNO_ORIGIN() + "|" +
                    m.getBID_ORIGIN() + "|" +
                    m.getINV_OUT() + "|" +
                    m.getNOSEQ() + "|" +
                    m.getPHOTO() + "|" +
                    m.getPAYNO_TO();

        } else {
            // Flag clear: CUSTNO leads at field 2 and CUSTNO_ORIGIN moves to field 15; every other
            // field keeps its position.
            return "\r\n" + "14FCHEQ" + "|" +
                    m.getCEKNO() + "|" +
                    m.getCUSTNO() + "|" +
                    m.getBANKNM() + "|" +
                    m.getCEKDATE() + "|" +
                    m.getCEKDUEDATE() + "|" +
                    DoubleHelper.bigValue(m.getNOMINAL()) + "|" +
                    DoubleHelper.bigValue(m.getUSEDAMOUNT()) + "|" +
                    m.getFLAG() + "|" +
                    m.getSTFROM() + "|" +
                    m.getINVNO() + "|" +
                    m.getAR_OUT() + "|"
                    + m.getBANK_ASAL() + "|"
                    + m.getDINO() + "|" +
                    m.getDIDATE() + "|" +
                    m.getCUSTNO_ORIGIN() + "|" +
                    m.getSLSNO_ORIGIN() + "|" +
                    m.getBID_ORIGIN() + "|" +
                    m.getINV_OUT() + "|" +
                    m.getNOSEQ() + "|" +
                    m.getPHOTO() + "|" +
                    m.getPAYNO_TO();
        }
    }
}
