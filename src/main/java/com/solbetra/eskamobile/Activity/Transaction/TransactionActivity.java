/*
 * Runs one customer visit. It lists the transaction menus stored on the device, opens the screen
 * mapped to a tapped menu, and runs the flow that completes the visit. That flow goes through
 * validation in onComplete(View), then onComplete() to set FLAG_EC, then optionally
 * onCheckReasonBrand, then onSetData, onUpdatePhotoDialog, onCompleteDialog and onUpdateData,
 * ending in onSetDataComplete, which writes visit reports, backs up the database, queues sending
 * and finishes the activity. Steps share the static App state (current customer, parameters,
 * customer card 1 model) and the isBtnCompleteClicked and isComplete guards. Most dialog exits
 * clear those guards, and onResume clears both.
 */
package com.solbetra.eskamobile.Activity.Transaction;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.Transaction.CallReview.CallReviewActivity;
import com.solbetra.eskamobile.Activity.Transaction.Reason.ReasonNotBuyActivity;
import com.solbetra.eskamobile.Activity.Transaction.SalesFacility.SalesFacilityActivity;
import com.solbetra.eskamobile.Adapter.TransactionAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.DashboardVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FClassoutPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSfRequestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSubBrandDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdNotecBrandDaoImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SummaryDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ZCallStatusDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ZOrderedBrandDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.ProductSeasonEnum;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.ProductStatusHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.DashboardVisitModel;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.ZCallStatusModel;
import com.solbetra.eskamobile.Model.ZOrderedBrandModel;
import com.solbetra.eskamobile.Object.BuyBrandObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Child screens whose result matters are started through BaseActivity overloads that take an
 * OnActivityResult callback, so each step of the completion flow continues inside onResultOk or
 * onResultCancel instead of returning a value.
 */
public class TransactionActivity extends BaseActivity {

    /* Widget */
    private SkyTextView txtCustno;
    private SkyTextView txtCustname;
    private SkyTextView txtClass;
    private SkyTextView txtCheckOut;
    private SkyTextView txtReview;
    private SkyTextView txtPause;
    private SkyTextView txtComplete;
    private SkyTextView txtWantToDo;

    /**
     * Shows the menu list from fMenuModels through transactionAdapter. Its layout manager, divider
     * and adapter are attached in onComponentController.
     */
    private RecyclerView recyclerView;

    /**
     * Rebuilt by every onInstance call, including the one after a customer edit. onFillLayout
     * turns off its more-data state and asks it to redraw.
     */
    private TransactionAdapter transactionAdapter;

    /* Model */
    private ArrayList<FMenuModel> fMenuModels;

    /* Local Variable */
    private final int PHOTO_COMPLETE = 1;
    /**
     * Request codes for onUpdatePhotoDialog, which compares them against request. PHOTO_COMPLETE
     * (1) leads to the onCompleteDialog yes/no confirmation before saving. PHOTO_VISIT (2) skips
     * that confirmation and calls onUpdateData directly.
     */
    private final int PHOTO_VISIT = 2;
    /**
     * Read once in onInstance from the mobile config. When true, every completion branch runs
     * onCheckReasonBrand before onSetData, so not-bought brands are handled before the photo step.
     */
    private boolean isUsingReasonBrand;
    /**
     * Guard set on the first Complete press. While it is true, menu taps, onEdit, onCallReview,
     * onPause(View) and further Complete presses are ignored. Dialog buttons, child-activity
     * callbacks and onResume set it back to false.
     */
    private boolean isBtnCompleteClicked;
    /**
     * Decides whether onSetDataComplete passes photoName to the visit report. It is set to true
     * when the camera returns OK and when the config disables the completion photo. It is set to
     * false when the photo dialog's Yes opens the camera and when onCompleteDialog is declined.
     */
    private boolean takePhoto;
    /**
     * Filled only when the camera is opened from onUpdatePhotoDialog. It stays empty after
     * onInstance until then, so it can still hold a name from an earlier camera run.
     */
    private String photoName;
    /**
     * Second guard, set to true once onComplete(View) reaches its final decision branch. While it
     * is true, another press repeats the earlier checks but skips that branch. Cancel paths and
     * onResume set it back to false.
     */
    private boolean isComplete;


    /* DAO Implementation */
    private FMenuDAOImpl fMenuDAOImpl;
    /**
     * These three DAOs are shared by onComplete(View) and onComplete(). Other DAOs in this class
     * are created new at each call site.
     */
    private FJualHDAOImpl fJualHDAOImpl;
    private FOrderHDAOImpl fOrderHDAOImpl;

    /* Reference Object */
    private ArrayList<BuyBrandObject> buyBrandObjects;

