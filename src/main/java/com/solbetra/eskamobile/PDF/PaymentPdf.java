/*
 * Writes a payment PDF for the receivable record held in App. generatePDF makes sure the target
 * file exists, reads the logo file name from the mobile config and fetches the logo if it is not
 * in the media folder. It then passes the App record, a Courier font and the logo name to
 * PDFHelper.addContentPayment on an A4 document. The result is true only if the file existed or
 * was created and no DocumentException was thrown.
 */
package com.solbetra.eskamobile.PDF;

import android.content.Context;
import android.widget.Toast;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.PDFHelper;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;

import java.io.File;
import java.io.IOException;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class PaymentPdf {
    private String sFileName = "";

    public boolean generatePDF(Context context, String mPdfFileName) {
        boolean b = false;
        File file = new File(App.getPdfFolder() + mPdfFileName);

        // A failed createNewFile is logged and leaves b false, yet the document is still built
        // below.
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

        String logoFileName = new MobileConfigDAOImpl(context).getIcon();
        // An empty icon name skips the logo, and "" is passed on to PDFHelper.
        if (!logoFileName.contentEquals("")) {
            logoFileName = new MobileConfigDAOImpl(context).getIcon();
            if (!FileHelper.exists(App.getMediaFolder(), logoFileName)) ImageHelper.onDownloadLogo(context, logoFileName);
        }

        Document document = new Document(PageSize.A4, 3, 3, 3, 3);
        PDFHelper helper = new PDFHelper(document, App.getPdfFolder() + mPdfFileName);
        Font font = new Font(Font.FontFamily.COURIER, 15,2);
        try {
            // Reads App.getfPiutangModel() at call time, so that model must already be set.
            helper.addContentPayment(context,"solbetra",font,App.getfPiutangModel(),logoFileName);
        } catch (DocumentException e) {
            e.printStackTrace();
            SkyToast.error(context, e.toString(), Toast.LENGTH_LONG).show();
            b = false;
        }
        // close is called whether or not addContentPayment threw.
        helper.close();
        return b;
    }
}
