/*
 * Turns survey report records into pipe-delimited text, one line per record, with each line opened
 * by CRLF and a fixed tag. The list method passes every element to the single-record method and
 * appends the results in list order, so an empty list yields an empty string.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.RptSfaSurveySFModel;

import java.util.ArrayList;

public class RptSfaSurveySFTxt implements BaseTxt<RptSfaSurveySFModel> {

    @Override
    public String convertToBlock(Context aContext, ArrayList<RptSfaSurveySFModel> aList) {
        String vTurn = "";
        for (RptSfaSurveySFModel vData : aList) {
            vTurn = vTurn + convertToBlock(aContext, vData);
        }
        return vTurn;
    }

    @Override
    public String convertToBlock(Context aContext, RptSfaSurveySFModel aData) {
        String rData =  "";

        // Twenty-four fields follow the tag, with no pipe after ADDRESS. Java concatenation writes
        // a null value as the text null, so a missing value still keeps its column.
        rData = "\r\n149RPTSFASURVEYSF|"+aData.getRID()+"|"+
                aData.getRNAME()+"|"+aData.getEID()+"|"+aData.getENAME()+"|"+aData.getBID()+"|"+
                aData.getBNAME()+"|"+aData.getSLSNO()+"|"+aData.getSLSNAME()+"|"+
                aData.getCUSTNO()+"|"+aData.getCUSTNAME()+"|"+aData.getTRANSDATE()+"|"+
                aData.getSERIALNUMBER()+"|"+aData.getTYPE_SF()+"|"+aData.getSURVEY_ID()+"|"+
                aData.getASSET_ID()+"|"+aData.getSEQ()+"|"+aData.getID_SF()+"|"+
                aData.getDOCNO()+"|"+aData.getMLA()+"|"+aData.getMLG()+"|"+
                aData.getVLA()+"|"+aData.getVLG()+"|"+aData.getTAGGING_COLOR()+"|"+
                aData.getADDRESS();

        return rData;
    }
}
