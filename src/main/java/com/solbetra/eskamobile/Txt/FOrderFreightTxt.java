/*
 * Serializes order freight records into CRLF-prefixed text rows tagged 34FORDERFREIGHT. The list
 * method concatenates one row per model in list order. The single-model method consults
 * App.isUsingFlagOrigin() three separate times, so all three choices assume the flag does not
 * change while one row is being built.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FOrderFreightModel;

import java.util.ArrayList;

public class FOrderFreightTxt implements BaseTxt<FOrderFreightModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FOrderFreightModel> model) {
        String returnData = "";

        for (FOrderFreightModel e : model) {
            returnData += convertToBlock(context, e);
        }
        return returnData;
    }

    @Override
    public String convertToBlock(Context context, FOrderFreightModel model) {
        String returnData = "";

        returnData+= "\r\n34FORDERFREIGHT|"+model.getORDERNO() +"|";
        // Flag on puts SLSNO_ORIGIN in the second value slot. Flag off puts the plain SLSNO there.
        if(App.isUsingFlagOrigin()){
                 returnData+= model.getSLSNO_ORIGIN() +"|";
             }else{
                 returnData+= model.getSLSNO() +"|";
             }
        returnData+= model.getTRANSDATE() +"|";
        // The customer slot follows the same rule: the origin number when the flag is on, the
        // plain CUSTNO otherwise.
        if(App.isUsingFlagOrigin()){
                 returnData+=  model.getCUSTNO_ORIGIN() +"|";
             }else{
                 returnData+=  model.getCUSTNO() +"|";
             }
        returnData+=  model.getREGION() +"|";
        returnData+=  model.getENTITY() +"|";
             // The tail holds seven values in both layouts. BRANCH and BID_ORIGIN trade the first
             // and last tail positions, and the plain and origin customer and salesman numbers
             // trade places between the two layouts.
             if(App.isUsingFlagOrigin()){
                returnData+= model.getBID_ORIGIN() +"|";
                returnData+= model.getID() +"|";
                 returnData+= model.getDISCOUNT() +"|";
                 returnData+= model.getID_ACCOUNT() +"|";
                 returnData+=   model.getCUSTNO() +"|";
                 returnData+=   model.getSLSNO() +"|";
                 returnData+=   model.getBRANCH() +"|";
             }else{
                 returnData+=  model.getBRANCH() +"|";
                 returnData+=  model.getID() +"|";
                 returnData+=  model.getDISCOUNT() +"|";
                 returnData+=  model.getID_ACCOUNT() +"|";
                 returnData+=  model.getCUSTNO_ORIGIN() +"|";
                 returnData+=  model.getSLSNO_ORIGIN() +"|";
                 returnData+=  model.getBID_ORIGIN() +"|";

             }

        // Unlike the other row types, this row ends with a trailing pipe after its last value.
        return returnData;
    }
}
