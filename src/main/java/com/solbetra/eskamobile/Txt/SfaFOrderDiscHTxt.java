/*
 * Converts SfaFOrderDiscHModel records into pipe-delimited text lines, one per record, each
 * starting with CRLF and a fixed tag, and concatenates them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.SfaFOrderDiscHModel;

import java.util.ArrayList;

public class SfaFOrderDiscHTxt implements BaseTxt<SfaFOrderDiscHModel> {
    @Override
    public String convertToBlock(Context aContext, ArrayList<SfaFOrderDiscHModel> aList) {
        String vTurn = "";
        for (SfaFOrderDiscHModel vSing : aList) {
            vTurn = vTurn + convertToBlock(aContext, vSing);
        }
        return vTurn;
    }

    @Override
    public String convertToBlock(Context aContext, SfaFOrderDiscHModel aData) {
        // Twelve fields follow the tag, in the same order as SfaFJualDiscHTxt. There is no PCODE
        // or DISCTYPE, and the REGULER and PROMO principal amounts close the line as fields 11 and
        // 12.
        String rData = "" +
                "\r\n31SFAFORDERDISC_H|"+
                aData.getSFA_DOC_NO()+"|"+
                aData.getSFA_DISC_ID()+"|"+
                aData.getSFA_DISC_LEVEL()+"|"+
                aData.getSFA_DISC_PRINCIPAL_PCT()+"|"+
                aData.getSFA_DISC_PRINCIPAL_AMT()+"|"+
                aData.getSFA_DISC_DIST_PCT()+"|"+
                aData.getSFA_DISC_DIST_AMT()+"|"+
                aData.getCUSTNO_ORIGIN()+"|"+
                aData.getSLSNO_ORIGIN()+"|"+
                aData.getBID_ORIGIN()+"|"+
                aData.getSFA_DISC_PRINCIPAL_AMT_REGULER()+"|"+
                aData.getSFA_DISC_PRINCIPAL_AMT_PROMO();

        return rData;
    }
}
