/*
 * Serializes order detail lines into pipe-delimited text rows, each starting with a CRLF and the
 * tag 09FORDERD1. The list method walks the models in order, appends one row per model and
 * advances the shared index counter after each, so rows carry a running sequence number. The
 * single-model method picks one of two column layouts by asking App.isUsingFlagOrigin(), logs the
 * finished row and returns it. Because index lives in the instance and nothing resets it,
 * numbering depends on how many rows this object has already emitted through the list method.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FOrderD1Model;

import java.util.ArrayList;

import static me.pete.ocarinalibrary.helper.DoubleHelper.bigValue;

/**
 * The row counter is instance state, so numbering starts at 1 only on a fresh instance. Reusing
 * one instance for a second batch continues from where the first batch stopped.
 */
public class FOrderD1Txt implements BaseTxt<FOrderD1Model>{

    /**
     * Sequence number written as the second value of each row. It starts at 1 and only the list
     * method advances it. Example: after a list call with three models, the rows hold 1, 2 and 3
     * and index is left at 4, so the next list call on this object starts at 4.
     */
    private  int index = 1;

    @Override
    public String convertToBlock(Context context, ArrayList<FOrderD1Model> model) {
        String returnData = "";

        // Rows are emitted in list order. An empty list returns "" and leaves index unchanged. A
        // null list throws NullPointerException from the for-each.
        for (FOrderD1Model e : model) {
            // The row is built before the increment, so the first model receives the current index
            // value rather than index plus one.
            returnData += convertToBlock(context, e);
            // The increment sits here and not in the single-model method. Calling that method
            // directly therefore reuses the current number, and two direct calls in a row write
            // the same index.
            index += 1;
        }
        // The result begins with a line break and has none at the end. Blocks can be concatenated
        // directly and each row still lands on its own line.
        return returnData;
    }

