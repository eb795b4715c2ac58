/*
 * Renders FGiftProductDModel detail records as pipe-delimited lines, one per record. Each line
 * opens with CRLF and the tag 47FGIFTPRODUCT_D, followed by sixty-six fields. The list overload
 * concatenates the per-record lines in list order and returns an empty string for an empty list.
 * No value is formatted or checked here: each getter result is concatenated as it is, and a null
 * reference appears as the text null.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FGiftProductDModel;

import java.util.ArrayList;

public class FGiftProductDTxt implements BaseTxt<FGiftProductDModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FGiftProductDModel> list) {
        String str = "";
        for (FGiftProductDModel fGiftProductDModel : list) {
            str += convertToBlock(context, fGiftProductDModel);
        }
        return str;
    }

    @Override
    public String convertToBlock(Context context, FGiftProductDModel model) {
        // Columns come in groups. RID through CUSTNAME come first, then PCODE, PCODENAME, QTY,
        // XQTY and UNITMAIN. Next come QTY_MAIN with its five numbered values, then QTY_APPROVE
        // and XQTY_APPROVE with QTY_APPR_MAIN and five numbered values, then QTY_RECEIVE and
        // XQTY_RECEIVE with QTY_RECEIVE_MAIN and five numbered values. After these follow UOM1 to
        // UOM5, PRLIN, BRAND and seven flags, then UNIT1 to UNIT5, CONVUNIT2 to CONVUNIT5 (there
        // is no CONVUNIT1), SELLPRICE1 to SELLPRICE5, and FLAG last. Adding, removing or moving
        // one getter shifts every later column.
        String str = "\r\n" +
                "47FGIFTPRODUCT_D" +
                "|" + model.getRID() +
                "|" + model.getRNAME() +
                "|" + model.getEID() +
                "|" + model.getENAME() +
                "|" + model.getBID() +
                "|" + model.getBNAME() +
                "|" + model.getSLSNO() +
                "|" + model.getDOCNO() +
                "|" + model.getCUSTNO() +
                "|" + model.getCUSTNAME() +
                "|" + model.getPCODE() +
                "|" + model.getPCODENAME() +
                "|" + model.getQTY() +
                "|" + model.getXQTY() +
                "|" + model.getUNITMAIN() +
                "|" + model.getQTY_MAIN() +
                "|" + model.getQTY_MAIN_1() +
                "|" + model.getQTY_MAIN_2() +
                "|" + model.getQTY_MAIN_3() +
                "|" + model.getQTY_MAIN_4() +
                "|" + model.getQTY_MAIN_5() +
                "|" + model.getQTY_APPROVE() +
                "|" + model.getXQTY_APPROVE() +
                "|" + model.getQTY_APPR_MAIN() +
                "|" + model.getQTY_APPR_MAIN_1() +
                "|" + model.getQTY_APPR_MAIN_2() +
                "|" + model.getQTY_APPR_MAIN_3() +
                "|" + model.getQTY_APPR_MAIN_4() +
                "|" + model.getQTY_APPR_MAIN_5() +
                "|" + model.getQTY_RECEIVE() +
                "|" + model.getXQTY_RECEIVE() +
                "|" + model.getQTY_RECEIVE_MAIN() +
                "|" + model.getQTY_RECEIVE_MAIN_1() +
                "|" + model.getQTY_RECEIVE_MAIN_2() +
                "|" + model.getQTY_RECEIVE_MAIN_3() +
                "|" + model.getQTY_RECEIVE_MAIN_4() +
                "|" + model.getQTY_RECEIVE_MAIN_5() +
                "|" + model.getUOM1() +
                "|" + model.getUOM2() +
                "|" + model.getUOM3() +
                "|" + model.getUOM4() +
                "|" + model.getUOM5() +
                "|" + model.getPRLIN() +
                "|" + model.getBRAND() +
                "|" + model.getFLAGMSL() +
                "|" + model.getFLAGMSS() +
                "|" + model.getFLAGNPD() +
                "|" + model.getFLAG_MSS_OUTLET() +
                "|" + model.getFLAG_NOO() +
                "|" + model.getFLAG_MINMAX() +
                "|" + model.getFLAG_OVERSTOCK() +
                "|" + model.getUNIT1() +
                "|" + model.getUNIT2() +
                "|" + model.getUNIT3() +
                "|" + model.getUNIT4() +
                "|" + model.getUNIT5() +
                "|" + model.getCONVUNIT2() +
                "|" + model.getCONVUNIT3() +
                "|" + model.getCONVUNIT4() +
                "|" + model.getCONVUNIT5() +
                "|" + model.getSELLPRICE1() +
                "|" + model.getSELLPRICE2() +
                "|" + model.getSELLPRICE3() +
                "|" + model.getSELLPRICE4() +
                "|" + model.getSELLPRICE5() +
                "|" + model.getFLAG();
        return str;
    }
}
