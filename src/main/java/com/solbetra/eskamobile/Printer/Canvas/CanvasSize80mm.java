/*
 * Builds the text of a sales invoice for an 80 mm receipt printer as one string, drawing every
 * value from the current customer and order held by App and from DAO lookups for config, product,
 * receivable and discount data. printCanvas appends pieces in order to a list and joins them at
 * the end: the company header, the cash or credit title, customer and order details, one block per
 * sold line, totals, payment status, then separate Gift and Sample lists and a signature footer.
 * Most lines are 48 columns wide, matching the dashed separator, so labels and padded fields are
 * sized to add up to that width.
 */
package com.solbetra.eskamobile.Printer.Canvas;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscHDAOImpl;
import com.solbetra.eskamobile.Helper.PiutangHelper;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;

public class CanvasSize80mm {
    /**
     * Reads the current order and customer from App, so both must be set before this is called.
     * The receivable DAO created here is reused below for the residual lookups.
     */
    public static String printCanvas(Context context) {
        boolean isTunai;

        //Check payment status.
        FPiutangDAOImpl piutangDAO = new FPiutangDAOImpl(context);
        // True when a receivable record exists for this customer and order. With no record, both
        // the title and the payment section fall through to the credit layout.
        isTunai = piutangDAO.isExist(App.getfCustmstModel().getCUSTNO(), App.getfJualHModel().getORDERNO());

        // Each entry carries its own line breaks. The final join adds no separator, so an entry
        // without a trailing newline runs on into the next one.
        ArrayList<String> canvas = new ArrayList<>();

        //Header

        //Company Name
        if (new MobileConfigDAOImpl(context).isPrintDistnm())
        {
            // When distributor-name printing is on, the distributor name from the parameter model
            // is used, and "-" stands in when it is blank. Otherwise the company name from mobile
            // config is used, with the same fallback.
            if (!App.getfParamModel().getDISTNM().contentEquals("")){
                canvas.add(App.getfParamModel().getDISTNM() + "\n");
            } else {
                canvas.add("-" + "\n");
            }
        } else {
            if (new MobileConfigDAOImpl(context).getCompanyName().contentEquals("")) {
                canvas.add("-" + "\n");
            } else {
                canvas.add(new MobileConfigDAOImpl(context).getCompanyName() + "\n");
            }
        }


        //Company Address
        if (App.getfParamModel().getDISTADDR().contentEquals("")) {
            canvas.add("-" + "\n");
        } else {
            canvas.add(App.getfParamModel().getDISTADDR() + "\n");
        }

        //Company NPWP
        if (new MobileConfigDAOImpl(context).getNPWP().contentEquals("")) {
            canvas.add("-" + "\n");
        } else {
            canvas.add(new MobileConfigDAOImpl(context).getNPWP() + "\n");
        }

        //new line before body
        canvas.add("\n");

        //payment status
        if (isTunai) {
            //CHECK WHETHER STILL HAVE RESIDUAL TRANSACTION
            double residual = piutangDAO.getTotalResidual(App.getfJualHModel().getORDERNO(), App.getfCustmstModel().getCUSTNO());
            // An existing receivable with an outstanding residual still prints as a credit
            // invoice. Only a residual of zero or less gives the cash title.
            if(residual>0.0){
                // The font tag is markup carried inside the text, and the leading spaces roughly
                // centre the title.
                canvas.add("<font size='big'>     FAKTUR KREDIT</font>" + "\n\n");
            }
            else{
                canvas.add("<font size='big'>     FAKTUR TUNAI</font>" + "\n\n");
            }
        } else {
            canvas.add("<font size='big'>     FAKTUR KREDIT</font>" + "\n\n");
        }

        //Customer name
        if (App.getfCustmstModel().getCUSTNAME().length() > 33){
            String first = App.getfCustmstModel().getCUSTNAME().substring(0, 33);
            String second = App.getfCustmstModel().getCUSTNAME().substring(33, App.getfCustmstModel().getCUSTNAME().length());
            canvas.add("Pelanggan : " + first + "\n");
            canvas.add("            " + second + "\n");
        }else{
            canvas.add("Pelanggan : " + App.getfCustmstModel().getCUSTNAME() + "\n");
        }

        //Customer Address, split into lines of up to 32 characters
        if (!App.getfCustmstModel().getCUSTADD1().contentEquals("")) {
            String address1 = "";
            String address2 = "";
            String address3 = "";
            String address4 = "";
            int length = App.getfCustmstModel().getCUSTADD1().length();
            // The address is cut into 32-character chunks, up to four lines. For length 70 the
            // chunks are 0-32, 32-64 and 64-70. Anything beyond 96 characters goes entirely onto
            // the fourth line.
            if (length > 32){
                address1 = App.getfCustmstModel().getCUSTADD1().substring(0, 32);

                if (length > 96){
                    address2 = App.getfCustmstModel().getCUSTADD1().substring(32, 64);
                    address3 = App.getfCustmstModel().getCUSTADD1().substring(64, 96);
                    address4 = App.getfCustmstModel().getCUSTADD1().substring(96, length);
                }
                else if (length > 64){
                    address2 = App.getfCustmstModel().getCUSTADD1().substring(32, 64);
                    address3 = App.getfCustmstModel().getCUSTADD1().substring(64, length);
                }
                else{
                    address2 = App.getfCustmstModel().getCUSTADD1().substring(32, length);
                }

                canvas.add("Alamat    : " + address1 + "\n");
                // When length exceeds 32, address2 is never empty, so this check only matters for
                // lines three and four.
                if (!address2.contentEquals("")) {
                    canvas.add("            " + address2 + "\n");
                }
                if (!address3.contentEquals("")) {
                    canvas.add("            " + address3 + "\n");
                }
                if (!address4.contentEquals("")) {
                    canvas.add("            " + address4 + "\n");
                }
            }
            else {
                canvas.add("Alamat    : " + App.getfCustmstModel().getCUSTADD1() + "\n");
            }
        } else {
            canvas.add("Alamat    : -" + "\n");
        }

        //Date
        canvas.add("Tanggal   : " + App.getfJualHModel().getORDERDATE() + "\n");
        //Receipt Number
        canvas.add("No.Faktur : " + App.getfJualHModel().getORDERNO() + "\n\n");
        canvas.add("   KODE - NAMA PRODUK" + "\n");
        // The price column label depends on whether prices are printed excluding PPN. The same
        // flag controls the tax note after TOTAL NETT.
        if (new MobileConfigDAOImpl(context).isPrintExcPPN())
        {
            canvas.add("NO.    QTY       Price                     Total" + "\n");
        }
        else{
            canvas.add("NO.    QTY       Price (Incl.PPN)          Total" + "\n");
        }

        // Its 48 dashes match the width of the column header above.
        String dasLineThick = "------------------------------------------------\n";

        canvas.add(dasLineThick);
        ArrayList<String> listTemp = new ArrayList<>();
        // This value survives the loop. The TOTAL line uses whatever unit the last sold line set,
        // or these three spaces when the order has no sold lines.
        String unit = "   ";
        double totalQty = 0.0;
        double price = 0.0;
        FMasterModel fMasterModel;
        int counter = 1;
        double discount = 0.0;
        // Lists order lines with both flags N. The N/Y and Y/N variants of this call are printed
        // later under Gift and Sample.
        for (FJualD1Model fJualD1Model : new FJualD1DAOImpl(context).readAllGiftSample(App.getfJualHModel().getORDERNO(), "N", "N")) {
            fMasterModel = new FMasterModel();
            fMasterModel = new FMasterDAOImpl(context).read(fJualD1Model.getPCODE());
            //part 1
            canvas.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(counter), 2, false) + " " + fMasterModel.getPCODE() + " " + fMasterModel.getPCODENAME() + "\n");

