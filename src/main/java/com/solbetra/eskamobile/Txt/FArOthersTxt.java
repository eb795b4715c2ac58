/*
 * Formats 54FAR_OTHERS records, twenty pipe-separated fields after the tag, each record prefixed
 * with CRLF; App.isUsingFlagOrigin chooses which customer number leads the record. No value here
 * goes through DoubleHelper, so NOMINAL and the amount fields are concatenated as their getters
 * return them. The list method joins one record per model.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FArOthersModel;

import java.util.ArrayList;

public class FArOthersTxt implements BaseTxt<FArOthersModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FArOthersModel> models) {
        // Records are appended in list order with nothing between them other than the CRLF each
        // record starts with.
        String block = "";

        for (FArOthersModel m : models) {
            block += convertToBlock(context, m);
        }

        return block;
    }

    @Override
    public String convertToBlock(Context context, FArOthersModel m) {
        //54FAR_OTHERS

        if (App.isUsingFlagOrigin()) {
            // The flag is checked on every record, not once per list. With it set, CUSTNO_ORIGIN
            // is field 2 and CUSTNO field 8; otherwise the two trade places, and SLSNO_ORIGIN
            // stays at field 9 in both layouts.
            return "\r\n" + "54FAR_OTHERS" + "|" +
                    m.getINVNO() + "|" +
                    m.getCUSTNO_ORIGIN() + "|" +
                    m.getKODE() + "|" +
                    m.getNOMINAL() + "|" +
                    m.getFOTO() + "|" +
                    m.getDINO() + "|" +
                    m.getDIDATE() + "|" +
                    m.getCUSTNO()+ "|" +
                    m.getSLSNO_ORIGIN()+ "|" +
                    m.getBID_ORIGIN()+ "|" +
                    m.getINV_OUT() + "|" +
                    m.getNOSEQ()+ "|" +
                    m.getCHEQNO()+ "|" +
                    m.getCHEQ_AMOUNT()+ "|" +
                    m.getGIRONO()+ "|" +
                    m.getGIRO_AMOUNT()+ "|" +
                    m.getTRANSNO()+ "|" +
                    m.getTRANS_AMOUNT()+ "|" +
                    m.getTRANS_BANKTO()+ "|" +
                    m.getPAYNO_TO();
        } else {
            // Apart from that swap this layout matches the one above field for field.
            return "\r\n" + "54FAR_OTHERS" + "|" +
                    m.getINVNO() + "|" +
                    m.getCUSTNO() + "|" +
                    m.getKODE() + "|" +
                    m.getNOMINAL() + "|" +
                    m.getFOTO() + "|" +
                    m.getDINO() + "|" +
                    m.getDIDATE() + "|" +
                    m.getCUSTNO_ORIGIN()+ "|" +
                    m.getSLSNO_ORIGIN()+ "|" +
                    m.getBID_ORIGIN()+ "|" +
                    m.getINV_OUT() + "|" +
                    m.getNOSEQ()+ "|" +
                    m.getCHEQNO()+ "|" +
                    m.getCHEQ_AMOUNT()+ "|" +
                    m.getGIRONO()+ "|" +
                    m.getGIRO_AMOUNT()+ "|" +
                    m.getTRANSNO()+ "|" +
                    m.getTRANS_AMOUNT()+ "|" +
                    m.getTRANS_BANKTO()+ "|" +
                    m.getPAYNO_TO();
        }
    }
}
