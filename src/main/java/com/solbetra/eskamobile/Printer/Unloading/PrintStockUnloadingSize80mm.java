/*
 * Builds the end-of-day vehicle stock report for an 80 mm receipt printer as one text string and
 * returns it; nothing is sent to a printer here. The header fields come from the parameter model
 * held by App, and the document number of the unloading header held by App selects which detail
 * rows the unloading DAO returns. Seven passes over those rows follow in a fixed order, each
 * printing a numbered product line and a quantity line, with a brand heading inserted when the
 * brand changes. One running row number and the current brand code carry over from pass to pass,
 * and a signature block closes the report.
 */
package com.solbetra.eskamobile.Printer.Unloading;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBrandDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FUnloadingDDAOImpl;
import com.solbetra.eskamobile.Model.FBrandModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FUnloadingDModel;
import com.solbetra.eskamobile.Model.FUnloadingHModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the static report builder and has no fields, so each call reads its data afresh from
 * App and the DAOs it creates.
 */
public class PrintStockUnloadingSize80mm {

    /**
     * Needs App to already hold both the parameter model and an unloading header, since both are
     * dereferenced before any detail row is read. The context is handed to every DAO created here.
     * Returns the whole report, with the pieces joined in the order they were added.
     */
    public static String printUnloading(Context context)
    {
        // Collects each piece of output in print order; every piece carries its own line breaks,
        // so list order plus the padding inside each piece is the whole layout.
        List<String> PRINT_DATA = new ArrayList<>();
        // The font tag is ordinary text in this string and is returned as-is inside the report.
        PRINT_DATA.add("        <font size='tall'>LAPORAN STOCK MOBIL AKHIR HARI</font>" + "\n\n");
        // Header values are concatenated as the parameter model returns them; a null value would
        // appear as the word null on the receipt.
        PRINT_DATA.add("Tanggal          : " + App.getfParamModel().getTRANSDATE() + "\n");
        PRINT_DATA.add("Unit             : " + App.getfParamModel().getDISTNM()  + "\n");
        PRINT_DATA.add("Salesman         : " + App.getfParamModel().getSLSNAME() + "\n");
        PRINT_DATA.add("No. Polisi Kend. : " +App.getfParamModel().getNOPOL() + "\n\n");
        // Both column header lines are 48 characters wide, the same width as each quantity line
        // below: 29 spaces, a 7-wide field, 5 spaces and another 7-wide field.
        PRINT_DATA.add("No   Nama Produk    Kembali ke Gudang(Unloading)" + "\n");
        PRINT_DATA.add("                           Baik(BOS)     BS(BOS)" + "\n");

        FUnloadingHModel fUnloadingHModel = new FUnloadingHModel();
        // Only the document number of this header is used; it keys every detail query below.
        FUnloadingHModel readfUnloadingHModel = App.getfUnladingHModel();

        List<FUnloadingDModel> fUnloadingDS = new ArrayList<>();
        FUnloadingDDAOImpl fUnloadingDDAOObj = new FUnloadingDDAOImpl(context);
        // First section, rows of this document for code "B". The same DAO instance serves all
        // seven queries.
        fUnloadingDS = fUnloadingDDAOObj.readUnloadingPrint(readfUnloadingHModel.getDOCNO(), "B");

        FMasterModel fMasterModel = new FMasterModel();
        FMasterModel readMasterModel ;
        // One master DAO serves every section; each row's product code is looked up to get its
        // brand and its display name.
        FMasterDAOImpl fMasterDAO = new FMasterDAOImpl(context);
        // The brand code is shared by all seven sections and is reset only before the gift
        // section. A brand header is printed only when a row's brand differs from the row printed
        // just before it, even across a section boundary. If one section ends and the next starts
        // with the same brand, no new header appears between them.
        String currentBrandCode = null;
        String currentBrandName = "";
        // Row number shared by all sections and never reset. If this section prints 3 rows, the
        // first row of the next section is numbered 4.
        int no = 1;

        for (int fsI = 0; fsI < fUnloadingDS.size(); fsI++)
        {
            // The master record supplies the brand used for grouping and the printed name; the
            // unloading row supplies only the product code and the quantities.
            readMasterModel = fMasterDAO.read(fUnloadingDS.get(fsI).getPCODE());

            // While no row has been printed, the first row always gets a header. Rows with an
            // empty brand are grouped the same way as any other brand.
            if (currentBrandCode == null ||(!currentBrandCode.contentEquals(readMasterModel.getBRAND())))
            {
                FBrandModel fBrandModel = new FBrandModel();
                FBrandDAOImpl fBrandDAO = new FBrandDAOImpl(context);
                // Read only when a heading is needed, so a run of rows with one brand costs a
                // single brand lookup.
                FBrandModel readBrandModel = fBrandDAO.read(readMasterModel.getBRAND());

                // Stored before the heading is printed so the next row compares against this
                // brand.
                currentBrandCode = readMasterModel.getBRAND();

                PRINT_DATA.add("------------------------------------------------" + "\n");

                // A brand with an empty name prints under the fallback heading "LAIN LAIN" instead
                // of an empty line between the separators.
                if (readBrandModel.getBRANDNAME().contentEquals(""))
                {
                    currentBrandName = "LAIN LAIN";
                }
                else
                {
                    currentBrandName = readBrandModel.getBRANDNAME();
                }

                PRINT_DATA.add(currentBrandName +"\n");
                PRINT_DATA.add("------------------------------------------------" + "\n");
            }

            // Product line: the running number passed with width 2, one space, then the product
            // name from the master record.
            PRINT_DATA.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(no) , 2 , false) + " " + readMasterModel.getPCODENAME() + "\n");

