/*
 * Writes RptVisitAnRModel records as pipe-delimited text lines, one per record, each opened by
 * CRLF and a fixed tag. The list method appends the lines in list order and returns an empty
 * string for an empty list.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.RptVisitAnRModel;

import java.util.ArrayList;

public class RptVisitAnRTxt implements BaseTxt<RptVisitAnRModel> {
    @Override
    public String convertToBlock(Context aContext, ArrayList<RptVisitAnRModel> aList) {
        String vTurn = "";
        for (RptVisitAnRModel vSing : aList) {
            // Lines are joined without a separator because each already starts with its own CRLF.
            vTurn = vTurn + convertToBlock(aContext, vSing);
        }
        return vTurn;
    }

    @Override
    public String convertToBlock(Context aContext, RptVisitAnRModel aData) {
        // Eighteen fields follow the tag, from ID and ID_HEADER through the REASON_ values to CBY
        // and MBY, with no pipe after MBY. Java writes a null value as the text null.
        String rData = "" +
                "\r\n71RPTVISITANR|"
                +aData.getID()+"|"
                +aData.getID_HEADER()+"|"
                +aData.getRID()+"|"
                +aData.getEID()+"|"
                +aData.getBID()+"|"
                +aData.getMUID()+"|"
                +aData.getCUSTNO()+"|"
                +aData.getTANGGAL()+"|"
                +aData.getREASON_ID()+"|"
                +aData.getREASON_TYPE()+"|"
                +aData.getREASON_DESC()+"|"
                +aData.getDOCNO()+"|"
                +aData.getREASON_NOTE()+"|"
                +aData.getPIC_NAME()+"|"
                +aData.getSIG_NAME()+"|"
                +aData.getFLAG_KIRIM()+"|"
                +aData.getCBY()+"|"
                +aData.getMBY();

        return rData;
    }
}
