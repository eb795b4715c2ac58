/*
 * Builds the same sales invoice as the 3-inch layout, re-spaced for a 56 mm printer with a
 * 32-character rule, and returns it as one string. Company, distributor, payment title and copy
 * mark come from MobileConfigDAOImpl and from the models held in App. Long outlet names and
 * addresses are wrapped at narrower fixed offsets. Detail rows read by ORDERNO print a
 * tax-inclusive unit price computed here and the stored line amount. A quantity summed in the loop
 * closes the invoice together with the header's stored subtotal.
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

public class OrderSize56mm {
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
        // PAYTYPE K prints the credit title and T prints the cash title. Any other value prints no
        // title line.
        if (App.getfOrderHModel().getPAYTYPE().contentEquals("K")){
            textData.add("         FAKTUR KREDIT\n");
        } else if (App.getfOrderHModel().getPAYTYPE().contentEquals("T")){
            textData.add("         FAKTUR TUNAI\n");
        }
        // A FLAG_CETAK value of Y prints COPY; any other value prints ASLI.
        if (App.getfOrderHModel().getFLAG_CETAK().contentEquals("Y")){
            textData.add("             COPY\n");
        } else {
            textData.add("             ASLI\n");
        }
        textData.add("Tanggal   : "+App.getfOrderHModel().getORDERDATE()+"\n");
        textData.add("No Faktur : " + App.getfOrderHModel().getORDERNO() + "\n");

        String address1 = "";
        String address2 = "";
        String address3 = "";
        String address4 = "";
        // Names longer than 19 characters break after character 18 onto an indented line, while a
        // 19-character name stays on one line. For example, a 25-character name prints 18
        // characters, then 7.
        if (App.getfCustmstModel().getCUSTNAME().length() > 19){
            textData.add("Outlet    : "+App.getfCustmstModel().getCUSTNAME().substring(0,18) + "\n");
            textData.add("            "+App.getfCustmstModel().getCUSTNAME().substring(18,App.getfCustmstModel().getCUSTNAME().length()) + "\n");
        } else {
            textData.add("Outlet    : "+App.getfCustmstModel().getCUSTNAME() + "\n");
        }
        if (!App.getfCustmstModel().getCUSTADD1().contentEquals("")){
            // Addresses over 18 characters are cut at offsets 17, 34 and 52, and the last piece
            // takes the remainder. For example, a 60-character address gives 17, 17, 18 and 8
            // characters, and a 40-character address gives 17, 17 and 6. A cut is made only when
            // the length passes 54 or 36, respectively.
            if (App.getfCustmstModel().getCUSTADD1().length() > 18){
                address1 = App.getfCustmstModel().getCUSTADD1().substring(0,17);
                if (App.getfCustmstModel().getCUSTADD1().length() > 54){
                    address2 = App.getfCustmstModel().getCUSTADD1().substring(17,34);
                    address3 = App.getfCustmstModel().getCUSTADD1().substring(34,52);
                    address4 = App.getfCustmstModel().getCUSTADD1().substring(52,App.getfCustmstModel().getCUSTADD1().length());
                } else if(App.getfCustmstModel().getCUSTADD1().length() > 36){
                    address2 = App.getfCustmstModel().getCUSTADD1().substring(17,34);
                    address3 = App.getfCustmstModel().getCUSTADD1().substring(34,App.getfCustmstModel().getCUSTADD1().length());
                } else {
                    address2 = App.getfCustmstModel().getCUSTADD1().substring(17,App.getfCustmstModel().getCUSTADD1().length());
                }
                // All three continuation lines are added whatever their content. For example, a
                // 30-character address prints 17 characters, then 13, then two blank indented
                // lines.
                textData.add("Alamat    : "+address1+"\n");
                textData.add("            "+address2+"\n");
                textData.add("            "+address3+"\n");
                textData.add("            "+address4+"\n");
            } else {
                textData.add("Alamat    : "+App.getfCustmstModel().getCUSTADD1()+"\n");
            }
        } else {
            textData.add("Alamat    : -\n");
        }

        textData.add("\n");

        textData.add("Nama Barang\n");
        textData.add("Qty       Price           Total\n");
        textData.add("--------------------------------\n");

        double QTY = 0;

        List<FOrderD1Model> fOrderD1Models = new ArrayList<>();
        FOrderD1DAOImpl     fOrderD1DAO    = new FOrderD1DAOImpl(context);
        fOrderD1Models = fOrderD1DAO.readAll(App.getfOrderHModel().getORDERNO());
        for (FOrderD1Model fOrderD1Model: fOrderD1Models) {
            FMasterModel fMasterModel = new FMasterModel();
            fMasterModel = new FMasterDAOImpl(context).read(fOrderD1Model.getPCODE());

            // TAX is SPPN divided by 10000, times SELLPRICE1, and it is added to the price shown.
            // For example, SPPN 1100 with a price of 10000 prints 11100.
            double TAX = (fOrderD1Model.getSPPN() / 10000.0)*fOrderD1Model.getSELLPRICE1();

            textData.add(fOrderD1Model.getPCODE()+" "+fMasterModel.getPCODENAME()+"\n");
            // Quantity, unit price and AMOUNT are passed to whiteSpacePrint with widths 4, 11 and
            // 15. Together with the two separating spaces, this matches the 32-character rule.
            textData.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(fOrderD1Model.getQTY()), 4, false)
                    +" "+ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency((fOrderD1Model.getSELLPRICE1() + TAX)), 11, false)
                    +" "+ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(fOrderD1Model.getAMOUNT()), 15, true));
            textData.add("\n");

            // QTY is summed as a double, so the total prints with a decimal part, such as 12.0.
            QTY = QTY + fOrderD1Model.getQTY();
        }
        textData.add("--------------------------------\n");
        textData.add("TOTAL \n");
        textData.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(QTY), 5, false)+"  ");
        // The money total is the header's SUBTOTALR, not the sum of the printed row amounts.
        textData.add(ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(App.getfOrderHModel().getSUBTOTALR()), 25, true)+"\n");
        textData.add("--------------------------------\n");
        textData.add("Harga sudah termasuk PPN \n");
        textData.add("Tanda Terima, ");
        textData.add("\n");
        textData.add("\n");
        textData.add("\n");
        textData.add("\n");
        textData.add("(         )          (         )\n");
        textData.add(" Salesman             Pelanggan");
        textData.add("\n");
        textData.add("\n");

        // The pieces are concatenated in list order into the single string the caller prints.
        for (int i=0; i<textData.size(); i++) {
            text = text + textData.get(i);
        }

        return text;
    }
}
