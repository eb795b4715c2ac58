/*
 * Serializes RptVisitAnHModel records, each carrying 65 fields, into pipe-delimited text lines.
 * The list method calls the single-record method for each element in list order and concatenates
 * the returned lines. Every line begins with CRLF and a fixed tag, so the joined block begins with
 * a line break and has none at the end. The text carries no field names, so a reader can link a
 * value to its meaning only by its position.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.RptVisitAnHModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class RptVisitAnHTxt implements BaseTxt<RptVisitAnHModel> {
    @Override
    public String convertToBlock(Context aContext, ArrayList<RptVisitAnHModel> aList) {
        String vTurn = "";
        // An empty list returns the empty string. A null element fails at getID with
        // NullPointerException, so nothing is returned for the whole list.
        for (RptVisitAnHModel vSing : aList) {
            vTurn = vTurn + convertToBlock(aContext, vSing);
        }
        return vTurn;
    }

    @Override
    public String convertToBlock(Context aContext, RptVisitAnHModel aData) {
        // Sixty-five fields follow the tag in this fixed order, with no pipe after FLAG_CONS.
        // Inserting, removing or moving a getter shifts every later column. ORDER_VAL, field 35,
        // and JUAL_VAL, field 37, go through DoubleHelper.bigValue. Their quantity neighbours,
        // ORDER_QTY at 34 and JUAL_QTY at 36, are appended as they are.
        String rData =  "" +
                "\r\n73RPTVISITANH|" +
                aData.getID() + "|" +
                aData.getRID() + "|" +
                aData.getRNAME() + "|" +
                aData.getEID() + "|" +
                aData.getENAME() + "|" +
                aData.getBID() + "|" +
                aData.getBNAME() + "|" +
                aData.getMUID() + "|" +
                aData.getMUNAME() + "|" +
                aData.getCUSTNO() + "|" +
                aData.getCUSTNAME() + "|" +
                aData.getCUSTADD1() + "|" +
                aData.getCUSTADD2() + "|" +
                aData.getCCITY() + "|" +
                aData.getCCONTACT() + "|" +
                aData.getCPHONE1() + "|" +
                aData.getCFAXNO() + "|" +
                aData.getCUSTNO_PRC() + "|" +
                aData.getTYPEOUT_PRC() + "|" +
                aData.getINDUSID_PRC() + "|" +
                aData.getCLASSID_PRC() + "|" +
                aData.getGDISC_PRC() + "|" +
                aData.getTEAM() + "|" +
                aData.getTEAMNAME() + "|" +
                aData.getTANGGAL() + "|" +
                aData.getTIME_GO() + "|" +
                aData.getTIME_IN() + "|" +
                aData.getTIME_OUT() + "|" +
                aData.getTIME_BACK() + "|" +
                aData.getTIME_CONSUME() + "|" +
                aData.getTIME_TRAVEL() + "|" +
                aData.getDIST_TRAVEL() + "|" +
                aData.getTIME_PAUSE() + "|" +
                aData.getORDER_QTY() + "|" +
                DoubleHelper.bigValue(aData.getORDER_VAL()) + "|" +
                aData.getJUAL_QTY() + "|" +
                DoubleHelper.bigValue(aData.getJUAL_VAL()) + "|" +
                aData.getTOTAL_ITEM() + "|" +
                aData.getFLAG_PJP() + "|" +
                aData.getFLAG_VISIT() + "|" +
                aData.getFLAG_EC() + "|" +
                aData.getFLAG_PAUSE() + "|" +
                aData.getFLAG_BUY() + "|" +
                aData.getFLAG_BACK() + "|" +
                aData.getM_LA() + "|" +
                aData.getM_LG() + "|" +
                aData.getV_LA() + "|" +
                aData.getV_LG() + "|" +
                aData.getNOTES() + "|" +
                aData.getCBY() + "|" +
                aData.getMBY() + "|" +
                aData.getFLAG_KIRIM() + "|" +
                aData.getFLAG_ACTIVITY()+ "|" +
                aData.getPOLARUTE()+ "|" +
                aData.getTYPEOUT()+ "|" +
                aData.getTYPEOUTNAME()+ "|" +
                aData.getPHOTONAME()+ "|" +
                aData.getTIME_IN_NOO() + "|" +
                aData.getTIME_OUT_NOO() + "|" +
                aData.getTIME_CONSUME_NOO() + "|" +
                aData.getFLAG_NOO() + "|" +
                aData.getSEQ_ROUTE() + "|" +
                aData.getFLAG_PHONE() + "|" +
                aData.getNFC_CODE() + "|"+
                aData.getFLAG_CONS()
                ;

        // The line holds 65 pipes it adds itself: one after the tag and 64 between fields. A null
        // value appears as the text null.
        return rData;
    }
}
