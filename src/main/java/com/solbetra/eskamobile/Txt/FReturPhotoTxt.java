/*
 * Writes return photo records as CRLF-led blocks of six pipe-separated fields that tie PHOTONAME
 * to DISTID, CUSTNO, SLSNO, RETURNO and RETURDATE. The list overload concatenates one block per
 * model in order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FReturPhotoModel;

import java.util.ArrayList;

public class FReturPhotoTxt implements BaseTxt<FReturPhotoModel> {
    @Override
    public String convertToBlock(Context c, ArrayList<FReturPhotoModel> models) {
        String result = "";
        for(FReturPhotoModel model : models){
            result += convertToBlock(c, model);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context c, FReturPhotoModel model) {
        String result = "";
        result+="\r\n112FRETUR_PHOTO|";
        result+=model.getDISTID()+"|";
        result+=model.getCUSTNO()+"|";
        result+=model.getSLSNO()+"|";
        result+=model.getRETURNO()+"|";
        result+=model.getRETURDATE()+"|";
        // PHOTONAME ends the block without a trailing pipe.
        result+=model.getPHOTONAME();
        return result;
    }
}