    /**
     * Both layouts emit the same columns in the same order, except for a few slots where plain and
     * origin identifiers trade places. Switching the flag changes which value sits in a slot but
     * never the column count. A null reference from any getter is written as the text null,
     * because that is how Java string concatenation renders it.
     */
    @Override
    public String convertToBlock(Context context, FOrderD1Model model) {
        String returnData = "";

        // With the flag on, SLSNO_ORIGIN fills the third slot and CUSTNO_ORIGIN leads the group
        // after PRODISC2. The plain CUSTNO and SLSNO move down beside BID_ORIGIN. With the flag
        // off, the plain numbers lead and the origin numbers take the later slots. BID_ORIGIN
        // keeps the same position in both layouts.
        if(App.isUsingFlagOrigin()){
            // QTY and QTYS are cast to int, which drops any fraction, so a quantity of 2.9 is
            // written as 2. Prices, amounts and most discount values go through bigValue, while
            // PRODISC1, codes, units, conversions, flags and dates are concatenated directly. Two
            // literal 0 columns follow RPDISC1. LEVEL1, LEVEL2 and PCODE each appear twice in the
            // row, once near the start and once later. The row ends with FLAG_MINMAX and no
            // trailing pipe.
            returnData += "\r\n09FORDERD1|"+ index +"|"+
                    model.getORDERNO() +"|"+
                    model.getSLSNO_ORIGIN()+"|"+
                    model.getPCODE() +"|"+
                    bigValue(model.getSELLPRICE1()) +"|"+
                    bigValue(model.getSELLPRICE2()) +"|"+
                    bigValue(model.getSELLPRICE3()) +"|"+
                    (int) model.getQTY()+"|"+
                    bigValue(model.getAMOUNT()) +"|"+
                    model.getLEVEL1() +"|"+
                    model.getLEVEL2() +"|"+
                    model.getPROCODE1() +"|"+
                    bigValue(model.getSDISC()) +"|"+
                    bigValue(model.getSPCP()) +"|"+
                    model.getXQTY() +"|"+
                    model.getREMARK() +"|"+
                    model.getPRODISC1() +"|"+
                    bigValue(model.getRPDISC1()) +"|"+
                    "0|" +
                    "0|" +
                    model.getLEVEL1() +"|"+
                    model.getLEVEL2() +"|"+
                    model.getLEVEL3() +"|"+
                    model.getLEVEL4() +"|"+
                    model.getLEVEL5() +"|"+
                    model.getLEVEL6() +"|"+
                    model.getLEVEL7() +"|"+
                    model.getLEVEL8() +"|"+
                    model.getLEVEL9() +"|"+
                    model.getLEVEL10() +"|"+
                    bigValue(model.getRPDISC1KK()) +"|"+
                    bigValue(model.getRPDISC2KK()) +"|"+
                    bigValue(model.getRPDISC2()) +"|"+
                    (int) model.getQTYS() +"|"+
                    model.getUNIT1() +"|"+
                    model.getUNIT2() +"|"+
                    model.getUNIT3() +"|"+
                    model.getCONVUNIT2() +"|"+
                    model.getCONVUNIT3() +"|"+
                    model.getFLAG_HARGA() +"|"+
                    model.getGHARGA() +"|"+
                    model.getPRICEDATE() +"|"+
                    bigValue(model.getPPN()) +"|"+
                    bigValue(model.getSELLPRICE4()) +"|"+
                    bigValue(model.getSELLPRICE5()) +"|"+
                    model.getUNIT4() +"|"+
                    model.getUNIT5() +"|"+
                    model.getCONVUNIT4() +"|"+
                    model.getCONVUNIT5() +"|"+
                    bigValue(model.getPRODISC3()) +"|"+
                    bigValue(model.getRPDISC3()) +"|"+
                    bigValue(model.getPRODISC3KK()) +"|"+
                    bigValue(model.getRPDISC3KK()) +"|"+
                    bigValue(model.getPRODISC4()) +"|"+
                    bigValue(model.getRPDISC4()) +"|"+
                    bigValue(model.getPRODISC4KK()) +"|"+
                    bigValue(model.getRPDISC4KK()) +"|"+
                    bigValue(model.getPRODISC5()) +"|"+
                    bigValue(model.getRPDISC5()) +"|"+
                    bigValue(model.getPRODISC5KK()) +"|"+
                    bigValue(model.getRPDISC5KK()) +"|"+
                    bigValue(model.getPRODISC6()) +"|"+
                    bigValue(model.getRPDISC6()) +"|"+
                    bigValue(model.getPRODISC6KK()) +"|"+
                    bigValue(model.getRPDISC6KK()) +"|"+
                    bigValue(model.getPRODISC7()) +"|"+
                    bigValue(model.getRPDISC7()) +"|"+
                    bigValue(model.getPRODISC7KK()) +"|"+
                    bigValue(model.getRPDISC7KK()) +"|"+
                    bigValue(model.getPRODISC8()) +"|"+
                    bigValue(model.getRPDISC8()) +"|"+
                    bigValue(model.getPRODISC8KK()) +"|"+
                    bigValue(model.getRPDISC8KK()) +"|"+
                    bigValue(model.getPRODISC9()) +"|"+
                    bigValue(model.getRPDISC9()) +"|"+
                    bigValue(model.getPRODISC9KK()) +"|"+
                    bigValue(model.getRPDISC9KK()) +"|"+
                    bigValue(model.getPRODISC10()) +"|"+
                    bigValue(model.getRPDISC10()) +"|"+
                    bigValue(model.getPRODISC10KK()) +"|"+
                    bigValue(model.getRPDISC10KK()) +"|"+
                    bigValue(model.getPRODISC11()) +"|"+
                    bigValue(model.getRPDISC11()) +"|"+
                    bigValue(model.getPRODISC11KK()) +"|"+
                    bigValue(model.getRPDISC11KK()) +"|"+
                    bigValue(model.getPRODISC12()) +"|"+
                    bigValue(model.getRPDISC12()) +"|"+
                    bigValue(model.getPRODISC12KK()) +"|"+
                    bigValue(model.getRPDISC12KK()) +"|"+
                    model.getFLAG_PROMO() +"|"+
                    model.getKODE_PROMO() +"|"+
                    model.getPROMOTPERCENT() +"|"+
                    bigValue(model.getPROMOTVALUE()) +"|"+
                    model.getSEQPCODE() +"|"+
                    model.getSEQPCODEPROMO() +"|"+
                    bigValue(model.getDISC_REBATE()) +"|"+
                    bigValue(model.getBRUTAMOUNT()) +"|"+
                    model.getMST_CODEDISC() +"|"+
                    bigValue(model.getMST_PRODISC()) +"|"+
                    bigValue(model.getMST_RPDISC()) +"|"+
                    model.getFLAG_CUST_DISC() +"|"+
                    model.getTYPE_CUST_DISC() +"|"+
                    bigValue(model.getCUST_PRODISC()) +"|"+
                    bigValue(model.getCUST_RPDISC()) +"|"+
                    bigValue(model.getPRODISC2()) +"|"+
                    model.getCUSTNO_ORIGIN() +"|"+
                    model.getTOP() +"|"+
                    model.getFLAG_MSL() +"|"+
                    model.getFLAG_NPD() +"|"+
                    model.getFLAG_MSS() +"|"+
                    bigValue(model.getDISC_PROPORTIONAL()) +"|"+
                    model.getCUSTNO() +"|"+
                    model.getSLSNO() +"|"+
                    model.getBID_ORIGIN() +"|"+
                    model.getFLAG_BONUS_EXP() +"|"+
                    model.getFLAG_MSS_OUTLET() +"|"+
                    bigValue(model.getSPPN()) +"|"+
                    model.getID_HEADER() +"|"+
                    model.getRID() +"|"+
                    model.getEID() +"|"+
                    model.getBID() +"|"+
                    model.getPCODE() +"|"+
                    model.getPCODENAME() +"|"+
                    model.getTIME_GO() +"|"+
                    model.getTIME_IN()+"|"+
                    model.getTRX_TYPE() +"|"+
                    bigValue(model.getCUST_PRODISC_DIST()) +"|"+
                    bigValue(model.getCUST_RPDISC_DIST()) +"|"+
                    model.getPRM_FLAG_BUNDLING() +"|"+
                    model.getFLAG_MINMAX();
        }else{
            // Non-origin layout with the same column count as the branch above. It differs only in
            // placing SLSNO third and CUSTNO first after PRODISC2, with CUSTNO_ORIGIN and
            // SLSNO_ORIGIN moved to the slots just before BID_ORIGIN. Keeping the two branches the
            // same length and order lets the flag swap values between slots without shifting any
            // later column. QTY and QTYS are still cast to int here, and bigValue is applied to
            // the same fields as in the origin layout.
            returnData += "\r\n09FORDERD1|"+ index +"|"+
                    model.getORDERNO() +"|"+
                    model.getSLSNO() +"|"+
                    model.getPCODE() +"|"+
                    bigValue(model.getSELLPRICE1()) +"|"+
                    bigValue(model.getSELLPRICE2()) +"|"+
                    bigValue(model.getSELLPRICE3()) +"|"+
                    (int) model.getQTY() +"|"+
                    bigValue(model.getAMOUNT()) +"|"+
                    model.getLEVEL1() +"|"+
                    model.getLEVEL2() +"|"+
                    model.getPROCODE1() +"|"+
                    bigValue(model.getSDISC()) +"|"+
                    bigValue(model.getSPCP()) +"|"+
                    model.getXQTY() +"|"+
                    model.getREMARK()+"|"+
                    model.getPRODISC1() +"|"+
                    bigValue(model.getRPDISC1()) +"|"+
                    "0|" +
                    "0|" +
                    model.getLEVEL1() +"|"+
                    model.getLEVEL2() +"|"+
                    model.getLEVEL3() +"|"+
                    model.getLEVEL4() +"|"+
                    model.getLEVEL5() +"|"+
                    model.getLEVEL6() +"|"+
                    model.getLEVEL7() +"|"+
                    model.getLEVEL8() +"|"+
                    model.getLEVEL9() +"|"+
                    model.getLEVEL10() +"|"+
                    bigValue(model.getRPDISC1KK()) +"|"+
                    bigValue(model.getRPDISC2KK()) +"|"+
                    bigValue(model.getRPDISC2()) +"|"+
                    (int) model.getQTYS() +"|"+
                    model.getUNIT1() +"|"+
                    model.getUNIT2()+"|"+
                    model.getUNIT3() +"|"+
                    model.getCONVUNIT2() +"|"+
                    model.getCONVUNIT3() +"|"+
                    model.getFLAG_HARGA() +"|"+
                    model.getGHARGA() +"|"+
                    model.getPRICEDATE() +"|"+
                    bigValue(model.getPPN()) +"|"+
                    bigValue(model.getSELLPRICE4()) +"|"+
                    bigValue(model.getSELLPRICE5()) +"|"+
                    model.getUNIT4()+"|"+
                    model.getUNIT5() +"|"+
                    model.getCONVUNIT4() +"|"+
                    model.getCONVUNIT5() +"|"+
                    bigValue(model.getPRODISC3()) +"|"+
                    bigValue(model.getRPDISC3()) +"|"+
                    bigValue(model.getPRODISC3KK()) +"|"+
                    bigValue(model.getRPDISC3KK()) +"|"+
                    bigValue(model.getPRODISC4()) +"|"+
                    bigValue(model.getRPDISC4()) +"|"+
                    bigValue(model.getPRODISC4KK()) +"|"+
                    bigValue(model.getRPDISC4KK()) +"|"+
                    bigValue(model.getPRODISC5()) +"|"+
                    bigValue(model.getRPDISC5()) +"|"+
                    bigValue(model.getPRODISC5KK()) +"|"+
                    bigValue(model.getRPDISC5KK()) +"|"+
                    bigValue(model.getPRODISC6()) +"|"+
                    bigValue(model.getRPDISC6()) +"|"+
                    bigValue(model.getPRODISC6KK()) +"|"+
                    bigValue(model.getRPDISC6KK()) +"|"+
                    bigValue(model.getPRODISC7()) +"|"+
                    bigValue(model.getRPDISC7()) +"|"+
                    bigValue(model.getPRODISC7KK()) +"|"+
                    bigValue(model.getRPDISC7KK()) +"|"+
                    bigValue(model.getPRODISC8()) +"|"+
                    bigValue(model.getRPDISC8()) +"|"+
                    bigValue(model.getPRODISC8KK()) +"|"+
                    bigValue(model.getRPDISC8KK()) +"|"+
                    bigValue(model.getPRODISC9()) +"|"+
                    bigValue(model.getRPDISC9()) +"|"+
                    bigValue(model.getPRODISC9KK()) +"|"+
                    bigValue(model.getRPDISC9KK()) +"|"+
                    bigValue(model.getPRODISC10()) +"|"+
                    bigValue(model.getRPDISC10()) +"|"+
                    bigValue(model.getPRODISC10KK()) +"|"+
                    bigValue(model.getRPDISC10KK()) +"|"+
                    bigValue(model.getPRODISC11()) +"|"+
                    bigValue(model.getRPDISC11()) +"|"+
                    bigValue(model.getPRODISC11KK()) +"|"+
                    bigValue(model.getRPDISC11KK()) +"|"+
                    bigValue(model.getPRODISC12()) +"|"+
                    bigValue(model.getRPDISC12()) +"|"+
                    bigValue(model.getPRODISC12KK()) +"|"+
                    bigValue(model.getRPDISC12KK()) +"|"+
                    model.getFLAG_PROMO() +"|"+
                    model.getKODE_PROMO() +"|"+
                    model.getPROMOTPERCENT() +"|"+
                    bigValue(model.getPROMOTVALUE()) +"|"+
                    model.getSEQPCODE() +"|"+
                    model.getSEQPCODEPROMO() +"|"+
                    bigValue(model.getDISC_REBATE()) +"|"+
                    bigValue(model.getBRUTAMOUNT()) +"|"+
                    model.getMST_CODEDISC() +"|"+
                    bigValue(model.getMST_PRODISC()) +"|"+
                    bigValue(model.getMST_RPDISC()) +"|"+
                    model.getFLAG_CUST_DISC() +"|"+
                    model.getTYPE_CUST_DISC() +"|"+
                    bigValue(model.getCUST_PRODISC()) +"|"+
                    bigValue(model.getCUST_RPDISC()) +"|"+
                    bigValue(model.getPRODISC2()) +"|"+
                    model.getCUSTNO() +"|"+
                    model.getTOP() +"|"+
                    model.getFLAG_MSL() +"|"+
                    model.getFLAG_NPD() +"|"+
                    model.getFLAG_MSS() +"|"+
                    bigValue(model.getDISC_PROPORTIONAL()) +"|"+
                    model.getCUSTNO_ORIGIN() +"|"+
                    model.getSLSNO_ORIGIN() +"|"+
                    model.getBID_ORIGIN() +"|"+
                    model.getFLAG_BONUS_EXP() +"|"+
                    model.getFLAG_MSS_OUTLET() +"|"+
                    bigValue(model.getSPPN()) +"|"+
                    model.getID_HEADER() +"|"+
                    model.getRID() +"|"+
                    model.getEID() +"|"+
                    model.getBID() +"|"+
                    model.getPCODE() +"|"+
                    model.getPCODENAME() +"|"+
                    model.getTIME_GO() +"|"+
                    model.getTIME_IN()+"|"+
                    model.getTRX_TYPE() +"|"+
                    bigValue(model.getCUST_PRODISC_DIST()) +"|"+
                    bigValue(model.getCUST_RPDISC_DIST()) +"|"+
                    model.getPRM_FLAG_BUNDLING() +"|"+
                    model.getFLAG_MINMAX();
        }

        // Every row is written to the Android log at info level under the tag convertToBlock,
        // whichever branch built it. This includes the full set of customer, salesman and order
        // values in that row.
        Log.i("convertToBlock",returnData);
        // The returned row does not change index. Advancing the counter is left to the list
        // method.
        return returnData;
    }
}
