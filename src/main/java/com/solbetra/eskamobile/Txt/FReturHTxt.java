/*
 * Serializes return headers into CRLF-led, pipe-separated blocks, one per model in list order.
 * App.isUsingFlagOrigin() chooses between two layouts that hold the same 20 model fields and two
 * literal columns. The layouts differ only in where CUSTNO and CUSTNO_ORIGIN sit. The Context is
 * not read.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FReturHModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FReturHTxt implements BaseTxt<FReturHModel> {


    @Override
    public String convertToBlock(Context c,ArrayList<FReturHModel> models){
        String result = "";
        for(FReturHModel model : models) {
            result += convertToBlock(c,model);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context c,FReturHModel model) {
        String result="";
        // With the flag set, column 2 holds CUSTNO_ORIGIN and column 15 holds CUSTNO; otherwise
        // the two swap. For example, CUSTNO C1 with origin C9 puts C9 in column 2 when the flag is
        // true and C1 there when it is false. Every other column is identical in both branches, so
        // a field added to one branch must be added to the other at the same place to keep the
        // layouts aligned.
        if(App.isUsingFlagOrigin()) {
            result += "\r\n10FRETURH|";
            result += model.getRETURNO() + "|";
            result += model.getCUSTNO_ORIGIN() + "|";
            result += model.getPAYTYPE() + "|";
            result += model.getCASTDISC() + "|";
            result += model.getREMARK() + "|";
            // Column 6 is the literal 0 in both layouts, not a model value.
            result += "0|";
            result += model.getSLSDIV() + "|";
            result += model.getRETURDATE() + "|";
            // SUBTOTALR is formatted by DoubleHelper.bigValue and followed by the literal N as
            // column 10, appended together with its separators in one piece.
            result += (DoubleHelper.bigValue(model.getSUBTOTALR())) + "|N|";
            result += model.getTIMEIN() + "|";
            result += model.getTIMEOUT() + "|";
            result += model.getMODIFIED() + "|";
            result += model.getFLAG_ESKASHOP() + "|";
            result += model.getCUSTNO() + "|";
            result += model.getSLSNO_ORIGIN() + "|";
            result += model.getBID_ORIGIN() + "|";
            result += model.getPHOTO() + "|";
            result += model.getTYPE() + "|";
            result += model.getKIRIM() + "|";
            result += model.getFLAG_CETAK() + "|";
            result += model.getSTATUS_APPR();
        } else {
            result += "\r\n10FRETURH|";
            result += model.getRETURNO() + "|";
            result += model.getCUSTNO() + "|";
            result += model.getPAYTYPE() + "|";
            result += model.getCASTDISC() + "|";
            result += model.getREMARK() + "|";
            result += "0|";
            result += model.getSLSDIV() + "|";
            result += model.getRETURDATE() + "|";
            result += (DoubleHelper.bigValue(model.getSUBTOTALR())) + "|N|";
            result += model.getTIMEIN() + "|";
            result += model.getTIMEOUT() + "|";
            result += model.getMODIFIED() + "|";
            result += model.getFLAG_ESKASHOP() + "|";
            result += model.getCUSTNO_ORIGIN() + "|";
            result += model.getSLSNO_ORIGIN() + "|";
            result += model.getBID_ORIGIN() + "|";
            result += model.getPHOTO() + "|";
            result += model.getTYPE() + "|";
            result += model.getKIRIM() + "|";
            result += model.getFLAG_CETAK() + "|";
            result += model.getSTATUS_APPR();
        }
        return result;
    }

}
