/*
 * Turns FShelfingRegistModel objects into records tagged 110FSHELFING_REGIST, each beginning with
 * \r\n and holding RAKNM, CUSTNO, PCODE and FLAGNEW separated by |. The list overload appends the
 * records in order and returns "" when there are no models.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FShelfingRegistModel;

import java.util.ArrayList;

public class FShelfingRegistTxt implements BaseTxt<FShelfingRegistModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FShelfingRegistModel> models) {
        String data = "";
        for (FShelfingRegistModel eachModel : models) {
            data+=convertToBlock(context,eachModel);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FShelfingRegistModel model) {
        // There is no trailing separator after FLAGNEW, so joined records are divided only by the
        // next record's leading \r\n.
        String data = "\r\n110FSHELFING_REGIST|"
            +model.getRAKNM()+"|"
            +model.getCUSTNO()+"|"
            +model.getPCODE()+"|"
            +model.getFLAGNEW();
        return data;
    }
}