    /* Implementation Method */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of these calls matters. onInstance must build the adapter and menu list before
        // onComponentController attaches them. onFillLayout writes into views that onComponent
        // looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_transaction);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();

    }

    /* Standard Function */

    @Override
    public void onInstance() {
        // Also runs again after a successful customer edit. It resets isComplete, photoName and
        // isBtnCompleteClicked, and reloads the menu list and the reason-brand config.
        isComplete = false;
        photoName = "";
        fJualHDAOImpl = new FJualHDAOImpl(getContext());
        fMenuDAOImpl = new FMenuDAOImpl(getContext());
        fOrderHDAOImpl = new FOrderHDAOImpl(getContext());
        // The menu list is read from the database each time and also stored in App through
        // setfMenuModels, so App holds the same list this screen shows.
        fMenuModels = fMenuDAOImpl.readAllTransactionMenu();
        App.setfMenuModels(fMenuModels);
        transactionAdapter = new TransactionAdapter(this, fMenuModels);
        // The config value is read once here, not at completion time. A config change takes effect
        // only when onInstance runs again.
        isUsingReasonBrand = new MobileConfigDAOImpl(getContext()).isUsingReasonNotBuyBrand();
        isBtnCompleteClicked = false;
    }

    @Override
    public void onComponent() {
        // Looks the views up again on each call. onEdit calls this method after a reload, and the
        // views it finds are the same ones from the single setContentView in onCreate.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        txtCustno = (SkyTextView) findViewById(R.id.txtCustno);
        txtCustname = (SkyTextView) findViewById(R.id.txtCustname);
        txtClass = (SkyTextView) findViewById(R.id.txtClass);
        txtCheckOut = (SkyTextView) findViewById(R.id.txtCheckOut);
        txtReview = (SkyTextView) findViewById(R.id.txtReview);
        txtPause = (SkyTextView) findViewById(R.id.txtPause);
        txtComplete = (SkyTextView) findViewById(R.id.txtComplete);
        txtWantToDo = (SkyTextView) findViewById(R.id.txtWantToDo);
    }

    @Override
    public void onComponentController() {

        // set text
        txtCheckOut.setText(getTranslation(R.string.checkout));
        txtReview.setText(getTranslation(R.string.review));
        txtPause.setText(getTranslation(R.string.pause));
        txtComplete.setText(getTranslation(R.string.complete));
        txtWantToDo.setText(getTranslation(R.string.message_wanttodo));

        // Fixed size is allowed because the list size only changes when onInstance builds a new
        // adapter.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // onComponentController runs again after a customer edit. Without this count check, each
        // edit would add another VerticalLineDecorator and draw a duplicate divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        }
        recyclerView.setAdapter(transactionAdapter);
        // A tap opens the activity class that MenuHelper maps to the menu's KODE, with
        // fromTransaction set to true. Only an OK result refreshes the layout. Taps are ignored
        // while completion is running. Any exception from resolving or starting the activity is
        // caught, and the tap then does nothing.
        transactionAdapter.setOnItemClickListener(new OnItemClickListener<FMenuModel>() {
            @Override
            public void onItemClick(View view, final FMenuModel fMenuModel, int position) {
                if (!isBtnCompleteClicked) {
                    try {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), MenuHelper.getMenuClass(fMenuModel.getKODE()));
                        intent.putExtra("fromTransaction", true);
                        startActivityWithTransitionForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onFillLayout();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } catch (Exception ex) {

                    }
                }
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Redraws the menu list and header from the static App customer. onCreate, onResume,
        // onEdit and the child-activity OK callbacks all call it.
        transactionAdapter.setMoreDataAvailable(false);
        transactionAdapter.notifyDataChanged();
        txtCustno.setText(App.getfCustmstModel().getCUSTNO());
        txtCustname.setText(App.getfCustmstModel().getCUSTNAME());
        // Looks up the customer's CLASSID through FCustmstPrcDAOImpl, then that class's
        // DESCRIPTION through FClassoutPrcDAOImpl. An empty description shows the not_classified
        // text. A non-empty description is fetched a second time by repeating the same two reads.
        String classDesc = new FClassoutPrcDAOImpl(getContext()).read(new FCustmstPrcDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getCLASSID()).getDESCRIPTION().contentEquals("") ? getTranslation(R.string.not_classified) :
                new FClassoutPrcDAOImpl(getContext()).read(new FCustmstPrcDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getCLASSID()).getDESCRIPTION();
        txtClass.setText(classDesc);
    }

    /* Action Handler Method */

    public void onEdit(View view) {
        // Clears the NOO survey flag and delegates editing to CustomerHelper. The NowEditCustomer
        // flag is cleared on both OK and cancel.
        if (!isBtnCompleteClicked) {
            App.setNooSurvey(false);
            CustomerHelper.onEdit(getBaseActivity(), new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    // Reloads the edited customer from the database into App before the full
                    // re-initialisation below. Without the reload, the header and menus would keep
                    // showing the old customer model.
                    App.setfCustmstModel(new FCustmstDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
                    onInstance();
                    onComponent();
                    onComponentController();
                    onFillLayout();
                    App.setNowEditCustomer(false);
                }

                @Override
                public void onResultCancel(Intent data) {
                    App.setNowEditCustomer(false);
                    isComplete = false;
                }
            });
        }
    }

    /**
     * Opens CallReviewActivity and then immediately closes this screen through onClose, which
     * returns RESULT_OK to the caller.
     */
    public void onCallReview(View view) {
        if (!isBtnCompleteClicked) {
            Intent intent = new Intent(getContext(), CallReviewActivity.class);
            intent.putExtra("isAnimatedClose", true);
            startActivityWithTransition(intent);
            onClose();
        }
    }

    /**
     * ==============================================================================================
     * =========================================== Pause  ===========================================
     * ==============================================================================================
     */
    public void onPause(View view) {
        // The View parameter makes this the layout click handler, an overload separate from the
        // lifecycle onPause(). VisitHelper performs the pause validation.
        if (!isBtnCompleteClicked) VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * ==============================================================================================
     * =========================================== Complete =========================================
     * ==============================================================================================
     */

    public void onComplete(View view) {
        // The checks below run in a fixed order, and each failing check returns early. Blocking
        // dialogs with an OK button set isBtnCompleteClicked and isComplete back to false. The
        // sales-facility dialog and its callbacks reset only isBtnCompleteClicked, and the NOO
        // dialog can also be dismissed without pressing OK.
        if (!isBtnCompleteClicked) { // to Prevent Double Data
            isBtnCompleteClicked = true;
            // Fetches this customer's receivables from readARCanvas. Each one is checked for an
            // open balance whose invoice is not yet approved.
            ArrayList<FPiutangModel> fPiutangModels = new FPiutangDAOImpl(getContext()).readARCanvas(App.getfCustmstModel().getCUSTNO());

            for (FPiutangModel fPiutangModel : fPiutangModels) {
                // A receivable counts as open only when FLAG is "C" and at least 0.01 is unpaid.
                // For example, REALINV 100.00 with 99.995 paid leaves 0.005 and is skipped, while
                // 99.00 paid leaves 1.00 and goes on to the approval check.
                if (fPiutangModel.getFLAG().contentEquals("C") && fPiutangModel.getAMOUNTPAID() < fPiutangModel.getREALINV() && (fPiutangModel.getREALINV() - fPiutangModel.getAMOUNTPAID()) >= 0.01) {
                    FJualHModel fJualHModel = new FJualHDAOImpl(getContext()).read(fPiutangModel.getINVNO());
                    // Completion is blocked only when the invoice's STATUS_APPR is none of "Y",
                    // "S" or "A". The return leaves both guards set until OK is pressed.
                    if (!fJualHModel.getSTATUS_APPR().contentEquals("Y") && !fJualHModel.getSTATUS_APPR().contentEquals("S") && !fJualHModel.getSTATUS_APPR().contentEquals("A")) {
                        new MaterialDialog.Builder(getContext())
                                .cancelable(false)
                                .title(getTranslation(R.string.warning))
                                .content(getTranslation(R.string.message_finishpaymentmethod))
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        isBtnCompleteClicked = false;
                                        isComplete = false;
                                    }
                                })
                                .show();
                        return;
                    }
                }
            }

            // This check runs only when the SLSTP parameter is "C". It blocks when FReturHDAOImpl
            // reports an approval record for this customer on the current TRANSDATE.
            if (App.getfParamModel().getSLSTP().contentEquals("C")) {
                if (new FReturHDAOImpl(getContext()).isApprExist(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_incompletereturn))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    isBtnCompleteClicked = false;
                                    isComplete = false;
                                }
                            })
                            .show();
                    return;
                }
            }

            // This check applies only when menu M3 exists and the config requires NOO customers to
            // order. Customers with FLAGCUST "1", "4" or "7" must then have at least one FOrderH
            // record. This dialog is the only one here not marked cancelable(false).
            if (fMenuDAOImpl.isExist("M3") && new MobileConfigDAOImpl(getContext()).isNooHaveOrder()) {
                // NOO Validation
                if (App.getfCustmstModel().getFLAGCUST().contentEquals("1") || App.getfCustmstModel().getFLAGCUST().contentEquals("4") || App.getfCustmstModel().getFLAGCUST().contentEquals("7")) {
                    if (!new FOrderHDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO())) {
                        new MaterialDialog.Builder(getContext())
                                .title(getTranslation(R.string.warning))
                                .content(getTranslation(R.string.message_createOrderFirst))
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        isBtnCompleteClicked = false;
                                        isComplete = false;
                                    }
                                })
                                .show();
                        return;
                    }
                }
            }

            // Blocks while FJualHDAOImpl reports an unapproved order for this customer on the
            // current TRANSDATE.
            if (new FJualHDAOImpl(getContext()).existOrderNotAproved(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_completecanvas))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                isBtnCompleteClicked = false;
                                isComplete = false;
                            }
                        })
                        .show();
                return;
            }

            // Sales facility request required
            if (App.getfCustmstModel().getCUSTNO().startsWith("D") && new FMenuDAOImpl(getContext()).isExist("M83")) {
                if (new FSfRequestDAOImpl(getContext()).readAll(App.getfCustmstModel().getCUSTNO()).size() == 0) {
                    if (new MobileConfigDAOImpl(getContext()).isSalesFacilityScan()) {
                        new MaterialDialog.Builder(getContext())
                                .cancelable(false)
                                .title(getTranslation(R.string.information))
                                .content(getTranslation(R.string.message_mustreqsf))
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        Intent intent = new Intent();
                                        intent.setClass(getContext(), SalesFacilityActivity.class);
                                        intent.putExtra("fromTransaction", true);
                                        startActivityWithTransitionForResult(intent, new OnActivityResult() {
                                            @Override
                                            public void onResultOk(Intent data) {
                                                isBtnCompleteClicked = false;
                                                onFillLayout();
                                            }

                                            @Override
                                            public void onResultCancel(Intent data) {
                                                isBtnCompleteClicked = false;
                                            }
                                        });
                                    }
                                })
                                .show();
                        return;
                    }
                }
            }

            // isComplete is set here, after all the blocking checks, so a failed check never
            // leaves it set. Only the paths from this point on need to reset it.
            if (!isComplete) {
                isComplete = true;

                // An order that is still not complete blocks finishing the visit. This is the only
                // check that must reset isComplete, because it runs after isComplete has been set.
                if (new FOrderHDAOImpl(getContext()).existOrderNotComplete(App.getfCustmstModel().getCUSTNO())) {
                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_completetakingorder))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    isBtnCompleteClicked = false;
                                    isComplete = false;
                                }
                            })
                            .show();
                    return;
                }

                // This path is for a visit with no FOrderH for the customer and no FJualH for
                // today. When either one exists, the else branch goes straight to onComplete().
                if (!fOrderHDAOImpl.exist(App.getfCustmstModel().getCUSTNO())
                        && !fJualHDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {

                    // When none of the menus M3, M4, M114 or M115 exists, onComplete() runs
                    // directly. Otherwise their MANDATORY values decide whether a not-buy reason
                    // is needed.
                    if ((fMenuDAOImpl.isExist("M3") || fMenuDAOImpl.isExist("M4") || fMenuDAOImpl.isExist("M114") || fMenuDAOImpl.isExist("M115"))) {

                        // When none of the four menus is marked MANDATORY "Y", no reason screen is
                        // forced here. onComplete() still applies its own rules.
                        if (!fMenuDAOImpl.read("M3").getMANDATORY().contentEquals("Y") && !fMenuDAOImpl.read("M4").getMANDATORY().contentEquals("Y") && !fMenuDAOImpl.read("M114").getMANDATORY().contentEquals("Y") && !fMenuDAOImpl.read("M115").getMANDATORY().contentEquals("Y")) {
                            onComplete();
                        } else {
                            // Detect EC
                            if (new FCustcardDAOImpl(getContext()).existNotBuy(App.getfCustmstModel().getCUSTNO())) {
                                onComplete();
                            } else {
                                // With the EC dialog config on, onComplete() lets the user choose
                                // between EC and not-buy. With it off, a mandatory menu with no
                                // order or sale requires a reason from ReasonNotBuyActivity, and
                                // that reason's OK records FLAG_EC "N".
                                if (new MobileConfigDAOImpl(getContext()).isVisitECDialog()) {
                                    onComplete();
                                } else {
                                    startActivityForResult(new Intent(getContext(), ReasonNotBuyActivity.class), new OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent data) {
                                            App.getfCustcard1Model().setFLAG_EC("N");
                                            if (isUsingReasonBrand) {
                                                onCheckReasonBrand();
                                            } else {
                                                isBtnCompleteClicked = false;
                                                onSetData();
                                            }
                                        }

                                        @Override
                                        public void onResultCancel(Intent data) {
                                            isBtnCompleteClicked = false;
                                            isComplete = false;
                                        }
                                    });
                                }
                            }
                        }

                    } else {
                        // None of the four order or sales menus exists, so nothing here requires a
                        // not-buy reason.
                        onComplete();
                    }
                } else {
                    // Detect EC
                    onComplete();
                }
            }
        }
    }

    /**
     * Sets App's customer card 1 FLAG_EC to "Y" or "N", then continues to onCheckReasonBrand or
     * onSetData. With the EC dialog config on, the user chooses. Otherwise, stored transactions
     * and the MANDATORY flags decide.
     */
    public void onComplete() {
        if (new MobileConfigDAOImpl(getContext()).isVisitECDialog()) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_nottransaction))
                    .positiveText(getTranslation(R.string.ec))
                    .negativeText(getTranslation(R.string.not_buy))
                    .neutralText(getTranslation(R.string.cancel))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // The second dialog asks whether the customer counts as EC. Yes stores
                            // "Y", No stores "N", and both continue the flow. Cancel stops it and
                            // clears both guards.
                            new MaterialDialog.Builder(getContext())
                                    .cancelable(false)
                                    .title(getTranslation(R.string.confirmation))
                                    .content(getTranslation(R.string.message_customerec))
                                    .positiveText(getTranslation(R.string.yes))
                                    .negativeText(getTranslation(R.string.no))
                                    .neutralText(getTranslation(R.string.cancel))
                                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            isBtnCompleteClicked = false;
                                            isComplete = false;
                                        }
                                    })
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            isBtnCompleteClicked = false;
                                            App.getfCustcard1Model().setFLAG_EC("Y");
                                            if (isUsingReasonBrand) {
                                                onCheckReasonBrand();
                                            } else {
                                                onSetData();
                                            }
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            isBtnCompleteClicked = false;
                                            App.getfCustcard1Model().setFLAG_EC("N");
                                            if (isUsingReasonBrand) {
                                                onCheckReasonBrand();
                                            } else {
                                                onSetData();
                                            }
                                        }
                                    })
                                    .show();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Not-buy requires a reason first. When reason brand is in use,
                            // isBtnCompleteClicked stays set here, and onCheckReasonBrand or the
                            // later photo steps clear it.
                            startActivityForResult(new Intent(getContext(), ReasonNotBuyActivity.class), new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    App.getfCustcard1Model().setFLAG_EC("N");
                                    if (isUsingReasonBrand) {
                                        onCheckReasonBrand();
                                    } else {
                                        isBtnCompleteClicked = false;
                                        onSetData();
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    isBtnCompleteClicked = false;
                                    isComplete = false;
                                }
                            });
                        }
                    })
                    .onNeutral(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Cancel on the first dialog stops the flow and clears both guards, so
                            // Complete can be pressed again.
                            isBtnCompleteClicked = false;
                            isComplete = false;
                        }
                    })
                    .show();
        } else {
            // FLAG_EC is set to "N" without asking for a reason only when none of M3, M114, M115,
            // M4, M22 or M119 is MANDATORY "Y" and no FStockKonsinyasiTrx record exists for today.
            if (!fMenuDAOImpl.read("M3").getMANDATORY().contentEquals("Y") && !fMenuDAOImpl.read("M114").getMANDATORY().contentEquals("Y") && !fMenuDAOImpl.read("M115").getMANDATORY().contentEquals("Y") && !fMenuDAOImpl.read("M4").getMANDATORY().contentEquals("Y") && !fMenuDAOImpl.read("M22").getMANDATORY().contentEquals("Y") && !fMenuDAOImpl.read("M119").getMANDATORY().contentEquals("Y") && !new FStockKonsinyasiTrxDAOImpl(getContext()).existByTransdate(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                App.getfCustcard1Model().setFLAG_EC("N");
                if (isUsingReasonBrand) {
                    onCheckReasonBrand();
                } else {
                    onSetData();
                }
            } else {
                // A reason is required only when the customer has no FOrderH, no FJualH today, no
                // FShelfingD and no FStockKonsinyasiTrx today. Any one of these sets FLAG_EC to
                // "Y" in the else branch.
                if (!new FOrderHDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO())
                        && !new FJualHDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())
                        && !new FShelfingDDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO())
                        && !new FStockKonsinyasiTrxDAOImpl(getContext()).existByTransdate(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                    startActivityForResult(new Intent(getContext(), ReasonNotBuyActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            App.getfCustcard1Model().setFLAG_EC("N");
                            if (isUsingReasonBrand) {
                                onCheckReasonBrand();
                            } else {
                                isBtnCompleteClicked = false;
                                onSetData();
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            isBtnCompleteClicked = false;
                            isComplete = false;
                        }
                    });
                } else {
                    App.getfCustcard1Model().setFLAG_EC("Y");
                    if (isUsingReasonBrand) {
                        onCheckReasonBrand();
                    } else {
                        onSetData();
                    }
                }
            }
        }
    }

    /**
     * Runs onUpdateBuyBrand first so that readNotBuyBrand sees the brands bought in this visit.
     * Without it, brands just ordered would still be listed as not bought. Cancel resets only
     * isBtnCompleteClicked, so isComplete stays set.
     */
    private void onCheckReasonBrand() {
        onUpdateBuyBrand();
        if (new FSubBrandDAOImpl(this).readNotBuyBrand(App.getfCustmstModel().getCUSTNO()).size() > 0) {
            Intent intent = new Intent();
            intent.setClass(getContext(), NotBuyBrandActivity.class);
            // The from extra tells NotBuyBrandActivity which screen started it.
            intent.putExtra("from", "transaction");
            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    isBtnCompleteClicked = false;
                    onSetData();
                }

                @Override
                public void onResultCancel(Intent data) {
                    isBtnCompleteClicked = false;
                }
            });
        } else {
            onSetData();
        }
    }

    /**
     * ==============================================================================================
     * ====================================== Update Brand Buy ======================================
     * ==============================================================================================
     */
    private void onUpdateBuyBrand() {
        // Rebuilds this customer's ZOrderedBrand rows from the brands FMasterDAOImpl reports as
        // bought. The rows are deleted first so that brands no longer bought do not remain.
        buyBrandObjects = new FMasterDAOImpl(getContext()).readBuyBrand(App.getfCustmstModel().getCUSTNO());
        //purge
        new ZOrderedBrandDAOImpl(getContext()).deleteByCustno(App.getfCustmstModel().getCUSTNO());
        for (BuyBrandObject buyBrandObject : buyBrandObjects) {
            ZOrderedBrandModel zOrderedBrandModel = new ZOrderedBrandModel();
            zOrderedBrandModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            zOrderedBrandModel.setPRLIN(buyBrandObject.getPRLIN());
            zOrderedBrandModel.setBRAND(buyBrandObject.getBRAND());
            zOrderedBrandModel.setSUBBRAND(buyBrandObject.getSUBBRAND());

            // The table was just purged, so this check only skips duplicates within
            // buyBrandObjects. For example, subbrand X listed twice is inserted once.
            if (!new ZOrderedBrandDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO(), buyBrandObject.getSUBBRAND())) {
                new ZOrderedBrandDAOImpl(getContext()).insert(zOrderedBrandModel);
            }

            // A subbrand that has been bought is removed from the RptProdNotecBrand records for
            // this customer.
            if (new RptProdNotecBrandDaoImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO(), buyBrandObject.getSUBBRAND())) {
                new RptProdNotecBrandDaoImpl(getContext()).deleteSubBrand(App.getfCustmstModel().getCUSTNO(), buyBrandObject.getSUBBRAND());
            }
        }
    }

    /**
     * Final confirmation before saving. Yes runs onUpdateData. No clears takePhoto and isComplete
     * and blanks the TIMEOUT that onSetData stamped, so a later attempt stamps a new one.
     */
    public void onCompleteDialog() {
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_completetransaction))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        isBtnCompleteClicked = false;
                        onUpdateData();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        isBtnCompleteClicked = false;
                        takePhoto = false;
                        isComplete = false;
                        App.getfCustcard1Model().setTIMEOUT("");
                    }
                })
                .show();
    }

    /**
     * The request argument picks the follow-up step after the photo. When the config's
     * complete-photo-disable flag is true, no camera is opened and takePhoto is still set to true.
     * A non-optional photo gives only a Yes button, so the visit can be finished only through the
     * camera. Cancelling the camera clears both guards.
     */
    public void onUpdatePhotoDialog(final int request, int message, boolean isOptional) {
        if (new MobileConfigDAOImpl(getContext()).getCompletePhotoDisable()) {
            isBtnCompleteClicked = false;
            try {
                if (request == PHOTO_COMPLETE) {
                    takePhoto = true;
                    // For PHOTO_COMPLETE, the newest RptVisitAnH header is flagged before the
                    // confirmation dialog. The catch means a failure in either step leaves the
                    // flow waiting, with isBtnCompleteClicked already cleared.
                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(new RptVisitAnHDAOImpl(getContext()).readLast());
                    onCompleteDialog();
                } else if (request == PHOTO_VISIT) {
                    takePhoto = true;
                    onUpdateData();
                }
            } catch (Exception ex) {

            }
        } else {
            if (!isOptional) {
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(message))
                        .positiveText(getTranslation(R.string.yes))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                takePhoto = false;
                                // The name joins DISTID, SLSNO, CUSTNO without '/', TRANSDATE
                                // without '-', and a timestamp, separated by '-'. For example,
                                // DISTID "D01", SLSNO "07" and CUSTNO "AB/12" give D01-07-AB12-,
                                // then the transdate digits, '-', the stamp and .jpg.
                                photoName = App.getfParamModel().getDISTID() + "-"
                                        + App.getfParamModel().getSLSNO() + "-"
                                        + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                        + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                        + DateTimeHelper.getDateTimeStamp() + ".jpg";
                                // The target File goes to CameraActivity as the file extra.
                                // photoName keeps only the name, which is used later in
                                // onSetDataComplete.
                                File file = new File(App.getImageFolder() + photoName);
                                Intent intent = new Intent(getContext(), CameraActivity.class);
                                intent.putExtra("file", file);

                                startActivityForResult(intent, new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        isBtnCompleteClicked = false;
                                        if (request == PHOTO_COMPLETE) {
                                            try {
                                                takePhoto = true;
                                                new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(new RptVisitAnHDAOImpl(getContext()).readLast());
                                                onCompleteDialog();
                                            } catch (Exception ex) {

                                            }
                                        } else if (request == PHOTO_VISIT) {
                                            try {
                                                takePhoto = true;
                                                onUpdateData();
                                            } catch (Exception ex) {

                                            }
                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {
                                        isBtnCompleteClicked = false;
                                        isComplete = false;
                                    }
                                });
                            }
                        })
                        .show();
            } else {
                // The optional variant adds a No button so the visit can be completed without a
                // photo.
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(message))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                takePhoto = false;
                                photoName = App.getfParamModel().getDISTID() + "-"
                                        + App.getfParamModel().getSLSNO() + "-"
                                        + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                        + App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                        + DateTimeHelper.getDateTimeStamp() + ".jpg";
                                File file = new File(App.getImageFolder() + photoName);
                                Intent intent = new Intent(getContext(), CameraActivity.class);
                                intent.putExtra("file", file);

                                startActivityForResult(intent, new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        isBtnCompleteClicked = false;
                                        if (request == PHOTO_COMPLETE) {
                                            try {
                                                takePhoto = true;
                                                new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(new RptVisitAnHDAOImpl(getContext()).readLast());
                                                onCompleteDialog();
                                            } catch (Exception ex) {

                                            }
                                        } else if (request == PHOTO_VISIT) {
                                            try {
                                                takePhoto = true;
                                                onUpdateData();
                                            } catch (Exception ex) {

                                            }
                                        }
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {
                                        isBtnCompleteClicked = false;
                                        isComplete = false;
                                    }
                                });
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // On No, PHOTO_COMPLETE goes to the confirmation without flagging
                                // the visit header. Any other request flags the newest RptVisitAnH
                                // header and saves right away.
                                isBtnCompleteClicked = false;
                                if (request == PHOTO_COMPLETE) {
                                    onCompleteDialog();
                                } else {
                                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(new RptVisitAnHDAOImpl(getContext()).readLast());
                                    onUpdateData();
                                }
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Chooses the photo prompt, updates the call-status table, then branches on the route's
     * ST_VISIT. The photo is optional unless the isPhotoComplete config is on, which switches to
     * the must-take message.
     */
    private void onSetData() {
        int message = R.string.message_wanttakephoto;
        boolean isOptional = true;

        if (new MobileConfigDAOImpl(getContext()).isPhotoComplete()) {
            message = R.string.message_musttakephoto;
            isOptional = false;
        }

        if (new MobileConfigDAOImpl(getContext()).isUsingPopCustNotEC()) {
            // The first visit inserts a call-status row with PERIODE "MTD". ISEC is 1.0 with
            // LECDATE TRANSDATE when FLAG_EC is "Y", and 0.0 with an empty LECDATE when it is "N".
            // Any other FLAG_EC leaves both fields unset.
            if (!new ZCallStatusDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO())) {
                ZCallStatusModel zCallStatusModel = new ZCallStatusModel();
                zCallStatusModel.setPERIODE("MTD");
                zCallStatusModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                zCallStatusModel.setKODECABANG(App.getfParamModel().getDISTID());
                zCallStatusModel.setLVISITDATE(App.getfParamModel().getTRANSDATE());

                if (App.getfCustcard1Model().getFLAG_EC().contentEquals("Y")) {
                    zCallStatusModel.setLECDATE(App.getfParamModel().getTRANSDATE());
                    zCallStatusModel.setISEC(1.0);
                } else if (App.getfCustcard1Model().getFLAG_EC().contentEquals("N")) {
                    zCallStatusModel.setLECDATE("");
                    zCallStatusModel.setISEC(0.0);
                }
                new ZCallStatusDAOImpl(getContext()).insert(zCallStatusModel);
            } else {
                // An existing row is changed only when existEC reports false for this customer. In
                // that case LECDATE, the EC flag and the last visit date are rewritten to match
                // FLAG_EC.
                if (!new ZCallStatusDAOImpl(getContext()).existEC(App.getfCustmstModel().getCUSTNO())) {
                    if (App.getfCustcard1Model().getFLAG_EC().contentEquals("Y")) {
                        new ZCallStatusDAOImpl(getContext()).updateLECDate(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO());
                        new ZCallStatusDAOImpl(getContext()).updateFlagISEC(App.getfCustmstModel().getCUSTNO());
                        new ZCallStatusDAOImpl(getContext()).updateLVisitDate(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO());
                    } else if (App.getfCustcard1Model().getFLAG_EC().contentEquals("N")) {
                        new ZCallStatusDAOImpl(getContext()).updateLECDate("", App.getfCustmstModel().getCUSTNO());
                        new ZCallStatusDAOImpl(getContext()).updateFlagNotEC(App.getfCustmstModel().getCUSTNO());
                        new ZCallStatusDAOImpl(getContext()).updateLVisitDate(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO());
                    }
                }
            }
        }

        // When ST_VISIT is "S", the visit header is deleted only if it was not flagged "Y", has no
        // order details, and multiple record visit is off. The screen then clears the active
        // customer, sends and closes without any photo or confirmation. Otherwise the PHOTO_VISIT
        // prompt follows.
        if (new FRuteDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getST_VISIT().contentEquals("S")) {
            if (!new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO()).getFLAG_ACTIVITY().contentEquals("Y") && !new RptVisitAnDDAOImpl(getContext()).isExistOrder(App.getfCustmstModel().getCUSTNO()) && !new MobileConfigDAOImpl(getContext()).isMultipleRecordVisit()) {
                new RptVisitAnHDAOImpl(getContext()).delete(new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO()));

                new FParamDAOImpl(getContext()).updateActcust("");
                App.updateFParamModel(getContext());
                new ServiceHelper().onSendTransaction();
                onClose();
            } else {
                onUpdatePhotoDialog(PHOTO_VISIT, message, isOptional);
            }
        } else {
            // Other route states stamp TIMEOUT now and use PHOTO_COMPLETE, which adds the yes/no
            // confirmation. Declining that confirmation blanks the stamp again.
            App.getfCustcard1Model().setTIMEOUT(DateTimeHelper.getDateTimeNow());
            onUpdatePhotoDialog(PHOTO_COMPLETE, message, isOptional);
        }
    }


    private void onUpdateData() {
        // A customer with NOO_INJECT "Y" who is not EC gets FLAG_PJP "N" before the card is saved.
        if (App.getfCustmstModel().getNOO_INJECT().contentEquals("Y") && App.getfCustcard1Model().getFLAG_EC().contentEquals("N")) {
            App.getfCustcard1Model().setFLAG_PJP("N");
        }
        // The saved customer card 1 is the gate for finishing. If update fails, only a toast is
        // shown and nothing further is written.
        if (new FCustcard1DAOImpl(getContext()).update(App.getfCustcard1Model())) {
            final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
            // The Handler is bound to the current thread's looper. Posting with a 100 ms delay
            // returns control first, so the progress dialog can appear before onSetDataComplete
            // starts its database work.
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            onSetDataComplete(progressDialog);
                        }
                    }, 100);
        } else {
            SkyToast.info(getContext(), getTranslation(R.string.message_cantsavetransaction), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Waits for App.getCoordinate before writing anything, because the coordinate goes into the
     * visit report. The progress dialog is dismissed only at the end of the report's onFinish.
     */
    private void onSetDataComplete(final ProgressDialog progressDialog) {
        App.getCoordinate(coordinate -> {

            // With the EC dialog config on, an extra FCustcard row is written with TIMEIN and
            // TIMEOUT both set to the current time and FLAG_TRX "E". FLAG_NOO is "Y" for FLAGCUST
            // "1", "4" or "7" and "N" otherwise.
            if (new MobileConfigDAOImpl(getContext()).isVisitECDialog()) {
                FCustcardModel fCustcardModel = new FCustcardModel();
                fCustcardModel.setDOCNO(ParameterHelper.readDocno(getContext(), App.getFlagRoute()));
                fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
                fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
                fCustcardModel.setTIMEOUT(fCustcardModel.getTIMEIN());
                fCustcardModel.setSTATUSSLM("");
                fCustcardModel.setSTATUS("M");
                fCustcardModel.setKIRIM("B");
                fCustcardModel.setFLAG("1");
                fCustcardModel.setNOTEC("");
                fCustcardModel.setFREETEKS("");

                if (App.getfCustmstModel().getFLAGCUST().contentEquals("1") || App.getfCustmstModel().getFLAGCUST().contentEquals("4") || App.getfCustmstModel().getFLAGCUST().contentEquals("7")) {
                    fCustcardModel.setFLAG_NOO("Y");
                } else {
                    fCustcardModel.setFLAG_NOO("N");
                }

                fCustcardModel.setFLAG_TRX("E");
                new FCustcardDAOImpl(getContext()).insert(fCustcardModel);
            }

            // Marks the customer's card rows for sending, sets the route visit to complete, and
            // clears the active customer parameter. App's parameter model is then refreshed to
            // match.
            new FCustcardDAOImpl(getContext()).updateSendByCustno(App.getfCustmstModel().getCUSTNO());
            new FRuteDAOImpl(getContext()).updateStVisitComplete(App.getfCustmstModel().getCUSTNO());

            new FParamDAOImpl(getContext()).updateActcust("");
            App.updateFParamModel(getContext());

            // The detail and R visit rows are marked for sending against the newest RptVisitAnH
            // id, which is read before the new report is created.
            final int visitId = new RptVisitAnHDAOImpl(getContext()).readLast().getID();
            new RptVisitAnDDAOImpl(getContext()).updateSend(App.getfCustmstModel().getCUSTNO(), visitId);
            new RptVisitAnRDAOImpl(getContext()).updateSend(App.getfCustmstModel().getCUSTNO(), visitId);

            // The photo name goes into the report only when takePhoto is true. Otherwise an empty
            // name is passed.
            String photoFileName = "";
            if (takePhoto) {
                photoFileName = photoName;
            }

            new VisitHelper().createRptVisitAnHReport(getBaseContext(), true, true, "N", photoFileName,  coordinate,new OnFinishListener() {
                @Override
                    public void onFinish() {
                    DashboardVisitModel dashboardVisitModel = new DashboardVisitModel();
                    dashboardVisitModel = new DashboardVisitDAOImpl(getContext()).read();
                    boolean isValidOrder;
                    // isValidOrder is true when the dashboard AMOUNT or GROSS is 0 while order
                    // plus sales summaries exceed 0. For example, AMOUNT 0, GROSS 500 and
                    // summaries 200 + 0 give true. AMOUNT 100, GROSS 50 and summaries 300 give
                    // false, because neither dashboard value is 0.
                    if ((dashboardVisitModel.getAMOUNT() == 0 || dashboardVisitModel.getGROSS() == 0) && ((new SummaryDAOImpl(getContext()).readSummaryOrder() + new SummaryDAOImpl(getContext()).readSummarySales()) > 0)) {
                        isValidOrder = true;
                    } else {
                        isValidOrder = false;
                    }

                    new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), isValidOrder);

                    // cek apabila menu
                    if (new FMenuDAOImpl(getContext()).isExist("M3") || new FMenuDAOImpl(getContext()).isExist("M114") || new FMenuDAOImpl(getContext()).isExist("M115")) {
                        // Suggestion reports are built only for menus present on the device.
                        // TakingOrderHelper covers M3, M114 and M115, and CanvasHelper covers M4.
                        // Both receive the NPD, MSL and MSS id lists from App.
                        TakingOrderHelper.onCreateSuggestionReport(getContext(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown());
                    }

                    if (new FMenuDAOImpl(getContext()).isExist("M4")) {
                        CanvasHelper.onCreateSuggestionReport(getContext(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown());
                    }

                    // Update customer flag after visit: 6 -> 5, 7 -> 1
                    if (new FCustmstDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getFLAGCUST().contentEquals("6")) {
                        new FCustmstDAOImpl(getContext()).updateFlagCust(App.getfCustmstModel().getCUSTNO(), "5");
                    } else if (new FCustmstDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getFLAGCUST().contentEquals("7")) {
                        new FCustmstDAOImpl(getContext()).updateFlagCust(App.getfCustmstModel().getCUSTNO(), "1");
                    }

                    // An empty SLSNO in the stored parameters is only logged. The flow continues
                    // regardless.
                    if (new FParamDAOImpl(getContext()).read().getSLSNO().contentEquals("")) {
                        Log.e("DBCorrupt", "Transaction Menu");
                    }

                    if (new MobileConfigDAOImpl(getContext()).isRptProdSeasonal()) {
                        new ProductStatusHelper().createHeaderReport(getContext(), ProductSeasonEnum.MSL);
                        new ProductStatusHelper().createHeaderReport(getContext(), ProductSeasonEnum.MSS);
                        new ProductStatusHelper().createHeaderReport(getContext(), ProductSeasonEnum.NPD);
                    }

                    // The database backup and backup service run before the send. The progress
                    // dialog is dismissed and the screen closed only after all of the above has
                    // run.
                    DatabaseHelper.backup();
                    new ServiceHelper().onCreateBackup();
                    new ServiceHelper().onSendTransaction();
                    progressDialog.dismiss();
                    onClose();
                }
            });
        });
    }

    @Override
    protected void onResume() {
        // Returning to this screen refreshes the header and menu list and clears both guards, so
        // Complete can be pressed again.
        super.onResume();
        onFillLayout();
        isComplete = false;
        isBtnCompleteClicked = false;
    }

    @Override
    public void onClose() {
        // The three exits from this screen all go through here: call review, the ST_VISIT "S"
        // delete path, and the end of onSetDataComplete. Each clears App's sub-brand-informed flag
        // and returns RESULT_OK.
        App.setSubBrandInformed(false);
        setResult(RESULT_OK);
        finish();
    }

    /* Hardware Helper and Life Cycle */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Call, camera, back and home are reported as handled by returning true. Any other key
        // returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return false;
    }

}
