/*
 * Formats salesman transaction models as CRLF-led blocks of 21 pipe-separated fields behind a
 * fixed tag, one per model in list order. The Context is not read.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FSalesmanTrxModel;

import java.util.ArrayList;

public class FSalesmanTrxTxt implements BaseTxt<FSalesmanTrxModel> {
    @Override
    public String convertToBlock(Context c, ArrayList<FSalesmanTrxModel> models) {
        String result = "";
        for(FSalesmanTrxModel model: models){
            result += convertToBlock(c, model);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context c, FSalesmanTrxModel model) {
        String result = "";
        result+="\r\n145FSALESMANTRX|";
        result+=model.getTGL()+"|";
        result+=model.getSLSNO()+"|";
        result+=model.getDISTID()+"|";
        result+=model.getCUSTNO()+"|";
        result+=model.getCUSTNAME()+"|";
        result+=model.getFLAG()+"|";
        result+=model.getFLAG_TRAINING()+"|";
        result+=model.getKET()+"|";
        result+=model.getACTIVITY()+"|";
        // TGL_RUTE is written apart from TGL, which leads the block, and sits as column 10.
        result+=model.getTGL_RUTE()+"|";
        // M1 to M4 and then H1 to H7 follow in numeric order as columns 11 through 21, so
        // inserting a field among them shifts every later column by one.
        result+=model.getM1()+"|";
        result+=model.getM2()+"|";
        result+=model.getM3()+"|";
        result+=model.getM4()+"|";
        result+=model.getH1()+"|";
        result+=model.getH2()+"|";
        result+=model.getH3()+"|";
        result+=model.getH4()+"|";
        result+=model.getH5()+"|";
        result+=model.getH6()+"|";
        result+=model.getH7();
        return result;
    }
}
