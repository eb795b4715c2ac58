/*
 * Builds a sales invoice for a 3-inch printer from the order header, customer and parameter models
 * held in App, and returns it as one string. Header lines show the company, the distributor, a
 * payment-type title, and a copy or original mark. The order's detail rows are then read by
 * ORDERNO, each joined to its master record for the product name. Each row prints a tax-inclusive
 * unit price computed here next to the stored line amount. The closing total combines a quantity
 * summed in the loop with the header's stored subtotal.
 */
package com.solbetra.eskamobile.Printer.TakingOrder;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;

public class OrderSize3inch {
    public static String printTakingOrder(Context context) {
        String text = "";
        List<String> textData = new ArrayList<>();

        if (new MobileConfigDAOImpl(context).getCompanyName().contentEquals("")){
            textData.add("-" + "\n");
        } else {
            textData.add(new MobileConfigDAOImpl(context).getCompanyName() + "\n");
        }
        if (App.getfParamModel().getDISTNM().contentEquals("")){
            textData.add("-" + "\n");
        } else{
            textData.add(App.getfParamModel().getDISTNM() + "\n");
        }

        if (App.getfParamModel().getDISTADDR().contentEquals("")){
            textData.add("-" + "\n");
        } else{
            textData.add(App.getfParamModel().getDISTADDR() + "\n");
        }

        textData.add("\n");
        // PAYTYPE K prints the credit invoice title and T prints the cash title. Any other value
        // prints no title line.
        if (App.getfOrderHModel().getPAYTYPE().contentEquals("K")){
            textData.add("                  FAKTUR KREDIT\n");
        } else if (App.getfOrderHModel().getPAYTYPE().contentEquals("T")){
            textData.add("                   FAKTUR TUNAI\n");
        }
        // A FLAG_CETAK value of Y marks the invoice as a copy; any other value marks it as the
        // original.
        if (App.getfOrderHModel().getFLAG_CETAK().contentEquals("Y")){
            textData.add("                      COPY\n");
        } else {
            textData.add("                      ASLI\n");
        }
        textData.add("Tanggal   : "+App.getfOrderHModel().getORDERDATE()+"\n");
        textData.add("No Faktur : " + App.getfOrderHModel().getORDERNO() + "\n");

        String address1 = "";
        String address2 = "";
        String address3 = "";
        textData.add("Outlet    : "+App.getfCustmstModel().getCUSTNAME()+"\n");
        // Addresses over 36 characters wrap: the first 36 go on the Alamat line, then characters
        // 36 to 70, then the rest from 70 once the length passes 72. Both continuation lines are
        // always added, so a 50-character address prints 36, then 14, then a blank line.
        if (!App.getfCustmstModel().getCUSTADD1().contentEquals("")){
            if (App.getfCustmstModel().getCUSTADD1().length() > 36){
                address1 = App.getfCustmstModel().getCUSTADD1().substring(0,36);
                if (App.getfCustmstModel().getCUSTADD1().length() > 72){
                    address2 = App.getfCustmstModel().getCUSTADD1().substring(36,70);
                    address3 = App.getfCustmstModel().getCUSTADD1().substring(70,App.getfCustmstModel().getCUSTADD1().length());
                } else {
                    address2 = App.getfCustmstModel().getCUSTADD1().substring(36,App.getfCustmstModel().getCUSTADD1().length());
                }
                textData.add("Alamat    : "+address1+"\n");
                textData.add("            "+address2+"\n");
                textData.add("            "+address3+"\n");
            } else {
                textData.add("Alamat    : "+App.getfCustmstModel().getCUSTADD1()+"\n");
            }
        } else {
            textData.add("Alamat    : -\n");
        }

        textData.add("\n");

        textData.add("Nama Barang\n");
        textData.add("  Qty        Price                   Total\n");
        textData.add("------------------------------------------------\n");

        double QTY = 0;

        List<FOrderD1Model> fOrderD1Models = new ArrayList<>();
        FOrderD1DAOImpl     fOrderD1DAO    = new FOrderD1DAOImpl(context);
        fOrderD1Models = fOrderD1DAO.readAll(App.getfOrderHModel().getORDERNO());
        for (FOrderD1Model fOrderD1Model: fOrderD1Models) {
            FMasterModel fMasterModel = new FMasterModel();
            fMasterModel = new FMasterDAOImpl(context).read(fOrderD1Model.getPCODE());

            // TAX is SPPN divided by 10000, times SELLPRICE1, and it is added to the price shown.
            // For example, SPPN 1100 with a price of 10000 gives a tax of 1100 and a printed price
            // of 11100.
            double TAX = (fOrderD1Model.getSPPN() / 10000.0)*fOrderD1Model.getSELLPRICE1();

            textData.add(fOrderD1Model.getPCODE()+" "+fMasterModel.getPCODENAME()+"\n");
            // Each item line shows quantity, tax-inclusive unit price and AMOUNT, using the
            // whiteSpacePrint widths 5, 15 and 22. AMOUNT is printed as stored, not recomputed
            // from quantity and price.
            textData.add("  "+ConnectionPrinter.whiteSpacePrint(String.valueOf(fOrderD1Model.getQTY()), 5, false)
                    +"  "+ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency((fOrderD1Model.getSELLPRICE1() + TAX)), 15, true)
                    +"  "+ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(fOrderD1Model.getAMOUNT()), 22, true));
            textData.add("\n");

            // QTY is summed as a double, so String.valueOf prints the total with a decimal part,
            // such as 12.0.
            QTY = QTY + fOrderD1Model.getQTY();
        }
        textData.add("------------------------------------------------\n");
        textData.add("TOTAL \n");
        textData.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(QTY), 7, false)+"           ");
        // The money total comes from the header's SUBTOTALR, not from adding up the row amounts
        // printed above.
        textData.add(ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(App.getfOrderHModel().getSUBTOTALR()), 30, true)+"\n");
        textData.add("------------------------------------------------\n");
        textData.add("Harga sudah termasuk PPN \n");
        textData.add("Tanda Terima, ");
        textData.add("\n");
        textData.add("\n");
        textData.add("\n");
        textData.add("\n");
        textData.add("(         )                        (         )\n");
        textData.add(" Salesman                           Pelanggan");
        textData.add("\n");
        textData.add("\n");

        // The pieces are concatenated in list order into the single string the caller prints.
        for (int i=0; i<textData.size(); i++) {
            text = text + textData.get(i);
        }

        return text;
    }
}
