/*
 * Serializes SfaFJualDiscDModel records into pipe-delimited text lines, one per record, each
 * opened by CRLF and a fixed tag. The list method joins them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.SfaFJualDiscDModel;

import java.util.ArrayList;

public class SfaFJualDiscDTxt implements BaseTxt<SfaFJualDiscDModel> {
    @Override
    public String convertToBlock(Context aContext, ArrayList<SfaFJualDiscDModel> aList) {
        String vTurn = "";

        for(SfaFJualDiscDModel vData: aList){
            vTurn = vTurn + convertToBlock(aContext, vData);
        }

        return vTurn;
    }

    @Override
    public String convertToBlock(Context aContext, SfaFJualDiscDModel aData) {
        // Twelve fields follow the tag. PCODE is field 4 and DISCTYPE is last, and
        // SfaFJualDiscHTxt writes neither of them. The three _ORIGIN values sit at fields 9 to 11.
        String rData = "" +
                "\r\n36SFAFJUALDISC_D|"+
                aData.getSFA_DOC_NO()+"|"+
                aData.getSFA_DISC_ID()+"|"+
                aData.getSFA_DISC_LEVEL()+"|"+
                aData.getSFA_DISC_PCODE()+"|"+
                aData.getSFA_DISC_PRINCIPAL_PCT()+"|"+
                aData.getSFA_DISC_PRINCIPAL_AMT()+"|"+
                aData.getSFA_DISC_DIST_PCT()+"|"+
                aData.getSFA_DISC_DIST_AMT()+"|"+
                aData.getCUSTNO_ORIGIN()+"|"+
                aData.getSLSNO_ORIGIN()+"|"+
                aData.getBID_ORIGIN() +"|"+
                aData.getDISCTYPE() ;

        return rData;
    }
}
