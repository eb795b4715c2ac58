/*
 * Lists the saved answers for one survey, whose id comes from the "surveyId" intent extra, and
 * lets the user start a new answer or act on an existing one. onCreate runs onInstance,
 * onComponent, onComponentController and onFillLayout in that order. The adapter is built around
 * rptSfaSurveyHModels, and every refill changes that same list in place. Tapping a row opens a
 * bottom sheet to view, share as PDF, delete or cancel. A delete removes photo files and database
 * rows and then refills the list, and onResume refills it again whenever the screen comes back.
 */
package com.solbetra.eskamobile.Activity.SurveyOutside;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SurveyOutsideListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSurveyPhotosDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.Model.SfaSurveyD1Model;
import com.solbetra.eskamobile.PDF.SurveyPdf;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SurveyOutsideListActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private SkyTextView txtTotal;
    private LinearLayout linearNavigation, linearEmpty;
    private RecyclerView recyclerView;
    private SurveyOutsideListAdapter surveyOutsideListAdapter;

    /**
     * rptSfaSurveyHModels is the list the adapter was given and is only cleared and refilled;
     * rptSfaSurveyHSourceModels is replaced by each DAO read and copied into it.
     */
    private ArrayList<RptSfaSurveyHModel> rptSfaSurveyHModels, rptSfaSurveyHSourceModels;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    private RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl;

    /**
     * Null when the launching intent has no "surveyId" extra, since getStringExtra returns null
     * for a missing key.
     */
    private String surveyId;
    private SfaSurveyHDAOImpl sfaSurveyHDAOImpl;
    private SfaSurveyD1DAOImpl sfaSurveyD1DAOImpl;

    /**
     * bottomSheet and bottomSheetBehavior belong to the layout's own sheet, while
     * bottomSheetDialog is a separate dialog built on each row tap and set back to null when it is
     * dismissed.
     */
    private View bottomSheet;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surveyoutsidelist);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        surveyId = getIntent().getStringExtra("surveyId");

        rptSfaSurveyHModels = new ArrayList<>();
        rptSfaSurveyHSourceModels = new ArrayList<>();

        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());
        rptSfaSurveyD1DAOImpl = new RptSfaSurveyD1DAOImpl(getContext());

        sfaSurveyHDAOImpl = new SfaSurveyHDAOImpl(getContext());
        sfaSurveyD1DAOImpl = new SfaSurveyD1DAOImpl(getContext());

        // onFillLayout clears and refills this exact list object rather than assigning a new one,
        // then calls notifyDataChanged.
        surveyOutsideListAdapter = new SurveyOutsideListAdapter(getBaseActivity(), rptSfaSurveyHModels);
    }

    @Override
    public void onComponent() {
        linearNavigation    = findViewById(R.id.linearNavigation);
        linearEmpty         = findViewById(R.id.linearEmpty);
        recyclerView        = findViewById(R.id.recyclerView);
        skyAppBar           = findViewById(R.id.skyAppBar);
        txtTotal            = findViewById(R.id.txtTotal);

        bottomSheet         = findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) { onClose(); }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new document number is generated for each press of the right icon and passed
                // to the detail screen as the "docno" extra.
                String docno = ParameterHelper.createSurveyDocno(getContext());

                // The header and detail rows are read for the same surveyId and stored in App's
                // static state, with the index reset to 0, so whatever was there from an earlier
                // survey is replaced.
                SfaSurveyHDAOImpl sfaSurveyHDAOImpl = new SfaSurveyHDAOImpl(getContext());
                App.setSfaSurveyHModel(sfaSurveyHDAOImpl.read(surveyId));
                App.setSfaSurveyD1Models(sfaSurveyD1DAOImpl.readAll(surveyId));
                App.setIndexSurvey(0);

                Intent intent = new Intent();
                intent.putExtra("docno", docno);

                intent.setClass(getContext(), SurveyOutsideDetailActivity.class);
                startActivityWithTransition(intent);
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(surveyOutsideListAdapter);

        surveyOutsideListAdapter.setOnItemClickListener(new OnItemClickListener<RptSfaSurveyHModel>() {
            @Override
            public void onItemClick(View view, final RptSfaSurveyHModel rptSfaSurveyHModel, int position) {
                showBottomSheetDialog(rptSfaSurveyHModel);
            }
        });
    }

    private void showBottomSheetDialog(final RptSfaSurveyHModel rptSfaSurveyHModel) {
        // Collapses the layout's own sheet if it is expanded before the dialog sheet is shown over
        // it.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        View view = getLayoutInflater().inflate(R.layout.new_sheet_survey, null);

        SkyTextView txtView         = view.findViewById(R.id.txtView);
        SkyTextView txtSharePdf     = view.findViewById(R.id.txtSharePdf);
        SkyTextView txtDelete       = view.findViewById(R.id.txtDelete);
        SkyTextView txtCancel       = view.findViewById(R.id.txtCancel);

        txtView.setText(getTranslation(R.string.view));
        txtSharePdf.setText(getTranslation(R.string.share_pdf));
        txtDelete.setText(getTranslation(R.string.delete));
        txtCancel.setText(getTranslation(R.string.cancel));

        view.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SurveyOutsideViewActivity.class);
                intent.putExtra("docno", rptSfaSurveyHModel.getDOCNO());
                getContext().startActivity(intent);

                bottomSheetDialog.dismiss();
            }
        });
        view.findViewById(R.id.linearSharePdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds SURVEY_DISTID_SLSNO_TRANSDATE_DOCNO.pdf with the dashes taken out of the
                // date. For example, DISTID "D1", SLSNO "7" and DOCNO "A5" give SURVEY_D1_7_<date
                // digits>_A5.pdf.
                String name = "SURVEY" + "_" +
                        App.getfParamModel().getDISTID() + "_" +
                        App.getfParamModel().getSLSNO() + "_" +
                        App.getfParamModel().getTRANSDATE().replace("-", "").trim() + "_" +
                        rptSfaSurveyHModel.getDOCNO() + ".pdf";
                // The name is appended directly to the folder string, so getPdfFolder must end
                // with a separator. Any earlier file of that name is deleted before it is
                // generated again.
                File file = new File(App.getPdfFolder() + name);
                if (file.exists())
                    file.delete();

                SurveyPdf surveyPdf = new SurveyPdf();
                // Sharing happens only when generatePDF returns true; the sheet is dismissed
                // either way. The FileProvider authority string must match a provider declared for
                // the app.
                if (surveyPdf.generatePDF(getContext(), name, rptSfaSurveyHModel.getDOCNO())) {
                    Uri uri = FileProvider.getUriForFile(getContext(), "com.solbetra.eskamobile.provider", file);

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("application/pdf");
                    startActivity(intent);
                }

                bottomSheetDialog.dismiss();
            }
        });
        view.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation dialog outlives the sheet, which is dismissed as soon as this
                // dialog is shown. Its callback therefore uses only the captured row model and
                // never bottomSheetDialog.
                new MaterialDialog.Builder(getContext())
                        .title("Confirmation")
                        .content("Do you want to delete this result ?")
                        .positiveText("Yes")
                        .negativeText("No")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // For each detail row of the survey, photo files are matched by
                                // the prefix DISTID-SLSNO-DOCNO-dashless TRANSDATE-SURVEY_ID and
                                // the suffix "_SURVEY.jpg". That prefix is the start of the names
                                // SurveyOutsideViewActivity.getFilename builds.
                                for (SfaSurveyD1Model d1Model : sfaSurveyD1DAOImpl.readAll(rptSfaSurveyHModel.getSURVEY_ID())) {
                                    String imageName = App.getfParamModel().getDISTID() + "-" +
                                            App.getfParamModel().getSLSNO() + "-" +
                                            rptSfaSurveyHModel.getDOCNO() + "-" +
                                            App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                                            d1Model.getSURVEY_ID();
                                    FileHelper.deletes(App.getImageFolder(), imageName, "_SURVEY.jpg");
                                }
                                // Deletes photo records, then detail rows, then the header for
                                // this DOCNO, and onFillLayout then refreshes both the list and
                                // the total.
                                new FSurveyPhotosDAOImpl(getContext()).deleteByDocno(rptSfaSurveyHModel.getDOCNO());

                                rptSfaSurveyD1DAOImpl.deleteByDocno(rptSfaSurveyHModel.getDOCNO());
                                rptSfaSurveyHDAOImpl.delete(rptSfaSurveyHModel.getDOCNO());

                                onFillLayout();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) { }
                        })
                        .show();

                bottomSheetDialog.dismiss();
            }
        });
        view.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // The row listeners above read the field only when clicked, so it must be assigned here
        // before show. The dismiss listener clears it once the sheet closes.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                bottomSheetDialog = null;
            }
        });
    }

    @Override
    public void onFillLayout() {
        RptSfaSurveyD1DAOImpl rptSfaSurveyD1DAOImpl = new RptSfaSurveyD1DAOImpl(getContext());
        // A local DAO shadows the field of the same type; the total is counted per surveyId, not
        // taken from the list size.
        txtTotal.setText(String.valueOf(rptSfaSurveyD1DAOImpl.readTotalDocno(surveyId)));

        surveyOutsideListAdapter.setMoreDataAvailable(true);

        rptSfaSurveyHModels.clear();

        // Rows are filtered by the current App menu code as well as surveyId.
        rptSfaSurveyHSourceModels = rptSfaSurveyHDAOImpl.readAnswerList(App.getMenuCode(), surveyId);
        rptSfaSurveyHModels.addAll(rptSfaSurveyHSourceModels);

        surveyOutsideListAdapter.notifyDataChanged();

        // An empty result shows linearEmpty; any rows hide it.
        if (rptSfaSurveyHSourceModels.size() > 0) {
            linearEmpty.setVisibility(View.GONE);
        } else
            linearEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Also runs right after onCreate, so opening the screen reads the database twice.
     */
    @Override
    protected void onResume() {
        super.onResume();

        onFillLayout();
    }
}
