/*
 * Turns FShelfingHModel objects into records tagged 102FSHELFINGH, each beginning with \r\n and
 * carrying 13 values separated by |. The list overload appends them in list order and returns ""
 * for an empty list.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FShelfingHModel;

import java.util.ArrayList;

public class FShelfingHTxt implements BaseTxt<FShelfingHModel> {


    @Override
    public String convertToBlock(Context context, ArrayList<FShelfingHModel> models) {
        String data ="";
        for(FShelfingHModel eachModel: models){
            data += convertToBlock(context,eachModel);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FShelfingHModel model) {
        String data ="";
        // Every value, FOTO included, is written as its getter's string conversion with no
        // escaping. A null object value becomes null, and a value containing | would shift the
        // columns that follow it.
        data = "\r\n102FSHELFINGH|" +
                model.getRAKID()+"|"+
                model.getCUSTNO()+"|"+
                model.getTGL()+"|"+
                model.getPANJANG_RAK()+"|"+
                model.getTYPE_RAK()+"|"+
                model.getSHELFING()+"|"+
                model.getRAKNAME()+"|"+
                model.getLEBAR_RAK()+"|"+
                model.getPLANO_ID()+"|"+
                model.getFOTO()+"|" +
                model.getGROUPOUT()+"|"+
                model.getGROUPNAME()+"|"+
                model.getINACTIVE();
        return data;
    }
}
