/*
 * Builds the account tab of the main screen. It shows a header, a sales summary with two circular
 * progress rings, and a menu of rows that open other activities or run the next-day, synchronize,
 * unloading and exit actions. onCreateView runs a fixed sequence of BaseFragment hooks: inflate
 * the layout, keep the host activity and an order DAO, bind every view, then set translated
 * captions, row visibility and click handlers, and finally fill the header and sales figures. Row
 * visibility and several click guards read shared state from App.getfParamModel(), the menu table
 * through FMenuDAOImpl, mobile settings through MobileConfigDAOImpl and the current visit through
 * FVisitDAOImpl. Within this class, visibility and figures are only computed from onCreateView.
 */
package com.solbetra.eskamobile.Fragment.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.base.BaseFragment;
import com.solbetra.eskamobile.Activity.About.AboutActivity;
import com.solbetra.eskamobile.Activity.Agenda.AgendaActivity;
import com.solbetra.eskamobile.Activity.Cost.CostActivity;
import com.solbetra.eskamobile.Activity.Coverage.CoverageActivity;
import com.solbetra.eskamobile.Activity.Deposit.DepositActivity;
import com.solbetra.eskamobile.Activity.Destination.DestinationActivity;
import com.solbetra.eskamobile.Activity.Direction.DirectionActivity;
import com.solbetra.eskamobile.Activity.Inbox.InboxActivity;
import com.solbetra.eskamobile.Activity.InvoiceVerification.InvoiceVerificationActivity;
import com.solbetra.eskamobile.Activity.MyProfile.MyProfileActivity;
import com.solbetra.eskamobile.Activity.Performance.MorePerformanceActivity;
import com.solbetra.eskamobile.Activity.PopOutside.PopOutsideActivity;
import com.solbetra.eskamobile.Activity.PrintDocument.PrintDocumentActivity;
import com.solbetra.eskamobile.Activity.RequestStockvan.RequestStockvanListActivity;
import com.solbetra.eskamobile.Activity.ReturnInvoice.ReturnInvoiceActivity;
import com.solbetra.eskamobile.Activity.SendData.SendDataActivity;
import com.solbetra.eskamobile.Activity.Setting.SettingServerActivity;
import com.solbetra.eskamobile.Activity.SplashScreenActivity;
import com.solbetra.eskamobile.Activity.Synchronize.SynchronizeActivity;
import com.solbetra.eskamobile.Activity.ToppingUpSales.ToppingUpSalesActivity;
import com.solbetra.eskamobile.Activity.Unloading.UnloadingActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.MasterActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.ReportActivity;
import com.solbetra.eskamobile.Activity.Utility.Report.Sales.TodaySalesActivity;
import com.solbetra.eskamobile.Activity.Utility.Tracking.TrackingActivity;
import com.solbetra.eskamobile.Activity.WarningSystem.WarningSystemActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.Rest;
import com.solbetra.eskamobile.DAOImpl.FAbsentDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockvanHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FUnloadingHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SummaryDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.NextDayHelper;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * onInstance, onComponent, onComponentController, onFillLayout and onClose override BaseFragment
 * hooks. onCreateView calls the first four itself, in that order.
 */
public class AccountFragment extends BaseFragment {

    /**
     * Header, summary and menu labels. Captions and section titles get their text from
     * activity.getTranslation in onComponentController. txtSlsname, txtSlsno, txtVersion and the
     * amount fields are filled with data in onFillLayout.
     */
    private SkyTextView txtToday,
            txtTitleTodayTarget, txtTitleTodayActual, txtMtd,
            txtTitleMTDTarget, txtTitleMTDActual, txtTitleMTDInvoice,
            txtSlsname, txtSlsno, txtVersion,
            txtTodayTarget, txtTodayActual,
            txtMTDTarget, txtMTDActual, txtMTDInvoice,
            txtMoreDetail, txtSlsPerformance,
            txtAccount, txtMyProfile, txtMyCost, txtDeposit, txtDirection, txtCoverage, txtDestination, txtSendData,
            txtInvoiceVerification, txtReturnInvoice, txtRequestStockvan, txtAgenda, txtNextDay,
            txtPrintDocument, txtAlertSystem, txtUtility, txtMaster,
            txtReport, txtTracking, txtSynchronize, txtOthers, txtCleanCache,
            txtSetting, txtAbout, txtExit, txtTitleVersion, txtUnloading,
            txtToppingUpSales,txtPOPOutside, txtTitleMTDActualPO, txtMTDActualPO;

    /**
     * Clickable menu rows, each given a click handler in onComponentController. Several are also
     * hidden there, depending on menu codes, parameter flags or mobile configuration.
     */
    private LinearLayout linearProfile, linearCost, linearDirection, linearCoverage, linearDestination, linearSendData
            , linearInvVerification, linearReturnInvoice, linearRequestStockvan, linearAbout, linearAlertSystem
            , linearMaster, linearReport, linearTracking, linearSync, linearNextDay
            , linearSetting, linearExit, linearTodaySales, linearDepositToBank, linearPrint, linearAgenda, linearUnloading
            ,linearToppingUpSales, linearPOPOutside;

