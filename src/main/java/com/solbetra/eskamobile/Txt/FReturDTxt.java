/*
 * Builds return-detail lines as CRLF-led, pipe-separated text blocks, one per model, each carrying
 * a running line number from the instance's index field. The list overload writes each block and
 * then advances the counter, so numbering depends on how many blocks this instance has already
 * produced through that overload. Numeric columns are handled three ways: three quantities are
 * cast to int, the amount and prices go through DoubleHelper.bigValue, and the rest are
 * concatenated as returned.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FReturDModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FReturDTxt implements BaseTxt<FReturDModel> {

    // Line number written into each block; keeps counting across calls on this instance
    private int index = 1;

    @Override
    public String convertToBlock(Context c,ArrayList<FReturDModel> models){
        String result = "";
        // The index is bumped after each block, not before, so a fresh instance given three models
        // numbers them 1, 2, 3, and a second list call on the same instance continues at 4.
        for(FReturDModel model : models) {
            result += convertToBlock(c,model);
            index++;
        }
        return result;
    }

    @Override
    public String convertToBlock(Context c,FReturDModel model) {
        String result = "";
        result+="\r\n11FRETURD1|";
        result+=index+"|";
        result+=model.getRETURNO()+"|";
        result+=model.getPCODE()+"|";
        // The int cast drops any fractional part toward zero, so 2.9 becomes 2; QTYA and QTYR
        // below get the same cast, while XQTY and the MAIN quantities do not.
        result+=((int)model.getQTY())+"|";
        result+=model.getKDRTR()+"|";
        result+=model.getUNIT1()+"|";
        result+=model.getUNIT2()+"|";
        result+=model.getUNIT3()+"|";
        result+=model.getCONVUNIT2()+"|";
        result+=model.getCONVUNIT3()+"|";
        result+=model.getXQTY()+"|";
        // AMOUNT and the five sell prices below pass through DoubleHelper.bigValue, while the
        // quantity columns do not.
        result+= DoubleHelper.bigValue(model.getAMOUNT())+"|";
        result+= DoubleHelper.bigValue(model.getSELLPRICE1())+"|";
        result+= DoubleHelper.bigValue(model.getSELLPRICE2())+"|";
        result+= DoubleHelper.bigValue(model.getSELLPRICE3())+"|";
        result+= DoubleHelper.bigValue(model.getSELLPRICE4())+"|";
        result+= DoubleHelper.bigValue(model.getSELLPRICE5())+"|";
        result+=model.getUNIT4()+"|";
        result+=model.getUNIT5()+"|";
        result+=model.getCONVUNIT4()+"|";
        result+=model.getCONVUNIT5()+"|";
        result+=model.getFREETEKS()+"|";
        result+=model.getTGL_EXP()+"|";
        result+=model.getEXFAKTUR()+"|";
        result+=model.getBATCHNO()+"|";
        result+=model.getFLAG_VALID()+"|";
        result+=model.getCUSTNO_ORIGIN()+"|";
        result+=model.getSLSNO_ORIGIN()+"|";
        result+=model.getBID_ORIGIN()+"|";
        result+=model.getPHOTO()+"|";
        result+=model.getUNITMAIN()+"|";
        result+=model.getQTY_MAIN()+"|";
        result+=model.getQTY_MAIN_1()+"|";
        result+=model.getQTY_MAIN_2()+"|";
        result+=model.getQTY_MAIN_3()+"|";
        result+=model.getQTY_MAIN_4()+"|";
        result+=model.getQTY_MAIN_5()+"|";
        result+=model.getNOBRS()+"|";
        result+=model.getSTATUS()+"|";
        result+=model.getFLAG_MINMAX()+"|";
        result+=model.getFLAG_OVERSTOCK()+"|";
        result+=model.getFLAG_LASTBUY()+"|";
        result+=model.getSLOC()+"|";
        result+=((int)model.getQTYA())+"|";
        result+=model.getXQTYA()+"|";
        result+=model.getQTY_A_MAIN()+"|";
        result+=model.getQTY_A_MAIN_1()+"|";
        result+=model.getQTY_A_MAIN_2()+"|";
        result+=model.getQTY_A_MAIN_3()+"|";
        result+=model.getQTY_A_MAIN_4()+"|";
        result+=model.getQTY_A_MAIN_5()+"|";
        result+=((int)model.getQTYR())+"|";
        result+=model.getXQTYR()+"|";
        result+=model.getQTY_R_MAIN()+"|";
        result+=model.getQTY_R_MAIN_1()+"|";
        result+=model.getQTY_R_MAIN_2()+"|";
        result+=model.getQTY_R_MAIN_3()+"|";
        result+=model.getQTY_R_MAIN_4()+"|";
        result+=model.getQTY_R_MAIN_5()+"|";
        result+=model.getLASTPRICE_TYPE();
        return result;
    }
}
