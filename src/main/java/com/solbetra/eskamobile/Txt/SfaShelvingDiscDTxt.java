/*
 * Serializes SfaShelvingDiscDModel records into pipe-delimited text lines, one per record, each
 * opened by CRLF and a fixed tag. The list method appends the lines in list order, and an empty
 * list returns an empty string.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.SfaShelvingDiscDModel;

import java.util.ArrayList;

public class SfaShelvingDiscDTxt implements BaseTxt<SfaShelvingDiscDModel> {
    @Override
    public String convertToBlock(Context aContext, ArrayList<SfaShelvingDiscDModel> aList) {
        String vTurn = "";
        for (SfaShelvingDiscDModel vSing : aList) {
            vTurn = vTurn + convertToBlock(aContext, vSing);
        }
        return vTurn;
    }

    @Override
    public String convertToBlock(Context aContext, SfaShelvingDiscDModel aData) {
        // Twenty fields follow the tag. SEQ_NO is field 5. The _ORIGIN values run SLSNO, BID,
        // CUSTNO at fields 10 to 12, unlike the CUSTNO, SLSNO, BID order in the order and sales
        // discount detail lines. The line then adds DISCTYPE, the three _INPUT values, and the
        // SFA_DISC_ transaction date, branch, salesman and customer, with no pipe after the last.
        String rData = "" +
                "\r\n117SFASHELVINGDISC_D|"+
                aData.getSFA_DOC_NO()+"|"+
                aData.getSFA_DISC_ID()+"|"+
                aData.getSFA_DISC_LEVEL()+"|"+
                aData.getSFA_DISC_PCODE()+"|"+
                aData.getSEQ_NO()+"|"+
                aData.getSFA_DISC_PRINCIPAL_PCT()+"|"+
                aData.getSFA_DISC_PRINCIPAL_AMT()+"|"+
                aData.getSFA_DISC_DIST_PCT()+"|"+
                aData.getSFA_DISC_DIST_AMT()+"|"+
                aData.getSLSNO_ORIGIN()+"|"+
                aData.getBID_ORIGIN()+"|"+
                aData.getCUSTNO_ORIGIN()+"|"+
                aData.getDISCTYPE()+"|"+
                aData.getPRINCIPAL_FG_INPUT()+"|"+
                aData.getPRINCIPAL_PCT_INPUT()+"|"+
                aData.getPRINCIPAL_AMT_INPUT()+"|"+
                aData.getSFA_DISC_TRANSDATE()+"|"+
                aData.getSFA_DISC_BRANCH()+"|"+
                aData.getSFA_DISC_SLSNO()+"|"+
                aData.getSFA_DISC_CUSTNO();

        return rData;
    }
}
