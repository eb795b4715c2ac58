/*
 * Turns FShelfingDModel objects into records tagged 103FSHELFINGD. Each record begins with \r\n
 * and carries 15 values separated by |, in the order written below. The list overload appends them
 * in list order and returns "" for an empty list.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FShelfingDModel;

import java.util.ArrayList;

public class FShelfingDTxt implements BaseTxt<FShelfingDModel> {


    @Override
    public String convertToBlock(Context context, ArrayList<FShelfingDModel> models) {
        String data ="";
        for(FShelfingDModel eachModel: models){
            data += convertToBlock(context,eachModel);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FShelfingDModel model) {
        String data ="";
        // Values are joined with default string conversion and no escaping. NOTE and the name
        // fields must therefore be free of | and line breaks, or later columns shift.
        data = "\r\n103FSHELFINGD|" +
                model.getRAKID()+"|"+
                model.getSHELFINGID()+"|"+
                model.getFACING()+"|"+
                model.getPCODE()+"|"+
                model.getQTY()+"|"+
                model.getPRICE_NORMAL()+"|"+
                model.getPRICE_PROMO()+"|"+
                model.getNOTE()+"|"+
                model.getSHELFINGNAME()+"|"+
                model.getRAKNAME()+"|"+
                model.getCUSTNO()+"|"+
                model.getHEIGHT()+"|"+
                model.getTIER()+"|"+
                model.getGROUPOUT()+"|"+
                model.getGROUPNAME();
        return data;
    }
}
