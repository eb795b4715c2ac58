/*
 * Turns van stock detail models into CRLF-led text records with the prefix 61 and the name
 * FSTOCKVAN_D, with values separated by "|". The list overload appends one record per item in list
 * order; an empty list gives an empty string.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FStockvanDModel;

import java.util.ArrayList;

public class FStockvanDTxt implements BaseTxt<FStockvanDModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FStockvanDModel> listData) {
        String data = "";
        for (FStockvanDModel item : listData){
            data = data + this.convertToBlock(context,item);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FStockvanDModel item) {
        String data = "";
        // 31 values in fixed order: stock date, DOCNO and PCODE, then the QTY, QTY_A and QTY_S
        // counts with their X variants, two flags and TGL_KIRIM, then UNITMAIN followed by three
        // six-value groups (QTY_MAIN, QTY_A_MAIN and QTY_S_MAIN, each plain and then 1 to 5).
        // Unlike the FSTOCKVAN_H record from FStockvanHTxt, this one ends with a trailing "|".
        data = "\r\n61" + "FSTOCKVAN_D" +
                "|" + item.getTGL_STOCK() +
                "|" + item.getDOCNO() +
                "|" + item.getPCODE() +
                "|" + item.getQTY() +
                "|" + item.getQTY_A() +
                "|" + item.getQTY_S() +
                "|" + item.getXQTY() +
                "|" + item.getXQTY_A() +
                "|" + item.getXQTY_S() +
                "|" + item.getFLAG_INPUT() +
                "|" + item.getFLAG_EDIT() +
                "|" + item.getTGL_KIRIM() +
                "|" + item.getUNITMAIN() +
                "|" + item.getQTY_MAIN() +
                "|" + item.getQTY_MAIN_1() +
                "|" + item.getQTY_MAIN_2() +
                "|" + item.getQTY_MAIN_3() +
                "|" + item.getQTY_MAIN_4() +
                "|" + item.getQTY_MAIN_5() +
                "|" + item.getQTY_A_MAIN() +
                "|" + item.getQTY_A_MAIN_1() +
                "|" + item.getQTY_A_MAIN_2() +
                "|" + item.getQTY_A_MAIN_3() +
                "|" + item.getQTY_A_MAIN_4() +
                "|" + item.getQTY_A_MAIN_5() +
                "|" + item.getQTY_S_MAIN() +
                "|" + item.getQTY_S_MAIN_1() +
                "|" + item.getQTY_S_MAIN_2() +
                "|" + item.getQTY_S_MAIN_3() +
                "|" + item.getQTY_S_MAIN_4() +
                "|" + item.getQTY_S_MAIN_5() +
                "|"
        ;

        return data ;
    }
}
