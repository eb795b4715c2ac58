/*
 * Drives the home screen for one working day: it labels the layout with translated text, shows the
 * step cards that fit the stored state of the day, and runs each step's action. The steps run from
 * the absent check and the stockvan and invoice checks, through start visit, back to office,
 * unloading, return invoice and absent home, to full day and end of day. onCreateView calls
 * onInstance, onComponent, onComponentController and onFillLayout in that order, so DAOs, menu
 * records and signature paths exist before views are bound and filled. onValidateActivity picks
 * the cards from the database when the screen opens, and the onValidateStep methods fade cards in
 * and out after a launched activity or dialog finishes a step. The shared fVisitModel holds the
 * day's visit times, odometer values and photo names, and is re-read from FVisitDAOImpl before
 * most decisions.
 */
package com.solbetra.eskamobile.Fragment.Main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseFragment;
import com.solbetra.eskamobile.Activity.Absent.AbsentActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.CustomerNotCompleteActivity;
import com.solbetra.eskamobile.Activity.Deposit.DepositActivity;
import com.solbetra.eskamobile.Activity.InvoiceVerification.InvoiceVerificationActivity;
import com.solbetra.eskamobile.Activity.ListCustomerNotECActivity;
import com.solbetra.eskamobile.Activity.MainActivity;
import com.solbetra.eskamobile.Activity.RequestStockvan.RequestStockvanListActivity;
import com.solbetra.eskamobile.Activity.ReturnInvoice.ReturnInvoiceActivity;
import com.solbetra.eskamobile.Activity.SplashScreenActivity;
import com.solbetra.eskamobile.Activity.Synchronize.SynchronizeActivity;
import com.solbetra.eskamobile.Activity.Synchronize.SynchronizeUploadActivity;
import com.solbetra.eskamobile.Activity.TodayReport.ActualNonRouteActivity;
import com.solbetra.eskamobile.Activity.TodayReport.ActualRouteActivity;
import com.solbetra.eskamobile.Activity.TodayReport.CallPlanActivity;
import com.solbetra.eskamobile.Activity.TodayReport.EffectiveCallNonRouteActivity;
import com.solbetra.eskamobile.Activity.TodayReport.EffectiveCallRouteActivity;
import com.solbetra.eskamobile.Activity.TodayReport.NonRouteActivity;
import com.solbetra.eskamobile.Activity.TodayReport.NotVisitActivity;
import com.solbetra.eskamobile.Activity.TodayReport.TotalCallActivity;
import com.solbetra.eskamobile.Activity.TodayReport.TotalEffectiveCallActivity;
import com.solbetra.eskamobile.Activity.Unloading.UnloadingActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.Rest;
import com.solbetra.eskamobile.DAOImpl.FAbsentDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FInsentifMapDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FInsentifPeriodDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTargetSlmDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransBankDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FUnloadingHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SummaryDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ZCallStatusDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.IncentiveHelper;
import com.solbetra.eskamobile.Helper.NextDayHelper;
import com.solbetra.eskamobile.Helper.PiutangHelper;
import com.solbetra.eskamobile.Helper.RouteHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Helper.WarningSystemHelper;
import com.solbetra.eskamobile.Model.FInsentifPeriodModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FTargetSlmModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Object.IncentiveSummaryObject;
import com.solbetra.eskamobile.Object.SummaryObject;
import com.solbetra.eskamobile.PagerAdapter.IncentivePagerAdapter;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.ocarinalibrary.helper.ZipHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import me.pete.skywardlibrary.animation.SkyViewAnimation;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Implements the BaseFragment hooks onInstance, onComponent, onComponentController, onFillLayout
 * and onClose. Besides the step cards, it shows the day's call counts, monthly target rings and an
 * incentive pager, and its sync path restarts the app at the splash screen.
 */
public class HomeFragment extends BaseFragment {
    //Card View
    private CardView cardAbsent;
    private CardView cardRequestStockvan;
    private CardView cardInvoiceVerification;
    private CardView cardStartVisit;
    private CardView cardBackToOffice;
    private CardView cardEOD;
    private CardView cardFullday;
    private CardView cardAbsentHome;
    private CardView cardReturnInvoice;
    private CardView cardUnloading;
    private CardView cardSync;
    private CardView cardTargetEC;

    //Circular Progress Indicator
    private CircularProgressIndicator circularProgressEC;
    private CircularProgressIndicator circularProgressValue;
    private CircularProgressIndicator circularProgressQTY;

    //Constraint Layout
    private ConstraintLayout constrainLoading;

    //LinearLayout
    private LinearLayout linearBtnAbsent;
    private LinearLayout linearBtnRequestStockvan;
    private LinearLayout linearBtnInvoiceVerification;
    private LinearLayout linearBtnStartVisit;
    private LinearLayout linearBtnNextDay;
    private LinearLayout linearOutOfDate;
    private LinearLayout linearCallPlan;
    private LinearLayout linearDots;
    private LinearLayout linearNonRoute;
    private LinearLayout linearActivity;
    private LinearLayout linearActualCall;
    private LinearLayout linearActualNonRoute;
    private LinearLayout linearTotalCall;
    private LinearLayout linearNextDay;
    private LinearLayout linearNotVisit;
    private LinearLayout linearTotalEC;
    private LinearLayout linearECRoute;
    private LinearLayout linearECNonRoute;
    private LinearLayout linearBtnUnloading;
    private LinearLayout linearBtnReturnInvoice;
    private LinearLayout linearBtnAbsentBack;
    private LinearLayout linearBtnFullday;
    private LinearLayout linearBtnSkipFullday;
    private LinearLayout linearBtnBackToOffice;
    private LinearLayout linearBtnVisitCustomer;
    private LinearLayout linearIncentive;

    //TextView
    private SkyTextView txtSlsname;
    private SkyTextView txtSlsno;
    private SkyTextView txtTransdate;
    /**
     * Start odometer entry. When the visit starts, its text is stored as KM_START, and it is
     * mandatory only when START_INPUTKM is both visible and mandatory in the form config.
     */
    private TextInputEditText txtInputKMAwal;
    private SkyTextView txtCallPlan;
    private SkyTextView txtNonRoute;
    private SkyTextView txtActualRoute;
    private SkyTextView txtActualNonRoute;
    private SkyTextView txtTotalCall;
    private SkyTextView txtNotVisit;
    /**
     * End odometer entry. onBackToOfficeValidation parses it and compares it with the stored
     * KM_START, and onBackToOffice saves its text as KM_END.
     */
    private TextInputEditText txtInputKMAkhir;
    private SkyTextView txtTotalEC;
    private SkyTextView txtECRoute;
    private SkyTextView txtECNonRoute;
    private TextInputLayout txtLayoutInputKMAwal;
    private TextInputLayout txtLayoutInputKMAkhir;
    private ViewPager viewPager;
    private SkyTextView txtTitleTransdate;
    private SkyTextView txtoutOfDate;
    private SkyTextView txtYourActivity;
    private SkyTextView txtTitleAbsent;
    private SkyTextView txtMessageAbsent;
    private SkyTextView txtBtnAbsentNow;
    private SkyTextView txtTitleRequestStockvan;
    private SkyTextView txtMessageRequestStockvan;
    private SkyTextView txtBtnRequest;
    private SkyTextView txtTitleInvoiceVerification;
    private SkyTextView txtMessageInvoiceVerification;
    private SkyTextView txtBtnVerification;
    private SkyTextView txtTitleStartVisit;
    private SkyTextView txtMessageStartVisit;
    private SkyTextView txtBtnStartVisit;
    private SkyTextView txtBackToOffice;
    private SkyTextView txtMessageBackToOffice;
    private SkyTextView txtBtnBackToOffice;
    private SkyTextView txtBtnVisitCustomer;
    private SkyTextView txtTitleUnloading;
    private SkyTextView txtMessageUnloading;
    private SkyTextView txtBtnUnloading;
    private SkyTextView txtTitleReturnInvoice;
    private SkyTextView txtReturnInvoice;
    private SkyTextView txtBtnReturnInvoice;
    private SkyTextView txtTitleAbsentBack;
    private SkyTextView txtMessageAbsentBack;
    private SkyTextView txtBtnAbsentBackNow;
    private SkyTextView txtTitleFullday;
    private SkyTextView txtMessageFullday;
    private SkyTextView txtBtnFullday;
    private SkyTextView txtBtnSkip;
    private SkyTextView txtTitleEod;
    private SkyTextView txtMessageEod;
    private SkyTextView txtBtnNextday;
    private SkyTextView txtIncentive;
    private SkyTextView txtGeneral;
    private SkyTextView txtTitleCallPlan;
    private SkyTextView txtTitleNonRoute;
    private SkyTextView txtTitleActualRoute;
    private SkyTextView txtTitleActualNonRoute;
    private SkyTextView txtTitleNotVisit;
    private SkyTextView txtEffectiveCall;
    private SkyTextView txtTitleTotalCall;
    private SkyTextView txtTitleECRoute;
    private SkyTextView txtTitleECNonRoute;
    private SkyTextView txtTitleECTarget;
    private SkyTextView txtTitleValueTarget;
    private SkyTextView txtTitleQTYTarget;
    private SkyTextView txtECTarget;
    private SkyTextView txtECActual;
    private SkyTextView txtValueTarget;
    private SkyTextView txtValueActual;
    private SkyTextView txtQTYTarget;
    private SkyTextView txtQTYActual;
    private SkyTextView txtTitleTotalEC;
    private SkyTextView txtKmStart;

    //Module

    private boolean isNextDay;
    /**
     * Handler created in onInstance on the thread that runs onCreateView. zipJob and nextJob post
     * through it so the progress dialog and their follow-up run on that thread, while their work
     * runs on a new thread. The isNextDay flag declared just above gates that follow-up.
     */
    private Handler handler;
    private FMasterDAOImpl fMasterDAOImpl;

    /**
     * The day's visit record, shared by every step method. Handlers usually replace it with a
     * fresh read before deciding, because other activities write the same row while this fragment
     * is paused. The start-visit and back-to-office dialogs set fields on it and then save it.
     */
    private FVisitModel fVisitModel;
    private FVisitDAOImpl fVisitDAOImpl;
    private FStockvanHDAOImpl fStockvanHDAOImpl;
    /**
     * Menu records for codes M1, M27 and M29, read once in onInstance and kept for the fragment's
     * life. Their MANDATORY and KODE values decide which step cards are shown, so changes to the
     * menu table are not seen until the fragment is rebuilt.
     */
    private FMenuModel fMenuStockRequest;
    private FMenuModel fMenuVerificationInvoice;
    private FMenuModel fMenuReturnInvoice;
    /**
     * Set each time the camera is opened for the start or end photo. photoName is the value later
     * saved as FOTO_START or FOTO_END, and path is the file passed to CameraActivity and deleted
     * if the user declines.
     */
    private String path, photoName;
    private String latitude;
    private String longitude;
    /**
     * Signature image paths built in onInstance. The step logic counts the existence of these
     * files on disk as proof that invoice verification (sigpath) or return invoice
     * (sigReturnInvoicepath) has been done.
     */
    private String sigpath, sigReturnInvoicepath;
    /**
     * One summary per available incentive period, built in onComponentController. It stays null
     * when there are no periods or no incentive map, and in that case onSetPager and onSetDots are
     * not reached, because both read it without a null check.
     */
    private ArrayList<IncentiveSummaryObject> incentiveSummaryObjects;
    private IncentivePagerAdapter incentivePagerAdapter;
    /**
     * Target DAO and the last summary read from it. showTargetSalesman overwrites the model each
     * time it runs.
     */
    private FTargetSlmDAOImpl fTargetSlmDAO;
    FTargetSlmModel targetSlmModel;

