/*
 * Serializes SfaFJualDiscHModel records into pipe-delimited text lines, one per record, each
 * starting with CRLF and a fixed tag, and concatenates them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.SfaFJualDiscHModel;

import java.util.ArrayList;

public class SfaFJualDiscHTxt implements BaseTxt<SfaFJualDiscHModel> {
    @Override
    public String convertToBlock(Context aContext, ArrayList<SfaFJualDiscHModel> aList) {
        String vTurn = "";
        for (SfaFJualDiscHModel vSing : aList) {
            vTurn = vTurn + convertToBlock(aContext, vSing);
        }
        return vTurn;
    }

    @Override
    public String convertToBlock(Context aContext, SfaFJualDiscHModel aData) {
        // Twelve fields follow the tag. Unlike SfaFJualDiscDTxt, there is no PCODE or DISCTYPE,
        // and the line ends with the REGULER and PROMO principal amounts at fields 11 and 12. A
        // null value is written as the text null.
        String rData = "" +
                "\r\n35SFAFJUALDISC_H|"+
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
                aData.getSFA_DISC_PRINCIPAL_AMT_PROMO() ;

        return rData;
    }
}
