/*
 * Builds the printed receipt for a product sample handed to an outlet on an 80 mm printer and
 * returns it as one string. The company block is drawn from MobileConfigDAOImpl and the parameter
 * model in App. The outlet block comes from the customer model in App, with long names and
 * addresses wrapped by fixed character counts. Detail rows are read for the sample header held in
 * App. Each row is joined to its master record, which supplies the product name and the unit label
 * chosen by the row's UNITMAIN code.
 */
package com.solbetra.eskamobile.Printer.Sample;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FSampleProductDModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;

import java.util.ArrayList;
import java.util.List;

public class SampleSize80mm {
    public static String printSample(Context context) {
        String text = "";
        List<String> textData = new ArrayList<>();

        // The first header line is the distributor name when the config enables it, otherwise the
        // configured company name. Either one falls back to "-" when it is empty.
        if (new MobileConfigDAOImpl(context).isPrintDistnm()){
            if (!App.getfParamModel().getDISTNM().contentEquals("")){
                textData.add(App.getfParamModel().getDISTNM() + "\n");
            } else{
                textData.add("-" + "\n");
            }
        } else{
            if (new MobileConfigDAOImpl(context).getCompanyName().contentEquals("")){
                textData.add("-" + "\n");
            } else {
                textData.add(new MobileConfigDAOImpl(context).getCompanyName() + "\n");
            }
        }

        // The address line and the NPWP line follow the same rule: the value as stored, or "-"
        // when it is empty.
        if (App.getfParamModel().getDISTADDR().contentEquals("")){
            textData.add("-" + "\n");
        } else{
            textData.add(App.getfParamModel().getDISTADDR() + "\n");
        }

        if (new MobileConfigDAOImpl(context).getNPWP().contentEquals("")){
            textData.add("-" + "\n");
        } else{
            textData.add(new MobileConfigDAOImpl(context).getNPWP() + "\n");
        }
        textData.add("\n");
        textData.add("\n");

        String address1 = "";
        String address2 = "";
        String address3 = "";
        String address4 = "";
        // Names longer than 33 characters break after character 32 onto an indented second line,
        // while a 33-character name stays on one line. For example, a 40-character name prints 32
        // characters, then 8.
        if (App.getfCustmstModel().getCUSTNAME().length() > 33){
            textData.add("Outlet    : "+App.getfCustmstModel().getCUSTNAME().substring(0,32) + "\n");
            textData.add("            "+App.getfCustmstModel().getCUSTNAME().substring(32,App.getfCustmstModel().getCUSTNAME().length()) + "\n");
        } else {
            textData.add("Outlet    : "+App.getfCustmstModel().getCUSTNAME() + "\n");
        }
        // Addresses over 32 characters are cut into 32-character pieces, up to four lines, with
        // the last piece taking the remainder. For example, 100 characters give 32, 32, 32 and 4,
        // and 70 characters give 32, 32 and 6. Pieces beyond the fourth are not split further.
        if (!App.getfCustmstModel().getCUSTADD1().contentEquals("")){
            if (App.getfCustmstModel().getCUSTADD1().length() > 32){
                address1 = App.getfCustmstModel().getCUSTADD1().substring(0,32);
                if (App.getfCustmstModel().getCUSTADD1().length() > 96){
                    address2 = App.getfCustmstModel().getCUSTADD1().substring(32,64);
                    address3 = App.getfCustmstModel().getCUSTADD1().substring(64,96);
                    address4 = App.getfCustmstModel().getCUSTADD1().substring(96,App.getfCustmstModel().getCUSTADD1().length());
                } else if(App.getfCustmstModel().getCUSTADD1().length() > 64){
                    address2 = App.getfCustmstModel().getCUSTADD1().substring(32,64);
                    address3 = App.getfCustmstModel().getCUSTADD1().substring(64,App.getfCustmstModel().getCUSTADD1().length());
                } else {
                    address2 = App.getfCustmstModel().getCUSTADD1().substring(32,App.getfCustmstModel().getCUSTADD1().length());
                }
                textData.add("Alamat    : "+address1+"\n");
                // A continuation line is printed only when its piece is non-empty. For example, a
                // 40-character address takes two lines: 32 characters, then 8.
                if (!address2.contentEquals(""))textData.add("            "+address2+"\n");
                if (!address3.contentEquals(""))textData.add("            "+address3+"\n");
                if (!address4.contentEquals(""))textData.add("            "+address4+"\n");
            } else {
                textData.add("Alamat    : "+App.getfCustmstModel().getCUSTADD1()+"\n");
            }
        } else {
            textData.add("Alamat    : -\n");
        }


        textData.add("Tanggal   : "+App.getfSampleProductHModel().getCREATEDATE()+"\n");
        // The document number joins DISTID, the word SAMPLE and the header's DOCNO. For example,
        // DISTID D01 with DOCNO 15 prints D01/SAMPLE/15.
        textData.add("No.Doc    : "+App.getfParamModel().getDISTID()+"/SAMPLE/"+App.getfSampleProductHModel().getDOCNO()+"\n");

        textData.add("\n");

        textData.add("NAMA PRODUK                             QUANTITY\n");
        textData.add("------------------------------------------------\n");

        List<FSampleProductDModel> fSampleProductDModels = new ArrayList<>();
        FSampleProductDDAOImpl     fSampleProductDDAO    = new FSampleProductDDAOImpl(context);
        // The detail rows are those of the sample header held in App. Each row is then matched to
        // its master record by PCODE.
        fSampleProductDModels = fSampleProductDDAO.readAll(App.getfSampleProductHModel());
        for (FSampleProductDModel fSampleProductDModel: fSampleProductDModels) {
            FMasterModel fMasterModel = new FMasterModel();
            fMasterModel = new FMasterDAOImpl(context).read(fSampleProductDModel.getPCODE());

            textData.add(fMasterModel.getPCODENAME()+"\n");

            String UNITMAIN = "";
            // UNITMAIN values 1 to 5 select the matching UNIT field of the master record. Any
            // other value leaves the unit label as an empty string.
            if (fSampleProductDModel.getUNITMAIN() == 1){
                UNITMAIN = fMasterModel.getUNIT1();
            } else if (fSampleProductDModel.getUNITMAIN() == 2){
                UNITMAIN = fMasterModel.getUNIT2();
            } else if (fSampleProductDModel.getUNITMAIN() == 3){
                UNITMAIN = fMasterModel.getUNIT3();
            } else if (fSampleProductDModel.getUNITMAIN() == 4){
                UNITMAIN = fMasterModel.getUNIT4();
            } else if (fSampleProductDModel.getUNITMAIN() == 5){
                UNITMAIN = fMasterModel.getUNIT5();
            }

            // Quantity and unit share one line under the QUANTITY heading. This add ends with a
            // space and no newline, so the unit is appended to the same line.
            textData.add("                                      "+ ConnectionPrinter.whiteSpacePrint(String.valueOf(fSampleProductDModel.getQTY_MAIN()), 6, true)+" ");
            textData.add(ConnectionPrinter.whiteSpacePrint(UNITMAIN,3,true)+"\n");
        }
        textData.add("------------------------------------------------\n");
        textData.add("Hormat kami,                       Diterima Oleh");
        textData.add("\n");
        textData.add("\n");
        textData.add("\n");
        textData.add("\n");
        textData.add("(           )                      (           )\n");
        textData.add("  Salesman                           Pelanggan");
        textData.add("\n");
        textData.add("\n");

        // The pieces are concatenated in list order into the single string the caller prints.
        for (int i=0; i<textData.size(); i++) {
            text = text + textData.get(i);
        }

        return text;
    }
}
