/*
 * Produces the printable text of 80 mm consignment documents from the current App state, meaning
 * the parameter model, the customer model, the sales header and the consignment type, together
 * with DAO lookups. printConsignment prints a stock fill or pick slip for the current order. It
 * lists each transaction row with its moved quantity and the customer's consigned quantity.
 * printConsignmentJual prints a cash invoice for the current order's sales lines, with price,
 * discount and consigned total per product, followed by gross and net totals from separate DAO
 * queries. Both methods use getConversionUnit to name the unit of a quantity after it has been
 * converted into a five-level slash-separated form.
 */
package com.solbetra.eskamobile.Printer.Consignment;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscDDAOImpl;
import com.solbetra.eskamobile.Helper.ArrayListHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;

/**
 * Declares no fields. Each method reads what it needs from App and from DAO instances it creates
 * on each call.
 */
public class ConsignmentSize80mm {
    /**
     * Builds a list of line fragments in printing order and concatenates them at the end. Text
     * wrapped in font tags is passed through as-is for the printer layer.
     */
    public static String printConsignment(Context context){
        String newValue = "";
        List<String> listString = new ArrayList<>();

        // Print Distnm
        if ((new MobileConfigDAOImpl(context).isPrintDistnm())) {
            if (!App.getfParamModel().getDISTNM().contentEquals("")) {
                listString.add(App.getfParamModel().getDISTNM() + "\n");
            } else {
                listString.add("-" + "\n");
            }
        }
        else {
            if( new MobileConfigDAOImpl(context).getCompanyName().contentEquals("")) {
                listString.add("-" + "\n");
            } else {
                listString.add(new MobileConfigDAOImpl(context).getCompanyName() + "\n");
            }
        }

        if( App.getfParamModel().getDISTADDR().contentEquals("")) {
            listString.add("-" + "\n");
        } else {
            listString.add(App.getfParamModel().getDISTADDR() + "\n");
        }

        // The NPWP line also falls back to "-", so the header always has exactly three lines.
        if (new MobileConfigDAOImpl(context).getNPWP().contentEquals("")) {
            listString.add("-" + "\n");
        } else {
            listString.add(new MobileConfigDAOImpl(context).getNPWP() + "\n");
        }

        listString.add("\n");

        // Only "FILL" selects the fill title. Any other consignment type, not only "PICK", prints
        // the pick title.
        if(App.getConsignmentType().contentEquals("FILL")) {
            listString.add("<font size='big'>     PENGISIAN STOK" + "</font>\n\n");
        }
        else {
            listString.add("<font size='big'>     PENGAMBILAN STOK" + "</font>\n\n");
        }

        // Names of 34 characters or more are split after character 32, and the rest goes on one
        // indented line of any length. A name of exactly 33 characters stays on one line.
        if(App.getfCustmstModel().getCUSTNAME().length() > 33) {
            listString.add("Pelanggan : " + App.getfCustmstModel().getCUSTNAME().substring(0,32) + "\n");
            listString.add("            " + App.getfCustmstModel().getCUSTNAME().substring(32,App.getfCustmstModel().getCUSTNAME().length()) + "\n");
        }
        else {
            listString.add("Pelanggan : " + App.getfCustmstModel().getCUSTNAME() + "\n");
        }

        // The address is printed in 32-character pieces on up to four lines, and the last piece
        // takes whatever remains. A 100-character address gives 32, 32, 32 and 4. A 70-character
        // one gives 32, 32 and 6. A blank address prints "-".
        if(!App.getfCustmstModel().getCUSTADD1().contentEquals("")) {
            if(App.getfCustmstModel().getCUSTADD1().length() > 32 ){
                String alamat1 = "";
                String alamat2 = "";
                String alamat3 = "";
                String alamat4 = "";
                if(App.getfCustmstModel().getCUSTADD1().length() > 96){
                    alamat1 = App.getfCustmstModel().getCUSTADD1().substring(0,32);
                    alamat2 = App.getfCustmstModel().getCUSTADD1().substring(32,64);
                    alamat3 = App.getfCustmstModel().getCUSTADD1().substring(64,96);
                    alamat4 = App.getfCustmstModel().getCUSTADD1().substring(96,App.getfCustmstModel().getCUSTADD1().length());
                }
                else if(App.getfCustmstModel().getCUSTADD1().length() > 64){
                    alamat1 = App.getfCustmstModel().getCUSTADD1().substring(0,32);
                    alamat2 = App.getfCustmstModel().getCUSTADD1().substring(32,64);
                    alamat3 = App.getfCustmstModel().getCUSTADD1().substring(64,App.getfCustmstModel().getCUSTADD1().length());
                }
                else {
                    alamat1 = App.getfCustmstModel().getCUSTADD1().substring(0,32);
                    alamat2 = App.getfCustmstModel().getCUSTADD1().substring(32, App.getfCustmstModel().getCUSTADD1().length());
                }
                listString.add("Alamat    : " + alamat1 + "\n");
                // Within this branch alamat2 is never empty. alamat3 and alamat4 stay empty when
                // the address is short enough, and these checks keep those lines from printing.
                if(!alamat2.contentEquals("")){
                    listString.add("            " + alamat2 + "\n");
                }
                if(!alamat3.contentEquals("")){
                    listString.add("            " + alamat3 + "\n");
                }
                if(!alamat4.contentEquals("")){
                    listString.add("            " + alamat4 + "\n");
                }


            }
            else {
                listString.add("Alamat    : " + App.getfCustmstModel().getCUSTADD1() + "\n");
            }
        }
        else {
            listString.add("Alamat    : -" + "\n");
        }



        listString.add("Tanggal   : " + App.getfParamModel().getTRANSDATE() + "\n");
        listString.add("No.Dokumen: " + App.getfJualHModel().getORDERNO() + "\n\n");
        listString.add("NO.  KODE - NAMA PRODUK"+ "\n");
        // The quantity column header is printed only for PICK or FILL. Other types get no header
        // line here.
        if(App.getConsignmentType().contentEquals("PICK")) {
            listString.add("       QTY PICK                    TOTAL CONS" + "\n");
        }
        else if(App.getConsignmentType().contentEquals("FILL")) {
            listString.add("       QTY FILL                    TOTAL CONS" + "\n");
        }
        listString.add("------------------------------------------------" + "\n");


        List<FStockKonsinyasiTrxModel> stockKonsinyasiTrxModelList = new ArrayList<>();
        // The rows are filtered by consignment type, customer number and current order number, so
        // the slip shows only this order's transactions of that type.
        stockKonsinyasiTrxModelList = new FStockKonsinyasiTrxDAOImpl(context).readAllByOrdernoType(App.getConsignmentType(), App.getfCustmstModel().getCUSTNO(), App.getfJualHModel().getORDERNO());

        int counter = 1;

        // Each row causes two lookups: the product master by PCODE and the customer's consignment
        // stock for that product. Both are needed for unit conversion and for the consigned total.
        for (FStockKonsinyasiTrxModel model : stockKonsinyasiTrxModelList) {
            FMasterModel fMasterModel = new FMasterModel();
            fMasterModel = new FMasterDAOImpl(context).read(model.getPCODE());

            FStockKonsinyasiModel stockKonsinyasiModel = new FStockKonsinyasiDAOImpl(context).read(App.getfCustmstModel().getCUSTNO(), model.getPCODE());

            String counterString = String.valueOf(counter);
            // The counter is padded to width 2 ahead of the product code and name line.
            String counterPrint = ConnectionPrinter.whiteSpacePrint(counterString, 2, false);
            listString.add(counterPrint + " " + fMasterModel.getPCODE() + " " + fMasterModel.getPCODENAME() + "\n");

            // Quantities go through convertQtyToXQty5, which gives the slash-separated five-level
            // form that getConversionUnit reads. convertToQtyMain then turns that form into the
            // printed number.
            String qtyConsignedXQtyLevel5 = QtyHelper.convertQtyToXQty5(stockKonsinyasiModel.getQTY_CONSIGNED(),fMasterModel);
            double qtyConsignedMain = QtyHelper.convertToQtyMain(fMasterModel,qtyConsignedXQtyLevel5);
            String unitQtyConsigned = getConversionUnit(fMasterModel, QtyHelper.convertQtyToXQty5(stockKonsinyasiModel.getQTY_CONSIGNED(), fMasterModel));

            // Qty transaksi sesuai tipe konsinyasi (PICK / FILL)
            double qtyTrx = 0;
            String unitQtyTrx = "";
            // For a type other than PICK or FILL, qtyTrx stays 0 and its unit stays empty, so the
            // row still prints with a zero quantity.
            if(App.getConsignmentType().contentEquals("PICK")) {
                qtyTrx = QtyHelper.convertToQtyMain(fMasterModel, QtyHelper.convertQtyToXQty5(model.getQTY_PICK(), fMasterModel));
                unitQtyTrx = getConversionUnit(fMasterModel, QtyHelper.convertQtyToXQty5(model.getQTY_PICK(), fMasterModel));
            }
            else if(App.getConsignmentType().contentEquals("FILL")) {
                qtyTrx = QtyHelper.convertToQtyMain(fMasterModel, QtyHelper.convertQtyToXQty5(model.getQTY_FILL(), fMasterModel));
                unitQtyTrx = getConversionUnit(fMasterModel, QtyHelper.convertQtyToXQty5(model.getQTY_FILL(), fMasterModel));
            }

            // String.valueOf on a double always shows a decimal part, so a consigned 12 prints as
            // "12.0".
            String qtyConsigned = String.valueOf(qtyConsignedMain);
            String qtyTrxString = ConnectionPrinter.whiteSpacePrint(String.valueOf(qtyTrx),6,false);




            // The second line of a row is a 3-space indent, the moved quantity padded to 6, its
            // unit padded to 25, the consigned quantity padded to 6 and then its unit. The line
            // break is added separately below.
            listString.add("   " + qtyTrxString + " " + ConnectionPrinter.whiteSpacePrint(unitQtyTrx,25,false) + ConnectionPrinter.whiteSpacePrint(qtyConsigned,6,false) + unitQtyConsigned);



            listString.add("\n");
            counter ++;

        }
        listString.add("------------------------------------------------" + "\n");
        listString.add("\n\n\n");
        listString.add("\n\n");
        listString.add("\n\n");
        listString.add("Diserahkan Oleh                 Diterima Oleh");

        listString.add("\n\n\n\n");
        listString.add("(           )                   (           )" + "\n");

        // The names under the signature columns swap with the type. For FILL the salesman is under
        // the left "Diserahkan Oleh" column, and for any other type the customer is.
        if(App.getConsignmentType().contentEquals("FILL")) {
            listString.add("  Salesman                        Pelanggan");
        }
        else {
            listString.add(" Pelanggan                        Salesman");
        }

        listString.add("\n\n");


        // All fragments are joined into the returned string only after the whole layout is built.
        for (int i = 0; i < listString.size(); i++) {
            newValue = newValue + listString.get(i);
        }

        return newValue;
    }

