/*
 * Turns product exchange records into pipe-delimited lines, each opened by CRLF and a fixed tag.
 * Each record needs customer and price lookups. The customer's FLAGCUST decides a Y/N tax field.
 * The selling price of each of the two products comes from the price table, keyed by the parameter
 * price group, the customer price group and the product code, and falls back to the product
 * master. Both prices are written as plain decimal strings after the product and quantity fields.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FTukarProdukModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class FTukarProdukTxt implements BaseTxt<FTukarProdukModel>{
    @Override
    public String convertToBlock(Context context, ArrayList<FTukarProdukModel> fTukarProdukModels) {
        String strTukarProduk = "";
        // Records are joined in list order, and an empty list gives an empty string.
        for(FTukarProdukModel i : fTukarProdukModels)
            strTukarProduk = strTukarProduk + this.convertToBlock(context,i);
        return strTukarProduk;
    }

    @Override
    public String convertToBlock(Context context, FTukarProdukModel fTukarProdukModel) {
        String strTukar = "";
        // The tax flag is "N" only when the customer's FLAGCUST is exactly "3"; any other value
        // gives "Y".
        String intTax = new FCustmstDAOImpl(context).read(fTukarProdukModel.getCUSTNO()).getFLAGCUST().contentEquals("3") ? "N" : "Y";

        FPriceModel priceA;
        FPriceModel priceB;

        // Both prices start at 0, so a product found neither in the price table nor in the master
        // is written as "0.0".
        double doublePriceA = 0;
        double doublePriceB = 0;

        // The customer row is read again here and once more for product B, which makes three
        // customer reads per record.
        priceA = new FPriceDAOImpl(context).read(App.getfParamModel().getGHARGA(), new FCustmstDAOImpl(context).read(fTukarProdukModel.getCUSTNO()).getGHARGA(), fTukarProdukModel.getPCODEA());

        // A price row counts as found only when its PCODE is not null; then SELPRICE1 is used.
        // Otherwise the master's SELLPRICE1 is used, but only if the master PCODE is neither null
        // nor empty. For example, with no price row and a master price of 15000, priceA becomes
        // 15000.
        if(priceA.getPCODE() != null)
            doublePriceA = priceA.getSELPRICE1();
        else{
            FMasterModel masterA = new FMasterDAOImpl(context).read(fTukarProdukModel.getPCODEA());
            if(masterA.getPCODE() != null && !masterA.getPCODE().equals(""))
                doublePriceA = masterA.getSELLPRICE1();
        }
        priceB = new FPriceDAOImpl(context).read(App.getfParamModel().getGHARGA(), new FCustmstDAOImpl(context).read(fTukarProdukModel.getCUSTNO()).getGHARGA(), fTukarProdukModel.getPCODEB());

        // Product B follows the same order: the price row's SELPRICE1 first, then the master's
        // SELLPRICE1, then 0.
        if(priceB.getPCODE() != null)
            doublePriceB = priceB.getSELPRICE1();
        else{
            FMasterModel masterB = new FMasterDAOImpl(context).read(fTukarProdukModel.getPCODEB());
            if(masterB.getPCODE() != null && !masterB.getPCODE().equals(""))
                doublePriceB = masterB.getSELLPRICE1();
        }

        // Prices are written with BigDecimal.toPlainString, not DoubleHelper, so 15000 becomes "15000.0"
        // and 12500000 becomes "12500000". The trailing numbers count fields after the tag, ending
        // with FT at 15.
        strTukar += "\r\n168FTUKAR_PRODUK|" + fTukarProdukModel.getTGL_TUKAR() + "|" + fTukarProdukModel.getCUSTNO()+ "|" + fTukarProdukModel.getPCODEA()//3
                + "|" + fTukarProdukModel.getPCODENAMEA()+ "|" + fTukarProdukModel.getQTYA() + "|" + fTukarProdukModel.getPCODEB()// 6
                + "|" + fTukarProdukModel.getPCODENAMEB() + "|" + fTukarProdukModel.getQTYB() + "|" + BigDecimal.valueOf(doublePriceA).toPlainString() + "|" + BigDecimal.valueOf(doublePriceB).toPlainString()+ "|" + fTukarProdukModel.getDOCNO() + "|" + fTukarProdukModel.getFLAG_CETAK() //12
                + "|" + fTukarProdukModel.getREASON() + "|"  + intTax + "|" + fTukarProdukModel.getFT(); //15
        return strTukar;
    }
}
