/*
 * Turns bank transfer records into pipe-delimited lines, each opened by CRLF and a fixed tag, and
 * the list method joins them in order. Every record reads the parameter row, which gives the
 * salesman number. A global flag from App decides whether the original salesman and customer
 * numbers or the current ones fill the leading slots, so the same records can give different text
 * depending on that flag.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Model.FParamModel;
import com.solbetra.eskamobile.Model.FTransBankModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;

public class FTransBankTxt implements BaseTxt<FTransBankModel> {

    @Override
    public String convertToBlock(Context context, ArrayList<FTransBankModel> fTransBankModels) {
        String strTransBank = "";
        for(FTransBankModel i : fTransBankModels)
            strTransBank = strTransBank + this.convertToBlock(context,i);
        return strTransBank;
    }

    @Override
    public String convertToBlock(Context context, FTransBankModel fTransBankModel) {
        String strTransBank = "";
        FParamModel param = new FParamModel();
        // The parameter row is read again for each record, so a list of n records makes n reads.
        // Its SLSNO is used in both branches below.
        param = new FParamDAOImpl(context).read();
        // Both branches write the same number of fields in the same places; only the sources of
        // four slots change. With the flag set, the slot after TRANSNO gets SLSNO_ORIGIN and the
        // customer slot after STFROM gets CUSTNO_ORIGIN, while the later pair holds CUSTNO and the
        // parameter SLSNO. With the flag clear, the parameter SLSNO and CUSTNO come first, and the
        // later pair holds CUSTNO_ORIGIN and SLSNO_ORIGIN. BID_ORIGIN is last in both.
        if(App.isUsingFlagOrigin())
            strTransBank += "\r\n21FTRANS_BANK|" + fTransBankModel.getTRANSNO() + "|" + fTransBankModel.getSLSNO_ORIGIN() + "|" + fTransBankModel.getBANKNM() + "|" + fTransBankModel.getTRANSDATE()//5
                    + "|" + DoubleHelper.bigValue(fTransBankModel.getNOMINAL()) + "|" + DoubleHelper.bigValue(fTransBankModel.getUSEDAMOUNT()) + "|" + fTransBankModel.getFLAG() + "|" + fTransBankModel.getSTFROM() + "|" + fTransBankModel.getCUSTNO_ORIGIN()//10
                    + "|" + fTransBankModel.getINVNO() + "|" + fTransBankModel.getKODE_REKENING() + "|" + fTransBankModel.getRECONSILE()+ "|"+fTransBankModel.getNOTE()+"|" + fTransBankModel.getCUSTNO()+ "|" + param.getSLSNO() + "|" + fTransBankModel.getBID_ORIGIN(); //17
        else
            strTransBank += "\r\n21FTRANS_BANK|" + fTransBankModel.getTRANSNO() + "|" + param.getSLSNO() + "|" + fTransBankModel.getBANKNM() + "|" + fTransBankModel.getTRANSDATE()//5
                    + "|" + DoubleHelper.bigValue(fTransBankModel.getNOMINAL()) + "|" + DoubleHelper.bigValue(fTransBankModel.getUSEDAMOUNT()) + "|" + fTransBankModel.getFLAG() + "|" + fTransBankModel.getSTFROM() + "|" + fTransBankModel.getCUSTNO()//10
                    + "|" + fTransBankModel.getINVNO() + "|" + fTransBankModel.getKODE_REKENING() + "|" + fTransBankModel.getRECONSILE() + "|"+fTransBankModel.getNOTE()+"|" + fTransBankModel.getCUSTNO_ORIGIN() + "|" + fTransBankModel.getSLSNO_ORIGIN() + "|" + fTransBankModel.getBID_ORIGIN(); //17
        return strTransBank;
    }
}
