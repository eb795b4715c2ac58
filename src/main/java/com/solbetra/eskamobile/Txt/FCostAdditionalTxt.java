/*
 * Serializes FCostAdditionalModel objects into text records that start with CRLF and separate
 * fields with pipes. The list overload joins the records in list order with no extra separator.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FCostAdditionalModel;

import java.util.ArrayList;

public class FCostAdditionalTxt implements BaseTxt<FCostAdditionalModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FCostAdditionalModel> arrData) {
        // An empty list returns the empty string, and a null list throws NullPointerException in
        // the for-each loop.
        String block = "";
        for (FCostAdditionalModel data : arrData) {
            block += convertToBlock(context, data);
        }
        return block;
    }

    @Override
    public String convertToBlock(Context context, FCostAdditionalModel data) {
        // Nine fields follow the tag. Nothing labels them, so their meaning is their position, and
        // reordering the getters changes what sits in each column.
        String block = "\r\n114FCOST_ADDITIONAL|" +
                data.getCUSTNO() + "|" +
                data.getSLSNO() + "|" +
                data.getBID() + "|" +
                data.getORDERNO() + "|" +
                data.getCOSTID() + "|" +
                data.getCOSTNAME() + "|" +
                data.getCOST_VALUE() + "|" +
                data.getFLAG_DEBIT() + "|" +
                data.getDISTID_MA();
        return block;
    }
}
