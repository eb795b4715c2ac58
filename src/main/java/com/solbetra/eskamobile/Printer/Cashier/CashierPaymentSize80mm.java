/*
 * Builds the text of an 80 mm cash, BG and transfer receipt and returns it as one string. The
 * header is marked SEMENTARA while the visit's TMDistri is empty and CLOSING once it is filled.
 * The document number comes from the CASHIER_PAYMENT registry counter, which each call advances.
 * Payment rows are read once from FArDAOImpl and used twice: first to sum the total, which is
 * spelled out in Indonesian rupiah words, and then to print one line per payment. A total line and
 * a signature block follow.
 */
package com.solbetra.eskamobile.Printer.Cashier;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.solbetra.eskamobile.Object.CashierPaymentObject;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.CurrencyEnum;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;

public class CashierPaymentSize80mm {
    public static String printCashier(Context context) {
        // Deklarasi Local Variable
        int newIndex;
        String newValue = "";


        // Deklarasi List
        List<String> listString = new ArrayList<>();
        List<CashierPaymentObject> listPaymentObject = new ArrayList<>();

        // Jika F_Visit.TMDISTRI masih kosong artinya masih sementara maka cetak Sementara
        if (new FVisitDAOImpl(context).read().getTMDistri().contentEquals("")) {
            listString.add("                   SEMENTARA" + "\n");
        }
        // Jika F_Visit.TMDISTRI sudah terisi artinya sudah closing bisa langsung cetak CLOSING
        else {
            listString.add("                   CLOSING" + "\n");
        }
        listString.add("        BUKTI PENERIMAAN KAS, BG, TRANSFER" + "\n");
        listString.add("Tanggal         : " + App.getfParamModel().getTRANSDATE() + "\n");
        listString.add("Unit            : " + App.getfParamModel().getDISTNM() + "\n");
        listString.add("Nama Salesman   : " + App.getfParamModel().getSLSNAME() + "\n");
        listString.add("No. Polisi Kend.: " + App.getfParamModel().getNOPOL() + "\n");


        // Update Registry
        RegistryModel registryModel = new RegistryModel();
        registryModel.setPARAMETER("CASHIER_PAYMENT");
        // The counter is stored before any printing happens, so every call uses up a number, even
        // one made only to show the text. For example, a stored "4" gives newIndex 5 and is saved
        // back as "5". With no entry yet, "1" is inserted. A stored value that is not an integer
        // makes Integer.valueOf throw.
        if (new RegistryDAOImpl(context).exists("CASHIER_PAYMENT")) {
            newIndex = Integer.valueOf(new RegistryDAOImpl(context).read("CASHIER_PAYMENT").getVALUE()) + 1;
            registryModel.setVALUE(String.valueOf(newIndex));
            new RegistryDAOImpl(context).update(registryModel);
        } else {
            registryModel.setVALUE("1");
            new RegistryDAOImpl(context).insert(registryModel);
            newIndex = 1;
        }

        listString.add("No. Dok         : " + newIndex + "\n\n");
        // Ambil Semua Amount dari harian f_ar
        listPaymentObject = new ArrayList<>();
        // The same list feeds both the summed total and the printed rows, so the spelled total and
        // the TOTAL line always match the rows listed.
        listPaymentObject = new FArDAOImpl(context).readPaymentHistoryList(0,100);

        // Looping Untuk mendapatkan totalAmount
        double totalAmount = 0;
        // The total has to be known before the table, because the spelled-out amount is printed
        // above it. An empty list gives 0.
        for(CashierPaymentObject object : listPaymentObject) {
            totalAmount = totalAmount + object.getAMOUNT();
        }

        String bilangan;
        // Total dieja dalam Rupiah
        bilangan = CurrencyHelper.spellCurrency(totalAmount, NumberHelper.NumberLocale.INDONESIAN, CurrencyEnum.RUPIAH);

        // The spelled total is cut into 30-character pieces on up to three lines, and the last
        // piece is unbounded. A 75-character text prints as 0–30, 30–60 and 60–75. Continuation
        // lines are indented 18 spaces to sit under the value after "Terbilang       : ".
        if (bilangan.length() > 30 ) {
            if (bilangan.length() > 60) {
                listString.add("Terbilang       : " + bilangan.substring(0,30) + "\n");
                listString.add("                  " + bilangan.substring(30,60) + "\n");
                listString.add("                  " + bilangan.substring(60,bilangan.length()) + "\n\n");
            }
            else {
                listString.add("Terbilang       : " + bilangan.substring(0,30) + "\n");
                listString.add("                  " + bilangan.substring(30, bilangan.length()) + "\n\n");
            }
        } else {
            listString.add("Terbilang       : " + bilangan + "\n\n");
        }
        listString.add("------------------------------------------------\n");
        listString.add("Tanggal        Keterangan                 Jumlah\n");
        listString.add("------------------------------------------------\n");

        // Looping untuk mengisi list dari F_Ar
        for(CashierPaymentObject object : listPaymentObject) {

            // Only BG payments get " no." plus DOCNO appended. Each row is the transaction date,
            // then the method text padded to 21 and "Rp." plus the amount padded to 15, both
            // through ConnectionPrinter.whiteSpacePrint.
            String docNo = "";
            // Jika Payment method nya BG maka no. doc ditambahkan
            if(object.getPAYMENTMETHOD().contentEquals("BG")){
                docNo = " " + "no." + object.getDOCNO();
            }
            // Print List isi dari F_Ar
            listString.add(App.getfParamModel().getTRANSDATE() + " " + ConnectionPrinter.whiteSpacePrint(object.getPAYMENTMETHOD() + docNo, 21, false) + " "
                    + ConnectionPrinter.whiteSpacePrint("Rp." + CurrencyHelper.doubleToCurrency(object.getAMOUNT()), 15, true) + "\n");
        }


        listString.add("------------------------------------------------\n");

        // Print Total
        listString.add("                   TOTAL" );
        // The TOTAL label has no newline, so this amount finishes the same line. The 24-character
        // label plus the 24-wide amount fill the 48-character width of the dash rules.
        listString.add(ConnectionPrinter.whiteSpacePrint("Rp." + CurrencyHelper.doubleToCurrency(totalAmount), 24, true) + "\n");



        listString.add("------------------------------------------------" + "\n\n");
        listString.add("      Dibuat Oleh        Diterima Oleh");
        listString.add("\n\n\n\n");

        listString.add("      (           )       (           )"+"\n");
        listString.add("       Salesman               Kasir");
        listString.add("\n\n");

        // The pieces are joined only here, so each entry must carry its own line breaks.
        for (int i = 0; i < listString.size(); i++) {
            newValue = newValue + listString.get(i);
        }

        return newValue;
    }

}
