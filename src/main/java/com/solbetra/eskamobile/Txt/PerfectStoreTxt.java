/*
 * Converts PerfectStoreModel objects into pipe-delimited text records and joins them.
 * App.isUsingFlagOrigin() chooses the layout of each record. Both layouts carry the same 15 fields
 * after the tag; they differ only in where the SLSNO and CUSTNO pairs appear.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.PerfectStoreModel;

import java.util.ArrayList;

public class PerfectStoreTxt implements BaseTxt<PerfectStoreModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<PerfectStoreModel> t) {
        // The per-item blocks are joined in order into the returned text.
        StringBuilder sb = new StringBuilder();
        for (PerfectStoreModel objectModel : t) {
            sb.append(convertToBlock(context, objectModel));
        }
        return sb.toString();
    }

    @Override
    public String convertToBlock(Context context, PerfectStoreModel t) {
        StringBuilder sb = new StringBuilder();

        // With the flag on, fields 2 and 3 are SLSNO_ORIGIN and CUSTNO_ORIGIN, and fields 13 and
        // 14 are CUSTNO and SLSNO. With it off, the plain numbers come first and CUSTNO_ORIGIN and
        // SLSNO_ORIGIN fill 13 and 14. In both branches the trailing pair puts the customer number
        // before the SLSNO value, the reverse of the leading pair.
        if (App.isUsingFlagOrigin()) {
            sb.append("\r\n");
            sb.append("123PERFECTSTORE|");
            sb.append(t.getTANGGAL()).append("|");
            sb.append(t.getSLSNO_ORIGIN()).append("|");
            sb.append(t.getCUSTNO_ORIGIN()).append("|");
            sb.append(t.getCHANNEL()).append("|");
            sb.append(t.getFLAG_MSL()).append("|");
            sb.append(t.getFLAG_NPD()).append("|");
            sb.append(t.getFLAG_PLANOGRAM()).append("|");
            sb.append(t.getFLAG_POSM()).append("|");
            sb.append(t.getFLAG_FRAMING()).append("|");
            sb.append(t.getFLAG_DISPLAY_SECOND()).append("|");
            sb.append(t.getFLAG_DISPLAY_PRIMARY()).append("|");
            sb.append(t.getFLAG_SKU()).append("|");
            sb.append(t.getCUSTNO()).append("|");
            sb.append(t.getSLSNO()).append("|");
            // BID_ORIGIN is the last field in both branches and has no plain BID counterpart in
            // this record.
            sb.append(t.getBID_ORIGIN());
        } else {
            sb.append("\r\n");
            sb.append("123PERFECTSTORE|");
            sb.append(t.getTANGGAL()).append("|");
            sb.append(t.getSLSNO()).append("|");
            sb.append(t.getCUSTNO()).append("|");
            sb.append(t.getCHANNEL()).append("|");
            sb.append(t.getFLAG_MSL()).append("|");
            sb.append(t.getFLAG_NPD()).append("|");
            sb.append(t.getFLAG_PLANOGRAM()).append("|");
            sb.append(t.getFLAG_POSM()).append("|");
            sb.append(t.getFLAG_FRAMING()).append("|");
            sb.append(t.getFLAG_DISPLAY_SECOND()).append("|");
            sb.append(t.getFLAG_DISPLAY_PRIMARY()).append("|");
            sb.append(t.getFLAG_SKU()).append("|");
            sb.append(t.getCUSTNO_ORIGIN()).append("|");
            sb.append(t.getSLSNO_ORIGIN()).append("|");
            sb.append(t.getBID_ORIGIN());
        }
        return sb.toString();
    }
}
