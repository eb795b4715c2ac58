/*
 * Turns sales-order history models into pipe-delimited text, one record per model, each starting
 * with a CR LF pair and the literal tag 134FJUALHHIST. The list form walks the models in order and
 * appends what the single-model form returns for each one. The single form chooses between two
 * column layouts using App.isUsingFlagOrigin(). Both layouts write the same 49 values after the
 * tag; they differ only in whether the origin or the plain salesman and customer numbers come
 * first.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FJualHHistModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

/**
 * Holds no fields, so one instance can serve any number of calls; the Context parameter is only
 * there to match BaseTxt, and neither method here reads it.
 */
public class FJualHHistTxt implements BaseTxt<FJualHHistModel> {

    /**
     * Joins the records of every element of ls in iteration order; ls must be non-null because the
     * loop dereferences it.
     */
    @Override
    public String convertToBlock(Context context, ArrayList<FJualHHistModel> ls) {
        // Starting from an empty string means an empty list yields an empty block rather than a
        // lone line break.
        String head = "";
        for(FJualHHistModel model : ls) {
            // Each record already carries its own leading CR LF, so nothing is added between
            // records: models A and B give CR LF A-fields CR LF B-fields.
            head += convertToBlock(context, model);
        }
        return head;
    }

    /**
     * Builds one record from a single non-null model; every value is read through its getters,
     * with no checks.
     */
    @Override
    public String convertToBlock(Context context, FJualHHistModel model) {
        // Both branches keep 49 values after the tag and differ only at four positions. With the
        // flag true, field 2 holds SLSNO_ORIGIN and field 3 CUSTNO_ORIGIN, while CUSTNO and SLSNO
        // sit at fields 40 and 41; with it false the two pairs trade places. For example, SLSNO S1
        // with SLSNO_ORIGIN S9 puts S9 in field 2 and S1 in field 41 when the flag is true, and
        // the reverse when it is false. Money amounts pass through DoubleHelper.bigValue; other
        // values are appended as Java renders them, so a null reference becomes the text null.
        return App.isUsingFlagOrigin()?("\r\n" +
                "134FJUALHHIST|" +
                model.getORDERNO() + "|" +
                model.getSLSNO_ORIGIN() + "|" +
                model.getCUSTNO_ORIGIN() + "|" +
                model.getDUEDATE()  + "|" +
                model.getPAYTYPE()+ "|" +
                DoubleHelper.bigValue(model.getSUBTOTALR())+ "|" +
                DoubleHelper.bigValue(model.getSUBTOTALB())+ "|" +
                DoubleHelper.bigValue(model.getSUBTOTALU())+ "|" +
                model.getINPPN()+ "|" +
                DoubleHelper.bigValue(model.getPPN())+ "|" +
                DoubleHelper.bigValue(model.getINVAMOUNT())+ "|" +
                DoubleHelper.bigValue(model.getINVAMOUNTINP())+ "|" +
                DoubleHelper.bigValue(model.getTOTDISCPC())+ "|" +
                DoubleHelper.bigValue(model.getTOTDISC1())+ "|" +
                DoubleHelper.bigValue(model.getTOTDISC2())+ "|" +
                DoubleHelper.bigValue(model.getCASTDISC())+ "|" +
                model.getKS()+ "|" +
                model.getCTERM()+ "|" +
                model.getPONO()+ "|" +
                model.getSLSDIV()+ "|" +
                model.getINVNO()+ "|" +
                model.getSAP_NO()+ "|" +
                model.getFLAGCL()+ "|" +
                model.getSDIV()+ "|" +
                DoubleHelper.bigValue(model.getAMOUNT_PROMO())+ "|" +
                model.getCOMPLETE()+ "|" +
                model.getFLAG_SP()+ "|" +
                model.getPHOTO_SP()+ "|" +
                model.getSIGNATURE() + "|" +
                model.getFLAG_CUST_DISC() + "|" +
                model.getTIMEIN() + "|" +
                model.getTIMEOUT() + "|" +
                model.getMODIFIED()+ "|" +
                model.getFLAG_NOO()+ "|" +
                model.getLA() + "|" +
                model.getLG() + "|" +
                model.getMST_CODEDISC() + "|" +
                model.getCTO() + "|" +
                model.getORDER_TYPE() + "|" +
                model.getCUSTNO()+ "|" +
                model.getSLSNO() + "|" +
                model.getBID_ORIGIN() + "|" +
                model.getFLAG_OVERDUE() + "|" +
                model.getFLAG_OVERNOTA() + "|" +
                model.getSTATUS_APPR() + "|" +
                model.getAPPROVEDATE() + "|" +
                model.getDOCNO_GIFT() + "|" +
                model.getDOCNO_SAMPLE() + "|" +
                model.getFLAG_CONS()) :
                "\r\n" +
                        "134FJUALHHIST|" +
                        model.getORDERNO() + "|" +
                        model.getSLSNO() + "|" +
                        model.getCUSTNO() + "|" +
                        model.getDUEDATE()  + "|" +
                        model.getPAYTYPE()+ "|" +
                        DoubleHelper.bigValue(model.getSUBTOTALR())+ "|" +
                        DoubleHelper.bigValue(model.getSUBTOTALB())+ "|" +
                        DoubleHelper.bigValue(model.getSUBTOTALU())+ "|" +
                        model.getINPPN()+ "|" +
                        DoubleHelper.bigValue(model.getPPN())+ "|" +
                        DoubleHelper.bigValue(model.getINVAMOUNT())+ "|" +
                        DoubleHelper.bigValue(model.getINVAMOUNTINP())+ "|" +
                        DoubleHelper.bigValue(model.getTOTDISCPC())+ "|" +
                        DoubleHelper.bigValue(model.getTOTDISC1())+ "|" +
                        DoubleHelper.bigValue(model.getTOTDISC2())+ "|" +
                        DoubleHelper.bigValue(model.getCASTDISC())+ "|" +
                        model.getKS()+ "|" +
                        model.getCTERM()+ "|" +
                        model.getPONO()+ "|" +
                        model.getSLSDIV()+ "|" +
                        model.getINVNO()+ "|" +
                        model.getSAP_NO()+ "|" +
                        model.getFLAGCL()+ "|" +
                        model.getSDIV()+ "|" +
                        DoubleHelper.bigValue(model.getAMOUNT_PROMO())+ "|" +
                        model.getCOMPLETE()+ "|" +
                        model.getFLAG_SP()+ "|" +
                        model.getPHOTO_SP()+ "|" +
                        model.getSIGNATURE() + "|" +
                        model.getFLAG_CUST_DISC() + "|" +
                        model.getTIMEIN() + "|" +
                        model.getTIMEOUT() + "|" +
                        model.getMODIFIED()+ "|" +
                        model.getFLAG_NOO()+ "|" +
                        model.getLA() + "|" +
                        model.getLG() + "|" +
                        model.getMST_CODEDISC() + "|" +
                        model.getCTO() + "|" +
                        model.getORDER_TYPE() + "|" +
                        model.getCUSTNO_ORIGIN()+ "|" +
                        model.getSLSNO_ORIGIN() + "|" +
                        model.getBID_ORIGIN() + "|" +
                        model.getFLAG_OVERDUE() + "|" +
                        model.getFLAG_OVERNOTA() + "|" +
                        model.getSTATUS_APPR() + "|" +
                        model.getAPPROVEDATE() + "|" +
                        model.getDOCNO_GIFT() + "|" +
                        model.getDOCNO_SAMPLE() + "|" +
                        model.getFLAG_CONS();
    }
}
