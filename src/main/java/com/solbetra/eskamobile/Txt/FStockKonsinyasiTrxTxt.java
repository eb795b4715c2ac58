/*
 * Turns consignment stock transaction models into CRLF-led text records with the prefix 68 and the
 * name FSTOCK_KONSINYASI_TRX. The single-item method picks one of two 40-field layouts from
 * App.isUsingFlagOrigin(), and the list overload calls it per item and concatenates the results in
 * list order. Both layouts write the same getters and differ only in which of the paired current
 * and origin values sit at fields 1, 7 and 9 and at fields 21 to 23, so the same position holds a
 * different value depending on the mode.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;

import java.util.ArrayList;

public class FStockKonsinyasiTrxTxt implements BaseTxt<FStockKonsinyasiTrxModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FStockKonsinyasiTrxModel> listData) {
        // The flag is read again for each item, so a flag change during this loop would mix both
        // layouts in one result.
        String data = "";
        for (FStockKonsinyasiTrxModel item : listData){
            data = data + this.convertToBlock(context,item);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FStockKonsinyasiTrxModel item) {
        String data = "";
        // Origin mode puts SLSNO_ORIGIN, BID_ORIGIN and CUSTNO_ORIGIN in fields 1, 7 and 9, and
        // the current CUSTNO, SLSNO and DISTID in fields 21 to 23. For example, with SLSNO S1 and
        // SLSNO_ORIGIN S0, the record begins FSTOCK_KONSINYASI_TRX|S0 here and
        // FSTOCK_KONSINYASI_TRX|S1 in the other branch.
        if (App.isUsingFlagOrigin()) {
            data = "\r\n68" + "FSTOCK_KONSINYASI_TRX" +
                    "|" + item.getSLSNO_ORIGIN() +
                    "|" + item.getTRANSDATE() +
                    "|" + item.getREGION() +
                    "|" + item.getREGIONNAME() +
                    "|" + item.getENTITY() +
                    "|" + item.getENTITYNAME() +
                    "|" + item.getBID_ORIGIN() +
                    "|" + item.getDISTNM() +
                    "|" + item.getCUSTNO_ORIGIN() +
                    "|" + item.getCUSTNOPRC() +
                    "|" + item.getPCODE() +
                    "|" + item.getBATCH_NO() +
                    "|" + item.getREGISTERED_DATE() +
                    "|" + item.getQTY_RESERVED() +
                    "|" + item.getQTY_NOTRESERVED() +
                    "|" + item.getFLAG_KIRIM() +
                    "|" + item.getQTY_FISIK() +
                    "|" + item.getXQTY_RESERVED() +
                    "|" + item.getXQTY_NOTRESERVED() +
                    "|" + item.getXQTY_FISIK() +
                    "|" + item.getCUSTNO() +
                    "|" + item.getSLSNO() +
                    "|" + item.getDISTID() +
                    "|" + item.getORDER_NO() +
                    "|" + item.getLINE_NO() +
                    "|" + item.getRELEASE_NO() +
                    "|" + item.getLINE_ITEM_NO() +
                    "|" + item.getDELNOTE_NO() +
                    "|" + item.getPRICE() +
                    "|" + item.getDOCNO() +
                    "|" + item.getTYPE() +
                    "|" + item.getQTY_AWAL() +
                    "|" + item.getQTY_JUAL() +
                    "|" + item.getQTY_FILL() +
                    "|" + item.getQTY_PICK() +
                    "|" + item.getQTY_AKHIR() +
                    "|" + item.getREASON() +
                    "|" + item.getNOTE() +
                    "|" + item.getPHOTO() +
                    "|" + item.getSIG()
            ;
        }
        else
            {
            // Plain mode mirrors the origin layout: the current SLSNO, DISTID and CUSTNO go in
            // fields 1, 7 and 9, and CUSTNO_ORIGIN, SLSNO_ORIGIN and BID_ORIGIN go in fields 21 to
            // 23. Every other field keeps the same place in both branches.
            data = "\r\n68" + "FSTOCK_KONSINYASI_TRX" +
                    "|" + item.getSLSNO() +
                    "|" + item.getTRANSDATE() +
                    "|" + item.getREGION() +
                    "|" + item.getREGIONNAME() +
                    "|" + item.getENTITY() +
                    "|" + item.getENTITYNAME() +
                    "|" + item.getDISTID() +
                    "|" + item.getDISTNM() +
                    "|" + item.getCUSTNO() +
                    "|" + item.getCUSTNOPRC() +
                    "|" + item.getPCODE() +
                    "|" + item.getBATCH_NO() +
                    "|" + item.getREGISTERED_DATE() +
                    "|" + item.getQTY_RESERVED() +
                    "|" + item.getQTY_NOTRESERVED() +
                    "|" + item.getFLAG_KIRIM() +
                    "|" + item.getQTY_FISIK() +
                    "|" + item.getXQTY_RESERVED() +
                    "|" + item.getXQTY_NOTRESERVED() +
                    "|" + item.getXQTY_FISIK() +
                    "|" + item.getCUSTNO_ORIGIN() +
                    "|" + item.getSLSNO_ORIGIN() +
                    "|" + item.getBID_ORIGIN() +
                    "|" + item.getORDER_NO() +
                    "|" + item.getLINE_NO() +
                    "|" + item.getRELEASE_NO() +
                    "|" + item.getLINE_ITEM_NO() +
                    "|" + item.getDELNOTE_NO() +
                    "|" + item.getPRICE() +
                    "|" + item.getDOCNO() +
                    "|" + item.getTYPE() +
                    "|" + item.getQTY_AWAL() +
                    "|" + item.getQTY_JUAL() +
                    "|" + item.getQTY_FILL() +
                    "|" + item.getQTY_PICK() +
                    "|" + item.getQTY_AKHIR() +
                    "|" + item.getREASON() +
                    "|" + item.getNOTE() +
                    "|" + item.getPHOTO() +
                    "|" + item.getSIG()
            ;
        }

        // Both branches assign data, so the returned record always begins with CRLF and 68.
        return data ;
    }
}
