/*
 * Turns topping-up header records into single pipe-delimited lines, each opened by CRLF and a
 * fixed tag. The list method concatenates them in order. The cash discount values, SUBTOTALR and
 * AMOUNT_PROMO go through DoubleHelper.bigValue, and every other field is concatenated as it is,
 * with no database lookups.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Model.FToppingUpHModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FToppingUpHTxt implements BaseTxt<FToppingUpHModel>{
    @Override
    public String convertToBlock(Context context, ArrayList<FToppingUpHModel> fToppingUpHModels) {
        String strToppingUpHTxt = "";
        // Records are joined in list order, and an empty list returns an empty string. Unlike the
        // detail converter, this class keeps no sequence counter, so the output depends only on
        // the records.
        for(FToppingUpHModel i : fToppingUpHModels)
            strToppingUpHTxt = strToppingUpHTxt + this.convertToBlock(context,i);
        return strToppingUpHTxt;
    }

    @Override
    public String convertToBlock(Context context, FToppingUpHModel fToppingUpHModel) {
        String strToppingUpHTxt = "";
        // The line ends with KODECABANGTO and has no trailing separator. Keep the field order
        // fixed, because a reader of this line finds each value by its position.
        strToppingUpHTxt += "\r\n81FTOPPINGUPH|" + fToppingUpHModel.getORDERNO() + "|" + fToppingUpHModel.getSLSNO() + "|" + fToppingUpHModel.getTRANSTYPE() //4
                + "|" + fToppingUpHModel.getCUSTNO() + "|" + fToppingUpHModel.getORDERDATE() + "|" + fToppingUpHModel.getPAYTYPE() + "|" + DoubleHelper.bigValue(fToppingUpHModel.getCASTDISC()) //8
                + "|" + DoubleHelper.bigValue(fToppingUpHModel.getCASTDISCRP()) + "|" + DoubleHelper.bigValue(fToppingUpHModel.getSUBTOTALR()) + "|" + fToppingUpHModel.getKS() + "|" + fToppingUpHModel.getCTERM() //12
                + "|" + fToppingUpHModel.getPONO() + "|" + fToppingUpHModel.getCTO() + "|"+fToppingUpHModel.getFLAGCL() + "|" +fToppingUpHModel.getCUSTNOTO()+"|"+fToppingUpHModel.getCUSTNOBILL()+"|"
                + fToppingUpHModel.getSDIV() + "|" + fToppingUpHModel.getSLSDIV() + "|" //19
                + fToppingUpHModel.getSLSNO_F() + "|" + fToppingUpHModel.getTGL_KIRIM() + "|" + fToppingUpHModel.getFLAG_CETAK()+"|"
                + DoubleHelper.bigValue(fToppingUpHModel.getAMOUNT_PROMO()) + "|" + fToppingUpHModel.getCOMPLETE() + "|" + //24
                fToppingUpHModel.getDOCNO() +"|"+fToppingUpHModel.getKODECABANG()+"|"+fToppingUpHModel.getKODECABANGTO();//27

        Log.i("convertToBlock",strToppingUpHTxt);
        return strToppingUpHTxt;
    }
}
