/*
 * Builds the text of a sales order sheet on 48-character lines and returns it as one string. The
 * header shows the distributor or company name, the address and NPWP from MobileConfigDAOImpl and
 * App's param model. Then come the customer and order data from App's static models and a numbered
 * list of detail rows from FOrderD1DAOImpl, each with its product from FMasterDAOImpl. A quantity
 * total and a signature block follow. Lines are collected in a list and concatenated at the end.
 */
package com.solbetra.eskamobile.Printer.TakingOrder;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterUOMDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMasterUomModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;

import java.util.ArrayList;

public class OrderSize80mm {
    public static String printTakingOrder(Context context) {

        ArrayList<String> str = new ArrayList<>();
        String printer = "";

        // With isPrintDistnm on, the first line is the distributor name. Otherwise it is the
        // company name, and an empty value prints as "-".
        if(new MobileConfigDAOImpl(context).isPrintDistnm()) {
            if(!App.getfParamModel().getDISTNM().contentEquals(""))
                str.add(App.getfParamModel().getDISTNM()+ "\n");
            else
                str.add("-" + "\n");
        } else {
            if(new MobileConfigDAOImpl(context).getCompanyName().contentEquals(""))
                str.add("-" + "\n");
            else
                str.add(new MobileConfigDAOImpl(context).getCompanyName() + "\n");
        }

        //DistAddress Part
        if(App.getfParamModel().getDISTADDR().contentEquals(""))
            str.add("-"+ "\n");
        else
            str.add(App.getfParamModel().getDISTADDR()+ "\n");


        //Distributor NPWP
        if(new MobileConfigDAOImpl(context).getNPWP().contentEquals(""))
            str.add("-" + "\n");
        else
            str.add(new MobileConfigDAOImpl(context).getNPWP()+ "\n");

        str.add("\n");

        str.add("               ORDER PENJUALAN         " + "\n");

        str.add("\n");

        // A name longer than 33 characters is split at index 32. A 40-character name gives 32,
        // then 8 on an indented line, while exactly 33 stays on one line.
        if (App.getfCustmstModel().getCUSTNAME().length() > 33){
            str.add("Outlet    : " + App.getfCustmstModel().getCUSTNAME().substring(0,32) + "\n");
            str.add("            " + App.getfCustmstModel().getCUSTNAME().substring(32,App.getfCustmstModel().getCUSTNAME().length()) + "\n");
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

            // A long address is cut into 32-character chunks at indexes 32, 64 and 96. A
            // 70-character address gives 32, 32 and 6. An address of exactly 64 goes to the
            // two-line branch.
            if (jumlah > 32){
                alamat_line_1 = App.getfCustmstModel().getCUSTADD1().substring(0,32);

                //3 line
                if (jumlah > 64 && jumlah <= 96){
                    alamat_line_2 = App.getfCustmstModel().getCUSTADD1().substring(32,64);
                    alamat_line_3 = App.getfCustmstModel().getCUSTADD1().substring(64,jumlah);
                } else if (jumlah > 96){
                    //4 line
                    alamat_line_2 = App.getfCustmstModel().getCUSTADD1().substring(32,64);
                    alamat_line_3 = App.getfCustmstModel().getCUSTADD1().substring(64,96);
                    alamat_line_4 = App.getfCustmstModel().getCUSTADD1().substring(96,jumlah);
                } else {
                    //2 line
                    alamat_line_2 = App.getfCustmstModel().getCUSTADD1().substring(32,jumlah);
                }

                // Empty continuation lines are skipped, so a two-line address prints only two
                // lines.
                str.add("Alamat    : " + alamat_line_1 + "\n");
                if(!alamat_line_2.contentEquals(""))
                    str.add("            " + alamat_line_2 + "\n");
                if(!alamat_line_3.contentEquals(""))
                    str.add("            " + alamat_line_3 + "\n");
                if(!alamat_line_4.contentEquals(""))
                    str.add("            " + alamat_line_4 + "\n");

            } else {
                alamat_line_1 = App.getfCustmstModel().getCUSTADD1();
                str.add("Alamat    : " + alamat_line_1+ "\n");
            }
        }

        // The order date is printed exactly as stored, with no reformatting.
        str.add("Tanggal   : " + App.getfOrderHModel().getORDERDATE() + "\n");
        str.add("No.Order  : " + App.getfOrderHModel().getORDERNO() + "\n");
        str.add("Sls ID    : " + App.getfParamModel().getSLSNO() + " / " + App.getfParamModel().getSLSNAME()+ "\n");

        str.add("\n");

        str.add("NO. KODE    NAMA PRODUK                      QTY" + "\n");
        str.add("------------------------------------------------" +"\n");

        ArrayList<FOrderD1Model> mListDetail = new ArrayList<>();
        mListDetail = new FOrderD1DAOImpl(context).readAll(App.getfOrderHModel().getORDERNO());

        double quantity = 0;
        String unit = "";
        // The row counter starts at 1 for the "NO." column. It is reused as the join index at the
        // end.
        int i = 1;
        for (FOrderD1Model fOrderD1Model : mListDetail) {
            FMasterModel fMasterModel = new FMasterModel();
            fMasterModel = new FMasterDAOImpl(context).read(fOrderD1Model.getPCODE());

            FMasterUomModel fMasterUomModel = new FMasterUomModel();
            fMasterUomModel = new FMasterUOMDAOImpl(context).read(fOrderD1Model.getPCODE());

            // The number is padded to width 2, and the code shown is the PCODE of the master
            // record, not the one on the detail row.
            str.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(i), 2, false) + " " +
                    fMasterModel.getPCODE() + " " +
                    fMasterModel.getPCODENAME() + "\n");

