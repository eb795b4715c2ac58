/*
 * Builds CRLF-led FSTOKOUT records with the prefix 03 from FStokoutModel items. Unit names and
 * conversion factors come from the product master row read by PCODE, and the rest comes from the
 * item. App.isUsingFlagOrigin() picks between two 25-field layouts that differ only in where
 * CUSTNO and CUSTNO_ORIGIN go. The list overload concatenates one record per item in list order
 * and returns an empty string for an empty list.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStokoutModel;

import java.util.ArrayList;

public class FStokoutTxt implements BaseTxt<FStokoutModel> {
    @Override
    public String convertToBlock(Context context, ArrayList<FStokoutModel> listData) {
        String data = "";
        for (FStokoutModel item : listData){
            data = data + this.convertToBlock(context,item);
        }
        return data;
    }

    @Override
    public String convertToBlock(Context context, FStokoutModel item) {
        String data = "";
        
        FMasterModel fm = new FMasterModel();
        FMasterDAOImpl fmdao = new FMasterDAOImpl(context);
        // Each record gets a new DAO and one master read. The fm getters are called directly on
        // the result, so read must return a row for every PCODE passed in.
        fm = fmdao.read(item.getPCODE());

        String tgl_bln = "",tgl_thn = "";
        try {
            tgl_bln = item.getTGL_EXP().split("-")[0];
            tgl_thn = item.getTGL_EXP().split("-")[1];
        } catch (Exception e ) { }

        // The flag is checked on every record rather than once per list.
        if (App.isUsingFlagOrigin()) {
            String badtgl = "", bad_tgl_thn = "";
            try {
                badtgl = item.getTGL_EXP_BAD().split("-")[0];
                bad_tgl_thn = item.getTGL_EXP_BAD().split("-")[1];
            } catch (Exception e){ }
            // The origin layout puts CUSTNO_ORIGIN in field 2 and the current CUSTNO in field 21.
            // TGL_EXP and TGL_EXP_BAD go into the record as whole strings, not as their split
            // parts.
            data = "\r\n03"+ "FSTOKOUT" +
                    "|" + item.getDOCNO() +
                    "|" + item.getCUSTNO_ORIGIN() +
                    "|" + item.getPCODE() +
                    "|" + item.getQTY() +
                    "|" + fm.getUNIT1() +
                    "|" + fm.getUNIT2() +
                    "|" + fm.getUNIT3() +
                    "|" + fm.getCONVUNIT2() +
                    "|" + fm.getCONVUNIT3() +
                    "|" + item.getSLSDIV() +
                    "|" + item.getTGL_EXP() +
                    "|" + fm.getUNIT4()+
                    "|" + fm.getUNIT5() +
                    "|" + fm.getCONVUNIT4() +
                    "|" + fm.getCONVUNIT5() +
                    "|" + item.getXQTY() +
                    "|" + item.getBAD_QTY() +
                    "|" + item.getBAD_XQTY() +
                    "|" + item.getREASON() +
                    "|" + item.getFREETEKS() +
                    "|" + item.getCUSTNO()+
                    "|" + item.getSLSNO_ORIGIN() +
                    "|" + item.getBID_ORIGIN() +
                    "|" + item.getTGL_EXP_BAD() +
                    "|" + item.getFLAG_STOCKOUT()
            ;
        }
        else {

            String badtgl = "", bad_tgl_thn = "";
            try {
                badtgl = item.getTGL_EXP_BAD().split("-")[0];
                bad_tgl_thn = item.getTGL_EXP_BAD().split("-")[1];

            } catch (Exception e ) { }

            // The plain layout puts CUSTNO in field 2 and CUSTNO_ORIGIN in field 21. SLSNO_ORIGIN
            // and BID_ORIGIN stay in fields 22 and 23 in both branches, and every other field
            // keeps its place.
            data = "\r\n03"+ "FSTOKOUT" +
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
                    "|" + item.getTGL_EXP() +
                    "|" + fm.getUNIT4()+
                    "|" + fm.getUNIT5() +
                    "|" + fm.getCONVUNIT4() +
                    "|" + fm.getCONVUNIT5() +
                    "|" + item.getXQTY() +
                    "|" + item.getBAD_QTY() +
                    "|" + item.getBAD_XQTY() +
                    "|" + item.getREASON() +
                    "|" + item.getFREETEKS() +
                    "|" + item.getCUSTNO_ORIGIN() +
                    "|" + item.getSLSNO_ORIGIN() +
                    "|" + item.getBID_ORIGIN() +
                    "|" + item.getTGL_EXP_BAD() +
                    "|" + item.getFLAG_STOCKOUT()
            ;
        }
        return data ;
    }
}
