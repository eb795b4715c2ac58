/*
 * Builds a 32-character-wide "DETAIL FAKTUR" receipt for the current sale and returns it as one
 * string. The header mixes configuration and App's param model. The COPY/ASLI label reads the sale
 * header row back from FJualHDAOImpl, while the other invoice fields come from App's sale and
 * customer models. Item rows come from FJualD1DAOImpl with names from FMasterDAOImpl. Quantities
 * and money values are rounded to whole numbers before NumberHelper formats them. The signature
 * block appears only when App's sale is not flagged as printed.
 */
package com.solbetra.eskamobile.Printer.Canvas;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;

public class CanvasSize56mmCimory {

  /**
   * Output is built as fragments in print order and joined at the end. A line breaks only where a
   * fragment carries "\n".
   */
  public static String printCanvas(Context context) {
    ArrayList<String> canvas = new ArrayList<String>();
    String printData = "";

    //region header
    if (new MobileConfigDAOImpl(context).getCompanyName().contentEquals(""))
      canvas.add("-\n");
    else
      canvas.add(new MobileConfigDAOImpl(context).getCompanyName() + "\n");
    // Empty distributor fields print as "-", so the header has a fixed number of lines.
    if (App.getfParamModel().getDISTNM().contentEquals(""))
      canvas.add("-\n");
    else
      canvas.add(App.getfParamModel().getDISTNM()+"\n");
    if (App.getfParamModel().getDISTADDR().contentEquals(""))
      canvas.add("-\n");
    else
      canvas.add(App.getfParamModel().getDISTADDR()+"\n");

    canvas.add("\n");
      // The heading is fixed and does not depend on PAYTYPE.
      canvas.add("         DETAIL FAKTUR\n");

    // The flag is read from the stored header row for the current order number, not from App's
    // in-memory sale model.
    if(new FJualHDAOImpl(context)
            .read(App.getfJualHModel().getORDERNO())
            .getFLAG_CETAK()
            .contentEquals("Y"))
      canvas.add("             COPY\n");
    else
      canvas.add("             ASLI\n");
    // Unlike the other layouts, the order date passes through DateTimeHelper with DDMMYYYY
    // formatting.
    canvas.add("Tanggal   : "+DateTimeHelper.dateFormat(App.getfJualHModel().getORDERDATE(), DateFormatEnum.DDMMYYYY)+"\n");
    // Prints the first five characters of the current time string at the moment the receipt is
    // built, not a time stored with the order.
    canvas.add("Waktu     : "+ DateTimeHelper.getTimeNow().substring(0,5)+"\n");
    canvas.add("No Faktur : "+App.getfJualHModel().getORDERNO()+"\n");

    // A name over 19 characters goes on two lines: substring(0,18), then substring(18). A
    // 19-character name stays on one line.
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
    // Addresses of up to 18 characters stay on one line. Longer ones always print four lines, with
    // unused parts blank. At length 60 the parts are 0..17, 17..34, 34..52 and 52..60.
    if(!App.getfCustmstModel().getCUSTADD1().contentEquals("")){
      int length = App.getfCustmstModel().getCUSTADD1().length();
      if(length > 18) {
        firstLine = App.getfCustmstModel().getCUSTADD1().substring(0, 17);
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
    canvas.add("Jumlah    Harga            Total\n");
    canvas.add("--------------------------------\n");
    ArrayList<FJualD1Model> list = new ArrayList<>();
    FMasterModel fMasterModel;
    // These are the current order's detail rows. If there are none, no item rows print and the
    // total quantity is 0.
    list = new FJualD1DAOImpl(context).readAll(App.getfJualHModel().getORDERNO());
    double totalQty = 0;
    // Each item gives a name line, then one fragment holding quantity, SELLPRICE3 and AMOUNT, with
    // widths and gaps of 4+1+11+1+15 = 32.
    for (FJualD1Model fJualD1Model : list) {
      fMasterModel = new FMasterModel();
      fMasterModel = new FMasterDAOImpl(context).read(fJualD1Model.getPCODE());
      double fppn = fJualD1Model.getSELLPRICE1()*(fJualD1Model.getSPPN()/10000);
      //pcode
      canvas.add(fJualD1Model.getPCODE()+" "+fMasterModel.getPCODENAME()+"\n");
      //qty
      canvas.add(
              ConnectionPrinter.whiteSpacePrint(
                      NumberHelper.beautifulNumber(Math.round(fJualD1Model.getQTY())),
                      4, false
              )+" "
              +
              //price
              ConnectionPrinter.whiteSpacePrint(
                      NumberHelper.beautifulNumber(
                              Double.valueOf(new DecimalFormat("#").format(fJualD1Model.getSELLPRICE3()))
                      )
                              , 11, true
              )+" "
              +
              //amount
              ConnectionPrinter.whiteSpacePrint(
                      NumberHelper.beautifulNumber(
                              Double.valueOf(new DecimalFormat("#").format(fJualD1Model.getAMOUNT()))
                      )
                      , 15, true
              )
      );
      // In the row above, the quantity goes through Math.round, so halves round up and 2.5 prints
      // as 3. Price and amount go through DecimalFormat("#"), which rounds halves to even: 2500.5
      // becomes 2500 and 2501.5 becomes 2502. The result is then parsed back to a double for
      // beautifulNumber.
      canvas.add("\n");
      // The unrounded QTY is summed here and rounded only once at the total. Two rows of 0.4 each
      // print 0, but the total prints 1.
      totalQty+= fJualD1Model.getQTY();
    }
    canvas.add("--------------------------------\n");
    // The total row's widths add up to 5+2+25 = 32. The amount is the header's SUBTOTALR, rounded
    // the same way as the row values.
    canvas.add("TOTAL \n");
    //total qty
    canvas.add(ConnectionPrinter.whiteSpacePrint(NumberHelper.beautifulNumber(Math.round(totalQty)), 5, false)+"  ");
    //total amount
    canvas.add(
            ConnectionPrinter.whiteSpacePrint(
                    NumberHelper.beautifulNumber(
                            Double.valueOf(new DecimalFormat("#").format(App.getfJualHModel().getSUBTOTALR()))
                    )
                    , 25, true
            )+"\n"
    );
    canvas.add("--------------------------------\n");
    // Ends with an extra blank line before the footer section.
    canvas.add("Harga sudah termasuk PPN \n\n");
    //endregion

    //region footer
    if(!App.getfJualHModel().getFLAG_CETAK().contentEquals("Y")) {
      canvas.add("Tanda Terima, ");
      canvas.add("\n");
      canvas.add("\n");
      canvas.add("\n");
      canvas.add("\n");
      canvas.add("(         )          (         )\n");
      canvas.add(" Salesman             Pelanggan");
      canvas.add("\n");
    }
    //endregion

    canvas.add("\n");canvas.add("\n");

    //set data
    for (int i=0; i < canvas.size(); i++)
      printData+=canvas.get(i);

    return printData;

  }

}
