/*
 * Turns topping-up detail records into pipe-delimited text lines, one line per record, each opened
 * by CRLF and a fixed tag. The list method joins the single-record results in order and moves a
 * sequence counter held in the instance; the single-record method writes that counter as the first
 * field after the tag. Each record also looks up the product master by its PCODE and places the
 * master's unit names and conversion factors in the middle of the line. Prices, amounts and the
 * promotion discount pairs go through DoubleHelper.bigValue, while the two main quantities are
 * cast to int.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FToppingUpDModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FToppingUpDTxt implements BaseTxt<FToppingUpDModel> {
    /**
     * Only the list method moves this sequence number, and nothing resets it. A second list call
     * on the same instance therefore continues the count: after a three-record list, the next line
     * gets 4. A direct single-record call writes the current value without moving it, so two
     * direct calls in a row print the same number.
     */
    private int index = 1;

    @Override
    public String convertToBlock(Context context, ArrayList<FToppingUpDModel> fToppingUpDModels) {
        String strToppingUpdTxt = "";
        // Records are appended in list order, and an empty list gives an empty string. Because
        // every block begins with CRLF, the joined result also begins with a line break.
        for(FToppingUpDModel i : fToppingUpDModels){
            strToppingUpdTxt = strToppingUpdTxt + this.convertToBlock(context,i);
            // The counter moves after the record is converted, so the records in a fresh instance
            // are numbered 1, 2, 3. If it moved before the conversion, numbering would start at 2.
            index++;
        }
        return strToppingUpdTxt;
    }

    @Override
    public String convertToBlock(Context context, FToppingUpDModel fToppingUpDModel) {
        String strToppingUpdTxt = "";
        FMasterModel master = new FMasterModel();
        // The master read by PCODE supplies UNIT1 to UNIT5 and CONVUNIT2 to CONVUNIT5 for the
        // line. Its values are printed exactly as the read returns them.
        master = new FMasterDAOImpl(context).read(fToppingUpDModel.getPCODE());
        // Fields are positional, so adding, removing or reordering one shifts every later field
        // for whatever parses this line. A fractional QTY or QTYS loses its fraction through the
        // int cast (2.7 becomes 2), while XQTY and XQTYS are written unchanged. Two literal zeros
        // follow SPCP. Discount levels 1 to 12 each write PRODISCn, RPDISCn, PRODISCnKK and
        // RPDISCnKK in that order. The line ends with PCODEUCI and has no trailing separator.
        strToppingUpdTxt += "\r\n82FTOPPINGUPD|" + this.index + "|" + fToppingUpDModel.getORDERNO() + "|" + fToppingUpDModel.getSLSNO() + "|" + fToppingUpDModel.getTRANSTYPE() + "|" + fToppingUpDModel.getPCODE() + "|"
                + DoubleHelper.bigValue(fToppingUpDModel.getSELLPRICE1()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getSELLPRICE2()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getSELLPRICE3()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getSELLPRICE4())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getSELLPRICE5()) + "|" + fToppingUpDModel.getUOM() + "|" + ((int) (fToppingUpDModel.getQTY())) + "|" + ((int) (fToppingUpDModel.getQTYS())) + "|"
                + fToppingUpDModel.getXQTY() + "|" + fToppingUpDModel.getXQTYS() + "|" + DoubleHelper.bigValue(fToppingUpDModel.getAMOUNT()) + "|" + fToppingUpDModel.getPROCODE1() + "|" + fToppingUpDModel.getSDISC() + "|" + fToppingUpDModel.getSPCP()
                + "|0|0|"
                + fToppingUpDModel.getLEVEL1() + "|" + fToppingUpDModel.getLEVEL2() + "|" + fToppingUpDModel.getLEVEL3() + "|" + fToppingUpDModel.getLEVEL4() + "|" + fToppingUpDModel.getLEVEL5() + "|" + fToppingUpDModel.getLEVEL6() + "|" + fToppingUpDModel.getLEVEL7() + "|" + fToppingUpDModel.getLEVEL8() + "|" + fToppingUpDModel.getLEVEL9() + "|" + fToppingUpDModel.getLEVEL10()
                + "|" + master.getUNIT1() + "|" + master.getUNIT2() + "|" + master.getUNIT3() + "|" + master.getUNIT4() + "|" + master.getUNIT5()
                + "|" + master.getCONVUNIT2() + "|" + master.getCONVUNIT3() + "|" + master.getCONVUNIT4() + "|" + master.getCONVUNIT5()
                + "|" + fToppingUpDModel.getFLAG_HARGA() + "|" + fToppingUpDModel.getGHARGA()+"|"+ fToppingUpDModel.getPRICEDATE() + "|" + fToppingUpDModel.getPPN()
                + "|" +fToppingUpDModel.getSPPN() + "|" + fToppingUpDModel.getPPNDP() + "|" + fToppingUpDModel.getSPPNDP()
                + "|"+DoubleHelper.bigValue(fToppingUpDModel.getPRODISCPC()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISCPC()) + "|"+DoubleHelper.bigValue(fToppingUpDModel.getPRODISCPCKK()) + "|" +DoubleHelper.bigValue(fToppingUpDModel.getRPDISCPCKK())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC1()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC1())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC1KK()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC1KK())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC2()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC2())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC2KK()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC2KK())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC3()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC3())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC3KK()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC3KK())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC4()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC4())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC4KK()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC4KK())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC5()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC5())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC5KK()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC5KK())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC6()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC6())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC6KK()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC6KK())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC7()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC7())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC7KK()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC7KK())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC8()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC8())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC8KK()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC8KK())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC9()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC9())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC9KK()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC9KK())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC10()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC10())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC10KK()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC10KK())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC11()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC11())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC11KK()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC11KK())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC12()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC12())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPRODISC12KK()) + "|" + DoubleHelper.bigValue(fToppingUpDModel.getRPDISC12KK())
                + "|" + fToppingUpDModel.getFLAG_PROMO() + "|" + fToppingUpDModel.getKODE_PROMO() + "|" + fToppingUpDModel.getPROMOTPERCENT() + "|" + DoubleHelper.bigValue(fToppingUpDModel.getPROMOTVALUE())
                + "|" + fToppingUpDModel.getSEQPCODE() + "|" + fToppingUpDModel.getSEQPCODEPROMO() + "|" + DoubleHelper.bigValue(fToppingUpDModel.getDISC_REBATE())
                + "|" + DoubleHelper.bigValue(fToppingUpDModel.getBRUTAMOUNT()) + "|" + fToppingUpDModel.getNOBRS() + "|" + fToppingUpDModel.getREMARK() + "|" + fToppingUpDModel.getTGL_KIRIM() + "|" + fToppingUpDModel.getPCODEUCI();

        // Writes the full line of every record to the info log under the tag "convertToBlock".
        Log.i("convertToBlock",strToppingUpdTxt);
        return strToppingUpdTxt;
    }
}
