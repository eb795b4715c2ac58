/*
 * Builds pipe-delimited text lines from RptVisitAnAModel records, one line per record, each
 * starting with CRLF and a fixed tag. The list method joins the lines in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.RptVisitAnAModel;

import java.util.ArrayList;

public class RptVisitAnATxt implements BaseTxt<RptVisitAnAModel> {
    @Override
    public String convertToBlock(Context aContext, ArrayList<RptVisitAnAModel> aList) {
        String vTurn = "";

        for (RptVisitAnAModel vData : aList) {
            // Each record supplies its own leading CRLF. Two records therefore give CRLF, line
            // one, CRLF, line two, with no trailing break.
            vTurn = vTurn + convertToBlock(aContext, vData);
        }

        return vTurn;
    }

    @Override
    public String convertToBlock(Context aContext, RptVisitAnAModel aData) {
        // Eighteen fields follow the tag, beginning with ID and ID_HEADER and ending with
        // FOTO_AFTER, with no pipe after it. A null value is written as the text null.
        String rData = "" +
                "\r\n70RPTVISITANA|"
                + aData.getID() + "|"
                + aData.getID_HEADER() + "|"
                + aData.getRID() + "|"
                + aData.getRNAME() + "|"
                + aData.getEID() + "|"
                + aData.getENAME() + "|"
                + aData.getBID() + "|"
                + aData.getBNAME() + "|"
                + aData.getMUID() + "|"
                + aData.getMUNAME() + "|"
                + aData.getCUSTNO() + "|"
                + aData.getINFO() + "|"
                + aData.getKODE() + "|"
                + aData.getDESCRIPTION() + "|"
                + aData.getFOTO() + "|"
                + aData.getKIRIM() + "|"
                + aData.getFOTO_BEFORE() + "|"
                + aData.getFOTO_AFTER();

        return rData;
    }
}
