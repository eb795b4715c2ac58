/*
 * Writes SfaFJualDiscBModel records as pipe-delimited text lines under one fixed tag, choosing the
 * column order for each record from App.isUsingFlagOrigin. The list method appends the line for
 * each element in list order, so an empty list gives an empty string and every line starts with
 * its own CRLF.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.SfaFJualDiscBModel;

import java.util.ArrayList;

public class SfaFJualDiscBTxt implements BaseTxt<SfaFJualDiscBModel> {
    @Override
    public String convertToBlock(Context aContext, ArrayList<SfaFJualDiscBModel> aList) {
        String vTurn = "";
        for (SfaFJualDiscBModel vSing : aList) {
            vTurn = vTurn + convertToBlock(aContext, vSing);
        }
        return vTurn;
    }

    @Override
    public String convertToBlock(Context aContext, SfaFJualDiscBModel aData) {
        String rData = "" ;

        // Both branches emit the same tag and 15 fields and agree on fields 1 to 9, 12 and 13.
        // Only fields 10, 11, 14 and 15 trade places. With the flag set, field 10 is BID_ORIGIN,
        // 11 is SLSNO_ORIGIN, 14 is SFA_DISC_SLSNO and 15 is SFA_DISC_BRANCH. Without it, those
        // two pairs are reversed. The flag is read again for every record.
        if (App.isUsingFlagOrigin()) {
            rData = "\r\n37SFAFJUALDISC_B|" +
                    aData.getSFA_ORDER_DOC_NO() + "|" +
                    aData.getSFA_ORDER_DISC_ID() + "|" +
                    aData.getSFA_ORDER_DISC_LEVEL() + "|" +
                    aData.getSFA_ORDER_DISC_PCODE() + "|" +
                    aData.getSFA_ORDER_DISC_BONUS_PCODE() + "|" +
                    aData.getSFA_ORDER_DISC_PCODE_QTY() + "|" +
                    aData.getSFA_DISC_BASE_UOM() + "|" +
                    aData.getSFA_DISC_REGION() + "|" +
                    aData.getSFA_DISC_ENTITY() + "|" +
                    aData.getBID_ORIGIN() + "|" +
                    aData.getSLSNO_ORIGIN() + "|" +
                    aData.getSFA_DISC_TRANSDATE() + "|" +
                    aData.getCUSTNO_ORIGIN() + "|" +
                    aData.getSFA_DISC_SLSNO() + "|" +
                    aData.getSFA_DISC_BRANCH();
        }else{
            // In this order the SFA_DISC_ branch and salesman values come right after ENTITY, and
            // the line closes with CUSTNO_ORIGIN, SLSNO_ORIGIN and BID_ORIGIN.
            rData = "\r\n37SFAFJUALDISC_B|" +
                    aData.getSFA_ORDER_DOC_NO() + "|" +
                    aData.getSFA_ORDER_DISC_ID() + "|" +
                    aData.getSFA_ORDER_DISC_LEVEL() + "|" +
                    aData.getSFA_ORDER_DISC_PCODE() + "|" +
                    aData.getSFA_ORDER_DISC_BONUS_PCODE() + "|" +
                    aData.getSFA_ORDER_DISC_PCODE_QTY() + "|" +
                    aData.getSFA_DISC_BASE_UOM() + "|" +
                    aData.getSFA_DISC_REGION() + "|" +
                    aData.getSFA_DISC_ENTITY() + "|" +
                    aData.getSFA_DISC_BRANCH() + "|" +
                    aData.getSFA_DISC_SLSNO() + "|" +
                    aData.getSFA_DISC_TRANSDATE() + "|" +
                    aData.getCUSTNO_ORIGIN() + "|" +
                    aData.getSLSNO_ORIGIN() + "|" +
                    aData.getBID_ORIGIN();
        }

        return rData;
    }
}