    /**
     * The call order matters: onInstance builds the DAOs, menu records and paths that later steps
     * read, onComponent binds the fields that onComponentController dereferences, and onFillLayout
     * fills the header last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialize view
        setContentView(inflater, container, R.layout.new_fragment_home);

        // Initialize Instance
        onInstance();

        // Initialize Component
        onComponent();

        // Initialize Component Listener
        onComponentController();

        // Initialize Layout
        onFillLayout();


        // The view comes from BaseFragment after setContentView has been given the
        // new_fragment_home layout, so every findViewById above has already run against that
        // layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs first in onCreateView. Everything it sets is read by the listener and validation
     * methods, so moving these reads later would leave those fields null when the posted
     * onValidateActivity runs.
     */
    @Override
    public void onInstance() {
        handler = new Handler();
        // These four DAO instances are kept in fields. Most other database access in this class
        // builds a new DAO per call.
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fTargetSlmDAO = new FTargetSlmDAOImpl(getContext());
        fStockvanHDAOImpl = new FStockvanHDAOImpl(getContext());
        fVisitDAOImpl = new FVisitDAOImpl(getContext());

        // Each menu read uses its own FMenuDAOImpl. The three records are cached here, while a few
        // handlers (start visit and the out-of-date checks) query the menu table again at the
        // moment they run.
        fMenuStockRequest = new FMenuDAOImpl(getContext()).read("M1");
        fMenuVerificationInvoice = new FMenuDAOImpl(getContext()).read("M27");
        fMenuReturnInvoice = new FMenuDAOImpl(getContext()).read("M29");
        // Initial visit read. onComponentController uses it at once to show the stored KM_START in
        // the km label.
        fVisitModel = new FVisitDAOImpl(getContext()).read();
        // Dashes are stripped from TRANSDATE, so for DISTID D1 and SLSNO 7 the result is the image
        // folder plus sig_D1_7_ followed by the date digits and _INVBACK.png.
        sigReturnInvoicepath = App.getImageFolder() + "sig_" + App.getfParamModel().getDISTID() + "_"
                + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "_INVBACK.png";
        // Same pattern as the return-invoice path, but ending in _INV.png. onValidateActivity and
        // onValidateStep2 treat this file's existence as completed verification.
        sigpath = App.getImageFolder() + "sig_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_INV.png";
    }

    /**
     * Binds every field to the view with the same id in new_fragment_home. It must run before
     * onComponentController, which sets text, listeners and visibility on these fields.
     */
    @Override
    public void onComponent() {
        cardAbsent = findViewById(R.id.cardAbsent);
        cardRequestStockvan = findViewById(R.id.cardRequestStockvan);
        cardInvoiceVerification = findViewById(R.id.cardInvoiceVerification);
        cardStartVisit = findViewById(R.id.cardStartVisit);
        cardBackToOffice = findViewById(R.id.cardBackToOffice);
        cardEOD = findViewById(R.id.cardEOD);
        cardFullday = findViewById(R.id.cardFullday);
        cardAbsentHome = findViewById(R.id.cardAbsentHome);
        cardReturnInvoice = findViewById(R.id.cardReturnInvoice);
        cardUnloading = findViewById(R.id.cardUnloading);
        cardSync = findViewById(R.id.cardSync);
        cardTargetEC = findViewById(R.id.cardTargetEC);

        //Circular Progress Indicator
        circularProgressEC = findViewById(R.id.circularProgressEC);
        circularProgressValue = findViewById(R.id.circularProgressValue);
        circularProgressQTY = findViewById(R.id.circularProgressQTY);


        //LinearLayout
        constrainLoading = findViewById(R.id.constrainLoading);
        linearBtnAbsent = findViewById(R.id.linearBtnAbsent);
        linearBtnRequestStockvan = findViewById(R.id.linearBtnRequestStockvan);
        linearBtnInvoiceVerification = findViewById(R.id.linearBtnInvoiceVerification);
        linearBtnStartVisit = findViewById(R.id.linearBtnStartVisit);
        linearBtnNextDay = findViewById(R.id.linearBtnNextDay);
        linearOutOfDate = findViewById(R.id.linearOutOfDate);
        linearCallPlan = findViewById(R.id.linearCallPlan);
        linearDots = findViewById(R.id.linearDots);
        linearNonRoute = findViewById(R.id.linearNonRoute);
        linearActivity = findViewById(R.id.linearActivity);
        linearActualCall = findViewById(R.id.linearActualCall);
        linearActualNonRoute = findViewById(R.id.linearActualNonRoute);
        linearTotalCall = findViewById(R.id.linearTotalCall);
        linearNextDay = findViewById(R.id.linearNextDay);
        linearNotVisit = findViewById(R.id.linearNotVisit);
        linearTotalEC = findViewById(R.id.linearTotalEC);
        linearECRoute = findViewById(R.id.linearECRoute);
        linearECNonRoute = findViewById(R.id.linearECNonRoute);
        linearBtnUnloading = findViewById(R.id.linearBtnUnloading);
        linearBtnReturnInvoice = findViewById(R.id.linearBtnReturnInvoice);
        linearBtnAbsentBack = findViewById(R.id.linearBtnAbsentBack);
        linearBtnFullday = findViewById(R.id.linearBtnFullday);
        linearBtnSkipFullday = findViewById(R.id.linearBtnSkipFullday);
        linearBtnBackToOffice = findViewById(R.id.linearBtnBackToOffice);
        linearBtnVisitCustomer = findViewById(R.id.linearBtnVisitCustomer);
        linearIncentive = findViewById(R.id.linearIncentive);

        //TextView
        txtSlsname = findViewById(R.id.txtSlsname);
        txtSlsno = findViewById(R.id.txtSlsno);
        txtTransdate = findViewById(R.id.txtTransdate);
        txtInputKMAwal = findViewById(R.id.txtInputKMAwal);
        txtCallPlan = findViewById(R.id.txtCallPlan);
        txtNonRoute = findViewById(R.id.txtNonRoute);
        txtActualRoute = findViewById(R.id.txtActualRoute);
        txtActualNonRoute = findViewById(R.id.txtActualNonRoute);
        txtTotalCall = findViewById(R.id.txtTotalCall);
        txtNotVisit = findViewById(R.id.txtNotVisit);
        txtInputKMAkhir = findViewById(R.id.txtInputKMAkhir);
        txtTotalEC = findViewById(R.id.txtTotalEC);
        txtECRoute = findViewById(R.id.txtECRoute);
        txtECNonRoute = findViewById(R.id.txtECNonRoute);
        txtLayoutInputKMAwal = findViewById(R.id.txtLayoutInputKMAwal);
        txtLayoutInputKMAkhir = findViewById(R.id.txtLayoutInputKMAkhir);
        viewPager = findViewById(R.id.viewPager);
        txtTitleTransdate = findViewById(R.id.txtTitleTransdate);
        txtoutOfDate = findViewById(R.id.txtoutOfDate);
        txtYourActivity = findViewById(R.id.txtYourActivity);
        txtTitleAbsent = findViewById(R.id.txtTitleAbsent);
        txtMessageAbsent = findViewById(R.id.txtMessageAbsent);
        txtBtnAbsentNow = findViewById(R.id.txtBtnAbsentNow);
        txtTitleRequestStockvan = findViewById(R.id.txtTitleRequestStockvan);
        txtMessageRequestStockvan = findViewById(R.id.txtMessageRequestStockvan);
        txtBtnRequest = findViewById(R.id.txtBtnRequest);
        txtTitleInvoiceVerification = findViewById(R.id.txtTitleInvoiceVerification);
        txtMessageInvoiceVerification = findViewById(R.id.txtMessageInvoiceVerification);
        txtBtnVerification = findViewById(R.id.txtBtnVerification);
        txtTitleStartVisit = findViewById(R.id.txtTitleStartVisit);
        txtMessageStartVisit = findViewById(R.id.txtMessageStartVisit);
        txtBtnStartVisit = findViewById(R.id.txtBtnStartVisit);
        txtBackToOffice = findViewById(R.id.txtBackToOffice);
        txtMessageBackToOffice = findViewById(R.id.txtMessageBackToOffice);
        txtBtnBackToOffice = findViewById(R.id.txtBtnBackToOffice);
        txtBtnVisitCustomer = findViewById(R.id.txtBtnVisitCustomer);
        txtTitleUnloading = findViewById(R.id.txtTitleUnloading);
        txtMessageUnloading = findViewById(R.id.txtMessageUnloading);
        txtBtnUnloading = findViewById(R.id.txtBtnUnloading);
        txtTitleReturnInvoice = findViewById(R.id.txtTitleReturnInvoice);
        txtReturnInvoice = findViewById(R.id.txtReturnInvoice);
        txtBtnReturnInvoice = findViewById(R.id.txtBtnReturnInvoice);
        txtTitleAbsentBack = findViewById(R.id.txtTitleAbsentBack);
        txtMessageAbsentBack = findViewById(R.id.txtMessageAbsentBack);
        txtBtnAbsentBackNow = findViewById(R.id.txtBtnAbsentBackNow);
        txtTitleFullday = findViewById(R.id.txtTitleFullday);
        txtMessageFullday = findViewById(R.id.txtMessageFullday);
        txtBtnFullday = findViewById(R.id.txtBtnFullday);
        txtBtnSkip = findViewById(R.id.txtBtnSkip);
        txtTitleEod = findViewById(R.id.txtTitleEod);
        txtMessageEod = findViewById(R.id.txtMessageEod);
        txtBtnNextday = findViewById(R.id.txtBtnNextday);
        txtIncentive = findViewById(R.id.txtIncentive);
        txtGeneral = findViewById(R.id.txtGeneral);
        txtTitleCallPlan = findViewById(R.id.txtTitleCallPlan);
        txtTitleNonRoute = findViewById(R.id.txtTitleNonRoute);
        txtTitleActualRoute = findViewById(R.id.txtTitleActualRoute);
        txtTitleActualNonRoute = findViewById(R.id.txtTitleActualNonRoute);
        txtTitleNotVisit = findViewById(R.id.txtTitleNotVisit);
        txtEffectiveCall = findViewById(R.id.txtEffectiveCall);
        txtTitleTotalCall = findViewById(R.id.txtTitleTotalCall);
        txtTitleECRoute = findViewById(R.id.txtTitleECRoute);
        txtTitleECNonRoute = findViewById(R.id.txtTitleECNonRoute);
        txtTitleECTarget = findViewById(R.id.txtTitleECTarget);
        txtTitleValueTarget = findViewById(R.id.txtTitleValueTarget);
        txtTitleQTYTarget = findViewById(R.id.txtTitleQTYTarget);
        txtECTarget = findViewById(R.id.txtECTarget);
        txtECActual = findViewById(R.id.txtECActual);
        txtValueTarget = findViewById(R.id.txtValueTarget);
        txtValueActual = findViewById(R.id.txtValueActual);
        txtQTYTarget = findViewById(R.id.txtQTYTarget);
        txtQTYActual = findViewById(R.id.txtQTYActual);
        txtTitleTotalEC = findViewById(R.id.txtTitleTotalEC);
        txtKmStart = findViewById(R.id.txtKmStart);
    }