    /**
     * imgNotification opens the inbox. imgTrackingWarning is shown or hidden in onFillLayout from
     * the rejected-order check.
     */
    private ImageView imgNotification, imgTrackingWarning;
    /**
     * Separator views paired with menu rows. Each is usually set to the same visibility as its
     * row. The exception is the unloading block, where viewUnloading can be made visible without
     * touching linearUnloading.
     */
    private View viewAgenda, viewRequestStock, viewPrint, viewInvoice, viewReturnInvoice, viewNextday, viewUnloading
            ,viewToppingUpSales, viewPOPOutside;

    /**
     * Host activity cast to BaseActivity in onInstance. It supplies getTranslation for every
     * caption and message, so onInstance must run before onComponentController.
     */
    private BaseActivity activity;
    /**
     * Order-header DAO created in onInstance. It is used only for the existRejected() check in
     * onFillLayout.
     */
    private FOrderHDAOImpl fOrderHDAOImpl;

    /**
     * Ring for today's achievement against the daily target. Its maximum is set to 100 in
     * onFillLayout.
     */
    private CircularProgressIndicator circularProgressToday;
    /**
     * Ring for month-to-date achievement. Depending on configuration it shows either sales or
     * actual PO against the month target.
     */
    private CircularProgressIndicator circularProgressMTD;

