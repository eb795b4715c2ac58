/*
 * Turns FDisplayPrlinD1Model objects into text records that start with CRLF and separate fields
 * with pipes. Each record is logged as it is built, and the list overload joins the records in
 * list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;
import android.util.Log;

import com.solbetra.eskamobile.Model.FDisplayPrlinD1Model;

import java.util.ArrayList;

public class FDisplayPrlinD1Txt implements BaseTxt<FDisplayPrlinD1Model> {
    @Override
    public String convertToBlock(Context context, ArrayList<FDisplayPrlinD1Model> arrData) {
        String block = "";
        // Each element is converted and logged separately, so a list of n items produces n log
        // lines.
        for (FDisplayPrlinD1Model data : arrData) {
            block += convertToBlock(context, data);
        }
        return block;
    }

    @Override
    public String convertToBlock(Context context, FDisplayPrlinD1Model data) {
        // Nineteen positional fields follow the tag. ORDERNO, SLSNO and CUSTNO lead, the FLAG and
        // FOTO values alternate in the middle, and FOTO_AFTER ends the record with no trailing
        // pipe.
        String block = "\r\n153FDISPLAYPRLIND1|" +
                data.getORDERNO() + "|" +
                data.getSLSNO() + "|" +
                data.getCUSTNO() + "|" +
                data.getORDERDATE() + "|" +
                data.getPCODE() + "|" +
                data.getPCODENAME() + "|" +
                data.getQTY() + "|" +
                data.getXQTY() + "|" +
                data.getNOTE() + "|" +
                data.getPHOTO() + "|" +
                data.getFLAG() + "|" +
                data.getFLAG_DISPLAY() + "|" +
                data.getFOTO_DISPLAY() + "|" +
                data.getFLAG_STOCK() + "|" +
                data.getFOTO_STOCK() + "|" +
                data.getFLAG_DISTRIBUSI() + "|" +
                data.getFOTO_DISTRIBUSI() + "|" +
                data.getFOTO_BEFORE() + "|" +
                data.getFOTO_AFTER();
        // Logs the full record at info level under the tag convertToBlock.
        Log.i("convertToBlock", block);
        return block;
    }
}
