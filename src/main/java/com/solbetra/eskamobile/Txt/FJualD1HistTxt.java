/*
 * Turns FJualD1HistModel objects into text records. Each record is a CRLF, then the fixed prefix
 * 135FJUALD1HIST, then 84 pipe-separated fields. The list overload hands each model in turn to the
 * single-model overload and bumps the shared index counter after each one, so the first field of
 * every record is a running number. App.isUsingFlagOrigin() picks one of two field layouts per
 * record. The counter belongs to the instance and is never reset, so numbering carries on across
 * list calls made on the same object.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FJualD1HistModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

/**
 * Both BaseTxt overloads are implemented here for FJualD1HistModel. The only state is index, so
 * one instance used for several lists numbers all their records as one sequence, while a new
 * instance starts again at 1.
 */
public class FJualD1HistTxt implements BaseTxt<FJualD1HistModel>
{

    /*
    * Running line number written into each record; keeps counting across calls
    *
    * */
    private int index = 1;

    /**
     * Builds the block for a whole list by appending each record's text in turn. An empty list
     * returns the empty string, and a null list makes the for-each throw NullPointerException.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FJualD1HistModel> array) {
        // Starts empty because every record brings its own leading CRLF, so no separator is added
        // between records and a non-empty result begins with a line break and has none at the end.
        String txtList = "";
        // Models are written in list order, so the record numbers follow list positions, offset by
        // whatever index held when the call began.
        for(FJualD1HistModel f : array)
        {
            // The single overload reads index before it is bumped. For example, on a fresh
            // instance with two models the result is "\r\n135FJUALD1HIST|1|…" followed by
            // "\r\n135FJUALD1HIST|2|…", and index is left at 3.
            txtList += convertToBlock(context, f);
            // The increment is done here after the append, not inside the single overload, so
            // calling the single overload directly several times writes the same number each time
            // instead of advancing it.
            index++;
        }
        // On return, index is one past the last number written, so the next list call on this
        // instance continues from there; a later one-item list would be written with |3| in the
        // example above.
        return txtList;
    }

    /**
     * Produces one record from the current index and the model's getters in a fixed order, and
     * leaves index unchanged. Values are joined by string concatenation, so a getter returning a
     * null reference comes out as the text null. Fields wrapped in DoubleHelper.bigValue are
     * formatted by that helper first. Nothing is escaped, so the field positions hold only while
     * no value contains a pipe or a line break.
     */
    @Override
    public String convertToBlock(Context context, FJualD1HistModel fjuald1hist) {
        // The flag is read for every record, not once per list, so if it changes while a list is
        // being written, records in the same output can use different layouts. Both branches write
        // the same 84 fields. Only the values in the 3rd, 63rd, 76th and 77th slots differ, where
        // the sales and customer numbers trade places with their origin counterparts.
        if(App.isUsingFlagOrigin()){
        // With the origin flag on, SLSNO_ORIGIN takes the third field and CUSTNO_ORIGIN the slot
        // after CUST_RPDISC. The plain SLSNO and CUSTNO move to the two slots before BID_ORIGIN.
        // QTY, LEVEL1 and LEVEL2 each appear twice, and the two '0' chars are fixed fields.
        // Because the left operand is already a String, '0' is appended as the character 0, not as
        // its char code.
        return "\r\n" +
                "135" +
                "FJUALD1HIST" +
                "|" + index +
                "|" + fjuald1hist.getORDERNO() +
                "|" + fjuald1hist.getSLSNO_ORIGIN() +
                "|" + fjuald1hist.getPCODE() +
                "|" + fjuald1hist.getLEVEL1() +
                "|" + fjuald1hist.getLEVEL2() +
                "|" + fjuald1hist.getPROCODE1() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getSELLPRICE1()) +
                "|" + DoubleHelper.bigValue(fjuald1hist.getSELLPRICE2()) +
                "|" + DoubleHelper.bigValue(fjuald1hist.getSELLPRICE3()) +
                "|" + fjuald1hist.getQTY() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getAMOUNT()) +
                "|" + fjuald1hist.getPRODISCPC() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISCPC()) +
                "|" + fjuald1hist.getPRODISCPCKK() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISCPCKK()) +
                "|" + fjuald1hist.getPRODISC1() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISC1()) +
                "|" + fjuald1hist.getPRODISC11KK() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISC1KK()) +
                "|" + fjuald1hist.getPRODISC2() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISC2()) +
                "|" + fjuald1hist.getPRODISC2KK() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISC2KK()) +
                "|" + DoubleHelper.bigValue(fjuald1hist.getBRUTAMOUNT()) +
                "|" + DoubleHelper.bigValue(fjuald1hist.getSDISC()) +
                "|" + DoubleHelper.bigValue(fjuald1hist.getSPCP()) +
                "|" + fjuald1hist.getQTY() +
                "|" + fjuald1hist.getREMARK()+
                "|" + fjuald1hist.getPRODISC3() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISC3()) +
                "|" + '0' +
                "|" + '0' +
                "|" + fjuald1hist.getLEVEL1() +
                "|" + fjuald1hist.getLEVEL2() +
                "|" + fjuald1hist.getLEVEL3() +
                "|" + fjuald1hist.getLEVEL4() +
                "|" + fjuald1hist.getLEVEL5() +
                "|" + fjuald1hist.getLEVEL6() +
                "|" + fjuald1hist.getLEVEL7() +
                "|" + fjuald1hist.getLEVEL8() +
                "|" + fjuald1hist.getLEVEL9() +
                "|" + fjuald1hist.getLEVEL10() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISC4()) +
                "|" + fjuald1hist.getQTYS() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getPPN()) +
                "|" + DoubleHelper.bigValue(fjuald1hist.getSELLPRICE4()) +
                "|" + DoubleHelper.bigValue(fjuald1hist.getSELLPRICE5()) +
                "|" + fjuald1hist.getFLAG_PROMO() +
                "|" + fjuald1hist.getKODE_PROMO() +
                "|" + fjuald1hist.getPROMOTPERCENT() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getPROMOTVALUE()) +
                "|" + fjuald1hist.getSEQPCODEPROMO() +
                "|" + fjuald1hist.getPCODEUCI() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getDISC_REBATE()) +
                "|" + fjuald1hist.getMST_CODEDISC() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getMST_PRODISC()) +
                "|" + DoubleHelper.bigValue(fjuald1hist.getMST_RPDISC()) +
                "|" + fjuald1hist.getFLAG_CUST_DISC() +
                "|" + fjuald1hist.getTYPE_CUST_DISC() +
                "|" + fjuald1hist.getCUST_PRODISC() +
                "|" + DoubleHelper.bigValue(fjuald1hist.getCUST_RPDISC()) +
                "|" + fjuald1hist.getCUSTNO_ORIGIN() +
                "|" + fjuald1hist.getUNIT1() +
                "|" + fjuald1hist.getUNIT2() +
                "|" + fjuald1hist.getUNIT3() +
                "|" + fjuald1hist.getUNIT4() +
                "|" + fjuald1hist.getUNIT5() +
                "|" + fjuald1hist.getCONVUNIT2() +
                "|" + fjuald1hist.getCONVUNIT3() +
                "|" + fjuald1hist.getCONVUNIT4() +
                "|" + fjuald1hist.getCONVUNIT5() +
                "|" + fjuald1hist.getFLAG_MSL() +
                "|" + fjuald1hist.getFLAG_NPD() +
                "|" + fjuald1hist.getFLAG_MSS() +
                "|" + fjuald1hist.getSLSNO() +
                "|" + fjuald1hist.getCUSTNO() +
                "|" + fjuald1hist.getBID_ORIGIN() +
                "|" + fjuald1hist.getFLAG_MSS_OUTLET() +
                "|" + fjuald1hist.getFLAG_GIFT() +
                "|" + fjuald1hist.getFLAG_SAMPLE() +
                "|" + fjuald1hist.getPRM_FLAG_BUNDLING() +
                "|" + fjuald1hist.getFLAG_CONS() +
                "|" + fjuald1hist.getFLAG_MINMAX()
                ;

        }


        else{

            // In the layout used when the flag is off, SLSNO and CUSTNO fill the 3rd and 63rd
            // fields and SLSNO_ORIGIN and CUSTNO_ORIGIN fill the 76th and 77th, the mirror image
            // of the branch above. Every other field matches that branch position for position, so
            // an edit made to one branch and not repeated in the other makes the two layouts
            // differ beyond those four slots.
            return "\r\n" +
                    "135" +
                    "FJUALD1HIST" +
                  "|" + index +
                  "|" + fjuald1hist.getORDERNO() +
                  "|" + fjuald1hist.getSLSNO() +
                  "|" + fjuald1hist.getPCODE() +
                  "|" + fjuald1hist.getLEVEL1() +
                  "|" + fjuald1hist.getLEVEL2() +
                  "|" + fjuald1hist.getPROCODE1() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getSELLPRICE1()) +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getSELLPRICE2()) +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getSELLPRICE3()) +
                  "|" + fjuald1hist.getQTY() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getAMOUNT()) +
                  "|" + fjuald1hist.getPRODISCPC() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISCPC()) +
                  "|" + fjuald1hist.getPRODISCPCKK() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISCPCKK()) +
                  "|" + fjuald1hist.getPRODISC1() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISC1()) +
                  "|" + fjuald1hist.getPRODISC11KK() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISC1KK()) +
                  "|" + fjuald1hist.getPRODISC2() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISC2()) +
                  "|" + fjuald1hist.getPRODISC2KK() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISC2KK()) +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getBRUTAMOUNT()) +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getSDISC()) +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getSPCP()) +
                  "|" + fjuald1hist.getQTY() +
                  "|" + fjuald1hist.getREMARK()+
                  "|" + fjuald1hist.getPRODISC3() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISC3()) +
                  "|" + '0' +
                  "|" + '0' +
                  "|" + fjuald1hist.getLEVEL1() +
                  "|" + fjuald1hist.getLEVEL2() +
                  "|" + fjuald1hist.getLEVEL3() +
                  "|" + fjuald1hist.getLEVEL4() +
                  "|" + fjuald1hist.getLEVEL5() +
                  "|" + fjuald1hist.getLEVEL6() +
                  "|" + fjuald1hist.getLEVEL7() +
                  "|" + fjuald1hist.getLEVEL8() +
                  "|" + fjuald1hist.getLEVEL9() +
                  "|" + fjuald1hist.getLEVEL10() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getRPDISC4()) +
                  "|" + fjuald1hist.getQTYS() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getPPN()) +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getSELLPRICE4()) +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getSELLPRICE5()) +
                  "|" + fjuald1hist.getFLAG_PROMO() +
                  "|" + fjuald1hist.getKODE_PROMO() +
                  "|" + fjuald1hist.getPROMOTPERCENT() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getPROMOTVALUE()) +
                  "|" + fjuald1hist.getSEQPCODEPROMO() +
                  "|" + fjuald1hist.getPCODEUCI() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getDISC_REBATE()) +
                  "|" + fjuald1hist.getMST_CODEDISC() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getMST_PRODISC()) +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getMST_RPDISC()) +
                  "|" + fjuald1hist.getFLAG_CUST_DISC() +
                  "|" + fjuald1hist.getTYPE_CUST_DISC() +
                  "|" + fjuald1hist.getCUST_PRODISC() +
                  "|" + DoubleHelper.bigValue(fjuald1hist.getCUST_RPDISC()) +
                  "|" + fjuald1hist.getCUSTNO() +
                  "|" + fjuald1hist.getUNIT1() +
                  "|" + fjuald1hist.getUNIT2() +
                  "|" + fjuald1hist.getUNIT3() +
                  "|" + fjuald1hist.getUNIT4() +
                  "|" + fjuald1hist.getUNIT5() +
                  "|" + fjuald1hist.getCONVUNIT2() +
                  "|" + fjuald1hist.getCONVUNIT3() +
                  "|" + fjuald1hist.getCONVUNIT4() +
                  "|" + fjuald1hist.getCONVUNIT5() +
                  "|" + fjuald1hist.getFLAG_MSL() +
                  "|" + fjuald1hist.getFLAG_NPD() +
                  "|" + fjuald1hist.getFLAG_MSS() +
                  "|" + fjuald1hist.getSLSNO_ORIGIN() +
                  "|" + fjuald1hist.getCUSTNO_ORIGIN() +
                  "|" + fjuald1hist.getBID_ORIGIN() +
                  "|" + fjuald1hist.getFLAG_MSS_OUTLET() +
                  "|" + fjuald1hist.getFLAG_GIFT() +
                  "|" + fjuald1hist.getFLAG_SAMPLE() +
                  "|" + fjuald1hist.getPRM_FLAG_BUNDLING() +
                  "|" + fjuald1hist.getFLAG_CONS() +
                  "|" + fjuald1hist.getFLAG_MINMAX()
                    ;



        }
    }
}
