/*
 * Converts SfaFOrderDiscDModel records into pipe-delimited text lines, one per record, each opened
 * by CRLF and a fixed tag. The list method joins them in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.SfaFOrderDiscDModel;

import java.util.ArrayList;

public class SfaFOrderDiscDTxt implements BaseTxt<SfaFOrderDiscDModel> {
    @Override
    public String convertToBlock(Context aContext, ArrayList<SfaFOrderDiscDModel> aList) {
        String vTurn = "";

        for(SfaFOrderDiscDModel vData: aList){
            vTurn = vTurn + convertToBlock(aContext, vData);
        }

        return vTurn;
    }

    @Override
    public String convertToBlock(Context aContext, SfaFOrderDiscDModel aData) {
        // Twelve fields follow the tag, in the same order as the SfaFJualDiscDTxt line. PCODE is
        // field 4, the _ORIGIN values are fields 9 to 11, and DISCTYPE is last.
        String rData = "" +
                "\r\n32SFAFORDERDISC_D|"+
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
                aData.getBID_ORIGIN()+"|"+
                aData.getDISCTYPE();

        return rData;
    }
}
