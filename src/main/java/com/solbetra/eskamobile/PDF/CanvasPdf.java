/*
 * Writes a PDF for the sale whose header is held in App, built from the line items read by
 * readAllGiftSample. generatePDF first makes sure the target file exists in the PDF folder. It
 * then resolves a logo file name from the mobile config, downloading the logo if it is not in the
 * media folder, and hands the lines, a Courier font and the logo name to PDFHelper to lay out on
 * A4. The result is true only when the file existed or was created and the content step threw no
 * DocumentException.
 */
package com.solbetra.eskamobile.PDF;

import android.content.Context;
import android.widget.Toast;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.PDFHelper;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class CanvasPdf {
    private String sFileName = "";

    public boolean generatePDF(Context context, String mPdfFileName) {
        boolean b = false;
        File file = new File(App.getPdfFolder() + mPdfFileName);

        // An IOException here is only logged and leaves b false, but the steps below still run and
        // still try to write the document.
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
        // An empty icon name means no logo, and logoFileName then stays "" when passed to
        // PDFHelper.
        if (!new MobileConfigDAOImpl(context).getIcon().contentEquals("")) {
            logoFileName = new MobileConfigDAOImpl(context).getIcon();
            if (!FileHelper.exists(App.getMediaFolder(), logoFileName)) ImageHelper.onDownloadLogo(context, logoFileName);
        }

        ArrayList<FJualD1Model> dataSource = new ArrayList<>();
        // The order number comes from the shared App sale header, so that header must be set
        // before this call; the two "N" values are passed straight to readAllGiftSample as
        // filters.
        dataSource = new FJualD1DAOImpl(context).readAllGiftSample(App.getfJualHModel().getORDERNO(),"N","N");

        // Margins are 3 points on each side of the A4 page.
        Document document = new Document(PageSize.A4, 3, 3, 3, 3);
        PDFHelper helper = new PDFHelper(document, App.getPdfFolder() + mPdfFileName);
        // Courier at size 15 with style 2, which is ITALIC among iText's Font style constants.
        Font font = new Font(Font.FontFamily.COURIER, 15,2);
        try {
            helper.addContentCanvas(context, "solbetra", font,dataSource,logoFileName);
        } catch (DocumentException e) {
            e.printStackTrace();
            SkyToast.error(context, e.toString(), Toast.LENGTH_LONG).show();
            b = false;
        }
        // close is called on both the success path and the DocumentException path.
        helper.close();
        return b;
    }
}
