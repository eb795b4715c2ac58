/*
 * Turns FShelvingQtyDModel objects into records tagged 130FSHELVINGQTYD, each beginning with \r\n
 * and carrying 13 values separated by |. The list overload joins them in list order and returns ""
 * for an empty list.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FShelvingQtyDModel;

import java.util.ArrayList;

public class FShelvingQtyDTxt implements BaseTxt<FShelvingQtyDModel> {

    @Override
    public String convertToBlock(Context context, ArrayList<FShelvingQtyDModel> models) {
        String data ="";
        for(FShelvingQtyDModel eachModel: models){
            data += convertToBlock(context,eachModel);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FShelvingQtyDModel model) {
        String data ="";
        // Compared with the 103FSHELFINGD record, this one adds TGL_SHELF and XQTY and leaves out
        // FACING, SHELFINGNAME, HEIGHT and TIER. Values use default string conversion, so a null
        // object value appears as null.
        data = "\r\n130FSHELVINGQTYD|" +
                model.getRAKID()+"|"+
                model.getSHELFINGID()+"|"+
                model.getTGL_SHELF()+"|"+
                model.getPCODE()+"|"+
                model.getQTY()+"|"+
                model.getXQTY()+"|"+
                model.getPRICE_NORMAL()+"|"+
                model.getPRICE_PROMO()+"|"+
                model.getNOTE()+"|"+
                model.getRAKNAME()+"|"+
                model.getCUSTNO()+"|"+
                model.getGROUPOUT()+"|"+
                model.getGROUPNAME();
        return data;
    }
}