            double qty;
            // In converter mode the unit and price indexes run in opposite directions. UNITMAIN 1
            // pairs UNIT1 with SELLPRICE5, and 5 pairs UNIT5 with SELLPRICE1; 3 maps to 3. Any
            // other value prints an empty unit and a price of 0. Outside converter mode the line
            // always uses UNIT3, SELLPRICE3 and QTY.
            if (App.isUsingQtyMainConverter()) {
                if (fJualD1Model.getUNITMAIN() == 1) {
                    unit = fJualD1Model.getUNIT1();
                    price = fJualD1Model.getSELLPRICE5();
                } else if (fJualD1Model.getUNITMAIN() == 2) {
                    unit = fJualD1Model.getUNIT2();
                    price = fJualD1Model.getSELLPRICE4();
                } else if (fJualD1Model.getUNITMAIN() == 3) {
                    unit = fJualD1Model.getUNIT3();
                    price = fJualD1Model.getSELLPRICE3();
                } else if (fJualD1Model.getUNITMAIN() == 4) {
                    unit = fJualD1Model.getUNIT4();
                    price = fJualD1Model.getSELLPRICE2();
                } else if (fJualD1Model.getUNITMAIN() == 5) {
                    unit = fJualD1Model.getUNIT5();
                    price = fJualD1Model.getSELLPRICE1();
                } else {
                    unit = "";
                    price = 0.0;
                }
                qty = fJualD1Model.getQTY_MAIN();
            } else {
                unit = fJualD1Model.getUNIT3();
                price = fJualD1Model.getSELLPRICE3();
                qty = fJualD1Model.getQTY();
            }

