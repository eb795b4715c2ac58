/*
 * Serializes RptVisitAnDModel records into pipe-delimited text lines, one per record. The list
 * method calls the single-record method for each element in order and concatenates the results.
 * Each line begins with CRLF and a fixed tag, so the joined block starts with a line break and
 * ends without one.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.RptVisitAnDModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class RptVisitAnDTxt implements BaseTxt<RptVisitAnDModel> {
    @Override
    public String convertToBlock(Context aContext, ArrayList<RptVisitAnDModel> aList) {
        String vTurn = "";

        for(RptVisitAnDModel vData: aList){
            // A null list or a null element throws NullPointerException, so no partial block is
            // ever returned.
            vTurn = vTurn + convertToBlock(aContext, vData);
        }

        return vTurn;
    }

    @Override
    public String convertToBlock(Context aContext, RptVisitAnDModel aData) {
        // Twenty-two fields follow the tag. AMOUNT, the fifteenth, is the only field passed
        // through DoubleHelper.bigValue rather than appended directly, so its text form comes from
        // that helper, while QTY is converted plainly.
        String rData = "" +
                "\r\n72RPTVISITAND|"
                +aData.getID()+"|"
                +aData.getID_HEADER()+"|"
                +aData.getRID()+"|"
                +aData.getEID()+"|"
                +aData.getBID()+"|"
                +aData.getMUID()+"|"
                +aData.getCUSTNO()+"|"
                +aData.getTANGGAL()+"|"
                +aData.getTIME_GO()+"|"
                +aData.getTIME_IN()+"|"
                +aData.getDOCNO()+"|"
                +aData.getPCODE()+"|"
                +aData.getPCODENAME()+"|"
                +aData.getQTY()+"|"
                +DoubleHelper.bigValue(aData.getAMOUNT())+"|"
                +aData.getF_BONUS()+"|"
                +aData.getTRX_TYPE()+"|"
                +aData.getFLAG_KIRIM()+"|"
                +aData.getCBY()+"|"
                +aData.getMBY() + "|"
                + aData.getFLAG_SAMPLE() + "|"
                + aData.getFLAG_GIFT();

        return rData;
    }
}