    /**
     * The order of these calls matters. findViewById needs the layout passed to setContentView;
     * captions and handlers need both the bound views and the activity from onInstance;
     * onFillLayout needs fOrderHDAOImpl. The view handed back comes from BaseFragment's own
     * onCreateView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(inflater, container, R.layout.new_fragment_accountmain);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInstance() {
        // Assumes the hosting activity extends BaseActivity; any other host makes this cast throw
        // ClassCastException.
        activity = (BaseActivity) getActivity();
        fOrderHDAOImpl = new FOrderHDAOImpl(getContext());
    }

    /**
     * Looks up views by id in the layout set in onCreateView. Each cast must match the view type
     * declared in that layout, or a ClassCastException is thrown when the view is created.
     */
    @Override
    public void onComponent() {
        circularProgressToday = (CircularProgressIndicator) findViewById(R.id.circularProgressToday);
        circularProgressMTD = (CircularProgressIndicator) findViewById(R.id.circularProgressMTD);
        imgNotification = (ImageView) findViewById(R.id.imgNotification);
        imgTrackingWarning = (ImageView) findViewById(R.id.imgTrackingWarning);
        linearProfile = (LinearLayout) findViewById(R.id.linearProfile);
        linearCost = (LinearLayout) findViewById(R.id.linearCost);
        linearDestination = (LinearLayout) findViewById(R.id.linearDestination);
        linearSendData = (LinearLayout) findViewById(R.id.linearSendData);
        linearAgenda = (LinearLayout) findViewById(R.id.linearAgenda);
        linearRequestStockvan = (LinearLayout) findViewById(R.id.linearRequestStockvan);
        linearInvVerification = (LinearLayout) findViewById(R.id.linearInvVerification);
        linearReturnInvoice = (LinearLayout) findViewById(R.id.linearReturnInvoice);
        linearDepositToBank = (LinearLayout) findViewById(R.id.linearDepositToBank);
        linearDirection = (LinearLayout) findViewById(R.id.linearDirection);
        linearCoverage = (LinearLayout) findViewById(R.id.linearCoverage);
        linearPrint = (LinearLayout) findViewById(R.id.linearPrint);
        linearAlertSystem = (LinearLayout) findViewById(R.id.linearAlertSystem);
        linearNextDay = (LinearLayout) findViewById(R.id.linearNextDay);
        linearMaster = (LinearLayout) findViewById(R.id.linearMaster);
        linearReport = (LinearLayout) findViewById(R.id.linearReport);
        linearTracking = (LinearLayout) findViewById(R.id.linearTracking);
        linearSync = (LinearLayout) findViewById(R.id.linearSync);
        linearSetting = (LinearLayout) findViewById(R.id.linearSetting);
        linearAbout = (LinearLayout) findViewById(R.id.linearAbout);
        linearExit = (LinearLayout) findViewById(R.id.linearExit);
        linearTodaySales = (LinearLayout) findViewById(R.id.linearTodaySales);
        linearUnloading = (LinearLayout) findViewById(R.id.linearUnloading);
        txtSlsname = (SkyTextView) findViewById(R.id.txtSlsname);
        txtSlsno = (SkyTextView) findViewById(R.id.txtSlsno);
        txtTodayTarget = (SkyTextView) findViewById(R.id.txtTodayTarget);
        txtTodayActual = (SkyTextView) findViewById(R.id.txtTodayActual);
        txtMTDTarget = (SkyTextView) findViewById(R.id.txtMTDTarget);
        txtMTDActual = (SkyTextView) findViewById(R.id.txtMTDActual);
        txtMTDInvoice = (SkyTextView) findViewById(R.id.txtMTDInvoice);
        txtMoreDetail = (SkyTextView) findViewById(R.id.txtMoreDetail);
        txtVersion = (SkyTextView) findViewById(R.id.txtVersion);
        txtSlsPerformance = (SkyTextView) findViewById(R.id.txtSlsPerformance);
        txtToday = (SkyTextView) findViewById(R.id.txtToday);
        txtTitleTodayTarget = (SkyTextView) findViewById(R.id.txtTitleTodayTarget);
        txtTitleTodayActual = (SkyTextView) findViewById(R.id.txtTitleTodayActual);
        txtMtd = (SkyTextView) findViewById(R.id.txtMtd);
        txtTitleMTDTarget = (SkyTextView) findViewById(R.id.txtTitleMTDTarget);
        txtTitleMTDActual = (SkyTextView) findViewById(R.id.txtTitleMTDActual);
        txtTitleMTDInvoice = (SkyTextView) findViewById(R.id.txtTitleMTDInvoice);
        txtAccount = (SkyTextView) findViewById(R.id.txtAccount);
        txtMyProfile = (SkyTextView) findViewById(R.id.txtMyProfile);
        txtMyCost = (SkyTextView) findViewById(R.id.txtMyCost);
        txtDeposit = (SkyTextView) findViewById(R.id.txtDeposit);
        txtDirection = (SkyTextView) findViewById(R.id.txtDirection);
        txtCoverage = (SkyTextView) findViewById(R.id.txtCoverage);
        txtDestination = (SkyTextView) findViewById(R.id.txtDestination);
        txtSendData = (SkyTextView) findViewById(R.id.txtSendData);
        txtInvoiceVerification = (SkyTextView) findViewById(R.id.txtInvoiceVerification);
        txtReturnInvoice = (SkyTextView) findViewById(R.id.txtReturnInvoice);
        txtRequestStockvan = (SkyTextView) findViewById(R.id.txtRequestStockvan);
        txtUnloading = (SkyTextView) findViewById(R.id.txtUnloading);
        txtAgenda = (SkyTextView) findViewById(R.id.txtAgenda);
        txtPrintDocument = (SkyTextView) findViewById(R.id.txtPrintDocument);
        txtAlertSystem = (SkyTextView) findViewById(R.id.txtAlertSystem);
        txtNextDay = (SkyTextView) findViewById(R.id.txtNextDay);
        txtUtility = (SkyTextView) findViewById(R.id.txtUtility);
        txtMaster = (SkyTextView) findViewById(R.id.txtMaster);
        txtReport = (SkyTextView) findViewById(R.id.txtReport);
        txtTracking = (SkyTextView) findViewById(R.id.txtTracking);
        txtSynchronize = (SkyTextView) findViewById(R.id.txtSynchronize);
        txtOthers = (SkyTextView) findViewById(R.id.txtOthers);
        txtCleanCache = (SkyTextView) findViewById(R.id.txtCleanCache);
        txtSetting = (SkyTextView) findViewById(R.id.txtSetting);
        txtAbout = (SkyTextView) findViewById(R.id.txtAbout);
        txtExit = (SkyTextView) findViewById(R.id.txtExit);
        txtTitleVersion = (SkyTextView) findViewById(R.id.txtTitleVersion);
        viewAgenda = findViewById(R.id.viewAgenda);
        viewRequestStock = findViewById(R.id.viewRequestStock);
        viewPrint = findViewById(R.id.viewPrint);
        viewInvoice = findViewById(R.id.viewInvoice);
        viewReturnInvoice = findViewById(R.id.viewReturnInvoice);
        viewNextday = findViewById(R.id.viewNextday);
        viewUnloading = findViewById(R.id.viewUnloading);
        linearToppingUpSales = (LinearLayout) findViewById(R.id.linearToppingUpSales);
        txtToppingUpSales = (SkyTextView) findViewById(R.id.txtToppingUpSales);
        viewToppingUpSales = findViewById(R.id.viewToppingUpSales);

        viewPOPOutside = findViewById(R.id.viewPOPOutside);
        linearPOPOutside = (LinearLayout) findViewById(R.id.linearPOPOutside);
        txtPOPOutside = (SkyTextView) findViewById(R.id.txtPOPOutside);
        txtTitleMTDActualPO = (SkyTextView) findViewById(R.id.txtTitleMTDActualPO);
        txtMTDActualPO = (SkyTextView) findViewById(R.id.txtMTDActualPO);
    }