            double qty;
            // With the main-quantity converter on, UNITMAIN 1 to 5 selects UNIT1 to UNIT5 and any
            // other value leaves the unit blank, and QTY_MAIN is used. Otherwise UNIT3 and QTY are
            // used.
            if (App.isUsingQtyMainConverter()) {
                if(fOrderD1Model.getUNITMAIN() == 1)
                    unit = fOrderD1Model.getUNIT1();
                else if (fOrderD1Model.getUNITMAIN() == 2)
                    unit = fOrderD1Model.getUNIT2();
                else if (fOrderD1Model.getUNITMAIN() == 3)
                    unit = fOrderD1Model.getUNIT3();
                else if (fOrderD1Model.getUNITMAIN() == 4)
                    unit = fOrderD1Model.getUNIT4();
                else if (fOrderD1Model.getUNITMAIN() == 5)
                    unit = fOrderD1Model.getUNIT5();
                else
                    unit = "";
                qty = fOrderD1Model.getQTY_MAIN();
            } else {
                unit = fOrderD1Model.getUNIT3();
                qty = fOrderD1Model.getQTY();
            }

            // The quantity goes through String.valueOf on a double, so 12 prints as "12.0". It
            // follows a 34-space indent that places it under the QTY heading.
            str.add("                                  " +
                    ConnectionPrinter.whiteSpacePrint(String.valueOf(qty), 8, true) + " " +
                    ConnectionPrinter.whiteSpacePrint(unit, 5, true) + "\n");

            // Quantities are added as numbers even when rows use different units.
            quantity = quantity + qty;
            i++;
        }

        str.add("------------------------------------------------" + "\n");
        // This entry has no newline, so the total value prints on the same line.
        str.add("TOTAL                             ");
        // The total is labelled with the unit of the last row. With no rows it shows 0.0 and a
        // blank unit.
        str.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(quantity), 8, true) + " " +
                ConnectionPrinter.whiteSpacePrint(unit, 5, true)
                + "\n");

        str.add("------------------------------------------------" + "\n");

        // The closing text has no newline of its own. The next four entries end it and leave space
        // for signatures.
        str.add("Hormat kami,                       Diterima Oleh");

        str.add("\n");
        str.add("\n");
        str.add("\n");
        str.add("\n");
        str.add("(           )                   (           )"+"\n");
        str.add("  Salesman                        Pelanggan");
        str.add("\n");
        str.add("\n");

        // The entries are concatenated in insertion order with no separators added.
        for (i = 0; i < str.size(); i++) {
            printer = printer + str.get(i);
        }

        return printer;
    }
}
