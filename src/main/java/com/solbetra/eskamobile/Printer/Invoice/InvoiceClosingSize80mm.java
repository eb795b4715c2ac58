/*
 * Builds the invoice collection report for an 80 mm printer as one string. Invoice rows come
 * through FPiutangDAOImpl and each customer name through FCustmstDAOImpl. Each invoice is classed
 * by how much of it has been paid, and its invoice amount is added to that class's total. The
 * header comes from the parameter model in App. Lines are gathered in a list and joined in order
 * at the end.
 */
package com.solbetra.eskamobile.Printer.Invoice;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;

public class InvoiceClosingSize80mm {

    /**
     * Prints every invoice with its status, then a grand total, a three-line summary by status,
     * and a signature block.
     */
    public static String printInvoiceClosing(Context context){
        String text = "";
        ArrayList<String> invClosing = new ArrayList<>();

        invClosing.add("              <font size='tall'>LAPORAN NOTA PENAGIHAN</font>\n\n");
        invClosing.add("Tanggal         : " + App.getfParamModel().getTRANSDATE()+"\n");
        invClosing.add("Unit            : " + App.getfParamModel().getDISTNM()+"\n");
        invClosing.add("Nama Salesman   : " + App.getfParamModel().getSLSNAME()+"\n");
        invClosing.add("No. Polisi Kend.: " + App.getfParamModel().getNOPOL()+"\n\n");
        invClosing.add("------------------------------------------------"+"\n");
        invClosing.add("No.Nota    Nama Toko"+"\n");
        invClosing.add("                      Nominal(Rp)         Status"+"\n");
        invClosing.add("------------------------------------------------"+"\n");

        ArrayList<FPiutangModel> fPiutangModelArrayList = new ArrayList<FPiutangModel>();
        FPiutangDAOImpl fPiutangDAO = new FPiutangDAOImpl(context);
        FCustmstDAOImpl fCustmstDAO = new FCustmstDAOImpl(context);
        FCustmstModel fCustmstModel = new FCustmstModel();

        // The two numbers are passed straight to the DAO, which decides which invoices come back.
        fPiutangModelArrayList = fPiutangDAO.readInvClosingList(0, 100);
        double grandTotal = 0;
        double totalPaid = 0;
        double totalHalfPaid = 0;
        int totalNotPaid = 0;
        double totalNotPaidAmount = 0;
        int totalPaidCount = 0;
        int totalHalfPaidCount = 0;
        String status = "";

        for(int i=0;i<fPiutangModelArrayList.size();i++) {

            fCustmstModel = fCustmstDAO.read(fPiutangModelArrayList.get(i).getCUSTNO());
            // The zero test comes first, so an invoice with REALINV 0 and nothing paid is "Tidak
            // Tertagih", not "Lunas". Paying the full amount or more gives "Lunas", and any other
            // amount gives "Cicil".
            if(fPiutangModelArrayList.get(i).getAMOUNTPAID() == 0){
                status = "Tidak Tertagih";
                totalNotPaidAmount += fPiutangModelArrayList.get(i).getREALINV();
                totalNotPaid++;
            }
            else if(fPiutangModelArrayList.get(i).getAMOUNTPAID() >= fPiutangModelArrayList.get(i).getREALINV()){
                status = "Lunas";
                totalPaid += fPiutangModelArrayList.get(i).getREALINV();
                totalPaidCount++;
            }else{
                status = "Cicil";
                // Totals add the invoice amount REALINV, not the money collected: REALINV 100000
                // with 40000 paid adds 100000 to the Cicil total and 1 to its count.
                totalHalfPaid += fPiutangModelArrayList.get(i).getREALINV();
                totalHalfPaidCount++;
            }

            invClosing.add(ConnectionPrinter.whiteSpacePrint(fPiutangModelArrayList.get(i).getINVNO(), 10, false) + " " + fCustmstModel.getCUSTNAME() + " \n");
            invClosing.add("             " + ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(fPiutangModelArrayList.get(i).getREALINV()), 20, true) + " " + ConnectionPrinter.whiteSpacePrint(status, 14, true) + "\n");

            // Every row lands in exactly one of the three classes, so TOTAL always equals the sum
            // of the three summary amounts.
            grandTotal += fPiutangModelArrayList.get(i).getREALINV();
        }
        invClosing.add("------------------------------------------------"+"\n");
        invClosing.add("TOTAL    ");
        // The grand total carries an "Rp." prefix inside its column, with width 24, while the
        // summary amounts below use width 20.
        invClosing.add(ConnectionPrinter.whiteSpacePrint("Rp."+CurrencyHelper.doubleToCurrency(grandTotal), 24, true)+"\n");
        invClosing.add("------------------------------------------------\n\n");

        // All three summary lines are printed even when their count is zero, so the layout of this
        // section stays fixed.
        invClosing.add("Summary :\n");

        invClosing.add("          Lunas ");
        invClosing.add(ConnectionPrinter.whiteSpacePrint("Rp."+CurrencyHelper.doubleToCurrency(totalPaid), 20, true)+" ");
        invClosing.add(" "+ConnectionPrinter.whiteSpacePrint(String.valueOf(totalPaidCount), 3, true)+ " Lembar" + " \n");

        invClosing.add("          Cicil ");
        invClosing.add(ConnectionPrinter.whiteSpacePrint("Rp."+CurrencyHelper.doubleToCurrency(totalHalfPaid), 20, true) +" ");
        invClosing.add(" "+ConnectionPrinter.whiteSpacePrint(String.valueOf(totalHalfPaidCount), 3, true)+ " Lembar" + " \n");

        invClosing.add(" Tidak Tertagih ");
        invClosing.add(ConnectionPrinter.whiteSpacePrint("Rp."+CurrencyHelper.doubleToCurrency(totalNotPaidAmount), 20, true)+" ");
        invClosing.add(" "+ConnectionPrinter.whiteSpacePrint(String.valueOf(totalNotPaid), 3, true)+ " Lembar" + " \n");

        invClosing.add("Dibuat Oleh" + "                      " + "Diterima Oleh");
        invClosing.add("\n\n\n\n");
        invClosing.add(" (" +"           " + ")"+ "                    " + "(" +"           "+ ")"+"\n");
        invClosing.add("   Salesman" + "                           " + "Admin");
        invClosing.add("\n\n");

        // Joins the lines in insertion order; with no invoices the report still has its header,
        // TOTAL Rp.0, zero summaries and the signature block.
        for (int i = 0; i <invClosing.size(); i++) {
            text = text + invClosing.get(i);
        }

        return text;
    }

}
