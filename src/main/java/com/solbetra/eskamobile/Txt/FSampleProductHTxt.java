/*
 * Writes sample product headers as CRLF-led blocks of 17 pipe-separated fields after a fixed tag,
 * one per model in list order. The first ten columns, with DOCNO at 8 and CUSTNAME at 10, follow
 * the same order as the detail blocks from FSampleProductDTxt, so a header and its lines share
 * those positions.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FSampleProductHModel;

import java.util.ArrayList;

public class FSampleProductHTxt implements BaseTxt<FSampleProductHModel>{
    @Override
    public String convertToBlock(Context c, ArrayList<FSampleProductHModel> models) {
        String result = "";
        for (FSampleProductHModel model : models){
            result += convertToBlock(c, model);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context c, FSampleProductHModel model) {
        String result = "";
        result +="\r\n44FSAMPLEPRODUCT_H|";
        result += model.getRID()+"|";
        result += model.getRNAME()+"|";
        result += model.getEID()+"|";
        result += model.getENAME()+"|";
        result += model.getBID()+"|";
        result += model.getBNAME()+"|";
        result += model.getSLSNO()+"|";
        result += model.getDOCNO()+"|";
        result += model.getCUSTNO()+"|";
        result += model.getCUSTNAME()+"|";
        result += model.getCREATEDATE()+"|";
        result += model.getAPPROVEDATE()+"|";
        result += model.getRECEIVEDATE()+"|";
        result += model.getFLAG()+"|";
        result += model.getKIRIM()+"|";
        result += model.getORDERNO()+"|";
        // TRX_TYPE ends the block without a trailing pipe.
        result += model.getTRX_TYPE();
        return result;
    }
}
