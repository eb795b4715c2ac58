/*
 * Builds the daily sales report for an 80 mm printer as one string: a header from the shared
 * parameter model in App, one two-line entry per sale read through FJualHDAOImpl, then a total and
 * per-payment-status subtotals. Each sale's customer name is fetched separately through
 * FCustmstDAOImpl by its CUSTNO. Lines are first collected in a list and joined only at the end,
 * so the order of the add calls is the printed order. Nothing is sent to the printer here; the
 * caller gets back the text.
 */
package com.solbetra.eskamobile.Printer.DailySales;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Object.DailySalesListObject;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;

public class DailySalesSize80mm {

    /**
     * Reads the current sales rows, prints each one and keeps a running sum and a row count for
     * every known status in the same pass, so the summary needs no second read of the data.
     */
    public static String printDailySales(Context context){
        String text = "";
        ArrayList<String> dailySales = new ArrayList<>();
        dailySales.add("           <font size='tall'>LAPORAN PENJUALAN HARIAN</font>\n\n");
        dailySales.add("Tanggal          : " + App.getfParamModel().getTRANSDATE() + "\n");
        dailySales.add("Unit             : " + App.getfParamModel().getDISTNM() + "\n");
        dailySales.add("Salesman         : " + App.getfParamModel().getSLSNAME() + "\n");
        dailySales.add("No. Polisi Kend. : " + App.getfParamModel().getNOPOL() + "\n\n");
        dailySales.add("No. Nota   Nama Toko" + "\n");
        dailySales.add("                        Penjualan         Status" + "\n");
        dailySales.add("------------------------------------------------" + "\n");

        ArrayList<DailySalesListObject> dailySalesList = new ArrayList<>();
        FJualHDAOImpl fJualHDAO = new FJualHDAOImpl(context);
        FCustmstModel custmstModel = new FCustmstModel();
        FCustmstDAOImpl custmstDAO = new FCustmstDAOImpl(context);

        // The list replaces the empty one created above; the two numbers are passed straight to
        // the DAO, which decides which rows come back.
        dailySalesList = fJualHDAO.readDailySalesList(0,1000);

        double grandTotal = 0.0;

        // Money subtotals per status sit beside the int counters below; a status's summary line is
        // printed only when its counter is above zero, not when its sum is non-zero.
        double grandTotalTunai = 0;
        double grandTotalKredit = 0;
        double grandTotalTransfer = 0;
        double grandTotalCheque = 0;
        double grandTotalBG = 0;
        double grandTotalOthers = 0;

        int totalTunai = 0;
        int totalTransfer = 0;
        int totalKredit = 0;
        int totalCheque = 0;
        int totalBG = 0;
        int totalOthers = 0;


        for (int i=0;i<dailySalesList.size();i++){
            // One customer lookup per sale row, so a report of N sales makes N extra reads; the
            // returned model only supplies the name printed on the first line.
            custmstModel = custmstDAO.read(dailySalesList.get(i).getCUSTNO());

            dailySales.add(ConnectionPrinter.whiteSpacePrint(dailySalesList.get(i).getORDERNO(), 10, false) + " " + custmstModel.getCUSTNAME() + "\n");
            // The second line of an entry holds the sale amount and its status under the
            // "Penjualan" and "Status" headings, indented with fixed spaces so the columns line
            // up.
            dailySales.add("             " + ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(dailySalesList.get(i).getSUBTOTALR()), 20, true) + "         " + ConnectionPrinter.whiteSpacePrint(dailySalesList.get(i).getSTATUS(),6, true) + "\n");

            // Status matching is exact and case-sensitive, and "0" is counted as Others. For
            // example, sales of 10000 TUNAI and 5000 KREDIT give Tunai 10000, Kredit 5000 with one
            // Nota, and TOTAL 15000.
            if(dailySalesList.get(i).getSTATUS().contentEquals("KREDIT")){
                totalKredit++;
                grandTotalKredit += dailySalesList.get(i).getSUBTOTALR();
            }else if(dailySalesList.get(i).getSTATUS().contentEquals("TUNAI")){
                totalTunai++;
                grandTotalTunai += dailySalesList.get(i).getSUBTOTALR();
            }else if(dailySalesList.get(i).getSTATUS().contentEquals("BG")){
                totalBG++;
                grandTotalBG += dailySalesList.get(i).getSUBTOTALR();
            }else if(dailySalesList.get(i).getSTATUS().contentEquals("CQ")){
                totalCheque++;
                grandTotalCheque += dailySalesList.get(i).getSUBTOTALR();
            }else if(dailySalesList.get(i).getSTATUS().contentEquals("TF")){
                totalTransfer++;
                grandTotalTransfer += dailySalesList.get(i).getSUBTOTALR();
            }else if(dailySalesList.get(i).getSTATUS().contentEquals("0")){
                totalOthers++;
                grandTotalOthers += dailySalesList.get(i).getSUBTOTALR();
            }

            // Added for every row whatever its status, so a row whose status matches none of the
            // branches above still counts in TOTAL but in no subtotal, and the subtotals can then
            // sum to less than TOTAL.
            grandTotal += dailySalesList.get(i).getSUBTOTALR();
        }

        dailySales.add("------------------------------------------------"+ "\n");
        dailySales.add("TOTAL    :   "+ ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(grandTotal), 20, true)+" "+"\n");
        // The Tunai line carries only the amount, while the other payment lines also print how
        // many sales they cover, followed by "Lembar".
        if(totalTunai > 0){
            dailySales.add("Tunai    :   "+ ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(grandTotalTunai), 20, true)+" "+"\n");
        }
        if(totalTransfer > 0){
            dailySales.add("Transfer :   "+ ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(grandTotalTransfer), 20, true)+"    "+ ConnectionPrinter.whiteSpacePrint(String.valueOf(totalTransfer), 4, true)+" Lembar"+"\n");
        }
        if(totalCheque > 0){
            dailySales.add("Cheque   :   "+ ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(grandTotalCheque), 20, true)+"    "+ ConnectionPrinter.whiteSpacePrint(String.valueOf(totalCheque), 4, true)+" Lembar"+"\n");
        }
        if(totalBG > 0){
            dailySales.add("BG       :   "+ ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(grandTotalBG), 20, true)+"    "+ ConnectionPrinter.whiteSpacePrint(String.valueOf(totalBG), 4, true)+" Lembar"+"\n");
        }
        if(totalOthers > 0){
            dailySales.add("Others   :   "+ ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(grandTotalOthers), 20, true)+"    "+ ConnectionPrinter.whiteSpacePrint(String.valueOf(totalOthers), 4, true)+" Lembar"+"\n");
        }
        // Kredit comes last and counts its sales as "Nota" rather than "Lembar".
        if(totalKredit > 0){
            dailySales.add("Kredit   :   "+ ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(grandTotalKredit), 20, true)+"    "+ ConnectionPrinter.whiteSpacePrint(String.valueOf(totalKredit), 4, true)+" Nota"+"\n");
        }


        dailySales.add("\n\n");

        // Joins the collected lines in insertion order; for an empty sales list the result is just
        // the header, the rule, TOTAL 0 and the trailing blank lines.
        for (int i = 0; i < dailySales.size(); i++) {
            text = text + dailySales.get(i);
        }

        return text;
    }
}
