/*
 * Serializes sample product detail lines into CRLF-led blocks of 67 pipe-separated fields behind a
 * fixed tag, one per model, which the list overload concatenates in list order. The fields run
 * from identity columns through three quantity groups and then unit-of-measure, flag, unit,
 * conversion and price columns, ending with FLAG and FOTO. Unlike FReturDTxt, no line counter is
 * kept, and numeric values are concatenated as their getters return them, with no cast or
 * DoubleHelper call.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FSampleProductDModel;

import java.util.ArrayList;

public class FSampleProductDTxt implements BaseTxt<FSampleProductDModel> {
    @Override
    public String convertToBlock(Context c, ArrayList<FSampleProductDModel> models) {
        String result = "";
        for(FSampleProductDModel model: models){
            result += convertToBlock(c, model);
        }
        return result;
    }

    @Override
    public String convertToBlock(Context c, FSampleProductDModel model) {
        String result = "";
        result+="\r\n45FSAMPLEPRODUCT_D|";
        result+=model.getRID()+"|";
        result+=model.getRNAME()+"|";
        result+=model.getEID()+"|";
        result+=model.getENAME()+"|";
        result+=model.getBID()+"|";
        result+=model.getBNAME()+"|";
        result+=model.getSLSNO()+"|";
        result+=model.getDOCNO()+"|";
        result+=model.getCUSTNO()+"|";
        result+=model.getCUSTNAME()+"|";
        result+=model.getPCODE()+"|";
        result+=model.getPCODENAME()+"|";
        // The approved and received groups each take eight columns (base, X-prefixed, MAIN, MAIN_1
        // to MAIN_5) starting at 22 and 30. The requested group starting here at 13 has UNITMAIN
        // inserted after XQTY, which makes it nine columns.
        result+=model.getQTY()+"|";
        result+=model.getXQTY()+"|";
        result+=model.getUNITMAIN()+"|";
        result+=model.getQTY_MAIN()+"|";
        result+=model.getQTY_MAIN_1()+"|";
        result+=model.getQTY_MAIN_2()+"|";
        result+=model.getQTY_MAIN_3()+"|";
        result+=model.getQTY_MAIN_4()+"|";
        result+=model.getQTY_MAIN_5()+"|";
        result+=model.getQTY_APPROVE()+"|";
        result+=model.getXQTY_APPROVE()+"|";
        result+=model.getQTY_APPR_MAIN()+"|";
        result+=model.getQTY_APPR_MAIN_1()+"|";
        result+=model.getQTY_APPR_MAIN_2()+"|";
        result+=model.getQTY_APPR_MAIN_3()+"|";
        result+=model.getQTY_APPR_MAIN_4()+"|";
        result+=model.getQTY_APPR_MAIN_5()+"|";
        result+=model.getQTY_RECEIVE()+"|";
        result+=model.getXQTY_RECEIVE()+"|";
        result+=model.getQTY_RECEIVE_MAIN()+"|";
        result+=model.getQTY_RECEIVE_MAIN_1()+"|";
        result+=model.getQTY_RECEIVE_MAIN_2()+"|";
        result+=model.getQTY_RECEIVE_MAIN_3()+"|";
        result+=model.getQTY_RECEIVE_MAIN_4()+"|";
        result+=model.getQTY_RECEIVE_MAIN_5()+"|";
        // UOM1 to UOM5 fill columns 38 to 42, separate from UNIT1 to UNIT5, which come later at 52
        // to 56.
        result+=model.getUOM1()+"|";
        result+=model.getUOM2()+"|";
        result+=model.getUOM3()+"|";
        result+=model.getUOM4()+"|";
        result+=model.getUOM5()+"|";
        result+=model.getPRLIN()+"|";
        result+=model.getBRAND()+"|";
        result+=model.getFLAGMSL()+"|";
        result+=model.getFLAGMSS()+"|";
        result+=model.getFLAGNPD()+"|";
        result+=model.getFLAG_MSS_OUTLET()+"|";
        result+=model.getFLAG_NOO()+"|";
        result+=model.getFLAG_MINMAX()+"|";
        result+=model.getFLAG_OVERSTOCK()+"|";
        result+=model.getUNIT1()+"|";
        result+=model.getUNIT2()+"|";
        result+=model.getUNIT3()+"|";
        result+=model.getUNIT4()+"|";
        result+=model.getUNIT5()+"|";
        // Conversions start at CONVUNIT2, which gives four columns (57 to 60) after the five unit
        // columns.
        result+=model.getCONVUNIT2()+"|";
        result+=model.getCONVUNIT3()+"|";
        result+=model.getCONVUNIT4()+"|";
        result+=model.getCONVUNIT5()+"|";
        result+=model.getSELLPRICE1()+"|";
        result+=model.getSELLPRICE2()+"|";
        result+=model.getSELLPRICE3()+"|";
        result+=model.getSELLPRICE4()+"|";
        result+=model.getSELLPRICE5()+"|";
        result+=model.getFLAG()+"|";
        // FOTO is column 67 and the only field with no trailing pipe.
        result+=model.getFOTO();
        return result;
    }
}