    @Override
    public void onComponentController() {
        // Captions come from activity.getTranslation, replacing any text from the layout. One
        // string resource can serve several labels: target titles both today and month-to-date,
        // and return_invoice titles both the menu row and the MTD return amount.
        txtMoreDetail.setText(activity.getTranslation(R.string.moredetail));
        txtSlsPerformance.setText(activity.getTranslation(R.string.sales_performance));
        txtToday.setText(activity.getTranslation(R.string.today));
        txtTitleTodayTarget.setText(activity.getTranslation(R.string.target));
        txtTitleTodayActual.setText(activity.getTranslation(R.string.actual));
        txtMtd.setText(activity.getTranslation(R.string.mtd));
        txtTitleMTDTarget.setText(activity.getTranslation(R.string.target));
        txtTitleMTDActual.setText(activity.getTranslation(R.string.actual));
        txtTitleMTDInvoice.setText(activity.getTranslation(R.string.return_invoice));
        txtAccount.setText(activity.getTranslation(R.string.account));
        txtMyProfile.setText(activity.getTranslation(R.string.myprofile));
        txtMyCost.setText(activity.getTranslation(R.string.mycost));
        txtDeposit.setText(activity.getTranslation(R.string.deposit));
        txtDirection.setText(activity.getTranslation(R.string.direction));
        txtCoverage.setText(activity.getTranslation(R.string.coverage));
        txtDestination.setText(activity.getTranslation(R.string.destination));
        txtSendData.setText(activity.getTranslation(R.string.send_data));
        txtInvoiceVerification.setText(activity.getTranslation(R.string.invoice_verification));
        txtReturnInvoice.setText(activity.getTranslation(R.string.return_invoice));
        txtRequestStockvan.setText(activity.getTranslation(R.string.request_stockvan));
        txtUnloading.setText(activity.getTranslation(R.string.unloading));
        txtAgenda.setText(activity.getTranslation(R.string.agenda));
        txtPrintDocument.setText(activity.getTranslation(R.string.print_document));
        txtAlertSystem.setText(activity.getTranslation(R.string.alert_system));
        txtNextDay.setText(activity.getTranslation(R.string.nextday));
        txtUtility.setText(activity.getTranslation(R.string.utility));
        txtMaster.setText(activity.getTranslation(R.string.master));
        txtReport.setText(activity.getTranslation(R.string.report));
        txtTracking.setText(activity.getTranslation(R.string.tracking));
        txtSynchronize.setText(activity.getTranslation(R.string.synchronize));
        txtOthers.setText(activity.getTranslation(R.string.others));
        txtCleanCache.setText(activity.getTranslation(R.string.cleancache));
        txtSetting.setText(activity.getTranslation(R.string.setting));
        txtAbout.setText(activity.getTranslation(R.string.about));
        txtExit.setText(activity.getTranslation(R.string.exit));
        txtTitleVersion.setText(activity.getTranslation(R.string.version));
        txtToppingUpSales.setText(activity.getTranslation(R.string.topping_up));
        txtPOPOutside.setText(activity.getTranslation(R.string.popoutside));
        txtTitleMTDActualPO.setText(activity.getTranslation(R.string.actual_po));

        // Each block below shows or hides a row together with its separator, depending on whether
        // FMenuDAOImpl.isExist reports the given menu code. M55 controls the agenda row and M27
        // the invoice verification row.
        if (new FMenuDAOImpl(getContext()).isExist("M55")) {
            viewAgenda.setVisibility(View.VISIBLE);
            linearAgenda.setVisibility(View.VISIBLE);
        } else {
            viewAgenda.setVisibility(View.GONE);
            linearAgenda.setVisibility(View.GONE);
        }

        if (new FMenuDAOImpl(getContext()).isExist("M27")) {
            viewInvoice.setVisibility(View.VISIBLE);
            linearInvVerification.setVisibility(View.VISIBLE);
        } else {
            viewInvoice.setVisibility(View.GONE);
            linearInvVerification.setVisibility(View.GONE);
        }

        // The return-invoice row is decided only when FLAG_INOUT is "O", using menu code M29. For
        // any other flag its visibility stays as the layout defines it.
        if (App.getfParamModel().getFLAG_INOUT().contentEquals("O")) {
            if (new FMenuDAOImpl(getContext()).isExist("M29")) {
                viewReturnInvoice.setVisibility(View.VISIBLE);
                linearReturnInvoice.setVisibility(View.VISIBLE);
            } else {
                viewReturnInvoice.setVisibility(View.GONE);
                linearReturnInvoice.setVisibility(View.GONE);
            }
        }

        if (new FMenuDAOImpl(getContext()).isExist("M1")) {
            viewRequestStock.setVisibility(View.VISIBLE);
            linearRequestStockvan.setVisibility(View.VISIBLE);
        } else {
            viewRequestStock.setVisibility(View.GONE);
            linearRequestStockvan.setVisibility(View.GONE);
        }

        // Next day is visible only when FLAG_INOUT is "O" and isNextdayOption() is false. An "O"
        // flag with the option on, or any other flag, hides the row and its separator.
        if (App.getfParamModel().getFLAG_INOUT().contentEquals("O")) {
            if (new MobileConfigDAOImpl(getContext()).isNextdayOption() == false) {
                viewNextday.setVisibility(View.VISIBLE);
                linearNextDay.setVisibility(View.VISIBLE);
            } else {
                viewNextday.setVisibility(View.GONE);
                linearNextDay.setVisibility(View.GONE);
            }
        } else {
            viewNextday.setVisibility(View.GONE);
            linearNextDay.setVisibility(View.GONE);
        }

        // The print row is hidden only when all five menu codes M57 to M61 are absent. A single
        // one of them, for example M60 alone, is enough to show it.
        if (!new FMenuDAOImpl(getContext()).isExist("M57")
                && !new FMenuDAOImpl(getContext()).isExist("M58")
                && !new FMenuDAOImpl(getContext()).isExist("M59")
                && !new FMenuDAOImpl(getContext()).isExist("M60")
                && !new FMenuDAOImpl(getContext()).isExist("M61")) {
            viewPrint.setVisibility(View.GONE);
            linearPrint.setVisibility(View.GONE);
        } else {
            viewPrint.setVisibility(View.VISIBLE);
            linearPrint.setVisibility(View.VISIBLE);
        }

        // These two rows are only ever hidden here. When M112 or M113 exists, the row keeps its
        // layout visibility and nothing sets it visible explicitly.
        if (!new FMenuDAOImpl(getContext()).isExist("M112")) {
            viewToppingUpSales.setVisibility(View.GONE);
            linearToppingUpSales.setVisibility(View.GONE);
        }
        if (!new FMenuDAOImpl(getContext()).isExist("M113")){
            viewPOPOutside.setVisibility(View.GONE);
            linearPOPOutside.setVisibility(View.GONE);
        }
        // Plain navigation rows open their activity through BaseFragment's
        // startActivityWithTransition, with no guard and no result handling.
        linearTodaySales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), TodaySalesActivity.class));
            }
        });

        // The notification icon opens the inbox and the more-detail label opens the extended
        // performance screen. Neither checks any state first.
        imgNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), InboxActivity.class));
            }
        });

        txtMoreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), MorePerformanceActivity.class));
            }
        });

        linearProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), MyProfileActivity.class));
            }
        });
        linearCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), CostActivity.class));
            }
        });
        linearDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), DirectionActivity.class));
            }
        });
        linearDestination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), DestinationActivity.class));
            }
        });

        // Unlike the plain rows, this handler checks the visit record on every tap, so the result
        // follows the visit's current state, not the state at view creation.
        linearInvVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invoice verification opens only while the visit's TMGO is an empty string. Once
                // TMGO is set, a warning dialog appears whose positive callback is empty, so
                // pressing OK does nothing further.
                if(new FVisitDAOImpl(getContext()).read().getTMGO().contentEquals("")) {
                    startActivityWithTransition(new Intent(getContext(), InvoiceVerificationActivity.class));
                } else {
                    new MaterialDialog.Builder(getContext())
                            .title(activity.getTranslation(R.string.warning))
                            .content(activity.getTranslation(R.string.message_already_start_visit))
                            .positiveText(activity.getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which)
                                { }
                            }).show();
                }
            }
        });

        linearReturnInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Return invoice requires a non-empty TMDistri on the visit; otherwise the
                // message_back_office_before_invoice toast is shown. The activity is started for a
                // result, but both result callbacks are empty, so the screen does not refresh
                // afterwards.
                if (!new FVisitDAOImpl(getContext()).read().getTMDistri().contentEquals("")) {
                    startActivityWithTransitionForResult(new Intent(getContext(), ReturnInvoiceActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                }else{
                    SkyToast.info(getContext(), activity.getTranslation(R.string.message_back_office_before_invoice), Toast.LENGTH_LONG).show();
                }
            }
        });

        linearRequestStockvan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stock-van requests are refused with the no-permission toast once TMBCK is
                // non-empty. An empty TMBCK opens the request list.
                if (!new FVisitDAOImpl(getContext()).read().getTMBCK().contentEquals("")) {
                    SkyToast.info(getContext(), activity.getTranslation(R.string.message_havent_permission), Toast.LENGTH_LONG).show();
                } else {
                    startActivityWithTransition(new Intent(getContext(), RequestStockvanListActivity.class));
                }
            }
        });

        linearSendData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), SendDataActivity.class));
            }
        });

        linearAgenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), AgendaActivity.class));
            }
        });

        linearDepositToBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), DepositActivity.class));
            }
        });

        linearCoverage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), CoverageActivity.class));
            }
        });

        linearPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), PrintDocumentActivity.class));
            }
        });

        linearAlertSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), WarningSystemActivity.class));
            }
        });

        linearNextDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next day is allowed when TMGO is empty or TMBCK is non-empty. For example, TMGO
                // set with TMBCK empty falls through to the no-permission toast. The visit record
                // is read again for each of the two checks.
                if (new FVisitDAOImpl(getContext()).read().getTMGO().contentEquals("") || !new FVisitDAOImpl(getContext()).read().getTMBCK().contentEquals("")) {
                    // With NEXTDAY_BY_DATE on, the user picks a date and the string from onDateSet
                    // goes to NextDayHelper.onNextDay. Otherwise DateTimeHelper.getDateNow()
                    // supplies today's date immediately. Either way NextDayHelper receives a date
                    // string from DateTimeHelper.
                    if (new MobileConfigDAOImpl(getContext()).NEXTDAY_BY_DATE()) {
                        DateTimeHelper.dialogDatePickerLight(AccountFragment.this, "", new OnDateSetListener() {
                            @Override
                            public void onDateSet(String s) {

                                new NextDayHelper(getBaseActivity()).onNextDay(s);
                            }
                        }, false);
                    } else {
                        String date = DateTimeHelper.getDateNow();
                        new NextDayHelper(getBaseActivity()).onNextDay(date);
                    }
                } else {
                    SkyToast.info(getContext(), activity.getTranslation(R.string.message_havent_permission), Toast.LENGTH_LONG).show();
                }
            }
        });

        linearMaster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), MasterActivity.class));
            }
        });
        linearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), ReportActivity.class));
            }
        });
        linearTracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), TrackingActivity.class));
            }
        });
        linearSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sync is blocked by a non-cancelable warning only when all three hold:
                // FPiutangDAOImpl.getVerifyCount() is above zero, isExistMustReturnInvoice() is
                // true, and menu M29 exists. The warning's OK button has an empty callback, so the
                // user has to resolve the returns and tap sync again.
                if (new FPiutangDAOImpl(getContext()).getVerifyCount() > 0 && new FPiutangDAOImpl(getContext()).isExistMustReturnInvoice() && new FMenuDAOImpl(getContext()).isExist("M29")) {
                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(activity.getTranslation(R.string.warning))
                            .content(activity.getTranslation(R.string.message_notreturninvoice))
                            .positiveText(activity.getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            }).show();
                } else {
                    // When TRANSDATE differs from CREATEDATE, the user must confirm before
                    // SynchronizeActivity starts, and answering no does nothing. Equal dates start
                    // it at once. Both paths handle the result the same way.
                    if (!App.getfParamModel().getTRANSDATE().contentEquals(App.getfParamModel().getCREATEDATE())) {
                        new MaterialDialog.Builder(getContext())
                                .cancelable(false)
                                .title(activity.getTranslation(R.string.confirmation))
                                .content(activity.getTranslation(R.string.message_already_nextday_want_sync))
                                .positiveText(activity.getTranslation(R.string.yes))
                                .negativeText(activity.getTranslation(R.string.no))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dlg, DialogAction which) {
                                        // This uses startActivityForResult with a callback, unlike
                                        // the transition helper used by the plain rows, because
                                        // the fragment has to react when synchronization succeeds.
                                        startActivityForResult(new Intent(getContext(), SynchronizeActivity.class), new OnActivityResult() {
                                            @Override
                                            public void onResultOk(Intent data) {
                                                // On a successful sync the host activity is
                                                // finished, App.setDatabase(null) drops the app-wide
                                                // database reference, and SplashScreenActivity is
                                                // started so the app comes back through its entry
                                                // screen. A cancelled sync leaves everything as it
                                                // was.
                                                getActivity().finish();
                                                App.setDatabase(null);
                                                startActivity(new Intent(getContext(), SplashScreenActivity.class));
                                            }

                                            @Override
                                            public void onResultCancel(Intent data) {
                                            }
                                        });
                                    }
                                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dlg, DialogAction which) {
                            }
                        }).show();
                    } else {
                        // Same success handling as the confirmed path: finish, clear the database
                        // reference, restart from the splash screen.
                        startActivityForResult(new Intent(getContext(), SynchronizeActivity.class), new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                getActivity().finish();
                                App.setDatabase(null);
                                startActivity(new Intent(getContext(), SplashScreenActivity.class));
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                            }
                        });
                    }
                }
            }
        });

        linearSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), SettingServerActivity.class));
            }
        });
        linearAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), AboutActivity.class));
            }
        });
        linearExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit finishes the host activity and then kills the app's own process, so every
                // component in that process stops, not just this screen.
                getActivity().finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        // Any SLSTP other than "C" hides the unloading row and its separator. For "C", the row is
        // hidden only when every condition holds: menu M1 is mandatory, CREATEDATE equals
        // TRANSDATE, FLAG_INOUT is "I", a stock-van header exists for TRANSDATE, the master data
        // reports stocked and not deactivated, and the finished-unloading record has FLAG "A". In
        // every other "C" case only the separator is made visible.
        if (App.getfParamModel().getSLSTP().contentEquals("C")) {
            if (new FMenuDAOImpl(getContext()).read("M1").getMANDATORY().contentEquals("Y")) {
                if (App.getfParamModel().getCREATEDATE().contentEquals(App.getfParamModel().getTRANSDATE()) && App.getfParamModel().getFLAG_INOUT().contentEquals("I")) {
                    if(new FStockvanHDAOImpl(getContext()).exist(App.getfParamModel().getTRANSDATE()) && new FMasterDAOImpl(getContext()).isStocked() && !new FMasterDAOImpl(getContext()).isDeactive() && new FUnloadingHDAOImpl(getContext()).readFinishUnloading().getFLAG().equals("A")){
                        linearUnloading.setVisibility(View.GONE);
                        viewUnloading.setVisibility(View.GONE);
                    }
                    else{
                        viewUnloading.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    viewUnloading.setVisibility(View.VISIBLE);
                }
            }
            else{
                viewUnloading.setVisibility(View.VISIBLE);
            }
        } else {
            linearUnloading.setVisibility(View.GONE);
            viewUnloading.setVisibility(View.GONE);
        }

        linearUnloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unloading first needs a non-empty TMDistri; otherwise the
                // message_notyet_back_office toast is shown. After that, FLAG_ABSENT "Y" also
                // needs isAbsentHome() and a null or empty TMBCK, while FLAG_ABSENT "N" needs only
                // the null or empty TMBCK. Any other flag value, or a set TMBCK, gets the
                // no-permission toast.
                if (!new FVisitDAOImpl(getContext()).read().getTMDistri().contentEquals("")) {
                    if (App.getfParamModel().getFLAG_ABSENT().contentEquals("Y") && new FAbsentDAOImpl(getContext()).isAbsentHome() && (new FVisitDAOImpl(getContext()).read().getTMBCK() == null || new FVisitDAOImpl(getContext()).read().getTMBCK().contentEquals(""))) {
                        // Both allowed branches still pass through unloadingValidation, which can
                        // stop the launch. UnloadingActivity then starts with plain startActivity,
                        // without a transition or a result callback.
                        if(unloadingValidation()) {
                            startActivity(new Intent(getContext(), UnloadingActivity.class));
                        }
                    } else if (App.getfParamModel().getFLAG_ABSENT().contentEquals("N") && (new FVisitDAOImpl(getContext()).read().getTMBCK() == null || new FVisitDAOImpl(getContext()).read().getTMBCK().contentEquals(""))) {
                        if(unloadingValidation()) {
                            startActivity(new Intent(getContext(), UnloadingActivity.class));
                        }
                    } else {
                        SkyToast.info(getContext(), activity.getTranslation(R.string.message_havent_permission), Toast.LENGTH_LONG).show();
                    }
                } else {
                    SkyToast.info(getContext(), activity.getTranslation(R.string.message_notyet_back_office), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Topping-up and POP-outside rows are reachable only when their menu codes exist, since
        // the visibility checks above hide them otherwise. Their taps are not guarded further.
        linearToppingUpSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), ToppingUpSalesActivity.class));
            }
        });

        linearPOPOutside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), PopOutsideActivity.class));
            }
        });

        txtSlsname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * Returns true when FStockvanHDAOImpl.existSending() is false. Otherwise it shows a
     * non-cancelable dialog and returns false at once, before the user answers, so the caller does
     * not open unloading. Pressing Try again only resends data and does not reopen unloading; the
     * user must tap the row again. These dialog texts are fixed English strings, not
     * getTranslation lookups.
     */
    private boolean unloadingValidation(){
        if(new FStockvanHDAOImpl(getContext()).existSending()){
            new MaterialDialog.Builder(getContext())
                    .title("Warning")
                    .content("Your stockvan data is not sent. Please check your internet connection and try again")
                    .cancelable(false)
                    .positiveText("Try again")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Each REST channel runs only if its own list has rows:
                            // REQUEST_STOCKVAN for readSendAll() and SEND_GR for readSendGR(). One
                            // tap can therefore send both, one or neither.
                            if(new FStockvanHDAOImpl(getContext()).readSendAll().size() > 0) {
                                App.getRest().run(getContext(), Rest.Channel.REQUEST_STOCKVAN);
                            }
                            if(new FStockvanHDAOImpl(getContext()).readSendGR().size() > 0) {
                                App.getRest().run(getContext(), Rest.Channel.SEND_GR);
                            }
                        }
                    })
                    .show();

            return false;
        }

        return true;
    }

    @Override
    public void onFillLayout() {
        // Name and number come straight from the shared parameter model, and the version text from
        // ApplicationHelper.getVersion.
        txtSlsname.setText(App.getfParamModel().getSLSNAME());
        txtSlsno.setText(App.getfParamModel().getSLSNO());
        txtVersion.setText(ApplicationHelper.getVersion(getContext()));

        // The tracking warning icon is shown while fOrderHDAOImpl.existRejected() is true and
        // hidden otherwise. It is evaluated once, when the view is created.
        if (fOrderHDAOImpl.existRejected()) {
            imgTrackingWarning.setVisibility(View.VISIBLE);
        }else{
            imgTrackingWarning.setVisibility(View.GONE);
        }

        // SALES TODAY
        double SalesToday = new SummaryDAOImpl(getContext()).readActualOrder();
        // percentToday is clamped: above 1 it becomes 1, and NaN or infinity from a zero target
        // becomes 0. For example, sales 0 over target 0 gives NaN and sales 500 over target 0
        // gives infinity; both end as 0.
        double percentToday = SalesToday / App.getfParamModel().getTARGET();

        if (percentToday > 1) {
            percentToday = 1;
        } else if(Double.isNaN(percentToday) || Double.isInfinite(percentToday)) {
            percentToday = 0;
        }

        // A zero percentToday gives progress 0. Otherwise the percentage is recomputed from the
        // raw sales and target and truncated by the int cast. For example, sales 250 over target
        // 1000 gives 0.25, and 0.25 × 100 gives 25.
        int progressToday = (percentToday == 0) ? 0 :
                (App.getfParamModel().getTARGET() != 0) ?
                        (int) ((SalesToday / App.getfParamModel().getTARGET()) * 100) : 100;

        // Setting the maximum to 100 lets the integer percentage map directly onto the ring. The
        // text adapter drops any fraction and appends a percent sign, so a progress of 25 reads
        // "25%".
        circularProgressToday.setMaxProgress(100d);
        circularProgressToday.setCurrentProgress(progressToday);
        circularProgressToday.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });
        // The target and actual texts show the raw amounts formatted by CurrencyHelper,
        // independent of the clamping used for the ring.
        txtTodayTarget.setText(CurrencyHelper.doubleToCurrency(App.getfParamModel().getTARGET()));
        txtTodayActual.setText(CurrencyHelper.doubleToCurrency(SalesToday));
        // END OF SALES TODAY

        double SalesMTD = App.getfParamModel().getTSALES();
        // Month-to-date uses TSALES over TTARGET with the same clamping rules as today's figure.
        // actual_po is read separately for its own label.
        double percentMTD = (SalesMTD / App.getfParamModel().getTTARGET());
        double actual_po = App.getfParamModel().getACTUAL_PO();

        if(percentMTD > 1) percentMTD = 1;
        else if(Double.isNaN(percentMTD) || Double.isInfinite(percentMTD)) percentMTD = 0;

        // As with today, a zero percentMTD gives 0; otherwise the raw ratio is truncated to a
        // whole percentage. For example, TSALES 1500 over TTARGET 2000 gives 75.
        int progressMTD = (percentMTD == 0) ? 0 :
                (App.getfParamModel().getTTARGET() != 0) ?
                        (int) ((App.getfParamModel().getTSALES() / App.getfParamModel().getTTARGET()) * 100) : 100;

        // The MTD ring shows progressMTD unless isActualPOMTD() is on and TTARGET is non-zero, in
        // which case ACTUAL_PO over TTARGET is used. With ACTUAL_PO 500 and TTARGET 2000 the ring
        // shows 25, while the actual label still shows TSALES.
        int progressMTDPO = progressMTD;
        if(new MobileConfigDAOImpl(getContext()).isActualPOMTD() && App.getfParamModel().getTTARGET() != 0) {
            progressMTDPO = (int) ((App.getfParamModel().getACTUAL_PO() / App.getfParamModel().getTTARGET()) * 100);
        }

        // The three MTD amounts are always all shown, whichever value drives the ring.
        txtMTDTarget.setText(CurrencyHelper.doubleToCurrency(App.getfParamModel().getTTARGET()));
        txtMTDActual.setText(CurrencyHelper.doubleToCurrency(SalesMTD));
        txtMTDActualPO.setText(CurrencyHelper.doubleToCurrency(actual_po));
        circularProgressMTD.setMaxProgress(100d);
        circularProgressMTD.setCurrentProgress(progressMTDPO);
        circularProgressMTD.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double currentProgress) {
                return (int) currentProgress + "%";
            }
        });

        // The return amount comes from the MTD performance model selected by the parameter model's
        // REGION, ENTITY and DISTID. Its INV_RETURN_AMOUNT is shown under the label captioned with
        // the return_invoice string.
        double value = App.getzPerformanceModel(App.getfParamModel().getREGION(),
                App.getfParamModel().getENTITY(),
                App.getfParamModel().getDISTID(), "MTD").getINV_RETURN_AMOUNT();
        txtMTDInvoice.setText(CurrencyHelper.doubleToCurrency(value));
    }

    /**
     * Left empty: this override releases nothing, and no DAO or view reference held by the
     * fragment is cleared here.
     */
    @Override
    public void onClose() {

    }
}
