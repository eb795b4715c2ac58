/*
 * Shows the result of a survey the current customer has just answered, then closes the visit in
 * one of three ways. onInstance saves or updates a survey header row keyed by the intent's
 * document number and loads two scores. The answered score as a percentage of the maximum score is
 * tested against a configured threshold twice: once in onComponentController to choose the screen
 * state, and again in onClose(View) to choose the exit path. The exit paths are a plain close, a
 * confirmation dialog that registers a new outlet, or completing the outlet visit. Completing the
 * visit updates card, route, parameter and report tables, builds reports and backups, and finishes
 * with RESULT_OK. All customer, parameter and survey context comes from App's static models, which
 * must already be set before this screen starts.
 */
package com.solbetra.eskamobile.Activity.Transaction.Survey;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.Rest;
import com.solbetra.eskamobile.DAOImpl.DashboardVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SummaryDAOImpl;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.DashboardVisitModel;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.RptSfaSurveyHModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * The setup hooks run in the order fixed by onCreate, and the rest of the flow is driven by the
 * view-taking onClose handler.
 */
public class SurveyResultActivity extends BaseActivity {

    private ImageView imgEmojiGood, imgEmojiSad;
    private SkyAppBar skyAppBar;
    private SkyTextView txtCongratulation, txtCongratulationMsg, txtOkay;
    /**
     * Maximum score, read from SfaSurveyD1DAOImpl in onInstance; it is the denominator of the pass
     * percentage.
     */
    private double totalScore = 0;
    /**
     * Score earned by the current customer's answers, read from RptSfaSurveyD1DAOImpl; it is the
     * numerator of the pass percentage.
     */
    private double totalScoreAns = 0;
    private RptSfaSurveyHDAOImpl rptSfaSurveyHDAOImpl;
    private RptSfaSurveyHModel rptSfaSurveyHModel;
    private Bundle bundle;
    /**
     * Document number taken from the intent extra "docno", or an empty string when that key is
     * absent.
     */
    private String docno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_surveyresult);

        // The order matters: onComponentController reads the scores loaded here and the views
        // found by onComponent.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        bundle = getIntent().getExtras();
        docno  = bundle.getString("docno", "");

        rptSfaSurveyHDAOImpl = new RptSfaSurveyHDAOImpl(getContext());

        // The header is filled entirely from App's cached parameter, customer, survey and menu
        // state, so those must be set before this activity starts.
        rptSfaSurveyHModel = new RptSfaSurveyHModel();
        rptSfaSurveyHModel.setRID(App.getfParamModel().getREGION());
        rptSfaSurveyHModel.setEID(App.getfParamModel().getENTITY());
        rptSfaSurveyHModel.setBID(App.getfParamModel().getDISTID());
        rptSfaSurveyHModel.setSLSNO(App.getfParamModel().getSLSNO());
        rptSfaSurveyHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        rptSfaSurveyHModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        rptSfaSurveyHModel.setSURVEY_ID(App.getSfaSurveyHModel().getID());
        rptSfaSurveyHModel.setKIRIM("A");
        rptSfaSurveyHModel.setMENU_ID(App.getMenuCode());
        rptSfaSurveyHModel.setINOUT(0);
        rptSfaSurveyHModel.setDOCNO(docno);

        // Upsert by document number: a second pass through onInstance, as happens after a new
        // outlet is saved, updates the same row instead of inserting a duplicate.
        if (rptSfaSurveyHDAOImpl.existBydocno(docno)) {
            rptSfaSurveyHDAOImpl.update(rptSfaSurveyHModel);
        } else {
            rptSfaSurveyHDAOImpl.insert(rptSfaSurveyHModel);
        }

        // Hands the sequence that the header DAO reports for the current survey ID to the detail
        // DAO, so the detail rows carry the header's sequence.
        new RptSfaSurveyD1DAOImpl(getContext()).updateSeq(rptSfaSurveyHDAOImpl.getSeq(App.getSfaSurveyHModel().getID()));

        // Both totals are read after the header is saved, so they reflect the answers stored for
        // this customer.
        totalScoreAns = new RptSfaSurveyD1DAOImpl(getContext()).readTotalScoreAns(App.getfCustmstModel().getCUSTNO());
        totalScore    = new SfaSurveyD1DAOImpl(getContext()).readTotalScore();
    }

    @Override
    public void onComponent() {
        skyAppBar  = findViewById(R.id.skyAppBar);

        txtCongratulation    = findViewById(R.id.txtCongratulation);
        txtCongratulationMsg = findViewById(R.id.txtCongratulationMsg);
        txtOkay              = findViewById(R.id.txtOkay);

        imgEmojiGood = findViewById(R.id.imgEmojiGood);
        imgEmojiSad  = findViewById(R.id.imgEmojiSad);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.survey));

        txtCongratulation.setText(getTranslation(R.string.congratulation_bang));
        txtCongratulationMsg.setText(getTranslation(R.string.message_donesurvey));
        txtOkay.setText(getTranslation(R.string.okay_caps));

        // When the survey is not mandatory for a new outlet, the screen keeps the congratulation
        // text whatever the score is.
        if (App.getNooMandatorySurvey()==1) {
            // Score below the NOO survey threshold: show the failed result instead
            if ( (totalScoreAns/totalScore * 100) < new MobileConfigDAOImpl(getContext()).getSurveyNooScore()) {
                txtCongratulation.setVisibility(View.GONE);
                imgEmojiGood.setVisibility(View.GONE);
                imgEmojiSad.setVisibility(View.VISIBLE);
                txtCongratulationMsg.setText(getTranslation(R.string.message_surveybelowscore));
            }
        }

    }

    /**
     * Nothing is filled here; the texts and visibility are all set in onComponentController.
     */
    @Override
    public void onFillLayout() {

    }

    /**
     * Uses the same percentage as onComponentController, but with >=, so a score exactly at the
     * threshold passes. For example, 80 percent against 80 leads to registering the new outlet,
     * while 79 completes the outlet visit instead.
     */
    public void onClose(View view) {
        if (App.getNooMandatorySurvey()==1) {
            if ( (totalScoreAns/totalScore * 100) >= new MobileConfigDAOImpl(getContext()).getSurveyNooScore()) {
                onCompleteNooData();
            } else {
                onCompleteOutlet();
            }
        } else {
            onClose();
        }
        // This runs as soon as the dialog is shown, before any dialog button is pressed, so the
        // positive callback's later setEditSurveyNoo(true) is not overwritten.
        App.setEditSurveyNoo(false);
    }

    private void onCompleteNooData() {
        // The dialog is not cancelable, so the user must choose yes (register the outlet as a new
        // one) or no (mark the customer and complete the visit).
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_noosurvey))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        App.setNowEditCustomer(false);
                        App.setEditSurveyNoo(true);

                        // These flags are set before the coordinate request, so the customer-add
                        // screen opened below sees them.
                        App.setNooSurvey(false);
                        App.getCoordinate(new OnGetCoordinateListener() {
                            @Override
                            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                                // Opens the customer-add flow at the current position; only its OK
                                // result continues the process.
                                CustomerHelper.onAdd(getBaseActivity(), coordinate.getLatitude(), coordinate.getLongitude(), new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        // Pushes the new-outlet data through the NOO REST channel
                                        // before the screen is rebuilt.
                                        App.getRest().run(getContext(), Rest.Channel.NOO);

                                        App.setEditSurveyNoo(false);

                                        // Re-runs the whole setup; the header row now exists, so
                                        // onInstance takes the update path and reloads both
                                        // scores.
                                        onInstance();
                                        onComponent();
                                        onComponentController();
                                        onFillLayout();

                                        setResult(Activity.RESULT_OK);

                                        onClose();
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {
                                        // On cancel, only the flag is reset and the activity stays
                                        // open, so the user can press the close control again.
                                        App.setEditSurveyNoo(false);
                                    }
                                });
                            }
                        });
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Declining stores flag "9" on the customer, then continues with the same
                        // completion as a failed score.
                        new FCustmstDAOImpl(getContext()).updateFlagCust(App.getfCustmstModel().getCUSTNO(), "9");
                        onCompleteOutlet();
                    }
                })
                .show();
    }

    private void onCompleteOutlet() {
        // FLAG_PJP becomes "N" only when NOO_INJECT is "Y" and FLAG_EC is "N". Both values must be
        // non-null, because contentEquals is called on them.
        if (App.getfCustmstModel().getNOO_INJECT().contentEquals("Y") && App.getfCustcard1Model().getFLAG_EC().contentEquals("N")) {
            App.getfCustcard1Model().setFLAG_PJP("N");
        }
        // All further visit completion depends on this update returning true; otherwise only the
        // toast at the end is shown and the screen stays open.
        if (new FCustcard1DAOImpl(getContext()).update(App.getfCustcard1Model())) {
            if (new MobileConfigDAOImpl(getContext()).isVisitECDialog()) {
                // When the configuration enables the visit EC dialog, an extra customer card row
                // is written for this visit, with its document number drawn from the current route
                // flag.
                FCustcardModel fCustcardModel = new FCustcardModel();
                fCustcardModel.setDOCNO(ParameterHelper.readDocno(getContext(), App.getFlagRoute()));
                fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
                fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
                // TIMEOUT is copied from TIMEIN, so this row records an in and out time that are
                // the same.
                fCustcardModel.setTIMEOUT(fCustcardModel.getTIMEIN());
                fCustcardModel.setSTATUSSLM("");
                fCustcardModel.setSTATUS("M");
                fCustcardModel.setKIRIM("B");
                fCustcardModel.setFLAG("1");
                fCustcardModel.setNOTEC("");
                fCustcardModel.setFREETEKS("");
                fCustcardModel.setFLAG_NOO("Y");
                fCustcardModel.setFLAG_TRX("E");
                new FCustcardDAOImpl(getContext()).insert(fCustcardModel);
            }
            // These steps mark the customer's cards as sent, the route stop as visited and the
            // active customer as cleared. The cached App parameter model is then reloaded so later
            // reads see the empty active customer.
            new FCustcardDAOImpl(getContext()).updateSendByCustno(App.getfCustmstModel().getCUSTNO());
            new FRuteDAOImpl(getContext()).updateStVisitComplete(App.getfCustmstModel().getCUSTNO());
            new FParamDAOImpl(getContext()).updateActcust("");
            App.updateFParamModel(getContext());

            // update report send
            int ID = new RptVisitAnHDAOImpl(getContext()).readLast().getID();
            new RptVisitAnDDAOImpl(getContext()).updateSend(App.getfCustmstModel().getCUSTNO(), ID);
            new RptVisitAnRDAOImpl(getContext()).updateSend(App.getfCustmstModel().getCUSTNO(), ID);

            // The progress dialog is created before the asynchronous coordinate and report work,
            // and is dismissed only at the end of onFinish.
            ProgressDialog loadingDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));

            App.getCoordinate(coordinate -> {
                new VisitHelper().createRptVisitAnHReport(getBaseContext(), true, true, "N", "", coordinate, new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        DashboardVisitModel dashboardVisitModel = new DashboardVisitModel();
                        // The model built on the previous line is replaced at once by the stored
                        // dashboard row.
                        dashboardVisitModel = new DashboardVisitDAOImpl(getContext()).read();

                        boolean isSoldAndHasOrder = false;
                        // True when the dashboard amount or gross is zero while summary orders
                        // plus sales are positive. Example: AMOUNT 0 with 2 orders and 0 sales
                        // gives true; AMOUNT 0 with neither gives false.
                        if ((dashboardVisitModel.getAMOUNT() == 0 || dashboardVisitModel.getGROSS() == 0) && (new SummaryDAOImpl(getContext()).readSummaryOrder() + new SummaryDAOImpl(getContext()).readSummarySales() > 0)) {
                            isSoldAndHasOrder = true;
                        }

                        new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), isSoldAndHasOrder);

                        // The order suggestion report is built when any one of menus M3, M114 or
                        // M115 exists; menu M4 separately triggers the canvas suggestion report.
                        if (new FMenuDAOImpl(getContext()).isExist("M3") || new FMenuDAOImpl(getContext()).isExist("M114") || new FMenuDAOImpl(getContext()).isExist("M115")) {
                            TakingOrderHelper.onCreateSuggestionReport(getContext(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown());
                        }

                        if (new FMenuDAOImpl(getContext()).isExist("M4")) {
                            CanvasHelper.onCreateSuggestionReport(getContext(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown());
                        }

                        // The backups run after every report is written, so they include this
                        // visit's report rows.
                        DatabaseHelper.backup();
                        new ServiceHelper().onCreateBackup();

                        // An empty SLSNO after the visit is only logged under the "DBCorrupt" tag;
                        // the flow still closes normally.
                        if (new FParamDAOImpl(getContext()).read().getSLSNO().contentEquals("")) {
                            Log.e("DBCorrupt", "Transaction Menu");
                        }

                        loadingDialog.dismiss();

                        // RESULT_OK tells the calling screen that the visit was completed.
                        setResult(Activity.RESULT_OK);
                        onClose();
                    }
                });

            });
        } else {
            SkyToast.info(getContext(), getTranslation(R.string.message_cantsavetransaction), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClose() {
        // The slide animations replace the default exit transition of finish().
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
