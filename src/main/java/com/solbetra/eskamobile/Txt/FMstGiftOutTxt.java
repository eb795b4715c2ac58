/*
 * Turns gift-out customer records into CRLF-prefixed, pipe-delimited text rows. The list method
 * joins the rows in list order, and an empty list gives an empty string.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FMstGiftOutModel;

import java.util.ArrayList;

public class FMstGiftOutTxt implements BaseTxt<FMstGiftOutModel>{
    @Override
    public String convertToBlock(Context context, ArrayList<FMstGiftOutModel> model) {
        String returnData = "";

        for (FMstGiftOutModel e : model) {
            returnData += convertToBlock(context, e);
        }
        return returnData;
    }

    @Override
    public String convertToBlock(Context context, FMstGiftOutModel model) {
        String returnData = "";
        // Writes eight values, from CUSTNO through PIC, with no trailing pipe. A null reference
        // shows up as the text null.
        returnData += "\r\n62FMST_GIFTOUT|"+	model.getCUSTNO() +"|"+
                                   model.getCUSTNAME() +"|"+
                                   model.getCITY() +"|"+
                                   model.getTELP() +"|"+
                                   model.getFLAG_NEW() +"|"+
                                   model.getLA() +"|"+
                                   model.getLG() +"|"+
                                   model.getPIC() ;
        return returnData;
    }
}
