/*
 * Builds the receipt text for the current sale, laid out for a 32-character print line. The header
 * comes from MobileConfigDAOImpl and App's param model, the invoice details from App's sale and
 * customer models, and the item rows from FJualD1DAOImpl with names from FMasterDAOImpl. Long
 * outlet names and addresses are split into fixed-size pieces under the 12-character label.
 * Fragments are collected in print order and concatenated into the returned string, so App's
 * models must be set before the call.
 */
package com.solbetra.eskamobile.Printer.Canvas;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;

public class CanvasSize56mm {

  /**
   * Fragments only break lines where they contain "\n". The three column fragments of an item, and
   * the footer's "Tanda Terima, ", share a line with whatever follows them.
   */
  public static String printCanvas(Context context) {
    ArrayList<String> canvas = new ArrayList<String>();
    String printData = "";

    //region header
    if (new MobileConfigDAOImpl(context).getCompanyName().contentEquals(""))
      canvas.add("-\n");
    else
      canvas.add(new MobileConfigDAOImpl(context).getCompanyName() + "\n");
    // An empty distributor name or address prints as "-", which keeps the header line count fixed.
    if (App.getfParamModel().getDISTNM().contentEquals(""))
      canvas.add("-\n");
    else
      canvas.add(App.getfParamModel().getDISTNM()+"\n");
    if (App.getfParamModel().getDISTADDR().contentEquals(""))
      canvas.add("-\n");
    else
      canvas.add(App.getfParamModel().getDISTADDR()+"\n");

    canvas.add("\n");
    // A PAYTYPE that is neither "K" nor "T" prints no heading line.
    if(App.getfJualHModel().getPAYTYPE().contentEquals("K"))
      canvas.add("         FAKTUR KREDIT\n");
    else if(App.getfJualHModel().getPAYTYPE().contentEquals("T"))
      canvas.add("         FAKTUR TUNAI\n");
    //endregion

    //region faktur
    if(App.getfJualHModel().getFLAG_CETAK().contentEquals("Y"))
      canvas.add("             COPY\n");
    else
      canvas.add("             ASLI\n");
    // The order date is printed as stored in the model, unformatted.
    canvas.add("Tanggal   : "+App.getfJualHModel().getORDERDATE()+"\n");
    canvas.add("No Faktur : "+App.getfJualHModel().getORDERNO()+"\n");

    // A name over 19 characters goes on two lines: substring(0,18), then substring(18) under the
    // label. A name of exactly 19 characters stays on one line.
    if (App.getfCustmstModel().getCUSTNAME().length()> 19) {
      canvas.add("Outlet    : "
              + App.getfCustmstModel().getCUSTNAME().substring(0, 18) + "\n");
      canvas.add("            "
              + App.getfCustmstModel().getCUSTNAME()
              .substring(18, App.getfCustmstModel().getCUSTNAME().length()) + "\n");
    } else
      canvas.add("Outlet    : "+App.getfCustmstModel().getCUSTNAME()+"\n");
    String firstLine = "";
    String secondLine = "";
    String thirdLine = "";
    String fourthLine = "";
    // An address over 18 characters wraps by length: over 54 into four parts, over 36 into three,
    // otherwise two. For length 40 this prints substring(0,17), substring(17,34) and
    // substring(34,40).
    if(!App.getfCustmstModel().getCUSTADD1().contentEquals("")){
      int length = App.getfCustmstModel().getCUSTADD1().length();
      // Addresses of 1 to 18 characters print on one line. At 19 characters the split is 0..17 and
      // 17..19, and the two unused lines still print as blank indented lines.
      if(length > 18) {
        firstLine = App.getfCustmstModel().getCUSTADD1().substring(0, 17);
        // At length 60 the parts are 0..17, 17..34, 34..52 and 52..60. The third part is 18
        // characters, while the first two are 17.
        if(length > 54) {
          secondLine = App.getfCustmstModel().getCUSTADD1().substring(17, 34);
          thirdLine = App.getfCustmstModel().getCUSTADD1().substring(34, 52);
          fourthLine = App.getfCustmstModel().getCUSTADD1().substring(52, length);
        }else if(length > 36) {
          secondLine = App.getfCustmstModel().getCUSTADD1().substring(17, 34);
          thirdLine = App.getfCustmstModel().getCUSTADD1().substring(34, length);
          fourthLine = "";
        }else {
          secondLine = App.getfCustmstModel().getCUSTADD1().substring(17, length);
          thirdLine = "";
          fourthLine = "";
        }
        canvas.add("Alamat    : "+firstLine+"\n");
        canvas.add("            "+secondLine+"\n");
        canvas.add("            "+thirdLine+"\n");
        canvas.add("            "+fourthLine+"\n");
      }else
        canvas.add("Alamat    : "+App.getfCustmstModel().getCUSTADD1()+"\n");
    }else
      canvas.add("Alamat    : -\n");
    //endregion

    //region item
    canvas.add("\n");
    canvas.add("Nama Barang\n");
    canvas.add("Qty       Price           Total\n");
    canvas.add("--------------------------------\n");
    ArrayList<FJualD1Model> list = new ArrayList<>();
    FMasterModel fMasterModel;
    // These are the detail rows for the current order number. With none, the loop is skipped and
    // the total quantity prints as 0.0.
    list = new FJualD1DAOImpl(context).readAll(App.getfJualHModel().getORDERNO());
    double totalQty = 0;
    for (FJualD1Model fJualD1Model : list) {
      fMasterModel = new FMasterModel();
      fMasterModel = new FMasterDAOImpl(context).read(fJualD1Model.getPCODE());
      // Tax per unit is SELLPRICE1 times SPPN over 10000.0. For SELLPRICE1 2000 and SPPN 1100 that
      // is 220, so the price shows 2220 in currency form.
      double fppn = fJualD1Model.getSELLPRICE1()*(fJualD1Model.getSPPN()/10000.0);
      //pcode
      canvas.add(fJualD1Model.getPCODE()+" "+fMasterModel.getPCODENAME()+"\n");
      //qty
      canvas.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(fJualD1Model.getQTY()), 4, false)+" ");
      //price
      canvas.add(ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(fJualD1Model.getSELLPRICE1()+fppn), 11, false)+" ");
      //amount
      canvas.add(ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(fJualD1Model.getAMOUNT()), 15, true));
      // The row's widths and single-space gaps add up to 4+1+11+1+15 = 32 characters, the width of
      // the rule lines.
      canvas.add("\n");
      // Because totalQty is a double, the total prints with a decimal part, for example 7.0.
      totalQty+= fJualD1Model.getQTY();
    }
    canvas.add("--------------------------------\n");
    // The total row's widths add up to 5+2+25 = 32. The amount shown is the header's SUBTOTALR,
    // not a sum of the row amounts.
    canvas.add("TOTAL \n");
    //total qty
    canvas.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(totalQty), 5, false)+"  ");
    //total amount
    canvas.add(ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(App.getfJualHModel().getSUBTOTALR()), 25, true)+"\n");
    canvas.add("--------------------------------\n");
    canvas.add("Harga sudah termasuk PPN \n");
    //endregion

    //region footer
    canvas.add("Tanda Terima, ");
    // Four line breaks leave signing space above the two bracketed slots.
    canvas.add("\n");canvas.add("\n");canvas.add("\n");canvas.add("\n");
    canvas.add("(         )          (         )\n");
    canvas.add(" Salesman             Pelanggan");
    canvas.add("\n");canvas.add("\n");
    //endregion

    //set data
    for (int i=0; i < canvas.size(); i++)
      printData+=canvas.get(i);

    return printData;

  }

}