    /**
     * Builds the cash invoice text for the current order. Rows come from FJualD1 for that order,
     * while the gross and net totals come from DAO queries over an order list derived from the
     * customer number, not from summing the printed rows.
     */
    public static String printConsignmentJual(Context context){
        String newValue = "";
        List<String> listString = new ArrayList<>();

        // Print Company Name
        if( new MobileConfigDAOImpl(context).getCompanyName().contentEquals("")) {
            listString.add("-" + "\n");
        } else {
            listString.add(new MobileConfigDAOImpl(context).getCompanyName() + "\n");
        }

        if( App.getfParamModel().getDISTNM().contentEquals("")) {
            listString.add("-" + "\n");
        } else {
            listString.add(App.getfParamModel().getDISTNM() + "\n");
        }

        if( App.getfParamModel().getDISTADDR().contentEquals("")) {
            listString.add("-" + "\n");
        } else {
            listString.add(App.getfParamModel().getDISTADDR() + "\n");
        }

        if (new MobileConfigDAOImpl(context).getNPWP().contentEquals("")) {
            listString.add("-" + "\n");
        } else {
            listString.add(new MobileConfigDAOImpl(context).getNPWP() + "\n");
        }

        listString.add("\n");
        listString.add("<font size='big'>     FAKTUR TUNAI" + "</font>\n\n");

        if(App.getfCustmstModel().getCUSTNAME().length() > 33) {
            listString.add("Pelanggan : " + App.getfCustmstModel().getCUSTNAME().substring(0,32) + "\n");
            listString.add("            " + App.getfCustmstModel().getCUSTNAME().substring(32,App.getfCustmstModel().getCUSTNAME().length()) + "\n");
        }
        else {
            listString.add("Pelanggan : " + App.getfCustmstModel().getCUSTNAME() + "\n");
        }

        if(!App.getfCustmstModel().getCUSTADD1().contentEquals("")) {
            if(App.getfCustmstModel().getCUSTADD1().length() > 32 ){
                String alamat1 = "";
                String alamat2 = "";
                String alamat3 = "";
                String alamat4 = "";
                if(App.getfCustmstModel().getCUSTADD1().length() > 96){
                    alamat1 = App.getfCustmstModel().getCUSTADD1().substring(0,32);
                    alamat2 = App.getfCustmstModel().getCUSTADD1().substring(32,64);
                    alamat3 = App.getfCustmstModel().getCUSTADD1().substring(64,96);
                    alamat4 = App.getfCustmstModel().getCUSTADD1().substring(96,App.getfCustmstModel().getCUSTADD1().length());
                }
                else if(App.getfCustmstModel().getCUSTADD1().length() > 64){
                    alamat1 = App.getfCustmstModel().getCUSTADD1().substring(0,32);
                    alamat2 = App.getfCustmstModel().getCUSTADD1().substring(32,64);
                    alamat3 = App.getfCustmstModel().getCUSTADD1().substring(64,App.getfCustmstModel().getCUSTADD1().length());
                }
                else {
                    alamat1 = App.getfCustmstModel().getCUSTADD1().substring(0,32);
                    alamat2 = App.getfCustmstModel().getCUSTADD1().substring(32, App.getfCustmstModel().getCUSTADD1().length());
                }
                listString.add("Alamat    : " + alamat1 + "\n");
                if(!alamat2.contentEquals("")){
                    listString.add("            " + alamat2 + "\n");
                }
                if(!alamat3.contentEquals("")){
                    listString.add("            " + alamat3 + "\n");
                }
                if(!alamat4.contentEquals("")){
                    listString.add("            " + alamat4 + "\n");
                }


            }
            else {
                listString.add("Alamat    : " + App.getfCustmstModel().getCUSTADD1() + "\n");
            }
        }
        else {
            listString.add("Alamat    : -" + "\n");
        }



        listString.add("Tanggal   : " + App.getfParamModel().getTRANSDATE() + "\n\n");
        listString.add("No.Dokumen: " + App.getfJualHModel().getORDERNO() + "\n\n");
        listString.add("   " + "KODE - NAMA PRODUK"+ "\n");
        // Each product takes a code and name line, then a quantity, unit, price and gross line,
        // then a discount line and a consigned total line.
        listString.add("NO.    " + "QTY       " + "Price (Incl.PPN)          " + "Total" + "\n");
        listString.add("------------------------------------------------" + "\n");


        List<FJualD1Model> fJualD1ModelList = new ArrayList<>();
        fJualD1ModelList = new FJualD1DAOImpl(context).readAll(App.getfJualHModel().getORDERNO());


        // These are declared outside the loop, so their last values carry into the footer.
        // totalQty adds up every row, and unitQty keeps the last row's unit, or three spaces if
        // there are no rows.
        int counter = 1;
        double qty = 0;
        double totalQty = 0;
        String unitQty = "   ";
        double bruto = 0;
        double amount = 0;
        String tax = "";
        double brutoPlusTax = 0;
        double discFinal = 0;
        double sellPricePCode = 0;

        // Each sales line causes the same two lookups as in printConsignment, plus a discount
        // lookup when the line is not promotional.
        for (FJualD1Model model : fJualD1ModelList) {
            FMasterModel fMasterModel = new FMasterModel();
            fMasterModel = new FMasterDAOImpl(context).read(model.getPCODE());

            FStockKonsinyasiModel stockKonsinyasiModel = new FStockKonsinyasiDAOImpl(context).read(App.getfCustmstModel().getCUSTNO(), model.getPCODE());

            // PPN is kept in hundredths of a percent (1100 is 11 %). Because it is overwritten on
            // every row, the footer shows the last product's value. With no rows it shows "%"
            // alone.
            tax = DoubleHelper.bigValue(fMasterModel.getPPN() / 100, 0);
            String counterString = String.valueOf(counter);
            String counterPrint = ConnectionPrinter.whiteSpacePrint(counterString, 2, false);
            listString.add(counterPrint + " " + fMasterModel.getPCODE() + " " + fMasterModel.getPCODENAME() + "\n");

            // The consigned total is converted exactly as on the fill or pick slip and printed as
            // "TOTAL CONS" under the row.
            double qtyConsigned = QtyHelper.convertToQtyMain(fMasterModel, QtyHelper.convertQtyToXQty5(stockKonsinyasiModel.getQTY_CONSIGNED(), fMasterModel));
            String unitQtyConsigned = getConversionUnit(fMasterModel, QtyHelper.convertQtyToXQty5(stockKonsinyasiModel.getQTY_CONSIGNED(), fMasterModel));


            // The unit levels run opposite to the price levels. UNITMAIN 1, 2, 3, 4 and 5 take
            // SELLPRICE5, 4, 3, 2 and 1. Any other value prints no unit and a price of 0.
            if(App.isUsingQtyMainConverter()) {
                if (model.getUNITMAIN() == 1) {
                    unitQty = model.getUNIT1();
                    sellPricePCode = model.getSELLPRICE5();
                } else if (model.getUNITMAIN() == 2) {
                    unitQty = model.getUNIT2();
                    sellPricePCode = model.getSELLPRICE4();
                } else if (model.getUNITMAIN() == 3) {
                    unitQty = model.getUNIT3();
                    sellPricePCode= model.getSELLPRICE3();
                } else if (model.getUNITMAIN() == 4) {
                    unitQty = model.getUNIT4();
                    sellPricePCode = model.getSELLPRICE2();
                } else if (model.getUNITMAIN() == 5) {
                    unitQty = model.getUNIT5();
                    sellPricePCode = model.getSELLPRICE1();
                } else {
                    unitQty = "";
                    sellPricePCode = 0;
                }
                qty = model.getQTY_MAIN();
            }
            else {
                // Without the main-quantity converter, the unit comes from the converted quantity.
                // The price is then found by matching that unit name against the master's UNIT1 to
                // UNIT5, with the same reversed price levels. The first match wins, so if two
                // levels share a name the lower level's price is used. If nothing matches, the
                // price is 0.
                qty = model.getQTY();
                unitQty = getConversionUnit(fMasterModel, QtyHelper.convertQtyToXQty5(qty, fMasterModel));
                if(unitQty.contentEquals(fMasterModel.getUNIT1())) {
                    sellPricePCode = model.getSELLPRICE5();
                }
                else if(unitQty.contentEquals(fMasterModel.getUNIT2())) {
                    sellPricePCode = model.getSELLPRICE4();
                }
                else if(unitQty.contentEquals(fMasterModel.getUNIT3())) {
                    sellPricePCode = model.getSELLPRICE3();
                }
                else if(unitQty.contentEquals(fMasterModel.getUNIT4())) {
                    sellPricePCode = model.getSELLPRICE2();
                }
                else if(unitQty.contentEquals(fMasterModel.getUNIT5())) {
                    sellPricePCode = model.getSELLPRICE1();
                }
                else {
                    sellPricePCode = 0;
                }

            }

            //disc
            if(model.getFLAG_PROMO().contentEquals("Y"))
            {
                // Promotional lines (FLAG_PROMO "Y") show PROMOTVALUE as the discount. Other lines
                // use the summed discount stored for this order and product.
                discFinal = model.getPROMOTVALUE();

            }
            else
            {
                SfaFJualDiscDDAOImpl        sfaFJualDiscDDAO = new SfaFJualDiscDDAOImpl(context);
                discFinal = sfaFJualDiscDDAO.getTotalDiscount(model.getORDERNO(), model.getPCODE());
            }

            String sPricePCode = CurrencyHelper.doubleToCurrency(sellPricePCode);


            // The price line shows the quantity padded to 6, the unit padded to 5, " x ", the unit
            // price padded to 11 and then BRUTAMOUNT padded to 17. The printed gross is read from
            // the row and not computed from quantity times price.
            listString.add("   " + ConnectionPrinter.whiteSpacePrint(String.valueOf(qty), 6, false) + " " + ConnectionPrinter.whiteSpacePrint(unitQty, 5, false) + "  x " + ConnectionPrinter.whiteSpacePrint(sPricePCode,11, false) + " " +
                    ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(model.getBRUTAMOUNT()),17,true));

            // Quantities are added together whatever their unit, so the footer total mixes units
            // when products use different ones.
            totalQty = totalQty + qty;
            listString.add("\n");

            listString.add("                 Disc " + ConnectionPrinter.whiteSpacePrint(CurrencyHelper.doubleToCurrency(discFinal),15,true)  + " " + "\n");
            listString.add("   TOTAL CONS : " + qtyConsigned + " " + unitQtyConsigned + " ");
            listString.add("\n");

            bruto = model.getBRUTAMOUNT();
            amount = model.getAMOUNT();
            brutoPlusTax = amount + model.getPPN();
            bruto = model.getBRUTAMOUNT();

            counter ++;

        }

