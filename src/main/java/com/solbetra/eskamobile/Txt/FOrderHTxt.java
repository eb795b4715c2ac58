/*
 * Builds the pipe-delimited order header record for each FOrderHModel, and the list method joins
 * the single-record results in list order. App.isUsingFlagOrigin() chooses one of two layouts.
 * Both carry the same 51 values after the tag and differ only in where the origin and plain
 * salesman and customer numbers sit. Each record is also written to the Android info log before it
 * is returned.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FOrderHModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FOrderHTxt implements BaseTxt<FOrderHModel> {
    /**
     * Returns "" for an empty list; otherwise the records are concatenated in iteration order,
     * each with its own leading CRLF, and each is logged as it is converted.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FOrderHModel> d) {
        String resultString = "";
        for(FOrderHModel data : d){
            resultString +=  convertToBlock(context, data);
        }
        return resultString;
    }

    @Override
    public String convertToBlock(Context context, FOrderHModel data) {
        String result="";
        // With the flag on, positions 2 and 3 hold SLSNO_ORIGIN and CUSTNO_ORIGIN, and the plain
        // CUSTNO and SLSNO move to positions 36 and 37. With it off, the two pairs trade places,
        // so a reader of field 2 gets either the origin or the plain salesman, depending on the
        // setting.
        if (App.isUsingFlagOrigin()) {
            // Counting ORDERNO as field 1, CASTDISC (5), AMOUNT_PROMO (16), SUBTOTALR (18) and
            // SPLIT_INV (21) go through DoubleHelper.bigValue. The others are appended by plain
            // string concatenation, so a null reference is written as the text null. No value is
            // escaped, so none may contain a pipe or line break without shifting later fields for
            // a reader that splits on them.
            result = "\r\n" + "08FORDERH|" + data.getORDERNO() +
                    "|" +data.getSLSNO_ORIGIN() +
                    "|" +data.getCUSTNO_ORIGIN() +
                    "|" + data.getPAYTYPE()+
                    "|" + DoubleHelper.bigValue(data.getCASTDISC())+
                    "|" + data.getKS()+
                    "|" + data.getPONO()+
                    "|" + data.getCTERM()+
                    "|" + data.getCTO()+
                    "|" + data.getFLAGCL()+
                    "|" + data.getCUSTNOTO()+
                    "|" + data.getSLSDIV()+
                    "|" + data.getCUSTNOBILL()+
                    "|" + data.getSLSNO_F()+
                    "|" + data.getTGL_KIRIM()+
                    "|" + DoubleHelper.bigValue(data.getAMOUNT_PROMO())+
                    "|" + data.getFLAGTOPPINGUP()+
                    "|" + DoubleHelper.bigValue(data.getSUBTOTALR())+
                    "|" + data.getORDERNO_TOPUP()+
                    "|" + data.getORDER_TYPE()+
                    "|" + DoubleHelper.bigValue(data.getSPLIT_INV())+
                    "|" + data.getPHOTO_SP()+
                    "|" + data.getSIGNATURE()+
                    "|" + data.getFLAG_SP()+
                    "|" + data.getMST_CODEDISC()+
                    "|" + data.getLA()+
                    "|" + data.getLG()+
                    "|" + data.getTIMEIN()+
                    "|" + data.getTIMEOUT()+
                    "|" + data.getMODIFIED()+
                    "|" + data.getFLAG_CUST_DISC()+
                    "|" + data.getFLAG_NOO() +
                    "|" + data.getSLSNO_T() +
                    "|" + data.getFLAG_OOS()+
                    "|" + data.getFLAG_ESKASHOP()+
                    "|" + data.getCUSTNO()+
                    "|" + data.getSLSNO()+
                    "|" + data.getBID_ORIGIN() +
                    "|" + data.getFLAG_MAX() +
                    "|" + data.getKODECABANGTO() +
                    "|" + data.getSTATUS_APPR() +
                    "|" + data.getFLAG_OVERDUE() +
                    "|" + data.getFLAG_OVERNOTA() +
                    "|" + data.getDISTIDTO() +
                    "|" + data.getFLAG_REASSIGN() +
                    "|" + data.getOVERLIMIT() +
                    "|" + data.getTOPPINGUP_CONFIRM() +
                    "|" + data.getFLAG_CABANG() +
                    "|" + data.getFLAG_NASIONAL() +
                    "|" + data.getFLAG_UNDERPRICE() +
                    "|" + data.getFLAG_EDIT_PRICE();

        }else{
            // Holds the same values in the same order as the flagged layout, except for the
            // swapped customer and salesman pairs. Any field added to one branch must be added at
            // the matching position in the other to keep the two layouts aligned.
            result = "\r\n" + "08FORDERH|" + data.getORDERNO() +
                    "|" +data.getSLSNO() +
                    "|" +data.getCUSTNO() +
                    "|" + data.getPAYTYPE()+
                    "|" + DoubleHelper.bigValue(data.getCASTDISC())+
                    "|" + data.getKS()+
                    "|" + data.getPONO()+
                    "|" + data.getCTERM()+
                    "|" + data.getCTO()+
                    "|" + data.getFLAGCL()+
                    "|" + data.getCUSTNOTO()+
                    "|" + data.getSLSDIV()+
                    "|" + data.getCUSTNOBILL()+
                    "|" + data.getSLSNO_F()+
                    "|" + data.getTGL_KIRIM()+
                    "|" + DoubleHelper.bigValue(data.getAMOUNT_PROMO())+
                    "|" + data.getFLAGTOPPINGUP()+
                    "|" + DoubleHelper.bigValue(data.getSUBTOTALR())+
                    "|" + data.getORDERNO_TOPUP()+
                    "|" + data.getORDER_TYPE()+
                    "|" + DoubleHelper.bigValue(data.getSPLIT_INV())+
                    "|" + data.getPHOTO_SP()+
                    "|" + data.getSIGNATURE()+
                    "|" + data.getFLAG_SP()+
                    "|" + data.getMST_CODEDISC()+
                    "|" + data.getLA()+
                    "|" + data.getLG()+
                    "|" + data.getTIMEIN()+
                    "|" + data.getTIMEOUT()+
                    "|" + data.getMODIFIED()+
                    "|" + data.getFLAG_CUST_DISC()+
                    "|" + data.getFLAG_NOO() +
                    "|" + data.getSLSNO_T() +
                    "|" + data.getFLAG_OOS()+
                    "|" + data.getFLAG_ESKASHOP()+
                    "|" + data.getCUSTNO_ORIGIN() +
                    "|" + data.getSLSNO_ORIGIN()+
                    "|" + data.getBID_ORIGIN() +
                    "|" + data.getFLAG_MAX() +
                    "|" + data.getKODECABANGTO() +
                    "|" + data.getSTATUS_APPR() +
                    "|" + data.getFLAG_OVERDUE() +
                    "|" + data.getFLAG_OVERNOTA() +
                    "|" + data.getDISTIDTO() +
                    "|" + data.getFLAG_REASSIGN() +
                    "|" + data.getOVERLIMIT() +
                    "|" + data.getTOPPINGUP_CONFIRM() +
                    "|" + data.getFLAG_CABANG() +
                    "|" + data.getFLAG_NASIONAL() +
                    "|" + data.getFLAG_UNDERPRICE() +
                    "|" + data.getFLAG_EDIT_PRICE();

        }
// Logs the whole record at info level under the tag convertToBlock, once per order, including
// every field value such as SIGNATURE and PHOTO_SP.
Log.i("convertToBlock",result);
        return result;
    }

}
