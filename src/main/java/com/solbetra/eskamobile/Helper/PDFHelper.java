/*
 * Builds iText PDF printouts for a sales order, an invoice, a collection receipt and a market
 * survey summary. A caller constructs the helper with a Document and a file path, which binds a
 * PdfWriter to that path and opens the document, then calls one of the public addContent methods,
 * then close() so the file is finished. Each addContent method collects everything into one
 * Paragraph through a private static builder and adds that paragraph to the document at the end,
 * so content built before a failure is still written. The builders read the current order, sale,
 * customer and parameter data from App's static models and look up product names, discounts,
 * payments and survey answers through DAO objects created per call with the given Context. Errors
 * inside a builder are printed and shown as a SkyToast error instead of being thrown.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;
import android.widget.Toast;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArCndnDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArReturDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FBankDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscHDAOImpl;
import com.solbetra.eskamobile.Model.FArCheqModel;
import com.solbetra.eskamobile.Model.FArCndnModel;
import com.solbetra.eskamobile.Model.FArGiroModel;
import com.solbetra.eskamobile.Model.FArOthersModel;
import com.solbetra.eskamobile.Model.FArReturModel;
import com.solbetra.eskamobile.Model.FArTransModel;
import com.solbetra.eskamobile.Model.FCheqModel;
import com.solbetra.eskamobile.Model.FGiroModel;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.FTransModel;
import com.solbetra.eskamobile.Model.RptSfaSurveyD1Model;
import com.solbetra.eskamobile.Object.PiutangObject;
import com.solbetra.eskamobile.Object.SurveyPdfObject;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfTemplate;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class PDFHelper
{
    Font font;
    protected float tableHeight;
    PdfTemplate t;
    Image total;
    /**
     * Shared by the constructor, every addContent method and close(); all output goes into this
     * one document.
     */
    private Document document;

    /**
     * Registers a PdfWriter that streams to a new FileOutputStream at path, then opens the
     * document. The writer has to be registered before open() so that everything added later
     * reaches the file. Any exception here, such as a path whose folder does not exist, is
     * swallowed, so the caller gets no sign that the document was not opened.
     */
    public PDFHelper(Document document, String path)
    {
        this.document = document;

        try
        {
            PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(path));
            this.document.open();
        }
        catch(Exception e){}
    }

    /**
     * Builds the sales order printout for the given order lines. An optional banner image comes
     * first, then the order body in one of two layouts picked by the mobile config. A null
     * filename_sfa or any failure while building is caught, printed and shown as a toast, and
     * whatever the paragraph holds by then is still added; only document.add itself can throw
     * DocumentException to the caller.
     */
    public void addContentTakingOrder(Context context, String store_address, Font titleFont, ArrayList<FOrderD1Model> fOrderD1Models, String filename_sfa) throws DocumentException
    {
        String sfa_image = "";
        Paragraph preface = new Paragraph();

        try
        {if(!filename_sfa.contentEquals(""))
        {
                // The banner path is the media folder string plus the file name with no separator
                // added, so the folder string must end with one for the path to resolve inside it.
                // A file that is not there just leaves the banner out and the order body still
                // follows.
                sfa_image = App.getMediaFolder() + filename_sfa;
            File file = new File(sfa_image);
                    if (file.exists()) {
                        Image image = Image.getInstance(sfa_image);
                        // scaleAbsolute ignores the picture's own proportions and forces it to 575
                        // by 66.4 points, so every banner gets the same box whatever the source
                        // size.
                        image.scaleAbsolute(575, 66.4f);
                        image.setAlignment(Element.ALIGN_CENTER);
                        preface.add(image);
                        // The newline phrase puts a line break between the banner and the tables
                        // that follow it.
                        preface.add(new Phrase("\n"));
                    }
                }
                // When the config asks for units of measure, the layout with a UOM column and a
                // slash-separated quantity per unit is used; otherwise each line shows one
                // quantity with one unit name.
                if (new MobileConfigDAOImpl(context).isToPdfShowUOM())
                {
                    createTableOrderXqty(context, preface, fOrderD1Models);
                }
                else
                {
                    createTableOrder(context, preface, fOrderD1Models);
                }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            SkyToast.error(context, e.toString(), Toast.LENGTH_LONG).show();
        }

        document.add(preface);
    }

    /**
     * Builds the invoice printout for the given sale lines, with the same optional banner handling
     * as the order printout, then the invoice body. Failures are caught, printed and toasted, and
     * the partly built paragraph is still added to the document.
     */
    public void addContentCanvas(Context context, String store_address, Font titleFont, ArrayList<FJualD1Model> fJualD1Models, String filename_sfa) throws DocumentException
    {
        String sfa_image = "";
        Paragraph preface = new Paragraph();

        try
        {
            if(!filename_sfa.contentEquals(""))
            {

                // Same banner rule as the order printout: the media folder string must end with a
                // separator, and a missing file simply drops the banner.
                sfa_image = App.getMediaFolder() + filename_sfa;
                File file = new File(sfa_image);
                if(file.exists())
                {
                    Image image = Image.getInstance(sfa_image);
                    image.scaleAbsolute(575, 66.4f);
                    image.setAlignment(Element.ALIGN_CENTER);
                    preface.add(image);
                    preface.add(new Phrase("\n"));
                }
            }
            // The sale lines are passed in, but the totals, payments, gifts and samples shown
            // under them are read again from the DAOs by the current sale's order and invoice
            // numbers.
            createTableCanvas(context, preface, fJualD1Models);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            SkyToast.error(context, e.toString(), Toast.LENGTH_LONG).show();
        }

        document.add(preface);
    }

    /**
     * Builds the collection receipt for one receivable, with the same optional banner, then the
     * payment breakdown for its invoice. The payment lists themselves are read through the DAOs
     * inside the builder, not passed in.
     */
    public void addContentPayment(Context context, String store_address, Font titleFont, FPiutangModel pPiutangModel, String filename_sfa) throws DocumentException
    {
        String sfa_image = "";
        Paragraph preface = new Paragraph();

        try
        {if(!filename_sfa.contentEquals(""))
        {

            sfa_image = App.getMediaFolder() + filename_sfa;
            File file = new File(sfa_image);
            if(file.exists())
            {
                Image image = Image.getInstance(sfa_image);
                image.scaleAbsolute(575, 66.4f);
                image.setAlignment(Element.ALIGN_CENTER);
                preface.add(image);
                preface.add(new Phrase("\n"));
            }
        }
            // Only the receivable model is handed over; the customer, salesman and transaction
            // date on the receipt come from App's current models.
            createTablePayment(context, preface, pPiutangModel);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            SkyToast.error(context, e.toString(), Toast.LENGTH_LONG).show();
        }

        document.add(preface);
    }

    /**
     * Adds the survey summary with no banner. Failures inside become a toast; a missing photo
     * leaves its image cell empty.
     */
    public void addContentSurvey(Context context, ArrayList<RptSfaSurveyD1Model> mRptSfaSurveyD1s) throws DocumentException
    {
        Paragraph preface = new Paragraph();

        try
        {
            // An empty survey list makes the builder fail on its first element lookup; the toast
            // shows it and an empty paragraph is added.
            createTableSurvey(context, preface, mRptSfaSurveyD1s);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            SkyToast.error(context, e.toString(), Toast.LENGTH_LONG).show();
        }

        document.add(preface);
    }

    /**
     * Lays out the plain order: a borderless header block with company name, distributor address,
     * NPWP, title, outlet, address, date, order number and salesman, then a four-column line
     * table, a quantity total, and a signature block. Product names come from FMasterDAOImpl for
     * each line's PCODE, and the header values come from App's current customer, order header and
     * parameter models, so those must be loaded before calling.
     */
    private static void createTableOrder(Context context, Paragraph paragraph, ArrayList<FOrderD1Model> fOrderD1Models) throws BadElementException, DocumentException
    {
        Font HeaderFont = new Font(Font.FontFamily.TIMES_ROMAN, 18.0f, Font.UNDERLINE, new BaseColor(0, 0, 0));
        Font HeaderFontBold = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD,new BaseColor(0,0,0));
        Font HeaderFontReg = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);

        PdfPTable t_header = new PdfPTable(3);
        t_header.setWidthPercentage(98f);

        // The company name and NPWP come from a new MobileConfigDAOImpl for each read; the
        // distributor address comes from App's parameter model.
        PdfPCell cell = new PdfPCell(new Phrase(new MobileConfigDAOImpl(context).getCompanyName(), HeaderFontReg));
        cell.setColspan(20);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase(App.getfParamModel().getDISTADDR(), HeaderFontReg));
        cell.setColspan(21);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase(new MobileConfigDAOImpl(context).getNPWP(), HeaderFontReg));
        cell.setColspan(22);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("ORDER PENJUALAN", HeaderFont));
        cell.setColspan(25);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        // Outlet and address come from App's current customer; date and order number from App's
        // current order header, not from the lines passed in.
        cell = new PdfPCell(new Phrase("Outlet       : "+App.getfCustmstModel().getCUSTNAME(), HeaderFontReg));
        cell.setColspan(28);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);//CUSTNAME

        cell = new PdfPCell(new Phrase("Alamat     : "+App.getfCustmstModel().getCUSTADD1(), HeaderFontReg));
        cell.setColspan(29);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);//CUSTADD

        cell = new PdfPCell(new Phrase("Tanggal    : "+App.getfOrderHModel().getORDERDATE(), HeaderFontReg));
        cell.setColspan(30);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("No.Order  : "+App.getfOrderHModel().getORDERNO(), HeaderFontReg));
        cell.setColspan(31);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("Sls ID       : "+App.getfParamModel().getSLSNO()+" / "+App.getfParamModel().getSLSNAME(), HeaderFontReg));
        cell.setColspan(32);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);//SLSNO

        // The header table goes into the paragraph before the line table is built, so it stays in
        // the output even if a product lookup fails later.
        paragraph.add(t_header);
        paragraph.add(new Phrase("\n"));

        // Column weights 1:2:6:2 add up to 11, so the product name gets 6/11 of the 98 percent
        // table width, a little over half.
        PdfPTable table = new PdfPTable(4);
        table.setWidthPercentage(98f);
        table.setWidths(new int[]{1, 2, 6,2});
        PdfPCell cell_no = new PdfPCell(new Phrase("NO. ", HeaderFontBold));
        cell_no.setRowspan(1);
        cell_no.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell_no);

        // only the NO. cell gets centred; the other titles keep the default alignment and are padded instead
        cell = new PdfPCell(new Phrase("           KODE ", HeaderFontBold));
        cell_no.setRowspan(1);
        cell_no.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("                               NAMA PRODUCT", HeaderFontBold));
        cell_no.setRowspan(1);
        cell_no.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("                QTY ", HeaderFontBold));
        cell_no.setRowspan(1);
        cell_no.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        // no numbers the lines from 1 in list order; total adds up the printed quantities over all
        // lines.
        int i_cnt = 2;
        int no = 1;
        double total = 0;
        String UNIT = "";

        String PCODE = "";
        String PCODENAME = "";
        String B_QTY = "";

        for (FOrderD1Model dt : fOrderD1Models)
        {
            FMasterModel fMasterModel = new FMasterModel();
            // A fresh DAO reads the product master for each line, so the name column is whatever
            // that lookup returns for PCODE; the empty model made just before is replaced by it.
            fMasterModel = new FMasterDAOImpl(context).read(dt.getPCODE());

            PCODE = dt.getPCODE();
            PCODENAME = fMasterModel.getPCODENAME();
            cell = new PdfPCell(new Phrase(String.valueOf(no), HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);

            cell = new PdfPCell(new Phrase(PCODE, HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);

            cell = new PdfPCell(new Phrase(PCODENAME, HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);

            // With the main-unit converter on, UNITMAIN 1 to 5 picks the matching UNIT1 to UNIT5
            // name and QTY_MAIN is shown; any other UNITMAIN prints no unit name. With it off, the
            // quantity is QTY in the product's smallest unit as named by QtyHelper. For example
            // UNITMAIN 2 with UNIT2 BOX and QTY_MAIN 3 prints 3.0 BOX, since the quantity is a
            // double.
            double _qty = 0;
            if (App.isUsingQtyMainConverter()) { if (dt.getUNITMAIN()== 1) { UNIT = dt.getUNIT1(); } else if (dt.getUNITMAIN()== 2) { UNIT = dt.getUNIT2(); } else if (dt.getUNITMAIN()== 3) { UNIT = dt.getUNIT3(); } else if (dt.getUNITMAIN()== 4) { UNIT = dt.getUNIT4(); } else if (dt.getUNITMAIN()== 5) { UNIT = dt.getUNIT5(); } else { UNIT = ""; } _qty += dt.getQTY_MAIN(); }
            else { UNIT = QtyHelper.getSmallestUOMName(context, dt.getPCODE()); _qty += dt.getQTY(); }

            B_QTY =String.valueOf(_qty)+" "+UNIT;
            cell = new PdfPCell(new Phrase(B_QTY, HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(cell);

            i_cnt++;
            no++;

            total += _qty;
        }
        paragraph.add(table);

        // The footer is a separate two-column table: the TOTAL label on the left and the quantity
        // sum on the right.
        PdfPTable t_total = new PdfPTable(2);
        t_total.setWidthPercentage(98f);

        // The footer shows the summed quantities followed by the unit that UNIT held after the
        // last line; with no lines it reads 0.0 and an empty unit.
        PdfPCell cell_Footer = new PdfPCell(new Phrase(" TOTAL", HeaderFontBold));
        cell_Footer.setRowspan(1);
        cell_Footer.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell_Footer.setBorder(PdfPCell.BOTTOM | PdfPCell.LEFT);
        t_total.addCell(cell_Footer);

        // the second border call goes to the label cell, which is already added; the value cell keeps its default border
        PdfPCell cell_Footer_value = new PdfPCell(new Phrase(String.valueOf(total)+" "+UNIT, HeaderFontBold));
        cell_Footer_value.setRowspan(1);
        cell_Footer_value.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell_Footer.setBorder(PdfPCell.BOTTOM | PdfPCell.RIGHT);
        t_total.addCell(cell_Footer_value);

        paragraph.add(t_total);

        paragraph.add(new Phrase("\n"));

        // The caption row places the sender's caption on the left and the receiver's on the right,
        // matching the signature images and names below.
        PdfPTable t_signature = new PdfPTable(2);
        t_signature.setWidthPercentage(98f);

        cell = new PdfPCell(new Phrase("Hormat Kami,", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_signature.addCell(cell);

        cell = new PdfPCell(new Phrase("Diterima Oleh", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_signature.addCell(cell);

        paragraph.add(t_signature);

        paragraph.add(new Phrase("\n"));

        // The signature row always gets two cells, empty or holding an image, so the two-column
        // table has a complete row and is rendered even when no signature exists.
        PdfPTable t_signature_img = new PdfPTable(2);
        t_signature_img.setWidthPercentage(98f);

        PdfPCell cell_signature = new PdfPCell();
        cell_signature.setBorder(PdfPCell.NO_BORDER);

        PdfPCell cell_signature_cust = new PdfPCell();
        cell_signature_cust.setBorder(PdfPCell.NO_BORDER);

        // The SLS_SIGNATURE image is drawn only when the order header names a file and that file
        // exists in the image folder; it is forced to 40 by 30 points. An IOException while
        // reading it is printed and the cell stays empty; other image errors leave the method and
        // reach the caller's catch.
        if(!App.getfOrderHModel().getSLS_SIGNATURE().contentEquals(""))
        {
            if (new File(App.getImageFolder() + App.getfOrderHModel().getSLS_SIGNATURE()).exists()) {
                String Folder = App.getImageFolder();
                String PathImg = Folder + App.getfOrderHModel().getSLS_SIGNATURE();
                try {
                    Image signature = Image.getInstance(PathImg);
                    signature.setAlignment(Element.ALIGN_LEFT);
                    signature.scaleAbsolute(40, 30);
                    cell_signature.addElement(signature);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The SIGNATURE file from the order header follows the same rule and goes into the
        // right-hand cell.
        if(!App.getfOrderHModel().getSIGNATURE().contentEquals("")) {
            if (new File(App.getImageFolder() + App.getfOrderHModel().getSIGNATURE()).exists()) {
                String Folder = App.getImageFolder();
                String PathImg = Folder + App.getfOrderHModel().getSIGNATURE();
                try {
                    Image signature_cust = Image.getInstance(PathImg);
                    signature_cust.setAlignment(Element.ALIGN_RIGHT);
                    signature_cust.scaleAbsolute(40, 30);
                    cell_signature_cust.addElement(signature_cust);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
            t_signature_img.addCell(cell_signature);
            t_signature_img.addCell(cell_signature_cust);

        paragraph.add(t_signature_img);

        // The names under the signatures mirror the caption row: (Salesman) on the left,
        // (Pelanggan) on the right.
        PdfPTable t_buyer = new PdfPTable(2);
        t_buyer.setWidthPercentage(98f);

        cell = new PdfPCell(new Phrase("(Salesman)", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_buyer.addCell(cell);

        cell = new PdfPCell(new Phrase("(Pelanggan)", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_buyer.addCell(cell);

        paragraph.add(t_buyer);
    }

    /**
     * Same header, signature and caption blocks as the plain order, but the line table has five
     * columns with a UOM column listing the product's five unit names and a QTY column that prints
     * the line's XQTY text as it is. The footer sums each of the five slash-separated slots of
     * XQTY separately instead of giving one total.
     */
    private static void createTableOrderXqty(Context context, Paragraph paragraph, ArrayList<FOrderD1Model> fOrderD1Models) throws BadElementException, DocumentException
    {
        Font HeaderFont = new Font(Font.FontFamily.TIMES_ROMAN, 18.0f, Font.UNDERLINE, new BaseColor(0, 0, 0));
        Font HeaderFontBold = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD,new BaseColor(0,0,0));
        Font HeaderFontReg = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);

        PdfPTable t_header = new PdfPTable(3);
        t_header.setWidthPercentage(98f);

        // Header values come from the same sources as in the plain order layout: mobile config for
        // company name and NPWP, App's parameter, customer and order header models for the rest.
        PdfPCell cell = new PdfPCell(new Phrase(new MobileConfigDAOImpl(context).getCompanyName(), HeaderFontReg));
        cell.setColspan(20);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase(App.getfParamModel().getDISTADDR(), HeaderFontReg));
        cell.setColspan(21);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase(new MobileConfigDAOImpl(context).getNPWP(), HeaderFontReg));
        cell.setColspan(22);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("ORDER PENJUALAN", HeaderFont));
        cell.setColspan(25);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("Outlet       : "+App.getfCustmstModel().getCUSTNAME(), HeaderFontReg));
        cell.setColspan(28);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);//CUSTNAME

        cell = new PdfPCell(new Phrase("Alamat     : "+App.getfCustmstModel().getCUSTADD1(), HeaderFontReg));
        cell.setColspan(29);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);//CUSTADD

        cell = new PdfPCell(new Phrase("Tanggal    : "+App.getfOrderHModel().getORDERDATE(), HeaderFontReg));
        cell.setColspan(30);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("No.Order  : "+App.getfOrderHModel().getORDERNO(), HeaderFontReg));
        cell.setColspan(31);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("Sls ID       : "+App.getfParamModel().getSLSNO()+" / "+App.getfParamModel().getSLSNAME(), HeaderFontReg));
        cell.setColspan(32);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);//SLSNO

        // As in the plain layout, the header is in the paragraph before any line lookup, so a
        // failing line still leaves the header in the output.
        paragraph.add(t_header);
        paragraph.add(new Phrase("\n"));

        PdfPTable table = new PdfPTable(5);
        table.setWidthPercentage(98f);
        // Weights 1:2:5:2:1 add up to 11; the product name takes 5/11, and the QTY column, though
        // it holds the whole slash text, gets only 1/11.
        table.setWidths(new int[]{1, 2, 5,2,1});
        cell = new PdfPCell(new Phrase("NO. ", HeaderFontBold));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("           KODE ", HeaderFontBold));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("                               NAMA PRODUCT", HeaderFontBold));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("           UOM ", HeaderFontBold));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("    QTY ", HeaderFontBold));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        int i_cnt = 2;
        int no = 1;
        String UNIT = "";
        String PCODE = "";

        String[] s_UNIT;
        String PCODENAME = "";

        String UNIT1 = "";
        String UNIT2 = "";
        String UNIT3 = "";
        String UNIT4 = "";
        String UNIT5 = "";

        int U_UNIT1 = 0;
        int U_UNIT2 = 0;
        int U_UNIT3 = 0;
        int U_UNIT4 = 0;
        int U_UNIT5 = 0;

        for (FOrderD1Model dt : fOrderD1Models)
        {
            FMasterModel fMasterModel = new FMasterModel();
            fMasterModel = new FMasterDAOImpl(context).read(dt.getPCODE());

            // The unit names are reset for each line and an empty master unit becomes a dash, so
            // the UOM column always shows five slots, e.g. PCS/BOX/-/-/- for a product with two
            // units.
            UNIT1 = "";
            UNIT2 = "";
            UNIT3 = "";
            UNIT4 = "";
            UNIT5 = "";

            if(fMasterModel.getUNIT1().contentEquals("")){
                UNIT1 = "-";
            }else{
                UNIT1 = fMasterModel.getUNIT1();
            }
            if(fMasterModel.getUNIT2().contentEquals("")){
                UNIT2 = "-";
            }else{
                UNIT2 = fMasterModel.getUNIT2();
            }
            if(fMasterModel.getUNIT3().contentEquals("")){
                UNIT3 = "-";
            }else{
                UNIT3 = fMasterModel.getUNIT3();
            }
            if(fMasterModel.getUNIT4().contentEquals("")){
                UNIT4 = "-";
            }else{
                UNIT4 = fMasterModel.getUNIT4();
            }
            if(fMasterModel.getUNIT5().contentEquals("")){
                UNIT5 = "-";
            }else{
                UNIT5 = fMasterModel.getUNIT5();
            }

            // The number, code and name cells are built exactly as in the plain order layout.
            PCODE = dt.getPCODE();
            PCODENAME = fMasterModel.getPCODENAME();
            cell = new PdfPCell(new Phrase(String.valueOf(no), HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);

            cell = new PdfPCell(new Phrase(PCODE, HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);

            cell = new PdfPCell(new Phrase(PCODENAME, HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);

            double _qty = 0;
            if (App.isUsingQtyMainConverter()) {
                if (dt.getUNITMAIN() == 1) {
                    UNIT = dt.getUNIT1();
                }
                else if (dt.getUNITMAIN() == 2) {
                    UNIT = dt.getUNIT2();
                }
                else if (dt.getUNITMAIN() == 3) {
                    UNIT = dt.getUNIT3();
                }
                else if (dt.getUNITMAIN() == 4) {
                    UNIT = dt.getUNIT4();
                }
                else if (dt.getUNITMAIN() == 5) {
                    UNIT = dt.getUNIT5();
                }
                else {
                    UNIT = "";
                }

                _qty += dt.getQTY_MAIN();

            }
            else {
                UNIT = QtyHelper.getSmallestUOMName(context, dt.getPCODE());
                _qty += dt.getQTY();
            }

            // The five unit names are joined in UNIT1 to UNIT5 order, the same slot order the XQTY
            // text and the footer totals use.
            cell = new PdfPCell(new Phrase(UNIT1 +"/"+UNIT2 +"/"+UNIT3 +"/"+UNIT4 +"/"+UNIT5 , HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(cell);

            // XQTY is printed verbatim; it is the same text that is split into the per-unit totals
            // below.
            cell = new PdfPCell(new Phrase(dt.getXQTY(), HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(cell);

            i_cnt++;
            no++;

            s_UNIT = dt.getXQTY().split("/");

            U_UNIT1 += Integer.valueOf(s_UNIT[0]);
            U_UNIT2 += Integer.valueOf(s_UNIT[1]);
            U_UNIT3 += Integer.valueOf(s_UNIT[2]);
            U_UNIT4 += Integer.valueOf(s_UNIT[3]);
            U_UNIT5 += Integer.valueOf(s_UNIT[4]);

        }
        paragraph.add(table);

        // The total row is a two-column table with the label on the left and the five slot sums on
        // the right, in the same slot order as XQTY.
        PdfPTable t_total = new PdfPTable(2);
        t_total.setWidthPercentage(98f);

        PdfPCell cell_Footer = new PdfPCell(new Phrase(" TOTAL", HeaderFontBold));
        cell_Footer.setRowspan(1);
        cell_Footer.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell_Footer.setBorder(PdfPCell.BOTTOM | PdfPCell.LEFT);
        t_total.addCell(cell_Footer);

        // the second border call goes to the label cell, which is already added; the value cell keeps its default border
        PdfPCell cell_Footer_value = new PdfPCell(new Phrase(String.valueOf(U_UNIT1)+"/"+String.valueOf(U_UNIT2)+"/"+String.valueOf(U_UNIT3)+"/"+String.valueOf(U_UNIT4)+"/"+String.valueOf(U_UNIT5), HeaderFontBold));
        cell_Footer_value.setRowspan(1);
        cell_Footer_value.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell_Footer.setBorder(PdfPCell.BOTTOM | PdfPCell.RIGHT);
        t_total.addCell(cell_Footer_value);

        paragraph.add(t_total);

        paragraph.add(new Phrase("\n"));

        PdfPTable t_signature = new PdfPTable(2);
        t_signature.setWidthPercentage(98f);

        cell = new PdfPCell(new Phrase("Hormat Kami,", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_signature.addCell(cell);

        cell = new PdfPCell(new Phrase("Diterima Oleh", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_signature.addCell(cell);

        paragraph.add(t_signature);

        paragraph.add(new Phrase("\n"));

        PdfPTable t_signature_img = new PdfPTable(2);
        t_signature_img.setWidthPercentage(98f);

        PdfPCell cell_signature = new PdfPCell();
        cell_signature.setBorder(PdfPCell.NO_BORDER);

        PdfPCell cell_signature_cust = new PdfPCell();
        cell_signature_cust.setBorder(PdfPCell.NO_BORDER);

        // Signature images follow the same rules as in the plain order layout: a named file that
        // exists in the image folder, scaled to 40 by 30 points, an IOException only printed.
        if(!App.getfOrderHModel().getSLS_SIGNATURE().contentEquals(""))
        {
            if (new File(App.getImageFolder() + App.getfOrderHModel().getSLS_SIGNATURE()).exists()) {
                String Folder = App.getImageFolder();
                String PathImg = Folder + App.getfOrderHModel().getSLS_SIGNATURE();

                try {
                    Image signature = Image.getInstance(PathImg);
                    signature.setAlignment(Element.ALIGN_LEFT);
                    signature.scaleAbsolute(40, 30);
                    cell_signature.addElement(signature);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if(!App.getfOrderHModel().getSIGNATURE().contentEquals("")) {
            if (new File(App.getImageFolder() + App.getfOrderHModel().getSIGNATURE()).exists()) {
                String Folder = App.getImageFolder();
                String PathImg = Folder + App.getfOrderHModel().getSIGNATURE();

                try {
                    Image signature_cust = Image.getInstance(PathImg);
                    signature_cust.setAlignment(Element.ALIGN_RIGHT);
                    signature_cust.scaleAbsolute(40, 30);
                    cell_signature_cust.addElement(signature_cust);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        t_signature_img.addCell(cell_signature);
        t_signature_img.addCell(cell_signature_cust);

        paragraph.add(t_signature_img);

        PdfPTable t_buyer = new PdfPTable(2);
        t_buyer.setWidthPercentage(98f);

        cell = new PdfPCell(new Phrase("(Salesman)", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_buyer.addCell(cell);

        cell = new PdfPCell(new Phrase("(Pelanggan)", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_buyer.addCell(cell);

        paragraph.add(t_buyer);
    }

    /**
     * Lays out the invoice: a header with a cash or credit title, a seven-column line table with
     * quantity, price with PPN added, discount and line amount, a total row, a summary table with
     * gross, discount, nett and the payments already recorded against the invoice, then gift and
     * sample lists and the signature block. Header values come from App's current sale header and
     * customer, so those must be loaded first.
     */
    private static void createTableCanvas(Context context, Paragraph paragraph, ArrayList<FJualD1Model> fJualD1Model) throws BadElementException, DocumentException
    {
        Font HeaderFont = new Font(Font.FontFamily.TIMES_ROMAN, 18.0f, Font.UNDERLINE, new BaseColor(0, 0, 0));
        Font HeaderFontBold = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD,new BaseColor(0,0,0));
        Font HeaderFontReg = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);

        PdfPTable t_header = new PdfPTable(3);
        t_header.setWidthPercentage(98f);

        PdfPCell cell = new PdfPCell(new Phrase(new MobileConfigDAOImpl(context).getCompanyName(), HeaderFontReg));
        cell.setColspan(20);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase(App.getfParamModel().getDISTADDR(), HeaderFontReg));
        cell.setColspan(21);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase(new MobileConfigDAOImpl(context).getNPWP(), HeaderFontReg));
        cell.setColspan(22);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        String TAX = "";
        // The title is FAKTUR TUNAI only when a receivable record exists for this customer and
        // order and its remaining total is exactly 0; a missing record or any open amount gives
        // FAKTUR KREDIT. The check is an exact equality on the returned number, so a leftover as
        // small as 0.01 already counts as credit.
        if(new FPiutangDAOImpl(context).getTotalResidual(App.getfJualHModel().getORDERNO(), App.getfCustmstModel().getCUSTNO()) == 0 && new FPiutangDAOImpl(context).isExist(App.getfCustmstModel().getCUSTNO(), App.getfJualHModel().getORDERNO()))
        {
            TAX = "FAKTUR TUNAI";
        }
        else
        {
            TAX = "FAKTUR KREDIT";
        }

        cell = new PdfPCell(new Phrase(TAX, HeaderFont));
        cell.setColspan(25);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("Outlet        : "+App.getfCustmstModel().getCUSTNAME(), HeaderFontReg));
        cell.setColspan(28);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);//CUSTNAME

        cell = new PdfPCell(new Phrase("Alamat      : "+App.getfCustmstModel().getCUSTADD1(), HeaderFontReg));
        cell.setColspan(29);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);//CUSTADD

        // The invoice header takes date and number from App's sale header, not from the order
        // header that the order printouts use.
        cell = new PdfPCell(new Phrase("Tanggal     : "+App.getfJualHModel().getORDERDATE(), HeaderFontReg));
        cell.setColspan(30);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("No.Faktur  : "+App.getfJualHModel().getORDERNO(), HeaderFontReg));
        cell.setColspan(31);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        // The header is in the paragraph before the line table is built, so it survives a later
        // lookup failure.
        paragraph.add(t_header);
        paragraph.add(new Phrase("\n"));

        PdfPTable table = new PdfPTable(7);
        table.setWidthPercentage(98f);
        // Seven weights 1:2:6:2:2:1:2 add up to 16, so the product name takes 6/16 of the width
        // and the discount column 1/16.
        table.setWidths(new int[]{1, 2, 6, 2, 2, 1, 2});
        cell = new PdfPCell(new Phrase("NO. ", HeaderFontBold));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(" KODE", HeaderFontBold));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("    NAMA PRODUCT", HeaderFontBold));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(" QTY", HeaderFontBold));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("Price (Incl. PPN)", HeaderFontBold));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        PdfPCell cell_disc = new PdfPCell(new Phrase(" Disc", HeaderFontBold));
        cell_disc.setRowspan(1);
        cell_disc.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell_disc);

        // the alignment call goes to the Disc cell, so the Total title keeps the default alignment
        cell = new PdfPCell(new Phrase(" Total", HeaderFontBold));
        cell.setRowspan(1);
        cell_disc.setHorizontalAlignment(Element.ALIGN_CENTER);
        table.addCell(cell);

        int i_cnt = 2;
        int no = 1;
        double total = 0;
        String UNIT = "";
        String PCODE = "";
        String PCODENAME = "";
        String B_QTY = "";

        // Each line reads its product name from the master table by PCODE, as in the order
        // printouts.
        for (FJualD1Model dt : fJualD1Model)
        {
            FMasterModel fMasterModel = new FMasterModel();
            fMasterModel = new FMasterDAOImpl(context).read(dt.getPCODE());

            PCODE = dt.getPCODE();
            PCODENAME = fMasterModel.getPCODENAME();
            cell = new PdfPCell(new Phrase(String.valueOf(no), HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);

            cell = new PdfPCell(new Phrase(PCODE, HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);

            cell = new PdfPCell(new Phrase(PCODENAME, HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);

            // All four values start at 0 on every line, so nothing carries over from the previous
            // line.
            double PRICE = 0, _qty = 0, PPN = 0, Disc = 0;

            if (App.isUsingQtyMainConverter())
            {
                // The price column runs opposite to the unit index. UNITMAIN 1 takes SELLPRICE5, 2
                // takes SELLPRICE4, 3 takes SELLPRICE3, 4 takes SELLPRICE2 and 5 takes SELLPRICE1.
                // A value outside 1–5 leaves the unit empty and PRICE at 0, so the printed price
                // is 0.
                if (dt.getUNITMAIN() == 1)
                {
                    UNIT = dt.getUNIT1();
                    PRICE = dt.getSELLPRICE5();
                }
                else if (dt.getUNITMAIN() == 2)
                {
                    UNIT = dt.getUNIT2();
                    PRICE = dt.getSELLPRICE4();
                }
                else if (dt.getUNITMAIN() == 3)
                {
                    UNIT = dt.getUNIT3();
                    PRICE = dt.getSELLPRICE3();
                }
                else if (dt.getUNITMAIN() == 4)
                {
                    UNIT = dt.getUNIT4();
                    PRICE = dt.getSELLPRICE2();
                }
                else if (dt.getUNITMAIN() == 5)
                {
                    UNIT = dt.getUNIT5();
                    PRICE = dt.getSELLPRICE1();
                }
                else
                {
                    UNIT = "";
                }

                _qty += dt.getQTY_MAIN();
                // PPN is SPPN divided by 10000 times the chosen unit price; for example SPPN 1100
                // and PRICE 20000 give 0.11 × 20000 = 2200, and the price column shows 22200
                // through CurrencyHelper.
                PPN = dt.getSPPN() / 10000.0 * PRICE;
            }
            else {
                // Without the converter the line is labelled and priced in unit 3: UNIT3 with
                // SELLPRICE3, the quantity is QTY, and PPN uses the same formula on SELLPRICE3.
                UNIT = dt.getUNIT3();
                _qty += dt.getQTY();
                PRICE = dt.getSELLPRICE3();
                PPN = dt.getSELLPRICE3() * (dt.getSPPN() / 10000.0);
            }

            // A promo line shows its PROMOTVALUE; any other line shows the discount total stored
            // for this order and product in the discount detail table. The value goes through
            // String.valueOf, not CurrencyHelper, so 2500 prints as 2500.0.
            if(dt.getFLAG_PROMO().contentEquals("Y"))
            {
                Disc = dt.getPROMOTVALUE();
            }
            else
            {
                Disc = new SfaFJualDiscDDAOImpl(context).getTotalDiscount(dt.getORDERNO(), dt.getPCODE());
            }

            B_QTY = String.valueOf(_qty)+" "+UNIT;

            cell = new PdfPCell(new Phrase(B_QTY, HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);

            cell = new PdfPCell(new Phrase(CurrencyHelper.doubleToCurrency(PRICE+PPN), HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);

            cell = new PdfPCell(new Phrase(String.valueOf(Disc), HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);

            // The Total column prints the stored AMOUNT of the line; it is not computed from the
            // quantity, price and discount shown beside it.
            cell = new PdfPCell(new Phrase(CurrencyHelper.doubleToCurrency(dt.getAMOUNT()), HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.addCell(cell);

            i_cnt++;
            no++;

            // total sums the quantities of all lines as plain numbers, whatever unit each line
            // used.
            total += _qty;
        }

        // The closing row fills all seven columns: the label, two blank cells, the summed quantity
        // with the unit left from the last line under QTY, and three blank cells. Filling every
        // column keeps the row complete so it renders, and the side borders frame it.
        cell = new PdfPCell(new Phrase("Total", HeaderFontBold));
        cell.setRowspan(i_cnt);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.LEFT);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("", HeaderFontBold));
        cell.setRowspan(i_cnt);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("", HeaderFontBold));
        cell.setRowspan(i_cnt);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(PdfPCell.NO_BORDER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(String.valueOf(total)+" "+UNIT, HeaderFontBold));
        cell.setRowspan(i_cnt);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(PdfPCell.LEFT | PdfPCell.RIGHT);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("", HeaderFontBold));
        cell.setRowspan(i_cnt);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(PdfPCell.NO_BORDER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("", HeaderFontBold));
        cell.setRowspan(i_cnt);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(PdfPCell.NO_BORDER);
        table.addCell(cell);

        cell = new PdfPCell(new Phrase("", HeaderFontBold));
        cell.setRowspan(i_cnt);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(PdfPCell.RIGHT);
        table.addCell(cell);

        paragraph.add(table);

        PdfPTable t_total = new PdfPTable(2);
        t_total.setWidthPercentage(98f);

        // The summary reads its figures from the DAOs by order number instead of summing the
        // printed lines: readBrutAmount for gross, the discount header summary plus readPromo for
        // the discount, and readAmount for nett.
        double TOTAL_ORDER = new FJualD1DAOImpl(context).readBrutAmount(App.getfJualHModel().getORDERNO());

        PdfPCell cell_Footer = new PdfPCell(new Phrase("TOTAL GROSS (sebelum disc)", HeaderFontBold));
        cell_Footer.setRowspan(1);
        cell_Footer.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell_Footer.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM | PdfPCell.LEFT);
        t_total.addCell(cell_Footer);

        cell_Footer = new PdfPCell(new Phrase(CurrencyHelper.doubleToCurrency(TOTAL_ORDER), HeaderFontBold));
        cell_Footer.setRowspan(1);
        cell_Footer.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell_Footer.setBorder(PdfPCell.TOP | PdfPCell.BOTTOM | PdfPCell.RIGHT);
        t_total.addCell(cell_Footer);

        // The discount figure is the sum of two reads; for example a header discount summary of
        // 5000 plus a promo total of 1000 prints 6000 after currency formatting.
        double TOTAL_AMOUNT = new SfaFJualDiscHDAOImpl(context).readSummary(App.getfJualHModel().getORDERNO())+new FJualD1DAOImpl(context).readPromo(App.getfJualHModel().getORDERNO());
        cell_Footer = new PdfPCell(new Phrase("Sales Deal (discount)", HeaderFontBold));
        cell_Footer.setRowspan(2);
        cell_Footer.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell_Footer.setBorder(PdfPCell.BOTTOM | PdfPCell.LEFT);
        t_total.addCell(cell_Footer);

        cell_Footer = new PdfPCell(new Phrase(CurrencyHelper.doubleToCurrency(TOTAL_AMOUNT), HeaderFontBold));
        cell_Footer.setRowspan(2);
        cell_Footer.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell_Footer.setBorder(PdfPCell.BOTTOM | PdfPCell.RIGHT);
        t_total.addCell(cell_Footer);

        double TOTAL_AMOUNT_DISPLAY = new FJualD1DAOImpl(context).readAmount(App.getfJualHModel().getORDERNO());

        cell_Footer = new PdfPCell(new Phrase("TOTAL NETT", HeaderFontBold));
        cell_Footer.setRowspan(3);
        cell_Footer.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell_Footer.setBorder(PdfPCell.BOTTOM | PdfPCell.LEFT);
        t_total.addCell(cell_Footer);

        cell_Footer = new PdfPCell(new Phrase(CurrencyHelper.doubleToCurrency(TOTAL_AMOUNT_DISPLAY), HeaderFontBold));
        cell_Footer.setRowspan(3);
        cell_Footer.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell_Footer.setBorder(PdfPCell.BOTTOM | PdfPCell.RIGHT);
        t_total.addCell(cell_Footer);//FILL TOTAL AMOUNT NETT

        // A fixed PPN note sits under the totals with an empty partner cell so the two-column row
        // is complete.
        cell_Footer = new PdfPCell(new Phrase("Harga Sudah termasuk PPN 11 %", HeaderFontReg));
        cell_Footer.setRowspan(5);
        cell_Footer.setBorder(PdfPCell.NO_BORDER);
        cell_Footer.setHorizontalAlignment(Element.ALIGN_LEFT);
        t_total.addCell(cell_Footer);

        cell_Footer = new PdfPCell(new Phrase(""));
        cell_Footer.setRowspan(5);
        cell_Footer.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell_Footer.setBorder(PdfPCell.NO_BORDER);
        t_total.addCell(cell_Footer);

        i_cnt = 6;
        ArrayList<PiutangObject> piutangObjects = new ArrayList<>();
        // Payments already recorded are read by the sale's INVNO, not its order number; each known
        // TYPE adds a label and its USEDAMOUNT as currency.
        piutangObjects = new FArDAOImpl(context).readPiutangAll(App.getfJualHModel().getINVNO());

        for (PiutangObject piutangObject : piutangObjects)
        {
            // U, C, G, T and O map to cash, cheque, giro, transfer and others labels; a TYPE
            // outside these adds no row, so the table stays in whole pairs.
            if(piutangObject.getTYPE().contentEquals("U"))
            {
                cell_Footer = new PdfPCell(new Phrase("Pembayaran Cash", HeaderFontReg));
                cell_Footer.setRowspan(i_cnt);
                cell_Footer.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell_Footer.setBorder(PdfPCell.NO_BORDER);
                t_total.addCell(cell_Footer);

                cell_Footer = new PdfPCell(new Phrase(CurrencyHelper.doubleToCurrency(piutangObject.getUSEDAMOUNT()), HeaderFontReg));
                cell_Footer.setRowspan(i_cnt);
                cell_Footer.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cell_Footer.setBorder(PdfPCell.NO_BORDER);
                t_total.addCell(cell_Footer);
            }

            else if(piutangObject.getTYPE().contentEquals("C"))
            {
                cell_Footer = new PdfPCell(new Phrase("Pembayaran Cheque", HeaderFontReg));
                cell_Footer.setRowspan(i_cnt);
                cell_Footer.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell_Footer.setBorder(PdfPCell.NO_BORDER);
                t_total.addCell(cell_Footer);

                cell_Footer = new PdfPCell(new Phrase(CurrencyHelper.doubleToCurrency(piutangObject.getUSEDAMOUNT()), HeaderFontReg));
                cell_Footer.setRowspan(i_cnt);
                cell_Footer.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cell_Footer.setBorder(PdfPCell.NO_BORDER);
                t_total.addCell(cell_Footer);
            }

            else if(piutangObject.getTYPE().contentEquals("G"))
            {
                cell_Footer = new PdfPCell(new Phrase("Pembayaran Giro", HeaderFontReg));
                cell_Footer.setRowspan(i_cnt);
                cell_Footer.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell_Footer.setBorder(PdfPCell.NO_BORDER);
                t_total.addCell(cell_Footer);

                cell_Footer = new PdfPCell(new Phrase(CurrencyHelper.doubleToCurrency(piutangObject.getUSEDAMOUNT()), HeaderFontReg));
                cell_Footer.setRowspan(i_cnt);
                cell_Footer.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cell_Footer.setBorder(PdfPCell.NO_BORDER);
                t_total.addCell(cell_Footer);
            }

            else if(piutangObject.getTYPE().contentEquals("T"))
            {
                cell_Footer = new PdfPCell(new Phrase("Pembayaran Transfer", HeaderFontReg));
                cell_Footer.setRowspan(i_cnt);
                cell_Footer.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell_Footer.setBorder(PdfPCell.NO_BORDER);
                t_total.addCell(cell_Footer);

                cell_Footer = new PdfPCell(new Phrase(CurrencyHelper.doubleToCurrency(piutangObject.getUSEDAMOUNT()), HeaderFontReg));
                cell_Footer.setRowspan(i_cnt);
                cell_Footer.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cell_Footer.setBorder(PdfPCell.NO_BORDER);
                t_total.addCell(cell_Footer);
            }

            else if(piutangObject.getTYPE().contentEquals("O"))
            {
                cell_Footer = new PdfPCell(new Phrase("Pembayaran Others", HeaderFontReg));
                cell_Footer.setRowspan(i_cnt);
                cell_Footer.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell_Footer.setBorder(PdfPCell.NO_BORDER);
                t_total.addCell(cell_Footer);

                cell_Footer = new PdfPCell(new Phrase(CurrencyHelper.doubleToCurrency(piutangObject.getUSEDAMOUNT()), HeaderFontReg));
                cell_Footer.setRowspan(i_cnt);
                cell_Footer.setHorizontalAlignment(Element.ALIGN_RIGHT);
                cell_Footer.setBorder(PdfPCell.NO_BORDER);
                t_total.addCell(cell_Footer);
            }

            i_cnt++;
        }


        paragraph.add(t_total);
        paragraph.add(new Phrase("\n"));

        // Gifts and samples are one-column tables, so the product name and its QTY_MAIN each take
        // a full-width row, name above quantity.
        PdfPTable t_GIFT = new PdfPTable(1);
        t_GIFT.setWidthPercentage(98f);

        cell = new PdfPCell(new Phrase("Gift : ", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_GIFT.addCell(cell);

        cell = new PdfPCell(new Phrase("", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_GIFT.addCell(cell);

        ArrayList<FJualD1Model> fJualD1ModelGIFT = new ArrayList<>();
        i_cnt = 2;
        // Gifts and samples come from the same query with its two flag arguments swapped: N and Y
        // for gifts, Y and N for samples.
        fJualD1ModelGIFT = new FJualD1DAOImpl(context).readAllGiftSample(App.getfJualHModel().getORDERNO(), "N", "Y");
        for (FJualD1Model fjualModel : fJualD1ModelGIFT)
        {
            FMasterModel fMasterModel = new FMasterModel();
            // Gift and sample names come from the product master by PCODE, as for the sale lines.
            fMasterModel = new FMasterDAOImpl(context).read(fjualModel.getPCODE());

            cell = new PdfPCell(new Phrase(fMasterModel.getPCODENAME(), HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            t_GIFT.addCell(cell);

            cell = new PdfPCell(new Phrase(String.valueOf(fjualModel.getQTY_MAIN()), HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            t_GIFT.addCell(cell);

            i_cnt++;
        }
        paragraph.add(t_GIFT);

        paragraph.add(new Phrase("\n"));

        PdfPTable t_SAMPLE = new PdfPTable(1);
        t_SAMPLE.setWidthPercentage(98f);

        cell = new PdfPCell(new Phrase("Sample : ", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_SAMPLE.addCell(cell);

        cell = new PdfPCell(new Phrase("", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_SAMPLE.addCell(cell);

        ArrayList<FJualD1Model> fJualD1ModelSAMPLE = new ArrayList<>();
        i_cnt = 2;
        // Same query as the gift list, with the flag arguments swapped, so one product row lands
        // in one list or the other by its flags.
        fJualD1ModelSAMPLE = new FJualD1DAOImpl(context).readAllGiftSample(App.getfJualHModel().getORDERNO(), "Y", "N");
        for (FJualD1Model fjualModelSample : fJualD1ModelSAMPLE)
        {
            FMasterModel fMasterModel = new FMasterModel();
            fMasterModel = new FMasterDAOImpl(context).read(fjualModelSample.getPCODE());

            cell = new PdfPCell(new Phrase(fMasterModel.getPCODENAME(), HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            t_SAMPLE.addCell(cell);

            cell = new PdfPCell(new Phrase(String.valueOf(fjualModelSample.getQTY_MAIN()), HeaderFontReg));
            cell.setRowspan(i_cnt);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            t_SAMPLE.addCell(cell);

            i_cnt++;
        }
        paragraph.add(t_SAMPLE);

        paragraph.add(new Phrase("\n"));

        PdfPTable t_signature = new PdfPTable(2);
        t_signature.setWidthPercentage(98f);

        cell = new PdfPCell(new Phrase("Hormat Kami,", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_signature.addCell(cell);

        cell = new PdfPCell(new Phrase("Diterima Oleh", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_signature.addCell(cell);

        paragraph.add(t_signature);

        paragraph.add(new Phrase("\n"));

        PdfPTable t_signature_img = new PdfPTable(2);
        t_signature_img.setWidthPercentage(98f);

        PdfPCell cell_signature = new PdfPCell();
        cell_signature.setBorder(PdfPCell.NO_BORDER);

        PdfPCell cell_signature_cust = new PdfPCell();
        cell_signature_cust.setBorder(PdfPCell.NO_BORDER);

        // Signature files are taken from App's sale header instead of the order header; the
        // existence check, 40 by 30 point size and IOException handling match the order printouts.
        if(!App.getfJualHModel().getSLS_SIGNATURE().contentEquals(""))
        {
            if (new File(App.getImageFolder() + App.getfJualHModel().getSLS_SIGNATURE()).exists()) {
                String Folder = App.getImageFolder();
                String PathImg = Folder + App.getfJualHModel().getSLS_SIGNATURE();
                try {
                    Image signature = Image.getInstance(PathImg);
                    signature.setAlignment(Element.ALIGN_LEFT);
                    signature.scaleAbsolute(40, 30);
                    cell_signature.addElement(signature);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if(!App.getfJualHModel().getSIGNATURE().contentEquals("")) {
            if (new File(App.getImageFolder() + App.getfJualHModel().getSIGNATURE()).exists()) {
                String Folder = App.getImageFolder();
                String PathImg = Folder + App.getfJualHModel().getSIGNATURE();
                try {
                    Image signature_cust = Image.getInstance(PathImg);
                    signature_cust.setAlignment(Element.ALIGN_RIGHT);
                    signature_cust.scaleAbsolute(40, 30);
                    cell_signature_cust.addElement(signature_cust);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        t_signature_img.addCell(cell_signature);
        t_signature_img.addCell(cell_signature_cust);

        paragraph.add(t_signature_img);

        PdfPTable t_buyer = new PdfPTable(2);
        t_buyer.setWidthPercentage(98f);

        cell = new PdfPCell(new Phrase("(Salesman)", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_buyer.addCell(cell);

        cell = new PdfPCell(new Phrase("(Pelanggan)", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_buyer.addCell(cell);

        paragraph.add(t_buyer);
    }

    /**
     * Lays out the collection receipt: a header with distributor name and address, the title,
     * invoice number, transaction date, outlet and salesman, then one line per payment, where
     * cheque, giro and transfer lines also show bank and due date. After that come the invoice
     * amount, the total collected, a LUNAS or TIDAK LUNAS status, blank signature spaces and the
     * print time.
     */
    private static void createTablePayment(Context context, Paragraph paragraph, FPiutangModel fPiutangModel) throws BadElementException, DocumentException
    {
        Font HeaderFont = new Font(Font.FontFamily.TIMES_ROMAN, 18.0f, Font.UNDERLINE, new BaseColor(0, 0, 0));
        Font HeaderFontBold = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD,new BaseColor(0,0,0));
        Font HeaderFontReg = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);

        PdfPTable t_header = new PdfPTable(3);
        t_header.setWidthPercentage(98f);

        // The receipt header shows DISTNM from App's parameters where the order and invoice
        // printouts show the configured company name.
        PdfPCell cell = new PdfPCell(new Phrase(App.getfParamModel().getDISTNM(), HeaderFontReg));
        cell.setColspan(20);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase(App.getfParamModel().getDISTADDR(), HeaderFontReg));
        cell.setColspan(21);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("BUKTI PENAGIHAN", HeaderFont));
        cell.setColspan(25);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        // Only the invoice number and the invoice amount come from the fPiutangModel argument; the
        // date is App's parameter TRANSDATE and the outlet is App's current customer.
        cell = new PdfPCell(new Phrase("Inv No      : "+fPiutangModel.getINVNO(), HeaderFontReg));
        cell.setColspan(28);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("Date          : "+App.getfParamModel().getTRANSDATE(), HeaderFontReg));
        cell.setColspan(30);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);//TRANSDATE

        cell = new PdfPCell(new Phrase("Outlet       : "+App.getfCustmstModel().getCUSTNAME(), HeaderFontReg));
        cell.setColspan(28);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("SlsNo       : "+App.getfParamModel().getSLSNO()+" / "+App.getfParamModel().getSLSNAME(), HeaderFontReg));
        cell.setColspan(32);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        // An empty cell with only a bottom border draws a separator line under the header block.
        cell = new PdfPCell(new Phrase("", HeaderFontReg));
        cell.setColspan(32);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.BOTTOM);
        t_header.addCell(cell);

        paragraph.add(t_header);

        // Each section is its own table added to the paragraph in turn, so this table holds only
        // the Keterangan caption and another separator line.
        t_header = new PdfPTable(3);
        t_header.setWidthPercentage(98f);

        cell = new PdfPCell(new Phrase("Keterangan        ", HeaderFontReg));
        cell.setColspan(32);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("", HeaderFontReg));
        cell.setColspan(32);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.BOTTOM);
        t_header.addCell(cell);

        paragraph.add(t_header);

        t_header = new PdfPTable(2);
        t_header.setWidthPercentage(98f);

        // ResidualAmount collects every payment amount found for the invoice; TOTAL_PIUTANG only
        // holds the amount most recently added.
        Double ResidualAmount = 0.0;
        double TOTAL_PIUTANG = 0;

        // Cash counts toward the collected sum only when CASTAMOUNT is above 0, but the Tunai line
        // below prints it in every case, including a zero amount.
        if(new FArDAOImpl(context).read(fPiutangModel.getINVNO()).getCASTAMOUNT() > 0)
        {
            TOTAL_PIUTANG = new FArDAOImpl(context).read(fPiutangModel.getINVNO()).getCASTAMOUNT();
            ResidualAmount += TOTAL_PIUTANG;
        }

        cell = new PdfPCell(new Phrase("Tunai       : "+new FArDAOImpl(context).read(fPiutangModel.getINVNO()).getCASTAMOUNT(), HeaderFontReg));
        cell.setColspan(32);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        // The cheque list is keyed by the INVNO of the fPiutangModel argument, while the giro,
        // transfer, others, retur and cndn lists below use App.getfPiutangModel(); the two are
        // expected to name the same invoice for the receipt to add up.
        for(FArCheqModel fArCheqModel : new FArCheqDAOImpl(context).readAll(fPiutangModel.getINVNO(), App.getfCustmstModel().getCUSTNO()))
        {
            FCheqModel fCheqModel = new FCheqModel();

            cell = new PdfPCell(new Phrase("Cheq               : "+fArCheqModel.getUSEDAMOUNT(), HeaderFontReg));
            cell.setColspan(32);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setBorder(PdfPCell.NO_BORDER);
            t_header.addCell(cell);

            // Each cheque line is followed by the bank description, found from the cheque record's
            // BANKNM through FBankDAOImpl, and the cheque's due date.
            fCheqModel = new FCheqDAOImpl(context).read(fArCheqModel.getCEKNO(), App.getfCustmstModel().getCUSTNO());

            cell = new PdfPCell(new Phrase("Bank               : "+new FBankDAOImpl(context).read(fCheqModel.getBANKNM()).getKET(), HeaderFontReg));
            cell.setColspan(32);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setBorder(PdfPCell.NO_BORDER);
            t_header.addCell(cell);

            cell = new PdfPCell(new Phrase("TglJT              : "+fCheqModel.getCEKDUEDATE(), HeaderFontReg));
            cell.setColspan(32);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setBorder(PdfPCell.NO_BORDER);
            t_header.addCell(cell);

            TOTAL_PIUTANG = fArCheqModel.getUSEDAMOUNT();
            ResidualAmount += TOTAL_PIUTANG;
        }

        for(FArGiroModel fArGiroModel : new FArGiroDAOImpl(context).readAll(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO()))
        {
            FGiroModel fGiroModel = new FGiroModel();

            cell = new PdfPCell(new Phrase("Giro                : " + fArGiroModel.getUSEDAMOUNT(), HeaderFontReg));
            cell.setColspan(32);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setBorder(PdfPCell.NO_BORDER);
            t_header.addCell(cell);

            // Giro lines follow the cheque pattern: amount, then the bank description from the
            // giro record's BANKNM, then its CEKDUEDATE.
            fGiroModel = new FGiroDAOImpl(context).read(fArGiroModel.getCEKNO(), App.getfCustmstModel().getCUSTNO());

            cell = new PdfPCell(new Phrase("Bank               : "+new FBankDAOImpl(context).read(fGiroModel.getBANKNM()).getKET(), HeaderFontReg));
            cell.setColspan(32);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setBorder(PdfPCell.NO_BORDER);
            t_header.addCell(cell);

            cell = new PdfPCell(new Phrase("TglJT              : "+fGiroModel.getCEKDUEDATE(), HeaderFontReg));
            cell.setColspan(32);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setBorder(PdfPCell.NO_BORDER);
            t_header.addCell(cell);

            TOTAL_PIUTANG = fArGiroModel.getUSEDAMOUNT();
            ResidualAmount += TOTAL_PIUTANG;
        }

        for(FArTransModel fArTransModel : new FArTransDAOImpl(context).readAll(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO()))
        {
            FTransModel fTransModel = new FTransModel();

            cell = new PdfPCell(new Phrase("Transfer          : " + fArTransModel.getUSEDAMOUNT(), HeaderFontReg));
            cell.setColspan(32);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setBorder(PdfPCell.NO_BORDER);
            t_header.addCell(cell);

            // For transfers the TglJT line shows the transfer record's TRANSDATE rather than a due
            // date.
            fTransModel = new FTransDAOImpl(context).read(fArTransModel.getTRANSNO(), App.getfCustmstModel().getCUSTNO());

            cell = new PdfPCell(new Phrase("Bank               : "+new FBankDAOImpl(context).read(fTransModel.getBANKNM()).getKET(), HeaderFontReg));
            cell.setColspan(32);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setBorder(PdfPCell.NO_BORDER);
            t_header.addCell(cell);

            cell = new PdfPCell(new Phrase("TglJT              : "+fTransModel.getTRANSDATE(), HeaderFontReg));
            cell.setColspan(32);
            cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            cell.setBorder(PdfPCell.NO_BORDER);
            t_header.addCell(cell);

            TOTAL_PIUTANG = fArTransModel.getUSEDAMOUNT();
            ResidualAmount += TOTAL_PIUTANG;
        }

        // Others, retur and cndn amounts add to the collected sum but print no line of their own,
        // so the collected figure can be larger than the lines shown above it.
        for(FArOthersModel fArOthersModel : new FArOthersDAOImpl(context).readOthersList(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO()))
        {
            TOTAL_PIUTANG = fArOthersModel.getNOMINAL();
            ResidualAmount += TOTAL_PIUTANG;
        }

        for (FArReturModel fArReturModel : new FArReturDAOImpl(context).readAPaymentReturList(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO()))
        {
            TOTAL_PIUTANG = fArReturModel.getUSEDAMOUNT();
            ResidualAmount += TOTAL_PIUTANG;
        }

        for (FArCndnModel fArCndnModel : new FArCndnDAOImpl(context).readAPaymentCndnList(App.getfPiutangModel().getINVNO(), App.getfCustmstModel().getCUSTNO()))
        {
            TOTAL_PIUTANG = fArCndnModel.getUSEDAMOUNT();
            ResidualAmount += TOTAL_PIUTANG;
        }

        // A bottom-bordered empty cell closes the payment section with a separator line.
        cell = new PdfPCell(new Phrase("", HeaderFontReg));
        cell.setColspan(32);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.BOTTOM);
        t_header.addCell(cell);

        paragraph.add(t_header);

        t_header = new PdfPTable(2);
        t_header.setWidthPercentage(98f);

        // Amounts here are joined to the text by string concatenation, not CurrencyHelper, so they
        // print as raw numbers without grouping.
        cell = new PdfPCell(new Phrase("Nilai Tagihan   : Rp. " +fPiutangModel.getINVAMOUNT(), HeaderFontReg));
        cell.setColspan(32);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("Tertagih                : Rp. " +ResidualAmount, HeaderFontReg));
        cell.setColspan(32);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        String PIUTANG_AMOUNT = "";
        // The status is LUNAS when the collected sum reaches the invoice amount; for example cash
        // 50000 and a cheque of 30000 against an INVAMOUNT of 80000 give 80000 ≥ 80000 and LUNAS,
        // while a total of 79999 gives TIDAK LUNAS.
        if(ResidualAmount >= fPiutangModel.getINVAMOUNT())
        {
            PIUTANG_AMOUNT = "LUNAS";
        }
        else
        {
            PIUTANG_AMOUNT = "TIDAK LUNAS";
        }

        cell = new PdfPCell(new Phrase(PIUTANG_AMOUNT, HeaderFontReg));
        cell.setColspan(32);
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        paragraph.add(t_header);
        // The double line break leaves extra room between the status and the signature captions.
        paragraph.add(new Phrase("\n\n"));

        PdfPTable t_SIGNATURE = new PdfPTable(2);
        t_SIGNATURE.setWidthPercentage(98f);

        cell = new PdfPCell(new Phrase("Outlet,", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_SIGNATURE.addCell(cell);

        cell = new PdfPCell(new Phrase("Salesman", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_SIGNATURE.addCell(cell);

        paragraph.add(t_SIGNATURE);
        paragraph.add(new Phrase("\n"));

        t_SIGNATURE = new PdfPTable(2);
        t_SIGNATURE.setWidthPercentage(98f);

        // Unlike the order and invoice printouts, the receipt draws no signature images: both
        // cells stay empty and leave writing space between the captions and the brackets.
        PdfPCell cell_signature = new PdfPCell();
        cell_signature.setBorder(PdfPCell.NO_BORDER);

        PdfPCell cell_signature_cust = new PdfPCell();
        cell_signature_cust.setBorder(PdfPCell.NO_BORDER);

        t_SIGNATURE.addCell(cell_signature);
        t_SIGNATURE.addCell(cell_signature_cust);

        paragraph.add(t_SIGNATURE);

        t_SIGNATURE = new PdfPTable(2);
        t_SIGNATURE.setWidthPercentage(98f);

        // The bracketed blanks are placeholders for names to be written by hand under each
        // signature space.
        cell = new PdfPCell(new Phrase("(          )", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_SIGNATURE.addCell(cell);

        cell = new PdfPCell(new Phrase("(         )", HeaderFontReg));
        cell.setRowspan(1);
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_SIGNATURE.addCell(cell);

        paragraph.add(t_SIGNATURE);
        paragraph.add(new Phrase("\n"));

        t_header = new PdfPTable(3);
        t_header.setWidthPercentage(98f);

        // The print time is taken from DateTimeHelper when the receipt is built, not from any
        // stored record.
        cell = new PdfPCell(new Phrase("PrintDate      : "+ DateTimeHelper.getDateTimeNow(), HeaderFontReg));
        cell.setColspan(32);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        paragraph.add(t_header);
    }

    /**
     * Lays out one survey document: a header with document number, timestamp, total point and
     * address, then a question : answer table for questions flagged PDF_ROW, a three-per-row grid
     * of question and answer for PDF_COLUMN questions, and a three-per-row grid of question and
     * photo for captured PDF_IMAGE questions. All three sections iterate readSurveyPdf, while the
     * incomplete last row of each grid takes its entries by position from readSurveyPdfColumn or
     * readSurveyPdfImage.
     */
    private static void createTableSurvey(Context context, Paragraph paragraph, ArrayList<RptSfaSurveyD1Model> mRptSfaSurveyD1s) throws BadElementException, DocumentException, IOException
    {
        // Only the first element supplies DOCNO and SURVEY_ID; an empty list throws
        // IndexOutOfBoundsException here, which addContentSurvey turns into a toast. The rest of
        // the input list is not read; all question data comes from the DAO queries on DOCNO.
        String DOCNO = mRptSfaSurveyD1s.get(0).getDOCNO();
        ArrayList<SurveyPdfObject> QuestionRow = new RptSfaSurveyD1DAOImpl(context).readSurveyPdf(DOCNO);
        ArrayList<SurveyPdfObject> QuestionColumn = new RptSfaSurveyD1DAOImpl(context).readSurveyPdfColumn(DOCNO);
        ArrayList<SurveyPdfObject> QuestionImage = new RptSfaSurveyD1DAOImpl(context).readSurveyPdfImage(DOCNO);

        Font HeaderFont = new Font(Font.FontFamily.TIMES_ROMAN, 18.0f, Font.UNDERLINE, new BaseColor(0, 0, 0));
        Font HeaderFontBold = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD,new BaseColor(0,0,0));
        Font HeaderFontReg = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f);

        PdfPTable t_header = new PdfPTable(3);
        t_header.setWidthPercentage(100f);

        PdfPCell cell = new PdfPCell(new Phrase("DETAIL SUMMARY MARKET SURVEY", HeaderFontBold));
        cell.setColspan(20);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);


        cell = new PdfPCell(new Phrase("DOC NUMBER : "+DOCNO, HeaderFontReg));
        cell.setColspan(21);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        // Timestamp, total point and address are each read from RptSfaSurveyD1DAOImpl by DOCNO;
        // the total point also needs the SURVEY_ID of the first element.
        cell = new PdfPCell(new Phrase("TIMESTAMP : "+new RptSfaSurveyD1DAOImpl(context).readTimeStamp(DOCNO), HeaderFontReg));
        cell.setColspan(22);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("TOTAL POINT : "+new RptSfaSurveyD1DAOImpl(context).readTotalScoreAnsByDocno(mRptSfaSurveyD1s.get(0).getSURVEY_ID(), DOCNO), HeaderFontReg));
        cell.setColspan(22);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);

        cell = new PdfPCell(new Phrase("GOOGLE ADDRESS : "+new RptSfaSurveyD1DAOImpl(context).readGoogleAddress(DOCNO), HeaderFontReg));
        cell.setColspan(22);
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        cell.setBorder(PdfPCell.NO_BORDER);
        t_header.addCell(cell);


        paragraph.add(t_header);
        paragraph.add(new Phrase("\n"));

        PdfPTable table = new PdfPTable(3);
        table.setWidthPercentage(100f);
        // Weights 35:3:50 add up to 88, giving the question about 40 percent of the width and the
        // answer about 57 percent, with a narrow colon column between.
        table.setWidths(new int[]{35, 3, 50});

        String ANSWER_COLUMN = "";
        for (SurveyPdfObject dt : QuestionRow)
        {
            if(dt.getPDF_ROW().contentEquals("Y"))
            {
                cell = new PdfPCell(new Phrase(dt.getQUESTION(), HeaderFontReg));
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);

                cell = new PdfPCell(new Phrase(":", HeaderFontReg));
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table.addCell(cell);

                // getAnswer picks which answer field to print from the question's TYPE.
                ANSWER_COLUMN = getAnswer(dt);

                cell = new PdfPCell(new Phrase(ANSWER_COLUMN, HeaderFontReg));
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table.addCell(cell);
            }
        }
        paragraph.add(table);
        paragraph.add(new Phrase("\n"));

        PdfPTable table_header_column = new PdfPTable(3);
        table_header_column.setWidthPercentage(100f);
        table_header_column.setWidths(new int[]{1, 1, 1});

        PdfPTable table_column = new PdfPTable(3);
        table_column.setWidthPercentage(100f);
        table_column.setWidths(new int[]{1, 1, 1});

        // Column questions fill a fresh pair of tables, and after every third one both are added
        // and replaced, so each full group of three becomes one question row over one answer row.
        // With seven column questions, pairs are added after the third and sixth; the seventh
        // stays in a pair that is dropped and rebuilt below.
        int i_choice = 0;
        for (SurveyPdfObject dt : QuestionRow)
        {
            if(dt.getPDF_COLUMN().contentEquals("Y"))
            {
                cell = new PdfPCell(new Phrase(dt.getQUESTION(), HeaderFontReg));
                cell.setBackgroundColor(new BaseColor(168, 207, 140));
                cell.setBorder(PdfPCell.NO_BORDER);
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_header_column.addCell(cell);

                cell = new PdfPCell(new Phrase(getAnswer(dt), HeaderFontReg));
                cell.setBackgroundColor(new BaseColor(216, 216, 216));
                cell.setBorder(PdfPCell.NO_BORDER);
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_column.addCell(cell);

                i_choice++;

                // i_choice counts only questions flagged PDF_COLUMN, so the modulo groups them in
                // threes regardless of how many other rows sit between them.
                if(i_choice % 3 == 0)
                {
                    paragraph.add(table_header_column);
                    paragraph.add(table_column);

                    table_header_column = new PdfPTable(3);
                    table_header_column.setWidthPercentage(100f);
                    table_header_column.setWidths(new int[]{1, 1, 1});

                    table_column = new PdfPTable(3);
                    table_column.setWidthPercentage(100f);
                    table_column.setWidths(new int[]{1, 1, 1});
                }
            }

        }

        // an incomplete last row is rebuilt from the column list and padded with empty cells
        int i_rest = i_choice % 3;
        if(i_rest != 0)
        {
            PdfPTable table_header_column_last = new PdfPTable(3);
            table_header_column_last.setWidthPercentage(100f);
            table_header_column_last.setWidths(new int[]{1, 1, 1});

            PdfPTable table_column_last = new PdfPTable(3);
            table_column_last.setWidthPercentage(100f);
            table_column_last.setWidths(new int[]{1, 1, 1});

            // The rebuild reads QuestionColumn by position: the index starts at i_choice - i_rest
            // and moves up by one as i_choice grows. With seven questions i_choice is 7 and i_rest
            // 1, so entry 6 is read; with eight, entries 6 and 7. This relies on QuestionColumn
            // listing the column questions in the same order as the PDF_COLUMN rows of
            // QuestionRow.
            for(int a = 0; a < i_rest; a++ )
            {
                cell = new PdfPCell(new Phrase(QuestionColumn.get(i_choice - i_rest).getQUESTION(), HeaderFontReg));
                cell.setBackgroundColor(new BaseColor(168, 207, 140));
                cell.setBorder(PdfPCell.NO_BORDER);
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_header_column_last.addCell(cell);

                cell = new PdfPCell(new Phrase(getAnswer(QuestionColumn.get(i_choice - i_rest)), HeaderFontReg));
                cell.setBackgroundColor(new BaseColor(216, 216, 216));
                cell.setBorder(PdfPCell.NO_BORDER);
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_column_last.addCell(cell);

                i_choice++;
            }

            // Shaded empty cells fill the row up to three so the last question row and answer row
            // are complete and rendered.
            for(int a = 0; a < (3-i_rest); a++ )
            {
                cell = new PdfPCell(new Phrase("", HeaderFontReg));
                cell.setBackgroundColor(new BaseColor(168, 207, 140));
                cell.setBorder(PdfPCell.NO_BORDER);
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_header_column_last.addCell(cell);

                cell = new PdfPCell(new Phrase("", HeaderFontReg));
                cell.setBackgroundColor(new BaseColor(216, 216, 216));
                cell.setBorder(PdfPCell.NO_BORDER);
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_column_last.addCell(cell);
            }

            paragraph.add(table_header_column_last);
            paragraph.add(table_column_last);
        }

        paragraph.add(new Phrase("\n"));

        PdfPTable table_header_column_img = new PdfPTable(3);
        table_header_column_img.setWidthPercentage(100f);
        table_header_column_img.setWidths(new int[]{1, 1, 1});

        PdfPTable table_column_img = new PdfPTable(3);
        table_column_img.setWidthPercentage(100f);
        table_column_img.setWidths(new int[]{1, 1, 1});

        String FILENAME_IMG = "";
        // The counter is reset so the photo grid groups its own questions in threes, independent
        // of the answer grid.
        i_choice = 0;
        for (SurveyPdfObject dt : QuestionRow)
        {
            // A photo question is included only when flagged PDF_IMAGE and CAPTURE is 1; its file
            // name is rebuilt by getFilename, looked up in the image folder and forced to 50 by
            // 100 points.
            if(dt.getPDF_IMAGE().contentEquals("Y") && dt.getCAPTURE().contentEquals("1"))
            {
                FILENAME_IMG = getFilename(dt, DOCNO);
                String ImageDir = App.getImageFolder() + FILENAME_IMG;
                // Image.getInstance reads the file only after the exists check, so a missing photo
                // leaves its image cell empty.
                Image image = null;
                if (new File(ImageDir).exists())
                {
                    image = Image.getInstance(ImageDir);
                    image.scaleAbsolute(50f, 100f);
                    image.setAlignment(Element.ALIGN_CENTER);
                }

                cell = new PdfPCell(new Phrase(dt.getQUESTION(), HeaderFontBold));
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_header_column_img.addCell(cell);

                cell = new PdfPCell(new Phrase("", HeaderFontReg));
                cell.setImage(image);
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_column_img.addCell(cell);

                i_choice++;

                // Full groups of three are flushed the same way as in the answer grid, question
                // captions over photos.
                if(i_choice % 3 == 0)
                {

                    paragraph.add(table_header_column_img);
                    paragraph.add(table_column_img);

                    table_header_column_img = new PdfPTable(3);
                    table_header_column_img.setWidthPercentage(100f);
                    table_header_column_img.setWidths(new int[]{1, 1, 1});

                    table_column_img = new PdfPTable(3);
                    table_column_img.setWidthPercentage(100f);
                    table_column_img.setWidths(new int[]{1, 1, 1});
                }
            }

        }

        // an incomplete last row is rebuilt from the image list and padded with empty cells
        int i_rest_img = i_choice % 3;
        if(i_rest_img != 0)
        {
            PdfPTable table_header_column_img_last = new PdfPTable(3);
            table_header_column_img_last.setWidthPercentage(100f);
            table_header_column_img_last.setWidths(new int[]{1, 1, 1});

            PdfPTable table_column_img_last = new PdfPTable(3);
            table_column_img_last.setWidthPercentage(100f);
            table_column_img_last.setWidths(new int[]{1, 1, 1});

            // The last incomplete photo row is rebuilt by position from QuestionImage, using the
            // same index walk as the answer grid, so QuestionImage must list the captured photo
            // questions in QuestionRow order.
            for(int a = 0; a < i_rest_img; a++ )
            {
                FILENAME_IMG = getFilename(QuestionImage.get(i_choice - i_rest_img), DOCNO);
                String ImageDir = App.getImageFolder() + FILENAME_IMG;
                Image image = null;
                if (new File(ImageDir).exists())
                {
                    image = Image.getInstance(ImageDir);
                    image.scaleAbsolute(50f, 100f);
                    image.setAlignment(Element.ALIGN_CENTER);
                }

                cell = new PdfPCell(new Phrase(QuestionImage.get(i_choice - i_rest_img).getQUESTION(), HeaderFontBold));
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_header_column_img_last.addCell(cell);

                cell = new PdfPCell(new Phrase("", HeaderFontReg));
                cell.setImage(image);
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_column_img_last.addCell(cell);


                i_choice++;
            }

            // The padding cells here carry no shading, unlike the answer grid, but they still
            // complete the row so it renders.
            for(int a = 0; a < (3-i_rest_img); a++ )
            {
                cell = new PdfPCell(new Phrase("", HeaderFontReg));
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_header_column_img_last.addCell(cell);

                cell = new PdfPCell(new Phrase("", HeaderFontReg));
                cell.setRowspan(1);
                cell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table_column_img_last.addCell(cell);
            }

            paragraph.add(table_header_column_img_last);
            paragraph.add(table_column_img_last);
        }

    }

    /**
     * Chooses the answer field by question TYPE: barcode, essay, timestamp and location each read
     * their own field, and any other type, including multiple, checklist and ranking, falls back
     * to ANSWERMULT. A null TYPE throws NullPointerException on the first comparison.
     */
    private static String getAnswer(SurveyPdfObject dt)
    {
        String ANSWER = "";

        if(dt.getTYPE().contentEquals("barcode"))
        {
            ANSWER = dt.getBARCODE();
        }else if(dt.getTYPE().contentEquals("essay"))
        {
            ANSWER = dt.getESSAY();
        }
        else if(dt.getTYPE().contentEquals("timestamp"))
        {
            ANSWER = dt.getTIMESTAMP();
        }
        else if(dt.getTYPE().contentEquals("location"))
        {
            ANSWER = dt.getLOCATION();
        }
        else
        {
            ANSWER = dt.getANSWERMULT();
        }

        return ANSWER;
    }

    /**
     * Rebuilds the saved photo name from DISTID, SLSNO, DOCNO, App's parameter TRANSDATE with its
     * dashes removed, SURVEY_ID and either the question and answer ids or the row ID, joined by
     * dashes and ending in _SURVEY.jpg. For example DISTID D1, SLSNO 7, DOCNO X9, SURVEY_ID 3 and
     * ID 12 give D1-7-X9-, then the date digits, then -3-12_SURVEY.jpg.
     */
    private static String getFilename(SurveyPdfObject dt, String DOCNO)
    {
        String Filename = "";

        // For multiple, checklist and ranking the name carries QUESTION_ID and ANSWER_ID; every
        // other type uses the row ID instead.
        if(dt.getTYPE().contentEquals("multiple") || dt.getTYPE().contentEquals("checklist") || dt.getTYPE().contentEquals("ranking"))
        {
            //KODEDISTRIBUTOR - SLSNO - DOCNO - DOCDATE - SURVEY_ID - QUESTION_ID - ANSWER_ID.dExtension
            Filename = App.getfParamModel().getDISTID() + "-" +  App.getfParamModel().getSLSNO() + "-" + DOCNO + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + dt.getSURVEY_ID() + "-" + dt.getQUESTION_ID() + "-" + dt.getANSWER_ID() + "_SURVEY.jpg";

        }
        else
            //KODEDISTRIBUTOR - SLSNO - DOCNO - DOCDATE - SURVEY_ID - ID.dExtension
        {
            Filename = App.getfParamModel().getDISTID() + "-" +  App.getfParamModel().getSLSNO() + "-" + DOCNO + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + dt.getSURVEY_ID() + "-" + dt.getID() + "_SURVEY.jpg";

        }
        return Filename;
    }

    /**
     * Closes the document, which in iText also closes the writer and its output stream and
     * finishes the PDF file; nothing should be added after this call.
     */
    public void close()
    {
        document.close();
    }
}
