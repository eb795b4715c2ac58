/*
 * Shows one saved survey answer read-only; the document number comes from the "docno" intent
 * extra. onInstance loads the answer rows at once, but building the views waits 500 ms on a
 * Handler, after which the progress bar is hidden. Each row shows either a photo or a text answer
 * chosen by CAPTURE and TYPE. Photo file names come from getFilename, which is used both to show
 * each photo and to open it in PhotoViewerActivity on tap.
 */
package com.solbetra.eskamobile.Activity.SurveyOutside;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Object.SurveyPdfObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SurveyOutsideViewActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private SkyTextView txtDocno, txtTimestamp;
    private LinearLayout linearAnswer;

    private String docno;
    private ArrayList<SurveyPdfObject> surveyPdfObjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surveyoutsideview);
        final ProgressBar progressBar = findViewById(R.id.progressBar);

        onInstance();

        // The views are looked up only inside this delayed runnable, so the view fields stay null
        // for the first 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onComponent();
                onComponentController();
                onFillLayout();

                progressBar.setVisibility(View.GONE);
            }
        }, 500L);
    }

    @Override
    public void onInstance() {
        // The "docno" extra is required: getStringExtra returns null when it is missing, and trim
        // would then throw.
        docno = getIntent().getStringExtra("docno").trim();
        surveyPdfObjects = new RptSfaSurveyD1DAOImpl(getContext()).readSurveyPdfOrderBy(docno);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        txtDocno = findViewById(R.id.txtDocno);
        txtTimestamp = findViewById(R.id.txtTimestamp);
        linearAnswer = findViewById(R.id.linearAnswer);
    }

    @Override
    public void onComponentController() {
        txtDocno.setText("DOC NUMBER : " + docno);
        // getTimestamp needs only the rows loaded in onInstance, so it can run before
        // onFillLayout.
        txtTimestamp.setText("TIMESTAMP : " + getTimestamp());

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        for (final SurveyPdfObject surveyPdfObject : surveyPdfObjects) {
            View view = getLayoutInflater().inflate(R.layout.row_surveyoutsideview, null);

            SkyTextView txtQuestion = view.findViewById(R.id.txtQuestion);
            EditText edAnswer = view.findViewById(R.id.edAnswer);
            CardView cardPhoto = view.findViewById(R.id.cardPhoto);
            ImageView imgPhoto = view.findViewById(R.id.imgPhoto);

            txtQuestion.setText(surveyPdfObject.getQUESTION());
            // CAPTURE "1" swaps the text field for the photo card; any other value shows a text
            // answer chosen by TYPE.
            if (surveyPdfObject.getCAPTURE().contentEquals("1")) {
                cardPhoto.setVisibility(View.VISIBLE);
                edAnswer.setVisibility(View.GONE);

                String path = App.getImageFolder() + getFilename(surveyPdfObject, docno);
                imgPhoto.setImageBitmap(ImageHelper.readFromFile(path));
            } else {
                // Types are matched exactly and case-sensitively. Any type not listed, such as
                // multiple, shows ANSWERMULT.
                if (surveyPdfObject.getTYPE().contentEquals("barcode")) {
                    edAnswer.setText(surveyPdfObject.getBARCODE());
                } else if (surveyPdfObject.getTYPE().contentEquals("essay")) {
                    edAnswer.setText(surveyPdfObject.getESSAY());
                } else if (surveyPdfObject.getTYPE().contentEquals("timestamp")) {
                    edAnswer.setText(surveyPdfObject.getTIMESTAMP());
                } else if (surveyPdfObject.getTYPE().contentEquals("location")) {
                    edAnswer.setText(surveyPdfObject.getLOCATION());

                    // This extra row is added to linearAnswer before the location row itself,
                    // which is added at the end of the loop. "GOOGLE ADDRESS" therefore appears
                    // above the location answer, and its text comes from ESSAY.
                    View googleAddress = getLayoutInflater().inflate(R.layout.row_surveyoutsideview, null);
                    SkyTextView txtGoogleQuestion = googleAddress.findViewById(R.id.txtQuestion);
                    EditText edGoogleAnswer = googleAddress.findViewById(R.id.edAnswer);
                    txtGoogleQuestion.setText("GOOGLE ADDRESS");
                    edGoogleAnswer.setText(surveyPdfObject.getESSAY());
                    linearAnswer.addView(googleAddress);
                } else
                    edAnswer.setText(surveyPdfObject.getANSWERMULT());
            }

            // Every row's card gets this listener, but only photo rows make the card visible. The
            // file name is built again and checked on each tap, so a missing file does nothing.
            cardPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File file2 = new File(App.getImageFolder() + getFilename(surveyPdfObject, docno));
                    if (file2.exists()) {
                        Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", getFilename(surveyPdfObject, docno));
                        intent.putExtra("canDelete", false);
                        // Opened with canDelete false, and both result callbacks do nothing.
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {

                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }
                }
            });

            linearAnswer.addView(view);
        }
    }

    /**
     * Returns the TIMESTAMP of the last timestamp-type row, or "" when there is none.
     */
    private String getTimestamp() {
        String timestamp = "";
        for (SurveyPdfObject surveyPdfObject : surveyPdfObjects) {
            if (surveyPdfObject.getTYPE().contentEquals("timestamp"))
                timestamp = surveyPdfObject.getTIMESTAMP();
        }

        return timestamp;
    }

    /**
     * Multiple, checklist and ranking questions name photos by QUESTION_ID and ANSWER_ID; other
     * types use the row ID. For example, DISTID "D1", SLSNO "7", docno "A5", SURVEY_ID 3,
     * QUESTION_ID 4 and ANSWER_ID 9 give D1-7-A5-<date digits>-3-4-9_SURVEY.jpg.
     */
    private static String getFilename(SurveyPdfObject surveyPreviewModel, String docno) {
        String fileName;

        if (surveyPreviewModel.getTYPE().contentEquals("multiple") || surveyPreviewModel.getTYPE().contentEquals("checklist") || surveyPreviewModel.getTYPE().contentEquals("ranking")) {
            fileName = App.getfParamModel().getDISTID() + "-" +
                    App.getfParamModel().getSLSNO() + "-" +
                    docno + "-" +
                    App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                    surveyPreviewModel.getSURVEY_ID() + "-" +
                    surveyPreviewModel.getQUESTION_ID() + "-" +
                    surveyPreviewModel.getANSWER_ID() + "_SURVEY" + ".jpg";
        } else {
            fileName = App.getfParamModel().getDISTID() + "-" +
                    App.getfParamModel().getSLSNO() + "-" +
                    docno + "-" +
                    App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                    surveyPreviewModel.getSURVEY_ID() + "-" +
                    surveyPreviewModel.getID() + "_SURVEY" + ".jpg";
        }

        return fileName;
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
