/*
 * Turns FJualD1Model objects into text records, one per model, each made of a CRLF, the prefix
 * 05FJUALD1 and 84 pipe-separated fields. The list overload walks the list in order, calls the
 * single-model overload for each model and then advances index, which supplies the first field of
 * every record. The field order matches FJualD1HistTxt position for position; only the prefix
 * differs. App.isUsingFlagOrigin() is checked per record to choose where the sales and customer
 * numbers and their origin counterparts are placed.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FJualD1Model;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

/**
 * The instance keeps one counter for its whole life, so records from successive list calls on the
 * same object are numbered as one continuous sequence.
 */
public class FJualD1Txt implements BaseTxt<FJualD1Model>
{
    /* Running line number written into each record; keeps counting across calls */
    private int index = 1;

    /**
     * Returns the records for every model in the list, joined with nothing between them. An empty
     * list returns the empty string, and a null list throws NullPointerException at the for-each.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FJualD1Model> arrArrayList) {
        // Left empty because the separator is the CRLF each record puts in front of itself, which
        // also means the joined text opens with a line break.
        String txtList = "";
        // Output order is list order, and record numbers rise by one per model from the value
        // index held when the call began.
        for(FJualD1Model txtFJualD1Model : arrArrayList) {
            // The model is written with the current index before the increment below. For
            // instance, three models on a fresh instance produce records numbered 1, 2 and 3, and
            // index ends at 4.
            txtList +=convertToBlock(context, txtFJualD1Model);
            // Kept outside the single overload, so the number advances only through this list
            // path. Calling the single overload on its own repeats the current number.
            index++;
        }
        // Index is left one past the last number used. In the example above a following one-item
        // list on the same instance is written as |4|, not |1|.
        return txtList;
    }

    /**
     * Builds one record from index and the model's getters and does not change index. Getter
     * results are joined by concatenation, so a null reference shows as the text null. Values
     * wrapped in DoubleHelper.bigValue are formatted by that helper before being added. No value
     * is escaped, so a pipe or line break inside any value would shift or split the fields that
     * follow.
     */
    @Override
    public String convertToBlock(Context context, FJualD1Model txtFJualD1Model) {
        // Because the flag is evaluated for each record, a change to it during a list call can
        // leave one output with records in both layouts. The two branches agree on all 84
        // positions except the 3rd, 63rd, 76th and 77th, where SLSNO, CUSTNO and their ORIGIN
        // variants are placed.
        if(App.isUsingFlagOrigin()){
        // With the origin flag on, SLSNO_ORIGIN takes the third field and CUSTNO_ORIGIN the slot
        // after CUST_RPDISC. The plain SLSNO and CUSTNO move to the two slots just before
        // BID_ORIGIN. QTY, LEVEL1 and LEVEL2 are each written twice. The '0' chars are appended as
        // the character 0 because the left side is already a String.
        return "\r\n" +
                "05" +
                "FJUALD1" +
                "|" + index +
                "|" + txtFJualD1Model.getORDERNO() +
                "|" + txtFJualD1Model.getSLSNO_ORIGIN() +
                "|" + txtFJualD1Model.getPCODE() +
                "|" + txtFJualD1Model.getLEVEL1() +
                "|" + txtFJualD1Model.getLEVEL2() +
                "|" + txtFJualD1Model.getPROCODE1() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getSELLPRICE1()) +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getSELLPRICE2()) +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getSELLPRICE3()) +
                "|" + txtFJualD1Model.getQTY() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getAMOUNT()) +
                "|" + txtFJualD1Model.getPRODISCPC() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISCPC()) +
                "|" + txtFJualD1Model.getPRODISCPCKK() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISCPCKK()) +
                "|" + txtFJualD1Model.getPRODISC1() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISC1()) +
                "|" + txtFJualD1Model.getPRODISC11KK() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISC1KK()) +
                "|" + txtFJualD1Model.getPRODISC2() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISC2()) +
                "|" + txtFJualD1Model.getPRODISC2KK() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISC2KK()) +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getBRUTAMOUNT()) +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getSDISC()) +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getSPCP()) +
                "|" + txtFJualD1Model.getQTY() +
                "|" + txtFJualD1Model.getREMARK()+
                "|" + txtFJualD1Model.getPRODISC3() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISC3()) +
                "|" + '0' +
                "|" + '0' +
                "|" + txtFJualD1Model.getLEVEL1() +
                "|" + txtFJualD1Model.getLEVEL2() +
                "|" + txtFJualD1Model.getLEVEL3() +
                "|" + txtFJualD1Model.getLEVEL4() +
                "|" + txtFJualD1Model.getLEVEL5() +
                "|" + txtFJualD1Model.getLEVEL6() +
                "|" + txtFJualD1Model.getLEVEL7() +
                "|" + txtFJualD1Model.getLEVEL8() +
                "|" + txtFJualD1Model.getLEVEL9() +
                "|" + txtFJualD1Model.getLEVEL10() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISC4()) +
                "|" + txtFJualD1Model.getQTYS() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getPPN()) +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getSELLPRICE4()) +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getSELLPRICE5()) +
                "|" + txtFJualD1Model.getFLAG_PROMO() +
                "|" + txtFJualD1Model.getKODE_PROMO() +
                "|" + txtFJualD1Model.getPROMOTPERCENT() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getPROMOTVALUE()) +
                "|" + txtFJualD1Model.getSEQPCODEPROMO() +
                "|" + txtFJualD1Model.getPCODEUCI() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getDISC_REBATE()) +
                "|" + txtFJualD1Model.getMST_CODEDISC() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getMST_PRODISC()) +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getMST_RPDISC()) +
                "|" + txtFJualD1Model.getFLAG_CUST_DISC() +
                "|" + txtFJualD1Model.getTYPE_CUST_DISC() +
                "|" + txtFJualD1Model.getCUST_PRODISC() +
                "|" + DoubleHelper.bigValue(txtFJualD1Model.getCUST_RPDISC()) +
                "|" + txtFJualD1Model.getCUSTNO_ORIGIN() +
                "|" + txtFJualD1Model.getUNIT1() +
                "|" + txtFJualD1Model.getUNIT2() +
                "|" + txtFJualD1Model.getUNIT3() +
                "|" + txtFJualD1Model.getUNIT4() +
                "|" + txtFJualD1Model.getUNIT5() +
                "|" + txtFJualD1Model.getCONVUNIT2() +
                "|" + txtFJualD1Model.getCONVUNIT3() +
                "|" + txtFJualD1Model.getCONVUNIT4() +
                "|" + txtFJualD1Model.getCONVUNIT5() +
                "|" + txtFJualD1Model.getFLAG_MSL() +
                "|" + txtFJualD1Model.getFLAG_NPD() +
                "|" + txtFJualD1Model.getFLAG_MSS() +
                "|" + txtFJualD1Model.getSLSNO() +
                "|" + txtFJualD1Model.getCUSTNO() +
                "|" + txtFJualD1Model.getBID_ORIGIN() +
                "|" + txtFJualD1Model.getFLAG_MSS_OUTLET() +
                "|" + txtFJualD1Model.getFLAG_GIFT() +
                "|" + txtFJualD1Model.getFLAG_SAMPLE() +
                "|" + txtFJualD1Model.getPRM_FLAG_BUNDLING() +
                "|" + txtFJualD1Model.getFLAG_CONS() +
                "|" + txtFJualD1Model.getFLAG_MINMAX()
                ;

        }

        else{


            // In the layout used when the flag is off, SLSNO is the 3rd field and CUSTNO the 63rd,
            // with SLSNO_ORIGIN and CUSTNO_ORIGIN in the 76th and 77th, the reverse of the branch
            // above. All other fields line up with that branch, so any change to the field list
            // has to be made in both branches to keep them identical outside those four positions.
            return "\r\n" +
                    "05" +
                    "FJUALD1" +
                    "|" + index +
                    "|" + txtFJualD1Model.getORDERNO() +
                    "|" + txtFJualD1Model.getSLSNO() +
                    "|" + txtFJualD1Model.getPCODE() +
                    "|" + txtFJualD1Model.getLEVEL1() +
                    "|" + txtFJualD1Model.getLEVEL2() +
                    "|" + txtFJualD1Model.getPROCODE1() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getSELLPRICE1()) +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getSELLPRICE2()) +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getSELLPRICE3()) +
                    "|" + txtFJualD1Model.getQTY() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getAMOUNT()) +
                    "|" + txtFJualD1Model.getPRODISCPC() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISCPC()) +
                    "|" + txtFJualD1Model.getPRODISCPCKK() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISCPCKK()) +
                    "|" + txtFJualD1Model.getPRODISC1() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISC1()) +
                    "|" + txtFJualD1Model.getPRODISC11KK() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISC1KK()) +
                    "|" + txtFJualD1Model.getPRODISC2() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISC2()) +
                    "|" + txtFJualD1Model.getPRODISC2KK() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISC2KK()) +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getBRUTAMOUNT()) +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getSDISC()) +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getSPCP()) +
                    "|" + txtFJualD1Model.getQTY() +
                    "|" + txtFJualD1Model.getREMARK()+
                    "|" + txtFJualD1Model.getPRODISC3() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISC3()) +
                    "|" + '0' +
                    "|" + '0' +
                    "|" + txtFJualD1Model.getLEVEL1() +
                    "|" + txtFJualD1Model.getLEVEL2() +
                    "|" + txtFJualD1Model.getLEVEL3() +
                    "|" + txtFJualD1Model.getLEVEL4() +
                    "|" + txtFJualD1Model.getLEVEL5() +
                    "|" + txtFJualD1Model.getLEVEL6() +
                    "|" + txtFJualD1Model.getLEVEL7() +
                    "|" + txtFJualD1Model.getLEVEL8() +
                    "|" + txtFJualD1Model.getLEVEL9() +
                    "|" + txtFJualD1Model.getLEVEL10() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getRPDISC4()) +
                    "|" + txtFJualD1Model.getQTYS() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getPPN()) +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getSELLPRICE4()) +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getSELLPRICE5()) +
                    "|" + txtFJualD1Model.getFLAG_PROMO() +
                    "|" + txtFJualD1Model.getKODE_PROMO() +
                    "|" + txtFJualD1Model.getPROMOTPERCENT() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getPROMOTVALUE()) +
                    "|" + txtFJualD1Model.getSEQPCODEPROMO() +
                    "|" + txtFJualD1Model.getPCODEUCI() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getDISC_REBATE()) +
                    "|" + txtFJualD1Model.getMST_CODEDISC() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getMST_PRODISC()) +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getMST_RPDISC()) +
                    "|" + txtFJualD1Model.getFLAG_CUST_DISC() +
                    "|" + txtFJualD1Model.getTYPE_CUST_DISC() +
                    "|" + txtFJualD1Model.getCUST_PRODISC() +
                    "|" + DoubleHelper.bigValue(txtFJualD1Model.getCUST_RPDISC()) +
                    "|" + txtFJualD1Model.getCUSTNO() +
                    "|" + txtFJualD1Model.getUNIT1() +
                    "|" + txtFJualD1Model.getUNIT2() +
                    "|" + txtFJualD1Model.getUNIT3() +
                    "|" + txtFJualD1Model.getUNIT4() +
                    "|" + txtFJualD1Model.getUNIT5() +
                    "|" + txtFJualD1Model.getCONVUNIT2() +
                    "|" + txtFJualD1Model.getCONVUNIT3() +
                    "|" + txtFJualD1Model.getCONVUNIT4() +
                    "|" + txtFJualD1Model.getCONVUNIT5() +
                    "|" + txtFJualD1Model.getFLAG_MSL() +
                    "|" + txtFJualD1Model.getFLAG_NPD() +
                    "|" + txtFJualD1Model.getFLAG_MSS() +
                    "|" + txtFJualD1Model.getSLSNO_ORIGIN() +
                    "|" + txtFJualD1Model.getCUSTNO_ORIGIN() +
                    "|" + txtFJualD1Model.getBID_ORIGIN() +
                    "|" + txtFJualD1Model.getFLAG_MSS_OUTLET() +
                    "|" + txtFJualD1Model.getFLAG_GIFT() +
                    "|" + txtFJualD1Model.getFLAG_SAMPLE() +
                    "|" + txtFJualD1Model.getPRM_FLAG_BUNDLING() +
                    "|" + txtFJualD1Model.getFLAG_CONS() +
                    "|" + txtFJualD1Model.getFLAG_MINMAX()      ;

        }
    }

}