    /**
     * First sets all labels and hints, then works out the out-of-date banner, the skip-full-day
     * button and the next-day section. After that it wires every button to its step flow, and
     * finally sets the odometer widgets, the incentive pager and the target card. Card selection
     * itself is deferred to a posted onValidateActivity.
     */
    @Override
    public void onComponentController() {
        // Every label is set from getBaseActivity().getTranslation rather than from the layout
        // text, so the texts follow whatever that method returns for each string resource.
        txtTitleTransdate.setText(getBaseActivity().getTranslation(R.string.transaction_date));
        txtoutOfDate.setText(getBaseActivity().getTranslation(R.string.message_data_outofdate));
        txtYourActivity.setText(getBaseActivity().getTranslation(R.string.your_activity));
        txtTitleAbsent.setText(getBaseActivity().getTranslation(R.string.absent));
        txtMessageAbsent.setText(getBaseActivity().getTranslation(R.string.message_absent));
        txtBtnAbsentNow.setText(getBaseActivity().getTranslation(R.string.absent_now));
        txtTitleRequestStockvan.setText(getBaseActivity().getTranslation(R.string.request_stockvan));
        txtMessageRequestStockvan.setText(getBaseActivity().getTranslation(R.string.message_request_stockvan));
        txtBtnRequest.setText(getBaseActivity().getTranslation(R.string.request));
        txtTitleInvoiceVerification.setText(getBaseActivity().getTranslation(R.string.invoice_verification));
        txtMessageInvoiceVerification.setText(getBaseActivity().getTranslation(R.string.message_invoice_verification));
        txtBtnVerification.setText(getBaseActivity().getTranslation(R.string.verification));
        txtTitleStartVisit.setText(getBaseActivity().getTranslation(R.string.start_visit));
        txtMessageStartVisit.setText(getBaseActivity().getTranslation(R.string.message_start_visit));
        txtBtnStartVisit.setText(getBaseActivity().getTranslation(R.string.start_visit));
        txtBackToOffice.setText(getBaseActivity().getTranslation(R.string.back_to_office));
        txtMessageBackToOffice.setText(getBaseActivity().getTranslation(R.string.message_back_to_office));
        txtBtnBackToOffice.setText(getBaseActivity().getTranslation(R.string.back_to_office));
        txtBtnVisitCustomer.setText(getBaseActivity().getTranslation(R.string.visit_customer));
        txtTitleUnloading.setText(getBaseActivity().getTranslation(R.string.unloading));
        txtMessageUnloading.setText(getBaseActivity().getTranslation(R.string.message_unloading));
        txtBtnUnloading.setText(getBaseActivity().getTranslation(R.string.unloading));
        txtTitleReturnInvoice.setText(getBaseActivity().getTranslation(R.string.return_invoice));
        txtReturnInvoice.setText(getBaseActivity().getTranslation(R.string.return_invoice));
        txtBtnReturnInvoice.setText(getBaseActivity().getTranslation(R.string.return_invoice));
        txtTitleAbsentBack.setText(getBaseActivity().getTranslation(R.string.absent_back));
        txtMessageAbsentBack.setText(getBaseActivity().getTranslation(R.string.message_absent_back));
        txtBtnAbsentBackNow.setText(getBaseActivity().getTranslation(R.string.absent_back_now));
        txtTitleFullday.setText(getBaseActivity().getTranslation(R.string.fullday));
        txtMessageFullday.setText(getBaseActivity().getTranslation(R.string.message_fullday));
        txtBtnFullday.setText(getBaseActivity().getTranslation(R.string.fullday));
        txtBtnSkip.setText(getBaseActivity().getTranslation(R.string.skip));
        txtTitleEod.setText(getBaseActivity().getTranslation(R.string.eod));
        txtMessageEod.setText(getBaseActivity().getTranslation(R.string.message_eod));
        txtBtnNextday.setText(getBaseActivity().getTranslation(R.string.nextday));
        txtIncentive.setText(getBaseActivity().getTranslation(R.string.incentive));
        txtGeneral.setText(getBaseActivity().getTranslation(R.string.general));
        txtTitleCallPlan.setText(getBaseActivity().getTranslation(R.string.callplan));
        txtTitleNonRoute.setText(getBaseActivity().getTranslation(R.string.nonroute));
        txtTitleActualRoute.setText(getBaseActivity().getTranslation(R.string.actualroute));
        txtTitleActualNonRoute.setText(getBaseActivity().getTranslation(R.string.actualnonroute));
        txtTitleNotVisit.setText(getBaseActivity().getTranslation(R.string.not_visit));
        txtEffectiveCall.setText(getBaseActivity().getTranslation(R.string.effective_call));
        txtTitleTotalCall.setText(getBaseActivity().getTranslation(R.string.totalcall));
        txtTitleECRoute.setText(getBaseActivity().getTranslation(R.string.EC_route));
        txtTitleECNonRoute.setText(getBaseActivity().getTranslation(R.string.EC_non_route));
        txtTitleECTarget.setText(getBaseActivity().getTranslation(R.string.effective_call));
        txtTitleValueTarget.setText(getBaseActivity().getTranslation(R.string.value));
        txtTitleQTYTarget.setText(getBaseActivity().getTranslation(R.string.quantity));
        txtTitleTotalEC.setText(getBaseActivity().getTranslation(R.string.total_EC));
        txtInputKMAwal.setHint(getBaseActivity().getTranslation(R.string.message_input_odometer));
        txtInputKMAkhir.setHint(getBaseActivity().getTranslation(R.string.message_input_odometer));
        // Shows the KM_START read in onInstance. If the START_INPUTKM field is not visible, the
        // label is hidden here, and the block near the end of this method sets the same visibility
        // again together with both input layouts.
        txtKmStart.setText(getBaseActivity().getTranslation(R.string.kmstart) + " : " + fVisitModel.getKM_START());
        if (!new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.START_INPUTKM)) {
            txtKmStart.setVisibility(View.GONE);
        }

