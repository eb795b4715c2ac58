/*
 * Turns FSwapDModel items into CRLF-led text records with the prefix 49 and the name FSWAP_D, with
 * values joined by "|". The list overload appends one record per item in list order and returns an
 * empty string for an empty list. Every value, including unit names, conversions and prices, is
 * read from the item itself, with no master lookup like the one FStokoutTxt does.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Model.FSwapDModel;

import java.util.ArrayList;

public class FSwapDTxt implements BaseTxt<FSwapDModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FSwapDModel> listData) {
        String data = "";
        for (FSwapDModel item : listData){
            data = data + this.convertToBlock(context,item);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FSwapDModel item) {
        String data = "";
        // 63 values in fixed order. First come ten identity fields, then PCODE and PCODE_SWAP with
        // their names. Three quantity groups follow (QTY, QTY_APPROVE/QTY_APPR and QTY_SWAP), each
        // a plain and X pair plus six MAIN values, with UNITMAIN sitting only between the first
        // pair and its MAIN values. Then come the three flags, REASON, NOTE, PHOTO and SIGN, then
        // UNIT1 to UNIT5, CONVUNIT2 to CONVUNIT5 and SELLPRICE1 to SELLPRICE5, and finally SLOC,
        // FLAG and STATUS.
        data = "\r\n49" + "FSWAP_D" +
                "|" + item.getRID() +
                "|" + item.getRNAME() +
                "|" + item.getEID() +
                "|" + item.getENAME() +
                "|" + item.getBID() +
                "|" + item.getBNAME() +
                "|" + item.getSLSNO() +
                "|" + item.getCUSTNO() +
                "|" + item.getCUSTNAME() +
                "|" + item.getDOCNO() +
                "|" + item.getPCODE() +
                "|" + item.getPCODENAME() +
                "|" + item.getPCODE_SWAP() +
                "|" + item.getPCODENAME_SWAP() +
                "|" + item.getQTY() +
                "|" + item.getXQTY() +
                "|" + item.getUNITMAIN() +
                "|" + item.getQTY_MAIN() +
                "|" + item.getQTY_MAIN_1() +
                "|" + item.getQTY_MAIN_2() +
                "|" + item.getQTY_MAIN_3() +
                "|" + item.getQTY_MAIN_4() +
                "|" + item.getQTY_MAIN_5() +
                "|" + item.getQTY_APPROVE() +
                "|" + item.getXQTY_APPROVE() +
                "|" + item.getQTY_APPR_MAIN() +
                "|" + item.getQTY_APPR_MAIN_1() +
                "|" + item.getQTY_APPR_MAIN_2() +
                "|" + item.getQTY_APPR_MAIN_3() +
                "|" + item.getQTY_APPR_MAIN_4() +
                "|" + item.getQTY_APPR_MAIN_5() +
                "|" + item.getQTY_SWAP() +
                "|" + item.getXQTY_SWAP() +
                "|" + item.getQTY_SWAP_MAIN() +
                "|" + item.getQTY_SWAP_MAIN_1() +
                "|" + item.getQTY_SWAP_MAIN_2() +
                "|" + item.getQTY_SWAP_MAIN_3() +
                "|" + item.getQTY_SWAP_MAIN_4() +
                "|" + item.getQTY_SWAP_MAIN_5() +
                "|" + item.getFLAG_MINMAX() +
                "|" + item.getFLAG_OVERSTOCK() +
                "|" + item.getFLAG_LASTBUY() +
                "|" + item.getREASON() +
                "|" + item.getNOTE() +
                "|" + item.getPHOTO() +
                "|" + item.getSIGN() +
                "|" + item.getUNIT1() +
                "|" + item.getUNIT2() +
                "|" + item.getUNIT3() +
                "|" + item.getUNIT4() +
                "|" + item.getUNIT5() +
                "|" + item.getCONVUNIT2() +
                "|" + item.getCONVUNIT3() +
                "|" + item.getCONVUNIT4() +
                "|" + item.getCONVUNIT5() +
                "|" + item.getSELLPRICE1() +
                "|" + item.getSELLPRICE2() +
                "|" + item.getSELLPRICE3() +
                "|" + item.getSELLPRICE4() +
                "|" + item.getSELLPRICE5() +
                "|" + item.getSLOC() +
                "|" + item.getFLAG() +
                "|" + item.getSTATUS()


        ;

        return data ;
    }
}
