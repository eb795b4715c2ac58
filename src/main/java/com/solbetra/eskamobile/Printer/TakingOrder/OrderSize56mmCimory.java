/*
 * Builds the text of a sales invoice for the current order, on 32-character lines, and returns it
 * as one string. The header comes from the company name in MobileConfigDAOImpl and the
 * distributor, customer and order-header models held statically by App, so those must be set
 * before the call. The detail rows are read from FOrderD1DAOImpl by order number, and each product
 * name from FMasterDAOImpl by PCODE. Each line goes into a list, which is joined in order at the
 * end.
 */
package com.solbetra.eskamobile.Printer.TakingOrder;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;

import java.text.DecimalFormat;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;

public class OrderSize56mmCimory {
    public static String printTakingOrder(Context context) {

        ArrayList<String> str = new ArrayList<>();
        String printer = "";

        // An empty company name prints as "-", so the header always keeps the same number of
        // lines.
        if (new MobileConfigDAOImpl(context).getCompanyName().contentEquals(""))
            str.add("-" + "\n");
        else
            str.add(new MobileConfigDAOImpl(context).getCompanyName() + "\n");

        if (App.getfParamModel().getDISTNM().contentEquals(""))
            str.add("-" + "\n");
        else
            str.add(App.getfParamModel().getDISTNM() + "\n");

        //DistAddress Part
        if (App.getfParamModel().getDISTADDR().contentEquals(""))
            str.add("-"+ "\n");
        else
            str.add(App.getfParamModel().getDISTADDR()+ "\n");

        str.add("" + "\n");

        // Under the title comes COPY when the order header re-read from FOrderHDAOImpl has
        // FLAG_CETAK "Y", and ASLI otherwise.
        str.add( "         DETAIL FAKTUR" + "\n");

        //Print ASLI/COPY
        if (new FOrderHDAOImpl(context).read(App.getfOrderHModel().getORDERNO()).getFLAG_CETAK().contentEquals("Y"))
            str.add("             COPY" + "\n");
        else
            str.add("             ASLI" + "\n");

        str.add("Tanggal   : " + DateTimeHelper.dateFormat(App.getfOrderHModel().getORDERDATE(), DateFormatEnum.DDMMYYYY) + "\n");
        // Keeps the first five characters of the current time string, so getTimeNow must return at
        // least five.
        str.add("Waktu     : " + DateTimeHelper.getTimeNow().substring(0,5) + "\n");
        str.add("No Faktur : " + App.getfOrderHModel().getORDERNO() + "\n");

        // A name longer than 19 characters is split at index 18. A 25-character name prints 18
        // characters, then 7 on an indented line. A name of exactly 19 stays on one line.
        if (App.getfCustmstModel().getCUSTNAME().length() > 19){
            str.add("Outlet    : " + App.getfCustmstModel().getCUSTNAME().substring(0,18) + "\n");
            str.add("            " + App.getfCustmstModel().getCUSTNAME().substring(18,App.getfCustmstModel().getCUSTNAME().length()) + "\n");
        } else {
            str.add("Outlet    : " + App.getfCustmstModel().getCUSTNAME()+ "\n");
        }

        if (App.getfCustmstModel().getCUSTADD1().contentEquals("")){
            str.add("Alamat    : -" + "\n");
        } else {
            int jumlah = App.getfCustmstModel().getCUSTADD1().length();
            String alamat_line_1 = "";
            String alamat_line_2 = "";
            String alamat_line_3 = "";
            String alamat_line_4 = "";

            // A long address is cut at indexes 17, 34 and 52. A 40-character address gives 17, 17
            // and 6 characters, and a 19 to 36 character one gives 17 plus the rest.
            if (jumlah > 18){
                alamat_line_1 = App.getfCustmstModel().getCUSTADD1().substring(0,17);

                //3 line
                if (jumlah > 36 && jumlah <= 54){
                    alamat_line_2 = App.getfCustmstModel().getCUSTADD1().substring(17,34);
                    alamat_line_3 = App.getfCustmstModel().getCUSTADD1().substring(34,jumlah);
                } else if (jumlah > 54){
                    //4 line
                    alamat_line_2 = App.getfCustmstModel().getCUSTADD1().substring(17,34);
                    alamat_line_3 = App.getfCustmstModel().getCUSTADD1().substring(34,52);
                    alamat_line_4 = App.getfCustmstModel().getCUSTADD1().substring(52,jumlah);
                } else {
                    //2 line
                    alamat_line_2 = App.getfCustmstModel().getCUSTADD1().substring(17,jumlah);
                }

                // All four address lines are added even when some are empty, so short addresses
                // still print blank indented lines.
                str.add("Alamat    : " + alamat_line_1 + "\n");
                str.add("            " + alamat_line_2 + "\n");
                str.add("            " + alamat_line_3 + "\n");
                str.add("            " + alamat_line_4 + "\n");

            } else {
                alamat_line_1 = App.getfCustmstModel().getCUSTADD1();
                str.add("Alamat    : " + alamat_line_1+ "\n");
            }
        }

        str.add("\n");

        str.add("Nama Barang" + "\n");
        str.add("Jumlah    Harga            Total" + "\n");
        str.add("--------------------------------"+"\n");

        ArrayList<FOrderD1Model> mListDetail = new ArrayList<>();
        // Only rows whose order number matches the header in App are read. With none, the block is
        // empty and the quantity total is zero.
        mListDetail = new FOrderD1DAOImpl(context).readAll(App.getfOrderHModel().getORDERNO());

        double quantity = 0;
        for (FOrderD1Model fOrderD1Model : mListDetail) {
            FMasterModel fMasterModel = new FMasterModel();
            // The product name is looked up per row by PCODE from the master table.
            fMasterModel = new FMasterDAOImpl(context).read(fOrderD1Model.getPCODE());

            double sellPrice = fOrderD1Model.getSELLPRICE1();
            double taxRate = fOrderD1Model.getSPPN();

            str.add(fOrderD1Model.getPCODE() + " " + fMasterModel.getPCODENAME() + "\n");

            //3 kolom reguler
            str.add(ConnectionPrinter.whiteSpacePrint(NumberHelper.beautifulNumber((Math.round(fOrderD1Model.getQTY()))), 4, false) + " " +
                    ConnectionPrinter.whiteSpacePrint(NumberHelper.beautifulNumber(Double.valueOf(new DecimalFormat("#").format(fOrderD1Model.getSELLPRICE3()))), 11, true) + " " +
                    ConnectionPrinter.whiteSpacePrint(NumberHelper.beautifulNumber(Double.valueOf(new DecimalFormat("#").format((fOrderD1Model.getAMOUNT())))), 15, true));

            // The three-column row (quantity 4 wide, SELLPRICE3 11 wide, AMOUNT 15 wide) has no
            // newline of its own, so it is added here. Prices go through DecimalFormat("#") to
            // drop the decimals before formatting.
            str.add("\n");

            // The raw QTY values are summed and rounded only once, when the total is printed.
            quantity = quantity + fOrderD1Model.getQTY();
        }

        str.add("--------------------------------" + "\n");
        str.add("TOTAL "+"\n");
        // The total row pairs the summed quantity with SUBTOTALR from the order header, not with a
        // sum of the row amounts.
        str.add(ConnectionPrinter.whiteSpacePrint(NumberHelper.beautifulNumber(Math.round(quantity)), 5, false) + "  " +
                ConnectionPrinter.whiteSpacePrint(NumberHelper.beautifulNumber(Double.valueOf(new DecimalFormat("#").format(App.getfOrderHModel().getSUBTOTALR()))), 25, true) + "\n");
        str.add("--------------------------------" + "\n");
        str.add("Harga sudah termasuk PPN " + "\n");
        str.add("\n");

        //Print Tanda Terima
        if (!App.getfOrderHModel().getFLAG_CETAK().contentEquals("Y")) {
            // The signature block is added only when FLAG_CETAK on the in-memory order header is
            // not "Y". The COPY label above reads the stored header instead, so the two checks can
            // disagree.
            str.add("Tanda Terima, ");
            str.add("\n");
            str.add("\n");
            str.add("\n");
            str.add("\n");
            str.add("(         )          (         )"+"\n");
            // This line has no newline, so the next entry supplies it.
            str.add(" Salesman             Pelanggan");
            str.add("\n");
        }

        str.add("\n");
        str.add("\n");
        // The entries are joined with no separators, so each one must carry its own newlines.
        for (int i = 0; i < str.size(); i++) {
            printer = printer + str.get(i);
        }

        return printer;
    }
}