        // The order numbers from readAllCons for the current customer are flattened into one
        // string. That string drives both the gross and net footer queries below.
        String orderNoList =  ArrayListHelper.breakDownToString(new FJualHDAOImpl(context).readAllCons(App.getfCustmstModel().getCUSTNO()));
        listString.add("------------------------------------------------" + "\n");

        // The unit printed after TOTAL JUAL is whatever unitQty held after the last row.
        listString.add("TOTAL JUAL" + ConnectionPrinter.whiteSpacePrint(DoubleHelper.bigValue(totalQty, 2),10,true) + " " +
                unitQty +  " " + "\n");

        listString.add("------------------------------------------------" + "\n");

        // TOTAL GROSS is read from the DAO for the whole order list and padded to 21, which lines
        // up with the 27-character label.
        String sBruto = CurrencyHelper.doubleToCurrency(new FJualD1DAOImpl(context).readBrutAmountCons(orderNoList));

        listString.add("TOTAL GROSS                ");
        listString.add(ConnectionPrinter.whiteSpacePrint(sBruto,21,true) +
                "\n");

        listString.add("------------------------------------------------" + "\n");

        // TOTAL NETT is read the same way and padded to 25 after a 23-character label, so both
        // totals end at the same column.
        String sAmount = CurrencyHelper.doubleToCurrency(new FJualD1DAOImpl(context).readAmountCons(orderNoList));

