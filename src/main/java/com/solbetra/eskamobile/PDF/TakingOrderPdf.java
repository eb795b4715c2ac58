/*
 * Writes a taking-order PDF for the order whose header is held in App. generatePDF makes sure the
 * target file exists, resolves the logo name from the mobile config and downloads the logo if it
 * is not in the media folder. It then reads every order line for the header's order number and
 * passes the lines, a Courier font and the logo name to PDFHelper.addContentTakingOrder on an A4
 * document. The result is true only when the file existed or was created and no DocumentException
 * was thrown.
 */
package com.solbetra.eskamobile.PDF;

import android.content.Context;
import android.widget.Toast;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.PDFHelper;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class TakingOrderPdf {
    private String sFileName = "";

    public boolean generatePDF(Context context, String mPdfFileName) {
        boolean b = false;
        File file = new File(App.getPdfFolder() + mPdfFileName);

        // A failed createNewFile is logged and leaves b false; the PDF steps still run afterwards.
        if (!file.exists()) {
            try {
                file.createNewFile();
                b = true;
            } catch (IOException e) {
                e.printStackTrace();
                LogHelper.i("ErrorCreatePDF", e.toString());
            }
        } else {
            b = true;
        }

        String logoFileName = "";
        // getIcon is queried once for the check and again for the value; an empty name leaves
        // logoFileName as "" and skips the download.
        if (!new MobileConfigDAOImpl(context).getIcon().contentEquals("")) {
            logoFileName = new MobileConfigDAOImpl(context).getIcon();
            if (!FileHelper.exists(App.getMediaFolder(), logoFileName)) ImageHelper.onDownloadLogo(context, logoFileName);
        }

        ArrayList<FOrderD1Model> dataSource = new ArrayList<>();
        // The order number is read from App.getfOrderHModel(), so the order header must be set
        // before this runs.
        dataSource = new FOrderD1DAOImpl(context).readAll(App.getfOrderHModel().getORDERNO());

        // Margins are 3 points on every side of the A4 page.
        Document document = new Document(PageSize.A4, 3, 3, 3, 3);
        PDFHelper helper = new PDFHelper(document, App.getPdfFolder() + mPdfFileName);
        // Courier at size 15 with iText style 2, which is ITALIC.
        Font font = new Font(Font.FontFamily.COURIER, 15,2);
        try {
            helper.addContentTakingOrder(context, "solbetra", font,dataSource,logoFileName);
        } catch (DocumentException e) {
            e.printStackTrace();
            SkyToast.error(context, e.toString(), Toast.LENGTH_LONG).show();
            b = false;
        }
        // close runs on both the success and the DocumentException path.
        helper.close();
        return b;
    }
}
