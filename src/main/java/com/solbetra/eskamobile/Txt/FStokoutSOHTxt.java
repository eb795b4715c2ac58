/*
 * Builds CRLF-led FSTOKOUT_SOH records with the prefix 108 from FStokoutSOHModel items. Unit names
 * and conversions come from the product master row read by PCODE, and the expiry value is split
 * into two fields. The list overload concatenates one record per item in list order.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStokoutSOHModel;

import java.util.ArrayList;

public class FStokoutSOHTxt implements BaseTxt<FStokoutSOHModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FStokoutSOHModel> listData) {
        String data = "";
        for (FStokoutSOHModel item : listData){
            data = data + this.convertToBlock(context,item);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FStokoutSOHModel item) {
        String data = "";
        
        FMasterModel fm = new FMasterModel();
        FMasterDAOImpl fmdao = new FMasterDAOImpl(context);
        // Each record makes its own master read through a new DAO. The fm getters below are called
        // on whatever read returns, so a null result would throw there.
        fm = fmdao.read(item.getPCODE());

        // expiry date is split on "-"; both parts are left empty if it cannot be split
        String tgl_bln = "",tgl_thn = "";
        try {
            tgl_bln = item.getTGL_EXP().split("-")[0];
            // With no "-", index 1 throws after tgl_bln was already set, and the catch clears both
            // values. Example: "a-b-c" gives a and b, and c is dropped.
            tgl_thn = item.getTGL_EXP().split("-")[1];
        } catch (Exception e ) {
            tgl_bln = "";
            tgl_thn = "";
        }

        // QTY is written twice, as field 4 and field 17, and XQTY is last.
        data = "\r\n108" + "FSTOKOUT_SOH" +
                "|" + item.getDOCNO() +
                "|" + item.getCUSTNO() +
                "|" + item.getPCODE() +
                "|" + item.getQTY() +
                "|" + fm.getUNIT1() +
                "|" + fm.getUNIT2() +
                "|" + fm.getUNIT3() +
                "|" + fm.getCONVUNIT2() +
                "|" + fm.getCONVUNIT3() +
                "|" + item.getSLSDIV() +
                "|" + tgl_bln +
                "|" + tgl_thn +
                "|" + fm.getUNIT4() +
                "|" + fm.getUNIT5() +
                "|" + fm.getCONVUNIT4() +
                "|" + fm.getCONVUNIT5() +
                "|" + item.getQTY() +
                "|" + item.getXQTY()
        ;

        return data ;
    }
}
