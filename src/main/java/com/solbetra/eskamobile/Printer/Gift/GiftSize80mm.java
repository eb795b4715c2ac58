/*
 * Builds the printable gift document for an 80 mm printer. The header comes from
 * MobileConfigDAOImpl and the parameter model held in App, the outlet block from the current
 * customer model in App, and the item rows from the detail lines of the current gift header in
 * App. Each item's name and unit come from a product lookup through FMasterDAOImpl. The text ends
 * with a two-party signature block. The App models must already hold the customer and the gift
 * header before this is called.
 */
package com.solbetra.eskamobile.Printer.Gift;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FGiftProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Model.FGiftProductDModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;

import java.util.ArrayList;

public class GiftSize80mm {

    public static String printGift(Context context) {
        String text = "";
        ArrayList<String> gift = new ArrayList<>();
        // The first header line is either the distributor name from the parameter model or the
        // company name from the mobile configuration, chosen by the configuration flag; an empty
        // value prints "-" so the header keeps its line count.
        if (new MobileConfigDAOImpl(context).isPrintDistnm()) {
            if (!App.getfParamModel().getDISTNM().contentEquals("")) {
                gift.add(App.getfParamModel().getDISTNM() + "\n");
            } else {
                gift.add("-" + "\n");
            }
        } else {
            if (new MobileConfigDAOImpl(context).getCompanyName().contentEquals("")) {
                gift.add("-" + "\n");
            } else {
                gift.add(new MobileConfigDAOImpl(context).getCompanyName() + "\n");
            }
        }
        // The address and NPWP lines follow the same rule: print the value, or "-" when it is
        // empty.
        if (App.getfParamModel().getDISTADDR().contentEquals("")) {
            gift.add("-" + "\n");
        } else {
            gift.add(App.getfParamModel().getDISTADDR() + "\n");
        }
        if (new MobileConfigDAOImpl(context).getNPWP().contentEquals("")) {
            gift.add("-" + "\n");
        } else {
            gift.add(new MobileConfigDAOImpl(context).getNPWP() + "\n");
        }
        gift.add("\n");
        gift.add("\n");
        // Names longer than 33 characters are cut at 32 and the rest goes on an indented second
        // line; a 40-character name prints 32 then 8. A name of exactly 33 characters is not split
        // and prints on one line.
        if (App.getfCustmstModel().getCUSTNAME().length() > 33) {
            gift.add("Outlet    : "+ App.getfCustmstModel().getCUSTNAME().substring(0, 32) + "\n");
            gift.add("            " + App.getfCustmstModel().getCUSTNAME().substring(32, App.getfCustmstModel().getCUSTNAME().length()) + "\n");
        } else {
            gift.add("Outlet    : "+ App.getfCustmstModel().getCUSTNAME() + "\n");
        }

        // Addresses over 32 characters are cut into 32-character pieces over up to four lines, and
        // the last piece takes whatever remains. A 70-character address prints 32, 32 and 6
        // characters; one over 128 characters leaves more than 32 in its fourth line.
        if (!App.getfCustmstModel().getCUSTADD1().contentEquals("")) {
            if (App.getfCustmstModel().getCUSTADD1().length() > 32) {
                String addr1 = App.getfCustmstModel().getCUSTADD1().substring(0, 32);
                String addr2 = "";
                String addr3 = "";
                String addr4 = "";

                // The longest range is tested first, so each length falls into exactly one branch
                // and substring is never asked for an end past the string's length.
                if (App.getfCustmstModel().getCUSTADD1().length() > 96) {
                    addr2 = App.getfCustmstModel().getCUSTADD1().substring(32, 64);
                    addr3 = App.getfCustmstModel().getCUSTADD1().substring(64, 96);
                    addr4 = App.getfCustmstModel().getCUSTADD1().substring(96, App.getfCustmstModel().getCUSTADD1().length());
                } else if (App.getfCustmstModel().getCUSTADD1().length() > 64) {
                    addr2 = App.getfCustmstModel().getCUSTADD1().substring(32, 64);
                    addr3 = App.getfCustmstModel().getCUSTADD1().substring(64, App.getfCustmstModel().getCUSTADD1().length());
                } else {
                    addr2 = App.getfCustmstModel().getCUSTADD1().substring(32, App.getfCustmstModel().getCUSTADD1().length());
                }

                gift.add("Alamat    : "+ addr1 + "\n");
                // Pieces not filled by the branch above stay empty and their continuation lines
                // are left out.
                if (!addr2.contentEquals("")) {
                    gift.add("            " + addr2 + "\n");
                }
                if (!addr3.contentEquals("")) {
                    gift.add("            " + addr3 + "\n");
                }
                if (!addr4.contentEquals("")) {
                    gift.add("            " + addr4 + "\n");
                }
            } else {
                gift.add("Alamat    : "+ App.getfCustmstModel().getCUSTADD1() + "\n");
            }
        } else {
            gift.add("Alamat    : " +"-" + "\n");
        }

        gift.add("Tanggal   : "+ App.getfGiftProductHModel().getCREATEDATE() + "\n");
        // The document number combines the distributor id from the parameter model with the gift
        // header's DOCNO, joined by "/GIFT/".
        gift.add("No.Doc    : "+ App.getfParamModel().getDISTID() +"/GIFT/"+ App.getfGiftProductHModel().getDOCNO() + "\n");

        gift.add("\n");
        // The column heading has no newline of its own; the separate "\n" added next ends that
        // line.
        gift.add("NAMA PRODUK                             QUANTITY");
        gift.add("\n");
        gift.add("------------------------------------------------" + "\n");


        ArrayList<FGiftProductDModel> giftList = new ArrayList<>();
        FMasterModel fMasterModel = new FMasterModel();
        FMasterDAOImpl fMasterDAO = new FMasterDAOImpl(context);
        FGiftProductDDAOImpl fGiftProductDDAO = new FGiftProductDDAOImpl(context);
        // Only the detail rows belonging to the gift header currently held in App are printed.
        giftList = fGiftProductDDAO.readAll(App.getfGiftProductHModel());

        String unit = "";


        for (int i=0;i<giftList.size();i++){
            fMasterModel = fMasterDAO.read(giftList.get(i).getPCODE());

            gift.add(fMasterModel.getPCODENAME() + "\n");

            // UNITMAIN selects which of the product's five unit names is printed, 1 through 5. Any
            // other value prints a blank unit, and because every branch assigns it, a unit never
            // carries over from the previous item.
            if(giftList.get(i).getUNITMAIN() == 1){
                unit = fMasterModel.getUNIT1();
            }else if(giftList.get(i).getUNITMAIN() == 2){
                unit = fMasterModel.getUNIT2();
            }else if(giftList.get(i).getUNITMAIN() == 3){
                unit = fMasterModel.getUNIT3();
            }else if(giftList.get(i).getUNITMAIN() == 4){
                unit = fMasterModel.getUNIT4();
            }else if(giftList.get(i).getUNITMAIN() == 5){
                unit = fMasterModel.getUNIT5();
            }else{
                unit = "";
            }

            // The quantity row sits under the QUANTITY heading: a fixed indent, the quantity with
            // width 6, a space, then the unit with width 3, all on one line after the product name
            // line.
            gift.add("                                      "+ConnectionPrinter.whiteSpacePrint(String.valueOf(giftList.get(i).getQTY_MAIN()),6 , true) + " ");
            gift.add(ConnectionPrinter.whiteSpacePrint(unit, 3, true) + "\n");
        }

        gift.add("------------------------------------------------" + "\n");
        // The signature block leaves four blank lines for signatures, then the bracketed lines,
        // labelled for the salesman and the receiving customer.
        gift.add("Hormat kami," + "                       " + "Diterima Oleh");
        gift.add("\n");
        gift.add("\n");
        gift.add("\n");
        gift.add("\n");
        gift.add("(" + "           " + ")" + "                      " + "(" + "           " + ")" + "\n");
        gift.add("  Salesman" + "                           " + "Pelanggan");
        gift.add("\n");
        gift.add("\n");

        for (int i = 0; i < gift.size(); i++) {
            text = text + gift.get(i);
        }
        return text;
    }
}
