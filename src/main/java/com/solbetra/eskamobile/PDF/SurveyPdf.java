/*
 * Writes a PDF for one survey document, identified by docno. generatePDF makes sure the target
 * file exists in the PDF folder, reads that document's rows through RptSfaSurveyD1DAOImpl, and has
 * PDFHelper lay them out on A4. Unlike the other PDF builders in this package, it uses no logo and
 * no custom font. It returns true only if the file existed or was created and addContentSurvey
 * threw no DocumentException.
 */
package com.solbetra.eskamobile.PDF;

import android.content.Context;
import android.widget.Toast;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.PDFHelper;
import com.solbetra.eskamobile.Model.RptSfaSurveyD1Model;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.PageSize;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class SurveyPdf {
    public boolean generatePDF(Context context, String mPdfFileName, String docno) {
        boolean b = false;
        File file = new File(App.getPdfFolder() + mPdfFileName);

        // On IOException the error is only logged and b stays false; the write below still goes
        // ahead.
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

        ArrayList<RptSfaSurveyD1Model> dataSource = new ArrayList<>();
        // All rows matching docno are passed on as read; the shown code adds no check for an empty
        // list.
        dataSource = new RptSfaSurveyD1DAOImpl(context).readAllByDocno(docno);

        // iText margin order is left, right, top, bottom: 70, 90, 30 and 30 points here.
        Document document = new Document(PageSize.A4, 70, 90, 30, 30);
        PDFHelper helper = new PDFHelper(document, App.getPdfFolder() + mPdfFileName);
        try {
            helper.addContentSurvey(context,dataSource);
        } catch (DocumentException e) {
            e.printStackTrace();
            SkyToast.error(context, e.toString(), Toast.LENGTH_LONG).show();
            b = false;
        }
        // close is reached on both the success and the DocumentException path.
        helper.close();
        return b;
    }
}
