/*
 * Renders the current sale as receipt text for a 48-character print line. Header lines come from
 * MobileConfigDAOImpl and App's param model. Invoice fields come from App's sale and customer
 * models. Item rows are read from FJualD1DAOImpl, with each product name fetched from
 * FMasterDAOImpl. Every piece is appended to a list in print order and joined into the returned
 * string, which requires App's models to be set beforehand.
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

public class CanvasSize78mm {

  /**
   * Line breaks come only from fragments containing "\n". The three column fragments of an item
   * print on one line, and "Tanda Terima, " continues into the blank lines after it.
   */
  public static String printCanvas(Context context) {
    ArrayList<String> canvas = new ArrayList<String>();
    String printData = "";

    //region header
    if (new MobileConfigDAOImpl(context).getCompanyName().contentEquals(""))
      canvas.add("-\n");
    else
      canvas.add(new MobileConfigDAOImpl(context).getCompanyName() + "\n");
    // An empty distributor name or address is printed as "-", keeping the header at three lines.
    if (App.getfParamModel().getDISTNM().contentEquals(""))
      canvas.add("-\n");
    else
      canvas.add(App.getfParamModel().getDISTNM()+"\n");
    if (App.getfParamModel().getDISTADDR().contentEquals(""))
      canvas.add("-\n");
    else
      canvas.add(App.getfParamModel().getDISTADDR()+"\n");

    canvas.add("\n");
    // When PAYTYPE is neither "K" nor "T", the heading line is left out.
    if(App.getfJualHModel().getPAYTYPE().contentEquals("K"))
      canvas.add("                  FAKTUR KREDIT\n");
    else if(App.getfJualHModel().getPAYTYPE().contentEquals("T"))
      canvas.add("                   FAKTUR TUNAI\n");
    //endregion

    //region faktur
    if(App.getfJualHModel().getFLAG_CETAK().contentEquals("Y"))
      canvas.add("                      COPY\n");
    else
      canvas.add("                      ASLI\n");
    // The order date is printed exactly as held in the model.
    canvas.add("Tanggal   : "+App.getfJualHModel().getORDERDATE()+"\n");
    canvas.add("No Faktur : "+App.getfJualHModel().getORDERNO()+"\n");
    // The outlet name is not wrapped, whatever its length.
    canvas.add("Outlet    : "+App.getfCustmstModel().getCUSTNAME()+"\n");
    String firstLine = "";
    String secondLine = "";
    String thirdLine = "";
    // An address over 36 characters wraps onto three lines under the 12-character label. For
    // length 80 this prints substring(0,36), substring(36,70) and substring(70,80). Shorter wraps
    // print a blank third line.
    if(!App.getfCustmstModel().getCUSTADD1().contentEquals("")){
      int length = App.getfCustmstModel().getCUSTADD1().length();
      if(length > 36) {
      firstLine = App.getfCustmstModel().getCUSTADD1().substring(0, 36);
        if(length > 72) {
          secondLine = App.getfCustmstModel().getCUSTADD1().substring(36, 70);
          thirdLine = App.getfCustmstModel().getCUSTADD1().substring(70, length);
        }else {
          secondLine = App.getfCustmstModel().getCUSTADD1().substring(36, length);
          thirdLine = "";
        }
        canvas.add("Alamat    : "+firstLine+"\n");
        canvas.add("            "+secondLine+"\n");
        canvas.add("            "+thirdLine+"\n");
      }else
        canvas.add("Alamat    : "+App.getfCustmstModel().getCUSTADD1()+"\n");
    }else
      canvas.add("Alamat    : -\n");
    //endregion

    //region item
    canvas.add("\n");
    canvas.add("Nama Barang\n");
    canvas.add("  Qty        Price                   Total\n");
    canvas.add("------------------------------------------------\n");
    ArrayList<FJualD1Model> list = new ArrayList<>();
    FMasterModel fMasterModel;
    // These are detail rows for the current order number. An empty list prints no rows and a total
    // quantity of 0.0.
    list = new FJualD1DAOImpl(context).readAll(App.getfJualHModel().getORDERNO());
    double totalQty = 0;
    for (FJualD1Model fJualD1Model : list) {
      fMasterModel = new FMasterModel();
      fMasterModel = new FMasterDAOImpl(context).read(fJualD1Model.getPCODE());
      // Per-unit tax is SELLPRICE1 times SPPN divided by 10000.0. For SELLPRICE1 500 and SPPN 1000
      // that is 50, so the price prints as 550 in currency form.
      double fppn = fJualD1Model.getSELLPRICE1()*(fJualD1Model.getSPPN()/10000.0);
      //pcode
      canvas.add(fJualD1Model.getPCODE()+" "+fMasterModel.getPCODENAME()+"\n");
      //qty
      canvas.add("  " + ConnectionPrinter.whiteSpacePrint(String.valueOf(fJualD1Model.getQTY()), 5, false)+"  ");
      //price
      canvas.add(ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(fJualD1Model.getSELLPRICE1()+fppn), 15, true)+"  ");
      //amount
      canvas.add(ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(fJualD1Model.getAMOUNT()), 22, true));
      // The row's gaps and widths add up to 2+5+2+15+2+22 = 48 characters.
      canvas.add("\n");
      // totalQty is a double, so the total prints with a decimal part, for example 9.0.
      totalQty+= fJualD1Model.getQTY();
    }
    canvas.add("------------------------------------------------\n");
    // The total row's widths add up to 7+11+30 = 48. The amount is SUBTOTALR from the sale header,
    // not the sum of printed row amounts.
    canvas.add("TOTAL \n");
    //total qty
    canvas.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(totalQty), 7, false)+"           ");
    //total amount
    canvas.add(ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(App.getfJualHModel().getSUBTOTALR()), 30, true)+"\n");
    canvas.add("------------------------------------------------\n");
    canvas.add("Harga sudah termasuk PPN \n");
    //endregion

    //region footer
    canvas.add("Tanda Terima, ");
    // Four line breaks give signing space above the two bracketed slots.
    canvas.add("\n");canvas.add("\n");canvas.add("\n");canvas.add("\n");
    canvas.add("(         )                        (         )\n");
    canvas.add(" Salesman                           Pelanggan");
    canvas.add("\n");canvas.add("\n");
    //endregion

    //set data
    for (int i=0; i < canvas.size(); i++)
      printData+=canvas.get(i);

    return printData;

  }

}