        // Posting defers the card choice until after the current main-thread message, that is,
        // after onCreateView has returned. The loading overlay is hidden and the activity list
        // shown only once onValidateActivity has finished choosing cards.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                onValidateActivity();
                constrainLoading.setVisibility(View.GONE);
                linearActivity.setVisibility(View.VISIBLE);
            }
        });

        // The banner is hidden when TRANSDATE equals today's date string or when
        // differenceInDay(TRANSDATE, today) is zero or negative. Only a positive difference falls
        // through to the checks below.
        if (App.getfParamModel().getTRANSDATE().contentEquals(DateTimeHelper.getDateNow())
                || DateTimeHelper.differenceInDay(App.getfParamModel().getTRANSDATE(), DateTimeHelper.getDateNow()) <= 0) {
            linearOutOfDate.setVisibility(View.GONE);
        } else {
            // A non-empty TMBCK on the stored visit means the back time was recorded, so the
            // banner is shown and the user is asked at once whether to synchronize.
            if (!new FVisitDAOImpl(getContext()).read().getTMBCK().contentEquals("")) {
                linearOutOfDate.setVisibility(View.VISIBLE);
                onSyncWarning();
            } else if (new FMenuDAOImpl(getContext()).isExist("M27")
                    && (new FPiutangDAOImpl(getContext()).isExistVerifyAndUnverify()
                    || App.getfParamModel().getCOLL_FLAG().contentEquals("1")
                    || App.getfParamModel().getCOLL_FLAG().contentEquals("2"))) {
                // Hidden when menu M27 exists and either verify/unverify AR data exists or
                // COLL_FLAG is 1 or 2. The branch order matters: these three exemptions are only
                // tested when TMBCK is empty.
                linearOutOfDate.setVisibility(View.GONE);
            } else if (App.getfParamModel().getFLAG_ABSENT().contentEquals("Y")
                    && new FAbsentDAOImpl(getContext()).isAbsentGo()) {
                // Hidden when absence is required (FLAG_ABSENT Y) and an absent-go record exists.
                linearOutOfDate.setVisibility(View.GONE);
            } else if (new FMenuDAOImpl(getContext()).isExist("M1")
                    && fStockvanHDAOImpl.exist(App.getfParamModel().getTRANSDATE())) {
                // Hidden when menu M1 exists and a stockvan header exists for TRANSDATE.
                linearOutOfDate.setVisibility(View.GONE);
            } else {
                // Reached only when TRANSDATE is past, TMBCK is empty and none of the three
                // exemptions held. The banner is shown, and the sync prompt opens on top of the
                // screen.
                linearOutOfDate.setVisibility(View.VISIBLE);
                onSyncWarning();
            }
        }

        // When isSyncUpload is on, the skip button stays hidden and has no listener. Otherwise it
        // is shown, and the listener below closes the day locally without the upload activity.
        if (new MobileConfigDAOImpl(getContext()).isSyncUpload()) {
            linearBtnSkipFullday.setVisibility(View.GONE);
        } else {
            linearBtnSkipFullday.setVisibility(View.VISIBLE);
            linearBtnSkipFullday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onFinishValidation shows its own warning dialog when it fails, so a false
                    // result simply ends the click here.
                    if (onFinishValidation()) {
                        new MaterialDialog.Builder(getBaseActivity())
                                .title(getBaseActivity().getTranslation(R.string.confirmation))
                                .content(getBaseActivity().getTranslation(R.string.message_skip_fullday))
                                .cancelable(false)
                                .positiveText(getBaseActivity().getTranslation(R.string.yes))
                                .negativeText(getBaseActivity().getTranslation(R.string.no))
                                .onPositive((dialog, which) -> {
                                    // Re-read before stamping TMBCK, so the update writes over the
                                    // latest stored row and not the copy taken when the screen
                                    // opened.
                                    fVisitModel = new FVisitDAOImpl(getContext()).read();
                                    fVisitModel.setTMBCK(DateTimeHelper.getDateTimeNow());
                                    // Backup and bundling happen only when updateTimeBack reports
                                    // success. On failure the click ends silently, with TMBCK set
                                    // only on the in-memory model.
                                    if (new FVisitDAOImpl(getContext()).updateTimeBack(fVisitModel)) {
                                        DatabaseHelper.backup();
                                        new ServiceHelper().onCreateBackup();
                                        // zipJob shows a progress dialog on the main thread and
                                        // runs this lambda on a new thread. Everything inside must
                                        // therefore avoid touching views.
                                        zipJob(() -> {
                                            String photoZip;
                                            String dbZip;
                                            String tmpZip;
                                            String gpsZip;
                                            // The journey report is created with false here,
                                            // unlike the start-visit and back-to-office paths,
                                            // which pass true. If it returns false, no archive is
                                            // built.
                                            if (new VisitHelper().createJourneyTVisitReport(getContext(), fVisitModel, false)) {
                                                // The four archive names share the suffix
                                                // DISTID_SLSNO_ plus the date digits and .zip. For
                                                // DISTID D1 and SLSNO 7, the photo archive is
                                                // Foto_D1_7_ followed by the date digits and .zip,
                                                // and the temp-folder archive drops the prefix
                                                // entirely.
                                                photoZip = "Foto_" + App.getfParamModel().getDISTID() + "_"
                                                        + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel()
                                                        .getTRANSDATE().replace("-", "").trim() + ".zip";
                                                dbZip = "ESKADB_" + App.getfParamModel().getDISTID() + "_"
                                                        + App.getfParamModel().getSLSNO() + "_"
                                                        + App.getfParamModel().getTRANSDATE().replace("-", "").trim() + ".zip";
                                                tmpZip = App.getfParamModel().getDISTID() + "_"
                                                        + App.getfParamModel().getSLSNO() + "_"
                                                        + App.getfParamModel().getTRANSDATE().replace("-", "").trim() + ".zip";
                                                gpsZip = "GPS_" + App.getfParamModel().getDISTID() + "_"
                                                        + App.getfParamModel().getSLSNO() + "_"
                                                        + App.getfParamModel().getTRANSDATE().replace("-", "").trim() + ".zip";

                                                // Every archive is written into the tmp folder. The
                                                // photo, database and log folders are each zipped
                                                // whole.
                                                ZipHelper.zipping(new File(App.getImageFolder()),
                                                        new File(App.getTmpFolder() + photoZip));
                                                ZipHelper.zipping(new File(App.getRootDbFolder()),
                                                        new File(App.getTmpFolder() + dbZip));
                                                // This call zips the tmp folder itself into a file
                                                // in that same folder, and passes DISTID_SLSNO and
                                                // .txt as two extra arguments to ZipHelper.zipping.
                                                ZipHelper.zipping(new File(App.getTmpFolder()),
                                                        new File(App.getTmpFolder() + tmpZip),
                                                        App.getfParamModel().getDISTID() + "_"
                                                                + App.getfParamModel().getSLSNO(),
                                                        ".txt");
                                                ZipHelper.zipping(new File(App.getLogsFolder()),
                                                        new File(App.getTmpFolder() + gpsZip));
                                            }
                                        });
                                    }
                                })
                                .onNegative((dialog, which) -> {
                                })
                                .show();
                    }
                }
            });
        }

        // The next-day section appears only when FLAG_INOUT is O and the mobile config enables the
        // next-day option. In every other case it is removed from the layout.
        if (App.getfParamModel().getFLAG_INOUT().contentEquals("O")
                && new MobileConfigDAOImpl(getContext()).isNextdayOption()) {
            linearNextDay.setVisibility(View.VISIBLE);
        } else {
            linearNextDay.setVisibility(View.GONE);
        }
        // Manual sync. On success onSync closes the host activity and restarts at the splash
        // screen.
        cardSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSync();
            }
        });

        // Absent button on the first card. The click is accepted only on the transaction date
        // itself; any other day shows the out-of-date warning, whose button does nothing.
        linearBtnAbsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (App.getfParamModel().getTRANSDATE().contentEquals(DateTimeHelper.getDateNow())) {
                    Intent intent = new Intent(getContext(), AbsentActivity.class);
                    // This launch passes isAbsentHome=true, while the absent-back button passes
                    // false to the same AbsentActivity. The extra is the only difference between
                    // the two launches.
                    intent.putExtra("isAbsentHome", true);
                    startActivityWithTransitionForResult(intent, new BaseFragment.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // When the config turns on the non-EC customer pop-up and
                            // ZCallStatusDAOImpl has non-EC rows, their list opens on top. The
                            // step then advances regardless.
                            if (new MobileConfigDAOImpl(getContext()).isUsingPopCustNotEC()) {
                                if (!new ZCallStatusDAOImpl(getContext()).readNotEC().isEmpty()) {
                                    startActivityWithTransition(new Intent(getContext(), ListCustomerNotECActivity.class));
                                }
                            }
                            new ServiceHelper().onSendStatusSales();
                            // onValidateStep1 re-checks the stored absent record and only moves on
                            // if it now has a time.
                            onValidateStep1();
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    new MaterialDialog.Builder(getBaseActivity())
                            .title(getBaseActivity().getTranslation(R.string.warning))
                            .content(getBaseActivity().getTranslation(R.string.message_transdateout))
                            .cancelable(false)
                            .positiveText(getBaseActivity().getTranslation(R.string.yes))
                            .onPositive((dialog, which) -> {
                            })
                            .show();
                }
            }
        });
        // Requesting stockvan is refused once TMBCK is set; a toast explains and no activity
        // opens.
        linearBtnRequestStockvan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!new FVisitDAOImpl(getContext()).read().getTMBCK().contentEquals("")) {
                    SkyToast.info(getBaseActivity(),
                            getBaseActivity().getTranslation(R.string.message_havent_permission),
                            Toast.LENGTH_LONG).show();
                } else {
                    startActivityWithTransitionForResult(new Intent(getContext(), RequestStockvanListActivity.class), new BaseFragment.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // After the request list returns OK, onValidateStep2 re-evaluates both
                            // the stockvan and verification gates.
                            onValidateStep2();
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });
        linearBtnInvoiceVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens invoice verification with no precondition. A successful result re-runs
                // onValidateStep2, which fades the verification card out once the signature file
                // or AR data exists.
                startActivityWithTransitionForResult(new Intent(getContext(), InvoiceVerificationActivity.class), new BaseFragment.OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onValidateStep2();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });
        // Start visit runs several checks in order, each returning early with a warning. The
        // checks are: today must be the transaction date, a stockvan menu needs stock, and the
        // start odometer is required when configured. Then it takes a photo and confirms before
        // saving TMGO.
        linearBtnStartVisit.setOnClickListener((view) -> {
            // Fresh read, because the confirm dialog later sets TMGO, KM_START and FOTO_START on
            // this object and saves it.
            fVisitModel = new FVisitDAOImpl(getContext()).read();
            if (!App.getfParamModel().getTRANSDATE().contentEquals(DateTimeHelper.getDateNow())) {
                new MaterialDialog.Builder(getBaseActivity())
                        .title(getBaseActivity().getTranslation(R.string.warning))
                        .content(getBaseActivity().getTranslation(R.string.message_data_outofdate))
                        .cancelable(false)
                        .positiveText(getBaseActivity().getTranslation(R.string.yes))
                        .onPositive((dialog, which) -> {
                        })
                        .show();
                return;
            }

            // For stockvan menus, starting is blocked until FMasterDAOImpl reports stock.
            if (new FMenuDAOImpl(getContext()).isStockVan()) {
                if (!new FMasterDAOImpl(getContext()).isStocked()) {
                    new MaterialDialog.Builder(getBaseActivity())
                            .title(getBaseActivity().getTranslation(R.string.warning))
                            .content(getBaseActivity().getTranslation(R.string.message_stock_qty_cost))
                            .cancelable(false)
                            .positiveText(getBaseActivity().getTranslation(R.string.yes))
                            .onPositive((dialog, which) -> {
                            })
                            .show();
                    return;
                }
            }

            // The zero-location warning is shown from inside the callback and cannot stop this
            // handler, so the checks below still run. A location is treated as unknown only when
            // latitude and longitude are both exactly 0.
            App.getCoordinate(coordinate -> {
                if (coordinate.getLatitude() == 0 && coordinate.getLongitude() == 0) {
                    new MaterialDialog.Builder(getBaseActivity())
                            .title(getBaseActivity().getTranslation(R.string.warning))
                            .content(getBaseActivity().getTranslation(R.string.message_location_unknown))
                            .cancelable(false)
                            .positiveText(getBaseActivity().getTranslation(R.string.yes))
                            .onPositive((dialog, which) -> {
                            })
                            .show();
                }
            });


            // An empty odometer blocks the start only when START_INPUTKM is visible and mandatory.
            // Visible but optional lets an empty KM_START be saved.
            if (txtInputKMAwal.getText().toString().trim().contentEquals("")
                    && new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.START_INPUTKM)
                    && new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.START_INPUTKM)) {
                new MaterialDialog.Builder(getBaseActivity())
                        .title(getBaseActivity().getTranslation(R.string.warning))
                        .content(getBaseActivity().getTranslation(R.string.message_trip_odo_meter_empty))
                        .cancelable(false)
                        .positiveText(getBaseActivity().getTranslation(R.string.yes))
                        .onPositive((dialog, which) -> {
                        })
                        .show();
                return;
            }
            // For DISTID D1 and SLSNO 7 this gives VISIT_D1-7- plus the date digits and .jpg.
            // Hyphens separate the parts here, while the signature names use underscores.
            photoName = "VISIT_" + App.getfParamModel().getDISTID() + "-" +
                    App.getfParamModel().getSLSNO() + "-" +
                    App.getfParamModel().getTRANSDATE().replace("-", "") + ".jpg";
            path = App.getImageFolder() + photoName;
            File file = new File(path);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            // The File object itself is passed as the extra; CameraActivity receives it as a
            // Serializable.
            intent.putExtra("file", file);
            // Plain startActivityForResult is used here, without the transition variant.
            // Cancelling the camera does nothing, so the visit is not started.
            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent resultIntent) {
                    try {
                        new MaterialDialog.Builder(getBaseActivity())
                                .title(getBaseActivity().getTranslation(R.string.confirmation))
                                .content(getBaseActivity().getTranslation(R.string.message_ready_to_visit))
                                .cancelable(false)
                                .positiveText(getBaseActivity().getTranslation(R.string.yes))
                                .negativeText(getBaseActivity().getTranslation(R.string.no))
                                .onPositive((dialog, which) -> {
                                    // Only a Yes in the confirm dialog stamps the start. The time
                                    // comes from the device clock at that moment, not from when
                                    // the photo was taken.
                                    fVisitModel.setTMGO(DateTimeHelper.getDateTimeNow());
                                    fVisitModel.setKM_START(txtInputKMAwal.getText().toString());
                                    fVisitModel.setFOTO_START(photoName);
                                    // Clears the GPS flag in FParam before the visit row is saved.
                                    new FParamDAOImpl(getContext()).updateFlagGPS("");
                                    // Overdue AR is recalculated only when menu M27's MANDATORY is
                                    // an empty string. This reads the menu table again rather than
                                    // using the cached fMenuVerificationInvoice.
                                    if (new FMenuDAOImpl(getContext()).read("M27").getMANDATORY().contentEquals("")) {
                                        PiutangHelper.updateOverdue(getContext(),
                                                new FPiutangDAOImpl(getContext()).readARVerificationList(), App.getfParamModel().getTRANSDATE());
                                    }
                                    // Everything after this, from warnings through reports,
                                    // services, backup and route ordering, runs only if
                                    // insertTimeGo reports success.
                                    if (new FVisitDAOImpl(getContext()).insertTimeGo(fVisitModel)) {
                                        // The working-hour warning is raised only when absence is
                                        // not required and the warning system is enabled.
                                        if (!App.getfParamModel().getFLAG_ABSENT().contentEquals("Y")) {
                                            if (new MobileConfigDAOImpl(getContext()).isWarningSystem()) {
                                                WarningSystemHelper.warningWorkingHour(getContext());
                                            }
                                        }
                                        new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), true);
                                        // Three background services are started after the journey
                                        // report. Then the database is backed up, so the backup
                                        // includes the new TMGO.
                                        new ServiceHelper().onSendStatusSales();
                                        new ServiceHelper().onGPSLogRuntime();
                                        new ServiceHelper().onSendBackground();
                                        DatabaseHelper.backup();
                                        new ServiceHelper().onCreateBackup();
                                        // A route sort of L regenerates the route order by
                                        // distance as soon as the visit starts.
                                        if (App.getRouteSortBy().contentEquals("L")) {
                                            RouteHelper.onRouteGeneratorByDistance(getContext());
                                        }
                                        // Re-read after the insert, so onValidateStep3 sees the
                                        // stored TMGO and swaps the start card for the
                                        // back-to-office card.
                                        fVisitModel = fVisitDAOImpl.read();
                                        onValidateStep3();
                                    }
                                })
                                .onNegative((dialog, which) -> {
                                    // Declining rebuilds the same VISIT_ file name and deletes the
                                    // photo just taken, so the next attempt starts without a
                                    // leftover file.
                                    photoName = "VISIT_" + App.getfParamModel().getDISTID() + "-" +
                                            App.getfParamModel().getSLSNO() + "-" +
                                            App.getfParamModel().getTRANSDATE().replace("-", "") + ".jpg";
                                    path = App.getImageFolder() + photoName;
                                    File file = new File(path);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                })
                                .show();
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void onResultCancel(Intent data) {

                }
            });
        });
        // When isBTOCompleteAllRoute is on, back to office also needs onFinishValidation to pass,
        // meaning no incomplete transaction, no unvisited route and, if configured, no cash left
        // to deposit.
        linearBtnBackToOffice.setOnClickListener((view) -> {
            if (new MobileConfigDAOImpl(getContext()).isBTOCompleteAllRoute()) {
                if (onFinishValidation()) {
                    onBackToOfficeValidation();
                }
            } else {
                onBackToOfficeValidation();
            }
        });
        // Unloading opens only after unloadingValidation passes. A successful result goes to
        // onValidateStep5, the same follow-up used by return invoice and absent back.
        linearBtnUnloading.setOnClickListener((view) -> {
            if (unloadingValidation()) {
                startActivityWithTransitionForResult(new Intent(getContext(), UnloadingActivity.class), new BaseFragment.OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onValidateStep5();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });
        // Return invoice opens with no precondition. An OK result re-runs onValidateStep5, which
        // fades the card out once the INVBACK signature or return data exists.
        linearBtnReturnInvoice.setOnClickListener((view) -> {
            startActivityWithTransitionForResult(new Intent(getContext(), ReturnInvoiceActivity.class), new BaseFragment.OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    onValidateStep5();
                }

                @Override
                public void onResultCancel(Intent data) {

                }
            });
        });
        // The last-click time lives in App, so the one-second guard is shared with any other code
        // that reads it. elapsedRealtime keeps counting through wall-clock changes.
        linearBtnAbsentBack.setOnClickListener((view) -> {
            // Mis-clicking prevention, using threshold of 1000 ms
            if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 1000) {
                return;
            }
            App.setmLastClickTime(SystemClock.elapsedRealtime());
            // If the absent-home record already exists, only an information dialog appears and
            // AbsentActivity is not opened again.
            if (new FAbsentDAOImpl(getContext()).isAbsentHome()) {
                new MaterialDialog.Builder(getContext())
                        .title(getBaseActivity().getTranslation(R.string.information))
                        .content(getBaseActivity().getTranslation(R.string.message_absentback))
                        .cancelable(false)
                        .positiveText(getBaseActivity().getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            } else {
                App.getCoordinate(coordinate -> {
                    // Both coordinates must be non-zero here, which is stricter than start visit.
                    // A latitude of 0 with a longitude of 5 passes the start-visit check but is
                    // refused here.
                    if (coordinate.getLatitude() != 0 && coordinate.getLongitude() != 0) {
                        Intent intent = new Intent(getContext(), AbsentActivity.class);
                        intent.putExtra("isAbsentHome", false);
                        startActivityWithTransitionForResult(intent, new BaseFragment.OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                if (new MobileConfigDAOImpl(getContext()).isUsingPopCustNotEC()) {
                                    if (!new ZCallStatusDAOImpl(getContext()).readNotEC().isEmpty()) {
                                        startActivityWithTransition(new Intent(getContext(), ListCustomerNotECActivity.class));
                                    }
                                }

                                // Unlike the morning absent, this goes to onValidateStep5, which
                                // swaps the absent-home card for the full-day card once the
                                // absent-home record has a time.
                                onValidateStep5();
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        new MaterialDialog.Builder(getContext())
                                .title(getBaseActivity().getTranslation(R.string.warning))
                                .content(getBaseActivity().getTranslation(R.string.message_location_not_detected))
                                .cancelable(false)
                                .positiveText(getBaseActivity().getTranslation(R.string.ok))
                                .onPositive((dialog, which) -> {
                                })
                                .show();
                    }
                });
            }
        });
        // Full day checks onFinishValidation, confirms, and opens the upload activity. Only if the
        // upload leaves TMBCK set does it back up, cancel queued work and move to the end-of-day
        // card.
        linearBtnFullday.setOnClickListener((view) -> {
            if (onFinishValidation()) {
                new MaterialDialog.Builder(getBaseActivity())
                        .title(getBaseActivity().getTranslation(R.string.confirmation))
                        .content(getBaseActivity().getTranslation(R.string.message_ready_eod_now))
                        .cancelable(false)
                        .positiveText(getBaseActivity().getTranslation(R.string.yes))
                        .negativeText(getBaseActivity().getTranslation(R.string.no))
                        .onPositive((dialog, which) -> {
                            Intent intent = new Intent(getContext(), SynchronizeUploadActivity.class);
                            startActivityWithTransitionForResult(intent, new BaseFragment.OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    // TMBCK is read from the database rather than the field,
                                    // because the upload activity is what writes it. If it is
                                    // still empty, the OK result changes nothing.
                                    if (!new FVisitDAOImpl(getContext()).read().getTMBCK().contentEquals("")) {
                                        // onEod refreshes fVisitModel before onValidateStep6 reads
                                        // its TMBCK. Without that refresh, step six would still
                                        // see the empty value from before the upload.
                                        onEod();
                                        // Cancels every WorkManager job of the app, including any
                                        // background sends started at visit start.
                                        App.getWorkManager().cancelAllWork();
                                        onValidateStep6();
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        })
                        .onNegative((dialog, which) -> {
                        })
                        .show();
            }
        });
        linearBtnNextDay.setOnClickListener((view) -> {
            // With NEXTDAY_BY_DATE on, the user picks the new date in a picker. Otherwise the next
            // day is set to today's date from DateTimeHelper.
            if (new MobileConfigDAOImpl(getContext()).NEXTDAY_BY_DATE()) {
                DateTimeHelper.dialogDatePickerLight(this, "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        new NextDayHelper(getBaseActivity()).onNextDay(date);
                    }
                }, false);
            } else {
                String nextdate = DateTimeHelper.getDateNow();
                new NextDayHelper(getBaseActivity()).onNextDay(nextdate);
            }
        });
        // Each summary row opens the matching report activity, with no result handling and no
        // checks.
        linearCallPlan.setOnClickListener(view -> {
            startActivityWithTransition(new Intent(getContext(), CallPlanActivity.class));
        });
        linearNonRoute.setOnClickListener(view -> {
            startActivityWithTransition(new Intent(getContext(), NonRouteActivity.class));
        });
        linearActualCall.setOnClickListener(view -> {
            startActivityWithTransition(new Intent(getContext(), ActualRouteActivity.class));
        });
        linearActualNonRoute.setOnClickListener(view -> {
            startActivityWithTransition(new Intent(getContext(), ActualNonRouteActivity.class));
        });
        linearTotalCall.setOnClickListener(view -> {
            startActivityWithTransition(new Intent(getContext(), TotalCallActivity.class));
        });
        linearNotVisit.setOnClickListener(view -> {
            startActivityWithTransition(new Intent(getContext(), NotVisitActivity.class));
        });
        linearTotalEC.setOnClickListener(view -> {
            startActivityWithTransition(new Intent(getContext(), TotalEffectiveCallActivity.class));
        });
        linearECRoute.setOnClickListener(view -> {
            startActivityWithTransition(new Intent(getContext(), EffectiveCallRouteActivity.class));
        });
        linearECNonRoute.setOnClickListener(view -> {
            startActivityWithTransition(new Intent(getContext(), EffectiveCallNonRouteActivity.class));
        });
        // The cast ties this fragment to MainActivity as its host. Page 1 is the page it switches
        // to.
        linearBtnVisitCustomer.setOnClickListener(view -> {
            ((MainActivity) getActivity()).onChangePage(1);
        });

        // The start label and both odometer inputs share one visibility switch, driven by the
        // START_INPUTKM form config.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.START_INPUTKM)) {
            txtKmStart.setVisibility(View.VISIBLE);
            txtLayoutInputKMAwal.setVisibility(View.VISIBLE);
            txtLayoutInputKMAkhir.setVisibility(View.VISIBLE);
        } else {
            txtKmStart.setVisibility(View.GONE);
            txtLayoutInputKMAwal.setVisibility(View.GONE);
            txtLayoutInputKMAkhir.setVisibility(View.GONE);
        }

        // The incentive section is hidden when no period is available. If periods exist but
        // FInsentifMapDAOImpl has no map, it stays as laid out and the pager gets no adapter.
        if (new FInsentifPeriodDAOImpl(getContext()).readAllAvailabale().isEmpty()) {
            linearIncentive.setVisibility(View.GONE);
        } else {
            if (new FInsentifMapDAOImpl(getContext()).exists()) {
                incentiveSummaryObjects = new ArrayList<>();
                // Queries the available periods a second time. For each one, it stores the id, the
                // description and the incentive computed by IncentiveHelper.
                for (FInsentifPeriodModel fInsentifPeriodModel : new FInsentifPeriodDAOImpl(getContext()).readAllAvailabale()) {
                    IncentiveSummaryObject incentiveSummaryObject = new IncentiveSummaryObject();
                    incentiveSummaryObject.setID_PERIOD(fInsentifPeriodModel.getID());
                    incentiveSummaryObject.setPERIOD(fInsentifPeriodModel.getDESCRIPTION());
                    incentiveSummaryObject.setINSENTIVE(IncentiveHelper.getIncentive(getContext(), fInsentifPeriodModel.getID()));

                    incentiveSummaryObjects.add(incentiveSummaryObject);
                }
                // The adapter must exist before the dots are drawn, and position 0 marks the first
                // page as selected.
                onSetPager();
                onSetDots(0);
            }
        }

        // The target card's visibility follows isHomeTargetEC, the same config that makes
        // showTargetSalesman fill the rings.
        if (new MobileConfigDAOImpl(getContext()).isHomeTargetEC()) {
            cardTargetEC.setVisibility(View.VISIBLE);
        } else {
            cardTargetEC.setVisibility(View.GONE);
        }

    }

    /**
     * Gate before the end photo. It needs no active customer and no paused route, and then either
     * an end odometer greater than KM_START or a start odometer that is not mandatory.
     */
    private void onBackToOfficeValidation() {
        // Reads FParam through a new DAO rather than App's cached model, so an ACTCUST cleared by
        // another screen is seen here.
        if (new FParamDAOImpl(getContext()).read().getACTCUST().contentEquals("")
                && !new FRuteDAOImpl(getContext()).existonPause()) {
            double startKM = 0;
            double endKM = 0;
            // Fresh read, because onBackToOffice sets TMDistri, KM_END and FOTO_END on this object
            // and saves it.
            fVisitModel = new FVisitDAOImpl(getContext()).read();
            try {
                // Both values go through Long.parseLong and are widened to double. An empty or
                // non-numeric value throws, leaving it and any later value at 0. For example, a
                // start of 1200 with an empty end gives 1200 and 0.
                startKM = Long.parseLong(fVisitModel.getKM_START());
                endKM = Long.parseLong(txtInputKMAkhir.getText().toString().trim());
            } catch (Exception ex) {

            }
            // Proceeds only when the end is strictly greater, for example 1250 after 1200. An
            // equal reading such as 1200 and 1200 falls to the check below.
            if (endKM > startKM) {
                onBackToOffice();
            } else {
                // When the start odometer is hidden or optional, a missing or non-increasing end
                // reading is accepted. For example, two blank fields give 0 and 0 and still reach
                // onBackToOffice.
                if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.START_INPUTKM)
                        && new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.START_INPUTKM)) {
                    new MaterialDialog.Builder(getBaseActivity())
                            .title(getBaseActivity().getTranslation(R.string.warning))
                            .content(getBaseActivity().getTranslation(R.string.message_trip_odo_meter_greater))
                            .cancelable(false)
                            .positiveText(getBaseActivity().getTranslation(R.string.yes))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                } else {
                    onBackToOffice();
                }
            }
        } else {
            // Shown when a customer is still active or a route is paused. The dialog has no
            // action, so the user has to finish that customer first.
            new MaterialDialog.Builder(getBaseActivity())
                    .title(getBaseActivity().getTranslation(R.string.warning))
                    .content(getBaseActivity().getTranslation(R.string.message_customeractive))
                    .cancelable(false)
                    .positiveText(getBaseActivity().getTranslation(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Fills the name, number and transaction date at once. The summary and target queries are
     * posted so they run after view creation.
     */
    @Override
    public void onFillLayout() {
        txtSlsname.setText(App.getfParamModel().getSLSNAME());
        txtSlsno.setText(App.getfParamModel().getSLSNO());
        // The stored TRANSDATE string is reformatted with the DDMMMMYYYY pattern for display only.
        txtTransdate.setText(DateTimeHelper.dateFormat(App.getfParamModel().getTRANSDATE(),
                DateFormatEnum.DDMMMMYYYY));

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                showDailyPerformance();
                showTargetSalesman();
            }
        });
    }

    /**
     * Shows the counts from one SummaryDAOImpl read as plain integers without number formatting.
     * It is only called from onFillLayout, so the counts refresh only when the view is recreated.
     */
    private void showDailyPerformance() {
        SummaryObject summaryObject = new SummaryDAOImpl(getContext()).read();

        txtCallPlan.setText(String.valueOf(summaryObject.getCALLPLAN()));
        txtNonRoute.setText(String.valueOf(summaryObject.getNONROUTE()));
        txtActualRoute.setText(String.valueOf(summaryObject.getCALLROUTE()));
        txtActualNonRoute.setText(String.valueOf(summaryObject.getCALLNONROUTE()));
        txtTotalCall.setText(String.valueOf(summaryObject.getCALL()));
        txtNotVisit.setText(String.valueOf(summaryObject.getNOTVISIT()));
        txtTotalEC.setText(String.valueOf(summaryObject.getEC()));
        txtECRoute.setText(String.valueOf(summaryObject.getECROUTE()));
        txtECNonRoute.setText(String.valueOf(summaryObject.getECNONROUTE()));
    }

    /**
     * Fills three progress rings: effective calls, value and quantity. Each ratio of actual to
     * target is computed, capped at 1, and zeroed when NaN or infinite, and the ring is then set
     * from a truncated whole percentage.
     */
    private void showTargetSalesman() {
        if (new MobileConfigDAOImpl(getContext()).isHomeTargetEC()) {
            // The month key joins the first two dash-separated parts of today's date without a
            // separator. A date in year-month-day form therefore becomes year followed by month.
            targetSlmModel = fTargetSlmDAO.getSummaryTarget(DateTimeHelper.getDateNow().split("-")[0] + DateTimeHelper.getDateNow().split("-")[1]);
            // The cast makes this a floating-point division, so a zero target gives NaN for 0/0 or
            // Infinity for n/0 instead of throwing. Both cases are mapped to 0 just below.
            double percentEC = ((double) targetSlmModel.getACT_EC() / targetSlmModel.getTRGT_EC());
            if (percentEC > 1) {
                percentEC = 1;
            } else if (Double.isNaN(percentEC) || Double.isInfinite(percentEC)) {
                percentEC = 0;
            }

            int ecActual = 0;
            // The percentage is computed from the raw ratio, not the capped one. ACT_EC 37 against
            // TRGT_EC 50 gives 74, while 60 against 50 gives 120.
            if (percentEC != 0) {
                if (targetSlmModel.getTRGT_EC() != 0) {
                    ecActual = (int) (((double) targetSlmModel.getACT_EC() / targetSlmModel.getTRGT_EC()) * 100);
                } else {
                    ecActual = 100;
                }
            }

            // The ring uses a fixed maximum of 100, and the text adapter below shows the current
            // value truncated to an integer with a percent sign.
            circularProgressEC.setCurrentProgress(ecActual);
            circularProgressEC.setMaxProgress(100);
            circularProgressEC.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
                @Override
                public String formatText(double currentProgress) {
                    return String.valueOf((int) currentProgress) + "%";
                }
            });
            txtECTarget.setText(NumberHelper.beautifulNumber(targetSlmModel.getTRGT_EC()));
            txtECActual.setText(NumberHelper.beautifulNumber(targetSlmModel.getACT_EC()));

            // The same pattern for value, without a cast. For example, an actual of 2,500,000
            // against a target of 10,000,000 gives a ratio of 0.25, so the ring shows 25%.
            double percentValue = (targetSlmModel.getACT_VALUE() / targetSlmModel.getTRGT_VALUE());
            if (percentValue > 1) {
                percentValue = 1;
            } else if (Double.isNaN(percentValue) || Double.isInfinite(percentValue)) {
                percentValue = 0;
            }

            int valueActual = 0;
            if (percentValue != 0) {
                if (targetSlmModel.getTRGT_VALUE() != 0) {
                    valueActual = (int) ((targetSlmModel.getACT_VALUE() / targetSlmModel.getTRGT_VALUE()) * 100);
                } else {
                    valueActual = 100;
                }
            }
            // Target and actual values are shown through CurrencyHelper, while the EC and quantity
            // figures use NumberHelper.
            txtValueTarget.setText(CurrencyHelper.doubleToCurrency(targetSlmModel.getTRGT_VALUE()));
            txtValueActual.setText(CurrencyHelper.doubleToCurrency(targetSlmModel.getACT_VALUE()));
            circularProgressValue.setCurrentProgress(valueActual);
            circularProgressValue.setMaxProgress(100);
            circularProgressValue.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
                @Override
                public String formatText(double currentProgress) {
                    return String.valueOf((int) currentProgress) + "%";
                }
            });

            // Quantity repeats the effective-call logic. For example, 45 units against 60 gives
            // 0.75, which the ring shows as 75%.
            double percentQuantity = ((double) targetSlmModel.getACT_QTY() / targetSlmModel.getTRGT_QTY());
            if (percentQuantity > 1) {
                percentQuantity = 1;
            } else if (Double.isNaN(percentQuantity) || Double.isInfinite(percentQuantity)) {
                percentQuantity = 0;
            }

            int quantityActual = 0;
            if (percentQuantity != 0) {
                if (targetSlmModel.getTRGT_QTY() != 0) {
                    quantityActual = (int) (((double) targetSlmModel.getACT_QTY() / targetSlmModel.getTRGT_QTY()) * 100);
                } else {
                    quantityActual = 100;
                }
            }

            circularProgressQTY.setCurrentProgress(quantityActual);
            circularProgressQTY.setMaxProgress(100);
            circularProgressQTY.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
                @Override
                public String formatText(double currentProgress) {
                    return String.valueOf((int) currentProgress) + "%";
                }
            });
            txtQTYTarget.setText(NumberHelper.beautifulNumber(targetSlmModel.getTRGT_QTY()));
            txtQTYActual.setText(NumberHelper.beautifulNumber(targetSlmModel.getACT_QTY()));
        }
    }

    /**
     * Takes the end photo, then asks for confirmation. On Yes it stores TMDistri, KM_END and
     * FOTO_END, and on success it raises warnings, writes the journey report, advances to step
     * four, sends status and backs up. On No it deletes the photo.
     */
    private void onBackToOffice() {
        try {
            // For DISTID D1 and SLSNO 7 this gives VISITEND_D1-7- plus the date digits and .jpg,
            // so it never collides with the start photo.
            photoName = "VISITEND_" + App.getfParamModel().getDISTID() + "-" +
                    App.getfParamModel().getSLSNO() + "-" +
                    App.getfParamModel().getTRANSDATE().replace("-", "") + ".jpg";
            path = App.getImageFolder() + photoName;
            File file = new File(path);
            Intent intent = new Intent(getContext(), CameraActivity.class);
            intent.putExtra("file", file);
            startActivityForResult(intent, new OnActivityResult() {
                @Override
                public void onResultOk(Intent resultIntent) {
                    try {
                        new MaterialDialog.Builder(getBaseActivity())
                                .title(getBaseActivity().getTranslation(R.string.confirmation))
                                .content(getBaseActivity().getTranslation(R.string.message_ready_back_office_now))
                                .cancelable(false)
                                .positiveText(getBaseActivity().getTranslation(R.string.yes))
                                .negativeText(getBaseActivity().getTranslation(R.string.no))
                                .onPositive((dialog, which) -> {
                                    // fVisitModel was re-read in onBackToOfficeValidation just
                                    // before the camera opened, so these setters update the
                                    // current row.
                                    fVisitModel.setTMDistri(DateTimeHelper.getDateTimeNow());
                                    fVisitModel.setKM_END(txtInputKMAkhir.getText().toString());
                                    fVisitModel.setFOTO_END(photoName);
                                    // Nothing after this runs unless updateTimeDistri reports
                                    // success. A failure leaves the back-to-office card in place.
                                    if (new FVisitDAOImpl(getContext()).updateTimeDistri(fVisitModel)) {
                                        if (new MobileConfigDAOImpl(getContext()).isWarningSystem()) {
                                            WarningSystemHelper.warningAll(getContext());
                                        }
                                        new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), true);
                                        // The cards change before the status is sent and the
                                        // backup is made, so the screen moves on even while those
                                        // calls are running.
                                        onValidateStep4();
                                        new ServiceHelper().onSendStatusSales();
                                        DatabaseHelper.backup();
                                        new ServiceHelper().onCreateBackup();
                                    }
                                })
                                .onNegative((dialog, which) -> {
                                    // Rebuilds the VISITEND_ name and deletes the photo, so
                                    // declining leaves no end photo on disk.
                                    photoName = "VISITEND_" + App.getfParamModel().getDISTID() + "-" +
                                            App.getfParamModel().getSLSNO() + "-" +
                                            App.getfParamModel().getTRANSDATE().replace("-", "") + ".jpg";
                                    path = App.getImageFolder() + photoName;
                                    File file = new File(path);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                })
                                .show();
                    } catch (Exception ex) {

                    }
                }

                @Override
                public void onResultCancel(Intent data) {

                }
            });
        } catch (Exception ex) {
            // Only errors thrown while preparing or launching the camera reach this dialog, which
            // shows the exception text.
            new MaterialDialog.Builder(getBaseActivity())
                    .title(getBaseActivity().getTranslation(R.string.error))
                    .content(ex.toString())
                    .cancelable(false)
                    .positiveText(getBaseActivity().getTranslation(R.string.error))
                    .onPositive((dialog, which) -> {
                    })
                    .show();
        }
    }

    /**
     * Hides the ten step cards, then re-shows them in step order and returns at the first step not
     * yet done, so later cards stay hidden. For example, with FLAG_ABSENT N, neither menu
     * mandatory, TMGO set and TMDistri empty, only back to office ends up visible.
     */
    private void onValidateActivity() {
        // Reads the visit through the field DAO. This runs from the post in onComponentController,
        // after onInstance has set that DAO.
        fVisitModel = fVisitDAOImpl.read();
        cardAbsent.setVisibility(View.GONE);
        cardRequestStockvan.setVisibility(View.GONE);
        cardInvoiceVerification.setVisibility(View.GONE);
        cardStartVisit.setVisibility(View.GONE);
        cardBackToOffice.setVisibility(View.GONE);
        cardUnloading.setVisibility(View.GONE);
        cardReturnInvoice.setVisibility(View.GONE);
        cardAbsentHome.setVisibility(View.GONE);
        cardFullday.setVisibility(View.GONE);
        cardEOD.setVisibility(View.GONE);

        // When absence is required and the N absent record has no time, only the absent card is
        // shown and nothing else is evaluated.
        if (App.getfParamModel().getFLAG_ABSENT().contentEquals("Y")) {
            if (new FAbsentDAOImpl(getContext()).read("N").getTIME().contentEquals("")) {
                cardAbsent.setVisibility(View.VISIBLE);
                return;
            } else
                cardAbsent.setVisibility(View.GONE);
        } else
            cardAbsent.setVisibility(View.GONE);

        // Both cards start visible and are then narrowed by the stockvan and verification checks
        // below.
        cardRequestStockvan.setVisibility(View.VISIBLE);
        cardInvoiceVerification.setVisibility(View.VISIBLE);

        boolean isVerificationOk = false;
        // Cek Stockvan
        if (fMenuStockRequest.getMANDATORY().contentEquals("Y")
                && App.getfParamModel().getCREATEDATE().contentEquals(App.getfParamModel().getTRANSDATE())
                && App.getfParamModel().getTRANSDATE().contentEquals(DateTimeHelper.getDateNow())) {
            // This check applies only when the stockvan menu is mandatory and CREATEDATE,
            // TRANSDATE and today's date all match. Missing stock or a missing header for
            // TRANSDATE keeps the request card and sets the verification card visible, while
            // having both hides the request card.
            if (!fStockvanHDAOImpl.exist(App.getfParamModel().getTRANSDATE()) || !fMasterDAOImpl.isStocked()) {
                cardInvoiceVerification.setVisibility(View.VISIBLE);
            } else {
                cardRequestStockvan.setVisibility(View.GONE);
            }
        } else {
            // Any other case, such as a menu that is not mandatory or data created on another
            // date, hides the request card.
            cardRequestStockvan.setVisibility(View.GONE);
        }

        // Cek Verifikasi
        if (fMenuVerificationInvoice.getMANDATORY().contentEquals("Y")) {
            // The verification card stays up only while all four hold: no signature file, no TMGO,
            // no verify/unverify AR data, and COLL_FLAG neither 1 nor 2. If any one fails, the
            // step counts as done.
            if (!new File(sigpath).exists() && fVisitModel.getTMGO().contentEquals("")
                    && !new FPiutangDAOImpl(getContext()).isExistVerifyAndUnverify()
                    && !App.getfParamModel().getCOLL_FLAG().contentEquals("1")
                    && !App.getfParamModel().getCOLL_FLAG().contentEquals("2")) {
                cardInvoiceVerification.setVisibility(View.VISIBLE);
            } else {
                cardInvoiceVerification.setVisibility(View.GONE);
                isVerificationOk = true;
            }
        } else {
            cardInvoiceVerification.setVisibility(View.GONE);
            isVerificationOk = true;
        }

        // isVerificationOk reflects only the verification check here. A request-stockvan card left
        // visible above does not stop the start card from appearing next to it.
        if (isVerificationOk) {
            cardStartVisit.setVisibility(View.VISIBLE);
            // With no TMGO, the start card is the last one shown.
            if (fVisitModel.getTMGO().contentEquals("")) {
                cardStartVisit.setVisibility(View.VISIBLE);
                return;
            } else {
                cardStartVisit.setVisibility(View.GONE);
            }

            // With no TMDistri, back to office is shown and the method ends, because every later
            // step sits in the else branch.
            if (fVisitModel.getTMDistri().contentEquals("")) {
                cardBackToOffice.setVisibility(View.VISIBLE);
            } else {
                cardBackToOffice.setVisibility(View.GONE);

                // Unloading
                if (fMenuStockRequest.getMANDATORY().contentEquals("Y")
                        && App.getfParamModel().getCREATEDATE().contentEquals(App.getfParamModel().getTRANSDATE())
                        && App.getfParamModel().getFLAG_INOUT().contentEquals("I")) {
                    // Unloading is offered when a stockvan header exists, there is stock, the
                    // master is not deactive, and the last finished unloading's FLAG is not A.
                    // This is checked only for a mandatory stockvan menu, matching dates and
                    // FLAG_INOUT I.
                    if (fStockvanHDAOImpl.exist(App.getfParamModel().getTRANSDATE())
                            && fMasterDAOImpl.isStocked() && !fMasterDAOImpl.isDeactive()
                            && !new FUnloadingHDAOImpl(getContext()).readFinishUnloading().getFLAG().equals("A")) {
                        cardUnloading.setVisibility(View.VISIBLE);
                        // Clearing the flag blocks the absent-home, full-day and end-of-day cards
                        // until unloading is finished, while the return-invoice check below still
                        // runs.
                        isVerificationOk = false;
                    } else {
                        cardUnloading.setVisibility(View.GONE);
                    }
                } else {
                    cardUnloading.setVisibility(View.GONE);
                }

                // Return Invoice
                if (fMenuReturnInvoice.getMANDATORY().contentEquals("Y")) {
                    // Return invoice needs four things: no INVBACK signature file, TMGO set,
                    // verify/unverify AR data present, and COLL_FLAG other than 2. When shown, it
                    // is the last card for this pass.
                    if (!new File(sigReturnInvoicepath).exists() && !fVisitModel.getTMGO().contentEquals("")
                            && new FPiutangDAOImpl(getContext()).isExistVerifyAndUnverify()
                            && !App.getfParamModel().getCOLL_FLAG().contentEquals("2")) {
                        cardReturnInvoice.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        cardReturnInvoice.setVisibility(View.GONE);
                    }
                } else {
                    cardReturnInvoice.setVisibility(View.GONE);
                }

                // isVerificationOk is false here only when the unloading card was shown.
                if (isVerificationOk) {
                    // EOD Home
                    if (App.getfParamModel().getFLAG_ABSENT().contentEquals("Y")) {
                        // When absence is required, the Y absent record must have a time before
                        // the full-day card is offered.
                        if (new FAbsentDAOImpl(getContext()).read("Y").getTIME().contentEquals("")) {
                            cardAbsentHome.setVisibility(View.VISIBLE);
                            return;
                        } else {
                            cardAbsentHome.setVisibility(View.GONE);
                        }
                    } else {
                        cardAbsentHome.setVisibility(View.GONE);
                    }

                    // Back Time Report
                    if (fVisitModel.getTMBCK().contentEquals("")) {
                        // An empty TMBCK shows the full-day card, and a set TMBCK shows the
                        // end-of-day card.
                        cardFullday.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        cardEOD.setVisibility(View.VISIBLE);
                    }
                }
            }

        }

    }

    /**
     * Called after the upload in full day, and from zipJob's follow-up when isNextDay is set.
     */
    private void onEod() {
        // The refresh matters: onValidateStep6, which runs right after in full day, reads TMBCK
        // from this field.
        fVisitModel = new FVisitDAOImpl(getContext()).read();
        DatabaseHelper.backup();
        new ServiceHelper().onCreateBackup();
    }

    /**
     * Returns true only when no customer transaction is incomplete and no stockvan data is waiting
     * to be sent. In every other case it shows a dialog and returns false at once.
     */
    private boolean unloadingValidation() {
        if (!new FCustcard1DAOImpl(getContext()).existTransactionNotComplete()) {
            if (!new FStockvanHDAOImpl(getContext()).existSending()) {
                return true;
            } else {
                // The retry dialog returns false before any resend finishes. Tapping Try again
                // re-runs the request-stockvan channel and/or the SEND_GR channel, each only when
                // its pending list is non-empty, and the user then taps Unloading again.
                new MaterialDialog.Builder(getContext())
                        .title("Warning")
                        .content("Your stockvan data is not sent. Please check your internet connection and try again")
                        .cancelable(false)
                        .positiveText("Try again")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (!new FStockvanHDAOImpl(getContext()).readSendAll().isEmpty()) {
                                    App.getRest().run(getContext(), Rest.Channel.REQUEST_STOCKVAN);
                                }
                                if (!new FStockvanHDAOImpl(getContext()).readSendGR().isEmpty()) {
                                    App.getRest().run(getContext(), Rest.Channel.SEND_GR);
                                }
                            }
                        })
                        .show();
                return false;
            }
        } else {
            new MaterialDialog.Builder(getBaseActivity())
                    .title(getBaseActivity().getTranslation(R.string.warning))
                    .content(getBaseActivity().getTranslation(R.string.message_transaction_not_complete))
                    .cancelable(false)
                    .positiveText(getBaseActivity().getTranslation(R.string.ok))
                    .onPositive((dialog, which) -> {
                    })
                    .show();
            return false;
        }
    }

    /**
     * Three gates must pass: no incomplete transaction and no active customer, no route left
     * unvisited, and, when full-day deposit is on, no cash left undeposited. Each failure shows a
     * warning whose OK opens the screen where it can be resolved.
     */
    private boolean onFinishValidation() {
        if (!new FCustcard1DAOImpl(getContext()).existTransactionNotComplete()
                && App.getfParamModel().getACTCUST().contentEquals("")) {
            if (!new FRuteDAOImpl(getContext()).existRouteNotVisited()) {
                if (new MobileConfigDAOImpl(getContext()).isFullDayDeposit()) {
                    // The rounded difference of AR cash minus deposits must not be positive. A
                    // difference of 0.4 rounds to 0 and passes, while 0.5 rounds to 1 and opens
                    // the deposit screen.
                    if (Math.round(new FArDAOImpl(getContext()).getSummaryCashAmount()
                            - new FTransBankDAOImpl(getContext()).getDeposited()) > 0) {
                        new MaterialDialog.Builder(getBaseActivity())
                                .title(getBaseActivity().getTranslation(R.string.warning))
                                .content(getBaseActivity().getTranslation(R.string.message_cashonhand))
                                .cancelable(false)
                                .positiveText(getBaseActivity().getTranslation(R.string.ok))
                                .onPositive((dialog, which) -> {
                                    startActivityWithTransition(new Intent(getContext(), DepositActivity.class));
                                })
                                .show();
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            } else {
                new MaterialDialog.Builder(getBaseActivity())
                        .title(getBaseActivity().getTranslation(R.string.warning))
                        .content(getBaseActivity().getTranslation(R.string.message_all_route_notyet_visited))
                        .cancelable(false)
                        .positiveText(getBaseActivity().getTranslation(R.string.ok))
                        .onPositive((dialog, which) -> {
                            startActivityWithTransition(new Intent(getContext(), CustomerNotCompleteActivity.class));
                        })
                        .show();
                return false;
            }
        } else {
            new MaterialDialog.Builder(getBaseActivity())
                    .title(getBaseActivity().getTranslation(R.string.warning))
                    .content(getBaseActivity().getTranslation(R.string.message_transaction_not_complete))
                    .cancelable(false)
                    .positiveText(getBaseActivity().getTranslation(R.string.ok))
                    .onPositive((dialog, which) -> {
                        startActivityWithTransition(new Intent(getContext(), CustomerNotCompleteActivity.class));
                    })
                    .show();
            return false;
        }
    }

    /**
     * Runs after the morning absent returns OK. Only if the N absent record now has a time does it
     * fade out the absent card, fade in the mandatory request and verification cards, and continue
     * to step two.
     */
    private void onValidateStep1() {
        if (!new FAbsentDAOImpl(getContext()).read("N").getTIME().contentEquals("")) {
            Animation animationOut = new SkyViewAnimation(cardAbsent, SkyViewAnimation.AnimationType.FADE_OUT);
            animationOut.setDuration(500);
            cardAbsent.startAnimation(animationOut);

            if (fMenuStockRequest.getMANDATORY().contentEquals("Y")) {
                Animation animationIn = new SkyViewAnimation(cardRequestStockvan, SkyViewAnimation.AnimationType.FADE_IN);
                animationIn.setDuration(500);
                cardRequestStockvan.startAnimation(animationIn);
            }

            if (fMenuVerificationInvoice.getMANDATORY().contentEquals("Y")) {
                Animation animationIn = new SkyViewAnimation(cardInvoiceVerification, SkyViewAnimation.AnimationType.FADE_IN);
                animationIn.setDuration(500);
                cardInvoiceVerification.startAnimation(animationIn);
            }

            // Step two decides whether those cards fade out again straight away, for example when
            // stock already exists.
            onValidateStep2();
        }
    }

    /**
     * Follow-up after absent, request stockvan or invoice verification. It fades out each
     * satisfied card, and it fades in start visit only when the stockvan condition is met.
     */
    private void onValidateStep2() {
        // isVerificationOk here follows the stockvan check alone, despite its name. For example,
        // no header, no stock and a mandatory menu leave it false, so start visit stays hidden.
        boolean isVerificationOk = false;
        // Cek Stockvan
        if (!fStockvanHDAOImpl.exist(App.getfParamModel().getTRANSDATE()) && !fMasterDAOImpl.isStocked()) {
            if (!fMenuStockRequest.getMANDATORY().contentEquals("Y")) {
                isVerificationOk = true;
            }
        } else {
            // A header for TRANSDATE or existing stock counts as done. The request card fades out
            // even if it was not showing.
            Animation animation = new SkyViewAnimation(cardRequestStockvan, SkyViewAnimation.AnimationType.FADE_OUT);
            animation.setDuration(500);
            cardRequestStockvan.startAnimation(animation);
            isVerificationOk = true;
        }

        // Cek Verifikasi
        if (!new File(sigpath).exists() && fVisitModel.getTMGO().contentEquals("")
                && !new FPiutangDAOImpl(getContext()).isExistVerifyAndUnverify()
                && !App.getfParamModel().getCOLL_FLAG().contentEquals("1")
                && !App.getfParamModel().getCOLL_FLAG().contentEquals("2")) {
            // With the verification step still pending and its menu mandatory, the method stops
            // and waits for the next verification result.
            if (fMenuVerificationInvoice.getMANDATORY().contentEquals("Y")) {
                return;
            }
        } else {
            Animation animation = new SkyViewAnimation(cardInvoiceVerification, SkyViewAnimation.AnimationType.FADE_OUT);
            animation.setDuration(500);
            cardInvoiceVerification.startAnimation(animation);
        }

        // Step three swaps start visit for back to office only if TMGO is already set.
        if (isVerificationOk) {
            Animation animationTask = new SkyViewAnimation(cardStartVisit, SkyViewAnimation.AnimationType.FADE_IN);
            animationTask.setDuration(500);
            cardStartVisit.startAnimation(animationTask);
            onValidateStep3();
        }
    }

    /**
     * Acts only after TMGO is set. It fades start visit out and back to office in, and then
     * refreshes the km label from a fresh read.
     */
    private void onValidateStep3() {
        if (!fVisitModel.getTMGO().contentEquals("")) {
            Animation animationTask = new SkyViewAnimation(cardStartVisit, SkyViewAnimation.AnimationType.FADE_OUT);
            animationTask.setDuration(500);
            cardStartVisit.startAnimation(animationTask);

            Animation animationIn = new SkyViewAnimation(cardBackToOffice, SkyViewAnimation.AnimationType.FADE_IN);
            animationIn.setDuration(500);
            cardBackToOffice.startAnimation(animationIn);

            // The re-read picks up the stored KM_START for the label, even if this in-memory copy
            // was older.
            fVisitModel = fVisitDAOImpl.read();
            txtKmStart.setText(getBaseActivity().getTranslation(R.string.kmstart) + " : " + fVisitModel.getKM_START());
        }
    }

    /**
     * Runs after the back-to-office save. It fades that card out and then offers unloading, return
     * invoice, absent home or the full-day path, in that priority.
     */
    private void onValidateStep4() {
        Animation animationCard = new SkyViewAnimation(cardBackToOffice, SkyViewAnimation.AnimationType.FADE_OUT);
        animationCard.setDuration(500);
        cardBackToOffice.startAnimation(animationCard);

        boolean isBackOfficeOk = false;
        // Unloading fades in when M1's KODE is non-empty, FLAG_INOUT is I, and the master is not
        // deactive. Otherwise isBackOfficeOk is set, which lets the later cards follow.
        if (!fMenuStockRequest.getKODE().contentEquals("") && App.getfParamModel().getFLAG_INOUT().contentEquals("I")
                && !fMasterDAOImpl.isDeactive()) {
            Animation animationUnloading = new SkyViewAnimation(cardUnloading, SkyViewAnimation.AnimationType.FADE_IN);
            animationUnloading.setDuration(500);
            cardUnloading.startAnimation(animationUnloading);
        } else {
            isBackOfficeOk = true;
        }

        // requireContext throws if the fragment is detached, unlike the getContext calls around
        // it.
        if (!new FPiutangDAOImpl(requireContext()).readReturnInvoiceList().isEmpty()) {
            // Return invoice fades in, and the method stops, when invoices exist, none of the four
            // done-conditions holds, and FLAG_INOUT is I. The done-conditions are: INVBACK
            // signature, return/unverify data, COLL_FLAG 1, and TMBCK set.
            if (!(new File(sigReturnInvoicepath).exists()
                    || new FPiutangDAOImpl(getContext()).isExistReturnAndUnverify()
                    || App.getfParamModel().getCOLL_FLAG().contentEquals("1")
                    || !fVisitModel.getTMBCK().contentEquals(""))) {
                if (App.getfParamModel().getFLAG_INOUT().contentEquals("I")) {
                    Animation animationInvoice = new SkyViewAnimation(cardReturnInvoice, SkyViewAnimation.AnimationType.FADE_IN);
                    animationInvoice.setDuration(500);
                    cardReturnInvoice.startAnimation(animationInvoice);
                    return;
                }
            }
        }
        // When unloading was offered, nothing further fades in here. onValidateStep5 continues
        // once unloading returns.
        if (isBackOfficeOk) {
            if (App.getfParamModel().getFLAG_ABSENT().contentEquals("Y")) {
                Animation animationAbsent = new SkyViewAnimation(cardAbsentHome, SkyViewAnimation.AnimationType.FADE_IN);
                animationAbsent.setDuration(500);
                cardAbsentHome.startAnimation(animationAbsent);
            } else {
                onValidateStep6();
            }
        }
    }

    /**
     * Follow-up after unloading, return invoice or absent back. It fades out finished cards, then
     * moves to absent home or full day.
     */
    private void onValidateStep5() {
        // Unloading counts as finished when the master reports deactive. The fade-out needs M1's
        // KODE to be non-empty and FLAG_INOUT to be I.
        if (!fMenuStockRequest.getKODE().contentEquals("") && App.getfParamModel().getFLAG_INOUT().contentEquals("I")
                && fMasterDAOImpl.isDeactive()) {
            Animation animation = new SkyViewAnimation(cardUnloading, SkyViewAnimation.AnimationType.FADE_OUT);
            animation.setDuration(500);
            cardUnloading.startAnimation(animation);
        }

        // Return invoice counts as done on any of these: INVBACK signature, return/unverify data,
        // COLL_FLAG 2, or TMBCK set. This list tests COLL_FLAG 2, where step four tests 1.
        if (new File(sigReturnInvoicepath).exists()
                || new FPiutangDAOImpl(getContext()).isExistReturnAndUnverify()
                || App.getfParamModel().getCOLL_FLAG().contentEquals("2")
                || !fVisitModel.getTMBCK().contentEquals("")) {

            if (App.getfParamModel().getFLAG_INOUT().contentEquals("I")) {
                Animation animation = new SkyViewAnimation(cardReturnInvoice, SkyViewAnimation.AnimationType.FADE_OUT);
                animation.setDuration(500);
                cardReturnInvoice.startAnimation(animation);
            }
        }

        // When absence is required, a timed Y record moves the screen on to full day, and a
        // missing one fades absent home in. Otherwise step six decides.
        if (App.getfParamModel().getFLAG_ABSENT().contentEquals("Y")) {
            if (!new FAbsentDAOImpl(getContext()).read("Y").getTIME().contentEquals("")) {
                // Hide absent home card
                Animation animationAbsentHome = new SkyViewAnimation(cardAbsentHome, SkyViewAnimation.AnimationType.FADE_OUT);
                animationAbsentHome.setDuration(500);
                cardAbsentHome.startAnimation(animationAbsentHome);

                // Show full day card
                Animation animationOTB = new SkyViewAnimation(cardFullday, SkyViewAnimation.AnimationType.FADE_IN);
                animationOTB.setDuration(500);
                cardFullday.startAnimation(animationOTB);
            } else {
                Animation animation = new SkyViewAnimation(cardAbsentHome, SkyViewAnimation.AnimationType.FADE_IN);
                animation.setDuration(500);
                cardAbsentHome.startAnimation(animation);
            }
        } else {
            onValidateStep6();
        }

    }

    /**
     * Shows end of day when TMBCK is set, or full day when it is not. fVisitModel must be current,
     * which is why callers refresh it first.
     */
    private void onValidateStep6() {
        // With TMBCK set, full day fades out, end of day fades in, and the out-of-date banner is
        // re-evaluated.
        if (!fVisitModel.getTMBCK().contentEquals("")) {
            // Hide fullday card
            Animation animationOTB = new SkyViewAnimation(cardFullday, SkyViewAnimation.AnimationType.FADE_OUT);
            animationOTB.setDuration(500);
            cardFullday.startAnimation(animationOTB);

            // Show eod card
            Animation animationEOD = new SkyViewAnimation(cardEOD, SkyViewAnimation.AnimationType.FADE_IN);
            animationEOD.setDuration(500);
            cardEOD.startAnimation(animationEOD);

            // Only exact equality with today's date hides the banner here. There is no
            // differenceInDay test, unlike the banner check in onComponentController.
            if (App.getfParamModel().getTRANSDATE().contentEquals(DateTimeHelper.getDateNow())) {
                linearOutOfDate.setVisibility(View.GONE);
            } else {
                if (!new FVisitDAOImpl(getContext()).read().getTMBCK().contentEquals("")) {
                    linearOutOfDate.setVisibility(View.VISIBLE);
                    onSyncWarning();
                } else if (new FMenuDAOImpl(getContext()).isExist("M27")
                        && (new FPiutangDAOImpl(getContext()).isExistVerifyAndUnverify()
                        || App.getfParamModel().getCOLL_FLAG().contentEquals("1")
                        || App.getfParamModel().getCOLL_FLAG().contentEquals("2"))) {
                    linearOutOfDate.setVisibility(View.GONE);
                } else if (App.getfParamModel().getFLAG_ABSENT().contentEquals("Y")
                        && new FAbsentDAOImpl(getContext()).isAbsentGo()) {
                    linearOutOfDate.setVisibility(View.GONE);
                } else if (new FMenuDAOImpl(getContext()).isExist("M1")
                        && fStockvanHDAOImpl.exist(App.getfParamModel().getTRANSDATE())) {
                    linearOutOfDate.setVisibility(View.GONE);
                } else {
                    linearOutOfDate.setVisibility(View.VISIBLE);
                    onSyncWarning();
                }
            }
        } else {
            // Without TMBCK, full day fades in so the user can close the day.
            Animation animationOTB = new SkyViewAnimation(cardFullday, SkyViewAnimation.AnimationType.FADE_IN);
            animationOTB.setDuration(500);
            cardFullday.startAnimation(animationOTB);
        }
    }

    /**
     * The prompt cannot be dismissed by tapping outside. Yes runs onSync, and No leaves the banner
     * in place.
     */
    private void onSyncWarning() {
        new MaterialDialog.Builder(getBaseActivity())
                .title(getBaseActivity().getTranslation(R.string.warning))
                .content(getBaseActivity().getTranslation(R.string.message_out_date_want_synchronize))
                .cancelable(false)
                .positiveText(getBaseActivity().getTranslation(R.string.yes))
                .negativeText(getBaseActivity().getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        onSync();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Opens synchronization. On OK it finishes the host activity, clears App's database reference
     * and starts the splash screen, and a cancel leaves the screen unchanged.
     */
    private void onSync() {
        startActivityForResult(new Intent(getContext(), SynchronizeActivity.class), new BaseFragment.OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
                getBaseActivity().finish();
                // Clearing the database reference forces the next start to open it again.
                App.setDatabase(null);
                startActivity(new Intent(getContext(), SplashScreenActivity.class));
            }

            @Override
            public void onResultCancel(Intent data) {
            }
        });
    }

    /**
     * Same shape as zipJob, with a preparing-data message. Its follow-up shows the next-day
     * success dialog, which restarts at the splash screen when isNextDay is set.
     */
    private void nextJob(Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String pleaseWait = getBaseActivity().getTranslation(R.string.please_wait);
                String message = getBaseActivity().getTranslation(R.string.message_preparing_data) + "...";
                // Created on the handler's thread, so the dialog appears before the worker thread
                // starts.
                ProgressDialog progressDialog = ProgressDialog.show(getContext(), pleaseWait, message);
                // The job runs on a plain new Thread, so views must not be touched inside it.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runnable.run();
                        } finally {
                            // In finally, the dialog closes even if the job throws. Dialog.dismiss
                            // may be called from this worker thread, because it posts itself to
                            // the dialog's own thread.
                            progressDialog.dismiss();

                            // Posted back through handler so the success dialog is built on the
                            // thread that owns the views.
                            handler.post(() -> {
                                if (isNextDay) {
                                    new Handler().post(() -> {
                                        new MaterialDialog.Builder(getBaseActivity())
                                                .title(getBaseActivity().getTranslation(R.string.success))
                                                .content(getBaseActivity().getTranslation(R.string.message_next_day_success))
                                                .cancelable(false)
                                                .positiveText(getBaseActivity().getTranslation(R.string.ok))
                                                .onPositive((dialog, which) -> {
                                                    getBaseActivity().finish();
                                                    getBaseActivity().startActivity(new Intent(getContext(), SplashScreenActivity.class));
                                                })
                                                .show();
                                    });
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }

    private void onSetPager() {
        // Init new incentive pager adapter
        incentivePagerAdapter = new IncentivePagerAdapter(getBaseActivity(), incentiveSummaryObjects);
        // Set adapter to view pager
        viewPager.setAdapter(incentivePagerAdapter);

        // Add on page listener in view pager
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                onSetDots(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        viewPager.setPageMargin(getResources()
                .getDimensionPixelOffset(R.dimen.viewpager_margin_overlap_payment_middle));
        // The offscreen limit equals the number of periods, so every incentive page stays built
        // while swiping.
        viewPager.setOffscreenPageLimit(incentiveSummaryObjects.size());
    }

    /**
     * Rebuilds every dot on each page change. For 3 periods and position 1, three grey 15-by-15
     * pixel dots with 10-pixel margins are added and the middle one is tinted with the primary
     * colour.
     */
    private void onSetDots(int position) {
        // With one period or none, the dot row is hidden and no dot is drawn. position must be
        // below the period count, or the array index fails.
        if (incentiveSummaryObjects.size() > 1) {
            ImageView[] dots = new ImageView[incentiveSummaryObjects.size()];

            this.linearDots.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new ImageView(getContext());

                // New layout params with 15x15 size
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));

                // Add margin
                params.setMargins(10, 10, 10, 10);

                // Set height and width
                dots[i].setLayoutParams(params);

                // Set image and color
                dots[i].setImageResource(R.drawable.shape_circle);
                dots[i].setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);

                this.linearDots.addView(dots[i]);
            }

            // The selected dot gets the same shape again with the primary-colour filter, which
            // replaces the grey tint set in the loop.
            dots[position].setImageResource(R.drawable.shape_circle);
            dots[position].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }else {
            linearDots.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {

    }

    /**
     * Shows a bundling progress dialog and runs the job on a new thread. Afterwards it posts back,
     * and calls onEod only when isNextDay is set.
     */
    private void zipJob(Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String pleaseWait = getBaseActivity().getTranslation(R.string.please_wait);
                String message = getBaseActivity().getTranslation(R.string.message_bundling_data) + "...";
                ProgressDialog progressDialog = ProgressDialog.show(getContext(), pleaseWait, message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // try/finally closes the dialog even when zipping throws. The exception
                        // then continues on the worker thread.
                        try {
                            runnable.run();
                        } finally {
                            progressDialog.dismiss();

                            // The follow-up is posted so onEod runs on the handler's thread after
                            // the dialog has closed.
                            handler.post(() -> {
                                if (isNextDay) {
                                    new Handler().post(() -> {
                                        onEod();
                                    });
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }
}