            // Promo lines show their own promo value. Other lines show the summed discount-detail
            // amount for this order and product code.
            if(fJualD1Model.getFLAG_PROMO().contentEquals("Y")){
                discount = fJualD1Model.getPROMOTVALUE();
            }
            else {
                discount = new SfaFJualDiscDDAOImpl(context).getTotalDiscount(fJualD1Model.getORDERNO(), fJualD1Model.getPCODE());
            }

            //part 2
            canvas.add("   " + ConnectionPrinter.whiteSpacePrint(String.valueOf(qty), 6, false) + " "
                    + ConnectionPrinter.whiteSpacePrint(unit, 5, false) + "  x " + ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(price), 11, false)
                    + " " + ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(fJualD1Model.getBRUTAMOUNT()), 17, true));

            //part 3
            totalQty += qty;
            canvas.add("\n");
            // The discount sits under the amount column on its own line.
            canvas.add("                 Disc " + ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(discount), 15, true) + " \n");
            //total amount
            double amount = fJualD1Model.getBRUTAMOUNT();

            //nett amount
            double totalNett = fJualD1Model.getAMOUNT();

            //total ppn
            double totalPpn = fJualD1Model.getPPN();

            //nett amount before tax
            double totalNettBeforeTax = fJualD1Model.getBRUTAMOUNT();

            counter += 1;
        }
        canvas.add(dasLineThick);
        // Only the summed quantity and a unit are printed here; amounts follow from DAO totals.
        canvas.add("TOTAL " + ConnectionPrinter.whiteSpacePrint(String.valueOf(totalQty), 10, false) + " " + unit + " " + "\n");
        canvas.add(dasLineThick);

        //Add Discount
        double totalBruto = new FJualD1DAOImpl(context).readBrutAmount(App.getfJualHModel().getORDERNO());
        canvas.add("TOTAL GROSS (sebelum disc) ");
        canvas.add(ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(totalBruto), 21, true) + "\n");
        double discountTotalFinal = new SfaFJualDiscHDAOImpl(context).readSummary(App.getfJualHModel().getORDERNO());
        double promoDiscount = new FJualD1DAOImpl(context).readPromo(App.getfJualHModel().getORDERNO());

        canvas.add("Sales Deal (discount)      ");
        // The discount shown is the promo total plus the discount-header summary. For example,
        // 5,000 promo plus 2,000 header discount prints 7,000.
        canvas.add(ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(promoDiscount + discountTotalFinal), 21, true) + "\n");

        canvas.add(dasLineThick);

        //TOTAL NETT
        double totalNett = new FJualD1DAOImpl(context).readAmount(App.getfJualHModel().getORDERNO());
        // A 23-character label plus a 25-wide field also gives 48 columns, and the payment lines
        // below use the same split.
        canvas.add("TOTAL NETT             "); canvas.add(ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(totalNett), 25, true)  + "\n");

        if (!new MobileConfigDAOImpl(context).isPrintExcPPN()){
            canvas.add(dasLineThick);
            // The rate in this note is fixed text, not derived from the PPN values.
            canvas.add("Harga sudah termasuk PPN 11 %" + "\n");
        }



        FPiutangModel fPiutangModel = new FPiutangModel();
        // The receivable is read by order number alone and is passed to PiutangHelper to compute
        // the amount paid.
        fPiutangModel = new FPiutangDAOImpl(context).read(App.getfJualHModel().getORDERNO());

        if (isTunai) {
            //CHECK WHETHER STILL HAVE RESIDUAL TRANSACTION
            double residual = piutangDAO.getTotalResidual(App.getfJualHModel().getORDERNO(), App.getfCustmstModel().getCUSTNO());

            if(residual>0.0){
                double amountPaid = PiutangHelper.calculateAmountPaid(context, fPiutangModel);
                canvas.add("Pembayaran Cicil       " + ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(amountPaid), 25, true));
                // Remaining balance is SUBTOTALR minus amount paid. A 100,000 subtotal with 40,000
                // paid shows 60,000.
                canvas.add("Sisa Tagihan           " + ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(App.getfJualHModel().getSUBTOTALR()-amountPaid), 25, true));
            }
            else{
                double amountPaid = PiutangHelper.calculateAmountPaid(context, fPiutangModel);
                canvas.add("Pembayaran             " + ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(amountPaid), 25, true));
            }
        } else {
            // With no receivable record, the installment is printed as the literal "0.0" and the
            // whole SUBTOTALR as still owed.
            canvas.add("Pembayaran Cicil       " + ConnectionPrinter.whiteSpacePrint("0.0", 25, true));
            canvas.add("Sisa Tagihan           " + ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(App.getfJualHModel().getSUBTOTALR()), 25, true));
        }

        canvas.add("\n\n\n");

        ArrayList<FJualD1Model> arrayList = new ArrayList<>();
        // Gift lines are listed with name and main quantity only, with no price. The section is
        // skipped entirely when the list is empty.
        arrayList = new FJualD1DAOImpl(context).readAllGiftSample(App.getfJualHModel().getORDERNO(), "N", "Y");
        if (arrayList.size() > 0) {
            canvas.add("Gift : " + "\n");
            canvas.add("Nama Produk                             Quantity" + "\n");
            for (FJualD1Model fJualD1Model : arrayList) {
                fMasterModel = new FMasterModel();
                fMasterModel = new FMasterDAOImpl(context).read(fJualD1Model.getPCODE());
                canvas.add(fMasterModel.getPCODENAME() + "\n");
                String qtyString = "";
                // Here the unit name comes from the product master, indexed directly by UNITMAIN
                // (1 gives UNIT1). The price loop instead reads units from the order line. A
                // UNITMAIN outside 1-5 leaves the unit blank.
                if (fJualD1Model.getUNITMAIN() == 1){
                    qtyString = fMasterModel.getUNIT1();
                }
                else if (fJualD1Model.getUNITMAIN() == 2){
                    qtyString = fMasterModel.getUNIT2();
                }
                else if (fJualD1Model.getUNITMAIN() == 3){
                    qtyString = fMasterModel.getUNIT3();
                }
                else if (fJualD1Model.getUNITMAIN() == 4){
                    qtyString = fMasterModel.getUNIT4();
                }
                else if (fJualD1Model.getUNITMAIN() == 5){
                    qtyString = fMasterModel.getUNIT5();
                }

                // QTY_MAIN is always used here, whether or not converter mode is on.
                canvas.add("                                      " + ConnectionPrinter.whiteSpacePrint(String.valueOf(fJualD1Model.getQTY_MAIN()), 6, true) + " ");
                canvas.add(ConnectionPrinter.whiteSpacePrint(qtyString, 3, true) + "\n");
            }
        }

        canvas.add("\n\n");

        arrayList = new ArrayList<>();
        // Sample lines use the same layout and unit lookup as the gift list.
        arrayList = new FJualD1DAOImpl(context).readAllGiftSample(App.getfJualHModel().getORDERNO(), "Y", "N");
        if (arrayList.size() > 0) {
            canvas.add("Sample: " + "\n");
            canvas.add("Nama Produk                             Quantity" + "\n");
            for (FJualD1Model fJualD1Model : arrayList) {
                fMasterModel = new FMasterModel();
                fMasterModel = new FMasterDAOImpl(context).read(fJualD1Model.getPCODE());
                canvas.add(fMasterModel.getPCODENAME() + "\n");
                String qtyString = "";
                if (fJualD1Model.getUNITMAIN() == 1){
                    qtyString = fMasterModel.getUNIT1();
                }
                else if (fJualD1Model.getUNITMAIN() == 2){
                    qtyString = fMasterModel.getUNIT2();
                }
                else if (fJualD1Model.getUNITMAIN() == 3){
                    qtyString = fMasterModel.getUNIT3();
                }
                else if (fJualD1Model.getUNITMAIN() == 4){
                    qtyString = fMasterModel.getUNIT4();
                }
                else if (fJualD1Model.getUNITMAIN() == 5){
                    qtyString = fMasterModel.getUNIT5();
                }

                canvas.add("                                      " + ConnectionPrinter.whiteSpacePrint(String.valueOf(fJualD1Model.getQTY_MAIN()), 6, true) + " ");
                canvas.add(ConnectionPrinter.whiteSpacePrint(qtyString, 3, true) + "\n");
            }
        }

        canvas.add("\n\n");
        //Footer
        canvas.add("Hormat kami,                   Diterima Oleh");
        canvas.add("\n\n\n\n");
        canvas.add("(           )                   (           )\n");
        canvas.add("  Salesman                        Pelanggan");
        canvas.add("\n\n");
        String text = "";
        // Joins the pieces in the order they were added.
        for (int i = 0; i < canvas.size(); i++) {
            text += canvas.get(i);
        }
        return text;
    }
}