        listString.add("TOTAL NETT             ");
        listString.add(ConnectionPrinter.whiteSpacePrint(sAmount,25,true)
                + "\n");
        listString.add("------------------------------------------------" + "\n");
        listString.add("Harga sudah termasuk PPN " + tax + "%" + "\n");
        listString.add("\n\n\n");
        listString.add("\n\n");
        listString.add("\n\n");
        listString.add("Diserahkan Oleh                 Diterima Oleh");

        listString.add("\n\n\n\n");
        listString.add("(           )                   (           )" + "\n");

        // Unlike the fill or pick slip, the invoice always puts the salesman under the left
        // signature column.
        listString.add("  Salesman                        Pelanggan");

        listString.add("\n\n");


        for (int i = 0; i < listString.size(); i++) {
            newValue = newValue + listString.get(i);
        }

        return newValue;
    }

    /**
     * Scans the five slash-separated fields from left to right and returns the master unit of the
     * first field that is not the literal "0". Field 1 maps to UNIT1 and field 5 to UNIT5. For
     * example, "0/2/5/0/0" returns UNIT2. All zeros return "". A field such as "00" does not equal
     * "0", so it counts as non-zero. If the earlier fields are zero and the text has fewer than
     * five fields, the array index throws.
     */
    private static String getConversionUnit(FMasterModel fMasterModel, String convertToXQtyLevel5) {
        if(!convertToXQtyLevel5.split("/")[0].contentEquals("0")) {
            return fMasterModel.getUNIT1();
        } else if(!convertToXQtyLevel5.split("/")[1].contentEquals("0")){
            return fMasterModel.getUNIT2();
        } else if(!convertToXQtyLevel5.split("/")[2].contentEquals("0")){
            return fMasterModel.getUNIT3();
        } else if(!convertToXQtyLevel5.split("/")[3].contentEquals("0")){
            return fMasterModel.getUNIT4();
        } else if(!convertToXQtyLevel5.split("/")[4].contentEquals("0")){
            return fMasterModel.getUNIT5();
        } else {
            return "";
        }
    }
}
