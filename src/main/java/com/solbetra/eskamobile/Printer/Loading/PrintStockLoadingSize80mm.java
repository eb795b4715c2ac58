/*
 * Builds the vehicle stock loading report for an 80 mm printer and returns it as one string.
 * Header fields come from the shared parameter model in App. Detail rows are read for the stock
 * header that App currently holds. Each row is joined to its product master record, and, whenever
 * the brand changes, to its brand record. The caller receives the assembled text, including a font
 * tag on the title and a two-signature footer; nothing is sent to a printer here.
 */
package com.solbetra.eskamobile.Printer.Loading;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBrandDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanDDAOImpl;
import com.solbetra.eskamobile.Model.FBrandModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.Model.FStockvanHModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;

import java.util.ArrayList;
import java.util.List;

public class PrintStockLoadingSize80mm {
    /**
     * App must already hold both the parameter model and the stock header before this is called.
     * The returned string joins textData in insertion order, so the order of the adds below is the
     * printed order.
     */
    public static String printLoading(Context context) {
        String text       = "";
        int    rowNum     = 1;

        List<String> textData = new ArrayList<>();

        textData.add("           <font size='tall'>LAPORAN STOCK MOBIL AWAL HARI</font>\n\n");
        textData.add("Tanggal          : " + App.getfParamModel().getTRANSDATE() + "\n");
        textData.add("Unit             : " + App.getfParamModel().getDISTNM() + "\n");
        textData.add("Salesman         : " + App.getfParamModel().getSLSNAME() + "\n");
        textData.add("No. Polisi Kend. : " + App.getfParamModel().getNOPOL() + "\n\n");
        textData.add("No   Nama Produk              Stock Mobil Dibawa\n");
        textData.add("                                       (Loading)\n");
        // The fresh header object is replaced at once by the one held in App. Only its TGL_STOCK
        // and DOCNO are used, as the keys that select the detail rows.
        FStockvanHModel fStockvanHModel = new FStockvanHModel();
        fStockvanHModel = App.getfStockvanHModel();
        List<FStockvanDModel> fStockvanDModels = new ArrayList<>();
        FStockvanDDAOImpl     fStockvanDDAO    = new FStockvanDDAOImpl(context);
        fStockvanDModels = fStockvanDDAO.readAllOrderByBrand(fStockvanHModel.getTGL_STOCK(), fStockvanHModel.getDOCNO());
        String oldBrand = null;
        for (FStockvanDModel fStockvanDModel: fStockvanDModels) {
            FMasterModel fMasterModel = new FMasterModel();
            // One master lookup per detail row supplies the product name and the brand code used
            // for grouping.
            fMasterModel = new FMasterDAOImpl(context).read(fStockvanDModel.getPCODE());

            // A brand header is printed each time the brand differs from the previous row. Each
            // brand gets one header only if the rows arrive grouped by brand. Rows with an empty
            // brand are grouped the same way.
            if (oldBrand == null || !oldBrand.contentEquals(fMasterModel.getBRAND())) {
                FBrandModel fBrandModel = new FBrandModel();
                fBrandModel = new FBrandDAOImpl(context).read(fMasterModel.getBRAND());
                oldBrand    = fMasterModel.getBRAND();

                textData.add("------------------------------------------------\n");
                // An empty brand code prints the label GIFT instead of a brand name. The brand
                // lookup above still runs for that code.
                if (oldBrand.contentEquals("")) {
                    textData.add("GIFT\n");
                } else {
                    textData.add(fBrandModel.getBRANDNAME() + "\n");
                }
                textData.add("------------------------------------------------\n");
            }

            // rowNum is never reset per brand group, so numbering runs 1, 2, 3 across the whole
            // report. The row number is passed to whiteSpacePrint with width 2 ahead of the
            // product name.
            textData.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(rowNum), 2, false) + " " + fMasterModel.getPCODENAME() + "\n");
            // The quantity goes on its own line below the name, offset under the loading column.
            // App's converter flag picks QTY_S_MAIN; otherwise QTY_S is printed.
            if (App.isUsingQtyMainConverter()) {
                textData.add("                                           " + ConnectionPrinter.whiteSpacePrint(String.valueOf(fStockvanDModel.getQTY_S_MAIN()), 5, true) + "\n");
            } else {
                textData.add("                                           " + ConnectionPrinter.whiteSpacePrint(String.valueOf(fStockvanDModel.getQTY_S()), 5, true) + "\n");
            }
            rowNum++;
        }

        // A closing rule, then a handover footer with two signature blocks, labelled warehouse on
        // the left and salesman on the right.
        textData.add("------------------------------------------------\n");
        textData.add("\n\n\n");
        textData.add("Diserahkan Oleh,                   Diterima Oleh");
        textData.add("\n\n\n\n");
        textData.add("(           )                      (           )\n");
        textData.add("   Gudang                            Salesman");
        textData.add("\n\n");

        // The pieces are concatenated in list order into the single string the caller prints.
        for (int i=0; i<textData.size(); i++) {
            text = text + textData.get(i);
        }

        return text;
    }
}
