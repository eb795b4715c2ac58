/*
 * Writes SfaFOrderDiscBModel records as pipe-delimited text lines under one fixed tag, with the
 * column order for each record chosen by App.isUsingFlagOrigin. The list method appends every line
 * in list order, and each line carries its own leading CRLF, so an empty list yields an empty
 * string.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.SfaFOrderDiscBModel;

import java.util.ArrayList;

public class SfaFOrderDiscBTxt implements BaseTxt<SfaFOrderDiscBModel> {
    @Override
    public String convertToBlock(Context aContext, ArrayList<SfaFOrderDiscBModel> aList) {
        String vTurn = "";
        for (SfaFOrderDiscBModel vSing : aList) {
            vTurn = vTurn + convertToBlock(aContext, vSing);
        }
        return vTurn;
    }

    @Override
    public String convertToBlock(Context aContext, SfaFOrderDiscBModel aData) {
        String rData = "";

        // Both layouts have the same tag and 15 fields and share fields 1 to 9, 12 and 13. When
        // the flag is true, fields 10, 11, 14 and 15 are BID_ORIGIN, SLSNO_ORIGIN, SFA_DISC_SLSNO
        // and SFA_DISC_BRANCH. When it is false, they are SFA_DISC_BRANCH, SFA_DISC_SLSNO,
        // SLSNO_ORIGIN and BID_ORIGIN. The flag is checked for each record, not once per list.
        if (App.isUsingFlagOrigin()) {
            rData = "\r\n33SFAFORDERDISC_B|" +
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
            // This order matches the false branch in SfaFJualDiscBTxt, apart from the tag.
            rData = "\r\n33SFAFORDERDISC_B|" +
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
