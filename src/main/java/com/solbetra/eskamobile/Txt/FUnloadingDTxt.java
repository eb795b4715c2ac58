/*
 * Turns unloading detail records into long pipe-delimited lines, each opened by CRLF and a fixed
 * tag, and the list method concatenates them in order. Each line holds the region, entity, branch
 * and salesman identifiers with their names, the stock date, document and product codes, and then
 * a long run of quantity fields. No database lookups are made. None of the values go through
 * DoubleHelper, so each one appears in Java's default string form for its type.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FUnloadingDModel;

import java.util.ArrayList;

public class FUnloadingDTxt implements BaseTxt<FUnloadingDModel>{
    @Override
    public String convertToBlock(Context context, ArrayList<FUnloadingDModel> fUnloadingDModels) {
        String strLoadingDTxt = "";
        // Records are appended in list order, and an empty list returns an empty string.
        for(FUnloadingDModel i : fUnloadingDModels)
            strLoadingDTxt = strLoadingDTxt + this.convertToBlock(context,i);
        return strLoadingDTxt;
    }

    @Override
    public String convertToBlock(Context context, FUnloadingDModel fUnloadingDModel) {
        String strLoadingDTxt = "";
        // Fields are positional: good-stock and damaged-stock totals are followed by the main
        // unit, the main quantity with its five breakdowns, the damaged set of six, and the good
        // set of six. Then come the movement counts for sale, return, swap, sample, gift, fill and
        // pick. QTY_PICK ends the line with no trailing separator, and inserting a field anywhere
        // shifts every later field.
        strLoadingDTxt += "\r\n76FUNLOADING_D" +"|"+ fUnloadingDModel.getRID()+"|"+ fUnloadingDModel.getRNAME()+"|"+ fUnloadingDModel.getEID()+"|"+ fUnloadingDModel.getENAME()+"|" //5
                + fUnloadingDModel.getBID()+"|"+ fUnloadingDModel.getBNAME()+"|"+ fUnloadingDModel.getSLSNO()+"|"+ fUnloadingDModel.getSLSNAME()+"|" //9
                + fUnloadingDModel.getTGL_STOCK()+"|"+ fUnloadingDModel.getDOCNO()+"|"+ fUnloadingDModel.getPCODE()+"|"+ fUnloadingDModel.getPCODENAME()+"|" //13
                + fUnloadingDModel.getPCODEPRC()+"|"+ fUnloadingDModel.getPCODENAMEPRC()+"|"+ fUnloadingDModel.getSTOCK()+"|"+ fUnloadingDModel.getXSTOCK()+"|" //17
                + fUnloadingDModel.getTGL_KIRIM()+"|"+ fUnloadingDModel.getQTY_BAIK()+"|"+ fUnloadingDModel.getQTY_BS()+"|" //20
                + fUnloadingDModel.getUNITMAIN()+"|"+ fUnloadingDModel.getQTY_MAIN()+"|"+ fUnloadingDModel.getQTY_MAIN_1()+"|" //23
                + fUnloadingDModel.getQTY_MAIN_2()+"|"+ fUnloadingDModel.getQTY_MAIN_3()+"|"+ fUnloadingDModel.getQTY_MAIN_4()+"|" //26
                + fUnloadingDModel.getQTY_MAIN_5()+"|"+ fUnloadingDModel.getQTY_BS_MAIN()+"|"+ fUnloadingDModel.getQTY_BS_MAIN_1()+"|" //29
                + fUnloadingDModel.getQTY_BS_MAIN_2()+"|"+ fUnloadingDModel.getQTY_BS_MAIN_3()+"|"+ fUnloadingDModel.getQTY_BS_MAIN_4()+"|" //32
                + fUnloadingDModel.getQTY_BS_MAIN_5()+"|"+ fUnloadingDModel.getQTY_BAIK_MAIN()+"|"+ fUnloadingDModel.getQTY_BAIK_MAIN_1()+"|" //35
                + fUnloadingDModel.getQTY_BAIK_MAIN_2()+"|"+ fUnloadingDModel.getQTY_BAIK_MAIN_3()+"|"+ fUnloadingDModel.getQTY_BAIK_MAIN_4()+"|" //38
                + fUnloadingDModel.getQTY_BAIK_MAIN_5()+"|"+ fUnloadingDModel.getQTY_JUAL()+"|"+ fUnloadingDModel.getQTY_RETUR()+"|" //41
                + fUnloadingDModel.getQTY_SWAP()+"|"+ fUnloadingDModel.getQTY_SAMPLE()+"|"+ fUnloadingDModel.getQTY_GIFT()+"|" //44
                + fUnloadingDModel.getQTY_FILL()+"|"+ fUnloadingDModel.getQTY_PICK(); //46

        return strLoadingDTxt;
    }
}