            // App's converter flag chooses between the _MAIN quantity pair and the plain pair;
            // every section makes the same choice in the same way.
            if (App.isUsingQtyMainConverter())
            {
                // 29 leading spaces plus two 7-wide fields and 5 separating spaces give 48
                // characters, matching the column headers; the two padding calls differ only in
                // their last argument.
                PRINT_DATA.add("                             " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDS.get(fsI).getQTY_BAIK_MAIN()) , 7 , false) + "     " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDS.get(fsI).getQTY_BS_MAIN()) , 7 , true) +
                        "\n");
            }
            else
            {
                PRINT_DATA.add("                             " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDS.get(fsI).getQTY_BAIK()) , 7 , false) + "     " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDS.get(fsI).getQTY_BS()) , 7 , true) +
                        "\n");
            }

            no = no + 1;
        }

        List<FUnloadingDModel> fUnloadingDSPrice = new ArrayList<>();
        // Second section, code "P", printed exactly like the first; the brand comparison carries
        // on from the last brand printed in the previous section.
        fUnloadingDSPrice = fUnloadingDDAOObj.readUnloadingPrint(readfUnloadingHModel.getDOCNO(), "P");

        for (int fsI = 0; fsI < fUnloadingDSPrice.size(); fsI++){
            readMasterModel = fMasterDAO.read(fUnloadingDSPrice.get(fsI).getPCODE());

            if (currentBrandCode == null ||(!currentBrandCode.contentEquals(readMasterModel.getBRAND())))
            {
                FBrandModel fBrandModel = new FBrandModel();
                FBrandDAOImpl fBrandDAO = new FBrandDAOImpl(context);
                FBrandModel readBrandModel = fBrandDAO.read(readMasterModel.getBRAND());

                currentBrandCode = readMasterModel.getBRAND();

                PRINT_DATA.add("------------------------------------------------" + "\n");

                if (readBrandModel.getBRANDNAME().contentEquals(""))
                {
                    currentBrandName = "LAIN LAIN";
                }
                else
                {
                    currentBrandName = readBrandModel.getBRANDNAME();
                }

                PRINT_DATA.add(currentBrandName +"\n");
                PRINT_DATA.add("------------------------------------------------" + "\n");
            }

            // Numbering continues from the first section rather than restarting.
            PRINT_DATA.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(no) , 2 , false) + " " + readMasterModel.getPCODENAME() + "\n");

            if (App.isUsingQtyMainConverter())
            {
                PRINT_DATA.add("                             " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSPrice.get(fsI).getQTY_BAIK_MAIN()) , 7 , false) + "     " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSPrice.get(fsI).getQTY_BS_MAIN()) , 7 , true) +
                        "\n");
            }
            else
            {
                PRINT_DATA.add("                             " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSPrice.get(fsI).getQTY_BAIK()) , 7 , false) + "     " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSPrice.get(fsI).getQTY_BS()) , 7 , true) +
                        "\n");
            }

            no = no + 1;
        }

        List<FUnloadingDModel> fUnloadingDSSales = new ArrayList<>();
        // Third section, code "S", with the same row layout and brand handling.
        fUnloadingDSSales = fUnloadingDDAOObj.readUnloadingPrint(readfUnloadingHModel.getDOCNO(), "S");

        for (int fsI = 0; fsI < fUnloadingDSSales.size(); fsI++){
            readMasterModel = fMasterDAO.read(fUnloadingDSSales.get(fsI).getPCODE());

            // As before, a row here whose brand matches the last printed row gets no heading of
            // its own.
            if (currentBrandCode == null ||(!currentBrandCode.contentEquals(readMasterModel.getBRAND())))
            {
                FBrandModel fBrandModel = new FBrandModel();
                FBrandDAOImpl fBrandDAO = new FBrandDAOImpl(context);
                FBrandModel readBrandModel = fBrandDAO.read(readMasterModel.getBRAND());

                currentBrandCode = readMasterModel.getBRAND();

                PRINT_DATA.add("------------------------------------------------" + "\n");

                if (readBrandModel.getBRANDNAME().contentEquals(""))
                {
                    currentBrandName = "LAIN LAIN";
                }
                else
                {
                    currentBrandName = readBrandModel.getBRANDNAME();
                }

                PRINT_DATA.add(currentBrandName +"\n");
                PRINT_DATA.add("------------------------------------------------" + "\n");
            }

            PRINT_DATA.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(no) , 2 , false) + " " + readMasterModel.getPCODENAME() + "\n");

            if (App.isUsingQtyMainConverter())
            {
                PRINT_DATA.add("                             " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSSales.get(fsI).getQTY_BAIK_MAIN()) , 7 , false) + "     " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSSales.get(fsI).getQTY_BS_MAIN()) , 7 , true) +
                        "\n");
            }
            else
            {
                PRINT_DATA.add("                             " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSSales.get(fsI).getQTY_BAIK()) , 7 , false) + "     " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSSales.get(fsI).getQTY_BS()) , 7 , true) +
                        "\n");
            }

            no = no + 1;
        }

        List<FUnloadingDModel> fUnloadingDSHadiah = new ArrayList<>();
        // Fourth section, code "H".
        fUnloadingDSHadiah = fUnloadingDDAOObj.readUnloadingPrint(readfUnloadingHModel.getDOCNO(), "H");

        for (int fsI = 0; fsI < fUnloadingDSHadiah.size(); fsI++){
            readMasterModel = fMasterDAO.read(fUnloadingDSHadiah.get(fsI).getPCODE());

            if (currentBrandCode == null ||(!currentBrandCode.contentEquals(readMasterModel.getBRAND())))
            {
                FBrandModel fBrandModel = new FBrandModel();
                FBrandDAOImpl fBrandDAO = new FBrandDAOImpl(context);
                FBrandModel readBrandModel = fBrandDAO.read(readMasterModel.getBRAND());

                currentBrandCode = readMasterModel.getBRAND();

                PRINT_DATA.add("------------------------------------------------" + "\n");

                if (readBrandModel.getBRANDNAME().contentEquals(""))
                {
                    currentBrandName = "LAIN LAIN";
                }
                else
                {
                    currentBrandName = readBrandModel.getBRANDNAME();
                }

                PRINT_DATA.add(currentBrandName +"\n");
                PRINT_DATA.add("------------------------------------------------" + "\n");
            }

            PRINT_DATA.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(no) , 2 , false) + " " + readMasterModel.getPCODENAME() + "\n");

            if (App.isUsingQtyMainConverter())
            {
                PRINT_DATA.add("                             " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSHadiah.get(fsI).getQTY_BAIK_MAIN()) , 7 , false) + "     " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSHadiah.get(fsI).getQTY_BS_MAIN()) , 7 , true) +
                        "\n");
            }
            else
            {
                PRINT_DATA.add("                             " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSHadiah.get(fsI).getQTY_BAIK()) , 7 , false) + "     " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSHadiah.get(fsI).getQTY_BS()) , 7 , true) +
                        "\n");
            }

            no = no + 1;
        }

        List<FUnloadingDModel> fUnloadingDSTukarBarang = new ArrayList<>();
        // Fifth section, code "T".
        fUnloadingDSTukarBarang = fUnloadingDDAOObj.readUnloadingPrint(readfUnloadingHModel.getDOCNO(), "T");

        for (int fsI = 0; fsI < fUnloadingDSTukarBarang.size(); fsI++){
            readMasterModel = fMasterDAO.read(fUnloadingDSTukarBarang.get(fsI).getPCODE());

            if (currentBrandCode == null ||(!currentBrandCode.contentEquals(readMasterModel.getBRAND())))
            {
                FBrandModel fBrandModel = new FBrandModel();
                FBrandDAOImpl fBrandDAO = new FBrandDAOImpl(context);
                FBrandModel readBrandModel = fBrandDAO.read(readMasterModel.getBRAND());

                currentBrandCode = readMasterModel.getBRAND();

                PRINT_DATA.add("------------------------------------------------" + "\n");

                if (readBrandModel.getBRANDNAME().contentEquals(""))
                {
                    currentBrandName = "LAIN LAIN";
                }
                else
                {
                    currentBrandName = readBrandModel.getBRANDNAME();
                }

                PRINT_DATA.add(currentBrandName +"\n");
                PRINT_DATA.add("------------------------------------------------" + "\n");
            }

            PRINT_DATA.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(no) , 2 , false) + " " + readMasterModel.getPCODENAME() + "\n");

            if (App.isUsingQtyMainConverter())
            {
                PRINT_DATA.add("                             " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSTukarBarang.get(fsI).getQTY_BAIK_MAIN()) , 7 , false) + "     " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSTukarBarang.get(fsI).getQTY_BS_MAIN()) , 7 , true) +
                        "\n");
            }
            else
            {
                PRINT_DATA.add("                             " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSTukarBarang.get(fsI).getQTY_BAIK()) , 7 , false) + "     " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSTukarBarang.get(fsI).getQTY_BS()) , 7 , true) +
                        "\n");
            }

            no = no + 1;
        }

        List<FUnloadingDModel> fUnloadingDSLainLain = new ArrayList<>();
        // Sixth section comes from a separate DAO query that takes only the document number, with
        // no code letter.
        fUnloadingDSLainLain = fUnloadingDDAOObj.readUnloadingOthersPrint(readfUnloadingHModel.getDOCNO());

        for (int fsI = 0; fsI < fUnloadingDSLainLain.size(); fsI++){
            readMasterModel = fMasterDAO.read(fUnloadingDSLainLain.get(fsI).getPCODE());

            if (currentBrandCode == null ||(!currentBrandCode.contentEquals(readMasterModel.getBRAND())))
            {
                FBrandModel fBrandModel = new FBrandModel();
                FBrandDAOImpl fBrandDAO = new FBrandDAOImpl(context);
                FBrandModel readBrandModel = fBrandDAO.read(readMasterModel.getBRAND());

                currentBrandCode = readMasterModel.getBRAND();

                PRINT_DATA.add("------------------------------------------------" + "\n");

                // The heading text here is fixed whatever the brand's name, yet a heading is still
                // printed on each brand change, so this section can show several identical "LAIN
                // LAIN" headings in a row.
                currentBrandName = "LAIN LAIN";

                PRINT_DATA.add(currentBrandName +"\n");
                PRINT_DATA.add("------------------------------------------------" + "\n");
            }

            PRINT_DATA.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(no) , 2 , false) + " " + readMasterModel.getPCODENAME() + "\n");

            if (App.isUsingQtyMainConverter())
            {
                PRINT_DATA.add("                             " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSLainLain.get(fsI).getQTY_BAIK_MAIN()) , 7 , false) + "     " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSLainLain.get(fsI).getQTY_BS_MAIN()) , 7 , true) +
                        "\n");
            }
            else
            {
                PRINT_DATA.add("                             " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSLainLain.get(fsI).getQTY_BAIK()) , 7 , false) + "     " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSLainLain.get(fsI).getQTY_BS()) , 7 , true) +
                        "\n");
            }

            no = no + 1;
        }


        List<FUnloadingDModel> fUnloadingDSGifts = new ArrayList<>();
        // Last section, from its own gift query.
        fUnloadingDSGifts = fUnloadingDDAOObj.readUnloadingGiftPrint(readfUnloadingHModel.getDOCNO());
        // Without this reset, a first gift row whose brand matched the last row of the sixth
        // section would print with no GIFT heading and read as part of that section.
        currentBrandCode = null;

        for (int fsI = 0; fsI < fUnloadingDSGifts.size(); fsI++){
            readMasterModel = fMasterDAO.read(fUnloadingDSGifts.get(fsI).getPCODE());

            if (currentBrandCode == null ||(!currentBrandCode.contentEquals(readMasterModel.getBRAND())))
            {
                FBrandModel fBrandModel = new FBrandModel();
                FBrandDAOImpl fBrandDAO = new FBrandDAOImpl(context);
                FBrandModel readBrandModel = fBrandDAO.read(readMasterModel.getBRAND());

                currentBrandCode = readMasterModel.getBRAND();

                PRINT_DATA.add("------------------------------------------------" + "\n");

                // The heading is always "GIFT" in this section. The brand code is cleared before
                // this section, so the first gift row always gets it; later gift rows get it only
                // on a brand change.
                currentBrandName = "GIFT";
                PRINT_DATA.add(currentBrandName +"\n");
                PRINT_DATA.add("------------------------------------------------" + "\n");
            }

            // Gift rows keep the shared numbering; with 10 rows printed above, the first gift row
            // is numbered 11.
            PRINT_DATA.add(ConnectionPrinter.whiteSpacePrint(String.valueOf(no) , 2 , false) + " " + readMasterModel.getPCODENAME() + "\n");

            if (App.isUsingQtyMainConverter())
            {
                PRINT_DATA.add("                             " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSGifts.get(fsI).getQTY_BAIK_MAIN()) , 7 , false) + "     " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSGifts.get(fsI).getQTY_BS_MAIN()) , 7 , true) +
                        "\n");
            }
            else
            {
                PRINT_DATA.add("                             " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSGifts.get(fsI).getQTY_BAIK()) , 7 , false) + "     " +
                        ConnectionPrinter.whiteSpacePrint(String.valueOf(fUnloadingDSGifts.get(fsI).getQTY_BS()) , 7 , true) +
                        "\n");
            }

            no = no + 1;
        }



        // Closing separator after the last row; if every section is empty it sits directly under
        // the column header lines.
        PRINT_DATA.add("------------------------------------------------" + "\n");
        PRINT_DATA.add("\n\n\n");

        // Signature block: the left blank is labelled Salesman and the right blank Gudang. This
        // line has no line break of its own; the four that follow leave room to sign.
        PRINT_DATA.add("Diserahkan Oleh                    Diterima Oleh");
        PRINT_DATA.add("\n\n\n\n");

        // The parentheses line up under the two labels above, and the role names sit on the next
        // line under each pair of parentheses.
        PRINT_DATA.add("(           )                      (           )" + "\n");
        PRINT_DATA.add("   Salesman                             Gudang");
        PRINT_DATA.add("\n\n");

        // Joins the pieces in list order into the returned string; nothing is inserted between
        // pieces, so their own line breaks decide the layout.
        String printer = "";

        for(int i=0; i < PRINT_DATA.size(); i++){
            printer += PRINT_DATA.get(i);
        }

        return printer;
    }
}
