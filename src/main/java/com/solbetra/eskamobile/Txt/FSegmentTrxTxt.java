/*
 * Serializes segment transaction models into CRLF-led blocks that hold KODE, PROJECT_ID, CUSTNO
 * and TGL as four pipe-separated fields after a fixed tag. The list overload concatenates one
 * block per model and yields an empty string for an empty list.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FSegmentTrxModel;

import java.util.ArrayList;

public class FSegmentTrxTxt implements BaseTxt<FSegmentTrxModel> {
    @Override
    public String convertToBlock(Context c, ArrayList<FSegmentTrxModel> models) {
        String result = "";
        for(FSegmentTrxModel model: models){
            result += convertToBlock(c, model);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context c, FSegmentTrxModel model) {
        String result = "";
        result+="\r\n158FSEGMENTTRX|";
        result+=model.getKODE()+"|";
        result+=model.getPROJECT_ID()+"|";
        result+=model.getCUSTNO()+"|";
        result+=model.getTGL();
        return result;
    }
}
