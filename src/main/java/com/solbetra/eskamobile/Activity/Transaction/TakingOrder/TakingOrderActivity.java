/*
 * Lists the current customer's taking orders (customer held in App). Each order can be opened,
 * edited, deleted, printed or shared as a PDF, and the screen controls the move to the previous or
 * next menu step. onCreate runs onInstance, onComponent, onComponentController and onFillLayout in
 * that order: DAOs and shared App flags are set up first, then views are bound, listeners wired,
 * and the first page of orders loaded; onResume loads that page again. Leaving forward, or through
 * the left app-bar icon, goes through onUpdatePhotoDialog, which may ask for the menu photo, and
 * then onFinish, which stops while an incomplete order exists and writes the SALES_ORDER flag.
 * Much of the state lives in static App fields shared with other screens, such as the customer,
 * the selected order header and the click-debounce time and button.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.TakingOrderListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderOOSDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Fragment.TakingOrder.TakingOrderOOSAlertFragment;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Object.TakingOrderListObject;
import com.solbetra.eskamobile.PDF.TakingOrderPdf;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Screen flow is driven by BaseActivity's hooks; the fields below are filled in onInstance and
 * onComponent before any listener can fire.
 */
public class TakingOrderActivity extends BaseActivity {

    private CardView cardBack, cardNext;
    private LinearLayout linearEmptyOrder, linearNavigation;
    /**
     * The same list instance is handed to the adapter in onInstance, so it is only ever cleared
     * and appended to, never reassigned, or the adapter would keep showing a stale list.
     */
    private ArrayList<TakingOrderListObject> takingOrderListObjects;
    private TakingOrderListAdapter takingOrderListAdapter;
    private RecyclerView recyclerView;
    private View bottomSheet;
    private SkyAppBar skyAppBar;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Holds the action sheet currently shown; its click listeners dismiss it through this field,
     * and the dismiss listener sets it back to null.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * File name of the menu photo inside App.getImageFolder(); whether that file exists decides
     * what the additional icon opens and whether the leave flow asks for a photo.
     */
    private String photoNameMenu;
    private FOrderHDAOImpl fOrderHDAOImpl;
    private SkyTextView txtEmpty, txtEmptyMsg, txtBack, txtNext;
    /**
     * Last page returned by the DAO; it is replaced on every page read and then appended to
     * takingOrderListObjects.
     */
    private ArrayList<TakingOrderListObject> takingOrderListSourceObjects;
    private FOrderD1DAOImpl fOrderD1DAOImpl;
    private FCustcardDAOImpl fCustcardDAOImpl;
    /**
     * Guard so the next-card flow runs once at a time: it is set false when the flow starts and
     * back to true on the paths that stop it (order-first warning, camera cancelled after the
     * mandatory warning, incomplete order).
     */
    private boolean canNext;
    private long mLastClickTime;
    /**
     * Menu record read with key "M3"; its PHOTO_VISIBLE, PHOTO_MANDATORY and KET values drive all
     * photo handling here.
     */
    private FMenuModel fMenuModel;
    private FOrderOOSDAOImpl fOrderOOSDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingorder);
        // Order matters: onComponentController uses the adapter and fMenuModel built by onInstance
        // and the views bound by onComponent.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // These are static App values, so every entry to this screen resets them: no discount
        // code, order creation allowed again, view mode "edit" and type "TO".
        canNext = true;
        mLastClickTime = 0;
        App.setDiscCode("");
        App.setOnCreateOrder(false);
        App.setToview("edit");
        App.setToType("TO");

        takingOrderListObjects = new ArrayList<>();
        takingOrderListSourceObjects = new ArrayList<>();
        fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
        fOrderD1DAOImpl = new FOrderD1DAOImpl(getContext());
        fOrderHDAOImpl = new FOrderHDAOImpl(getContext());
        fOrderOOSDAOImpl = new FOrderOOSDAOImpl(getContext());

        // Backfill: every order header of the customer without an FCustcard row keyed by its order
        // number gets one, dated with the param TRANSDATE, with TIMEIN from the header, STATUS
        // "M", FLAG "1" and an empty STATUSSLM; headers that already have a row are skipped.
        for (FOrderHModel fOrderHModel : fOrderHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO())){
            if (!new FCustcardDAOImpl(getContext()).existByDocno(fOrderHModel.getORDERNO())){
                FCustcardModel fCustcardModel = new FCustcardModel();
                fCustcardModel.setDOCNO(fOrderHModel.getORDERNO());
                fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
                fCustcardModel.setTIMEIN(fOrderHModel.getTIMEIN());
                fCustcardModel.setSTATUSSLM("");
                fCustcardModel.setSTATUS("M");
                fCustcardModel.setFLAG("1");
                new FCustcardDAOImpl(getContext()).insert(fCustcardModel);
            }
        }

        // The OOS alert fragment is laid over the whole content view only when OOS rows exist for
        // the customer and fOrderHDAOImpl.existOOS is false for that customer.
        if (fOrderOOSDAOImpl.exists(App.getfCustmstModel().getCUSTNO()) && !fOrderHDAOImpl.existOOS(App.getfCustmstModel().getCUSTNO())){
            FragmentManager fm = getSupportFragmentManager();
            TakingOrderOOSAlertFragment takingOrderOOSAlertFragment = new TakingOrderOOSAlertFragment();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(android.R.id.content, takingOrderOOSAlertFragment).addToBackStack(null).commit();
        }

        takingOrderListAdapter = new TakingOrderListAdapter(getContext(), takingOrderListObjects);
        fMenuModel = new FMenuDAOImpl(getContext()).read("M3");
        // Slashes are dropped from CUSTNO and dashes from TRANSDATE, so DISTID D1, SLSNO S2 and
        // CUSTNO A/01 give "D1-S2-A01-<date digits>-M3.jpg".
        photoNameMenu = App.getfParamModel().getDISTID()+"-"+App.getfParamModel().getSLSNO()+"-"+App.getfCustmstModel().getCUSTNO().replace("/","")+"-"+App.getfParamModel().getTRANSDATE().replace("-","")+"-M3.jpg";
        // The result of the commodity check for this customer is kept in App, where other screens
        // can read it.
        App.setPcodeComodity(new MComodityDAOImpl(getContext()).exist(App.getfCustmstModel()));
    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        linearEmptyOrder = findViewById(R.id.linearEmptyOrder);
        linearNavigation = findViewById(R.id.linearNavigation);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        bottomSheet = findViewById(R.id.bottomSheet);
        // Behavior of the persistent sheet in the layout; it is used only to collapse that sheet
        // before an action sheet opens.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.taking_order));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_order));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyorder));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // The left icon is shown only when the screen was opened with fromTransaction; it runs the
        // leave flow with nextMenu false, so success closes the screen instead of advancing.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdatePhotoDialog(false);
            }
        });

        // When the crossdocking form is visible, the crossdocking screen always opens instead;
        // otherwise the onCreateOrder flag lets only the first tap start TakingOrderHelper.create,
        // with the customer's CTERM, until onInstance clears the flag.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CROSSDOCKING)){
                    Intent i = new Intent(getContext(), TakingOrderCrossdockingActivity.class);
                    startActivity(i);
                }else if (!App.isOnCreateOrder()){
                    App.setOnCreateOrder(true);
                    TakingOrderHelper.create(getBaseActivity(),false,App.getfCustmstModel().getCTERM(),"");
                }
            }
        });

        // The photo icon appears only when PHOTO_VISIBLE is exactly "Y".
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")){
            skyAppBar.setVisibliltyAdditionalIcon(true);
        }else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing photo opens in the viewer with delete allowed; if the file is gone
                // after an OK result, its visit record is removed. A missing photo opens the
                // camera on that file, and an OK result creates the visit record.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    final Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete",true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)){
                                VisitHelper.deleteRptVisitAnA(getContext(),photoNameMenu, "M3", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                } else {
                    File file = new File(App.getImageFolder()+photoNameMenu);
                    Intent i = new Intent(getContext(), CameraActivity.class);
                    i.putExtra("file",file);
                    startActivityForResult(i, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            VisitHelper.createRptVisitAnA(getContext(),photoNameMenu, "M3", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows get a line decoration of size 2 and a linear vertical layout; fixed size is
        // declared since item changes do not resize the list.
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(takingOrderListAdapter);

        takingOrderListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posted to the RecyclerView so the adapter changes after the current scroll or
                // layout pass, when RecyclerView allows updates.
                recyclerView.post(new Runnable() {
                    public void run() {
                        // The offset is the number of rows already shown and pages hold 30. After
                        // a first page of 30 rows the next read asks for offset 30; an empty page
                        // switches load-more off until onFillLayout turns it on again.
                        int index = takingOrderListObjects.size();
                        takingOrderListSourceObjects = fOrderHDAOImpl.readTakingOrderToppingUpList(App.getfCustmstModel().getCUSTNO(), index, 30);
                        if (takingOrderListSourceObjects.size() > 0) {
                            takingOrderListObjects.addAll(takingOrderListSourceObjects);
                            takingOrderListAdapter.notifyDataChanged();
                        } else {
                            takingOrderListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });


        takingOrderListAdapter.setOnItemClickListener(new OnItemClickListener<TakingOrderListObject>() {
            @Override
            public void onItemClick(View view, TakingOrderListObject objModel, int position) {
                // Tapping a row opens the per-order action sheet built in showBottomSheetDialog.
                showBottomSheetDialog(objModel);
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce shared through App: a tap within 2000 ms of the last recorded click is
                // ignored unless that click was also "back". Next at t=0 then back at t=1500 is
                // ignored; back at t=0 and back at t=1500 passes.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000
                        && !App.getMenuButton().contentEquals("back")) {
                    return;
                }

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Going back skips the photo and incomplete-order checks; it opens
                // MenuHelper.onPrevMenu with the reverse transition and ends this screen.
                Intent i = new Intent(getContext(), MenuHelper.onPrevMenu());
                startActivityWithReverseTransition(i);
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 2000 ms debounce keyed on "next"; after it passes, canNext still lets only
                // one leave flow run.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000
                        && !App.getMenuButton().contentEquals("next")) {
                    return;
                }

                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });


        // When this screen is the first menu step there is no previous step, so back is hidden;
        // the birthday pop-up runs when getHbdCust is zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // Opened from a transaction, the bottom navigation is hidden and the left icon becomes the
        // way out.
        if (getIntent().getBooleanExtra("fromTransaction",false)){
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        }else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        MenuHelper menuHelper = new MenuHelper();
        menuHelper.onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        // Full reload: load-more is re-enabled and the shown list is cleared and refilled with the
        // first 30 rows. It also runs from onResume and after a delete, so the list starts at the
        // first page again each time.
        takingOrderListAdapter.setMoreDataAvailable(true);
        takingOrderListObjects.clear();
        takingOrderListSourceObjects = fOrderHDAOImpl.readTakingOrderToppingUpList(App.getfCustmstModel().getCUSTNO(), 0, 30);
        takingOrderListObjects.addAll(takingOrderListSourceObjects);
        takingOrderListAdapter.notifyDataChanged();

        // The empty state follows existOrderToppingUp, a query separate from the page read, rather
        // than whether the page came back empty.
        if (fOrderHDAOImpl.existOrderToppingUp(App.getfCustmstModel().getCUSTNO())){
            linearEmptyOrder.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            linearEmptyOrder.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in order and the first match wins: an order-first warning, then a photo prompt,
     * else onFinish at once. The warning applies when isNooHaveOrder is on, FLAGCUST is "1", "4"
     * or "7", and the customer has no order header; its OK button only resets canNext, so the user
     * stays.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu){
        if (new MobileConfigDAOImpl(getContext()).isNooHaveOrder() &&
                (App.getfCustmstModel().getFLAGCUST().contentEquals("1")
                || App.getfCustmstModel().getFLAGCUST().contentEquals("4")
                || App.getfCustmstModel().getFLAGCUST().contentEquals("7")) &&
                !new FOrderHDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO())){
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_createOrderFirst))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            canNext = true;

                        }
                    })
                    .show();
        }else if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)){
            // Reached only when the photo is enabled and its file is missing; the dialog cannot be
            // cancelled, so one of its two buttons must be chosen.
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_wanttakephoto))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            // The camera writes to the same file that later checks look for, so an
                            // OK result counts as taken and a visit record is created before
                            // continuing.
                            File file = new File(App.getImageFolder()+photoNameMenu);
                            Intent i = new Intent(getContext(), CameraActivity.class);
                            i.putExtra("file",file);
                            startActivityForResult(i, new BaseActivity.OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    VisitHelper.createRptVisitAnA(getContext(),photoNameMenu, "M3", fMenuModel.getKET());
                                    onFinish(nextMenu);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    // Cancelling the camera while the photo is mandatory calls
                                    // this method again, so the same prompt returns until a photo
                                    // exists or the user declines.
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")){
                                        onUpdatePhotoDialog(nextMenu);
                                    }else {
                                        onFinish(nextMenu);
                                    }
                                }
                            });
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            // Declining a mandatory photo shows a warning whose only button opens
                            // the camera; cancelling that camera resets canNext and stops, while
                            // declining an optional photo continues without one.
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")){
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_picturerequired))
                                        .positiveText(getTranslation(R.string.yes))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                                File file = new File(App.getImageFolder()+photoNameMenu);
                                                Intent i = new Intent(getContext(), CameraActivity.class);
                                                i.putExtra("file",file);
                                                startActivityForResult(i, new BaseActivity.OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        VisitHelper.createRptVisitAnA(getContext(),photoNameMenu, "M3", fMenuModel.getKET());
                                                        onFinish(nextMenu);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        canNext = true;
                                                    }
                                                });
                                            }
                                        }).show();
                            }else {
                                onFinish(nextMenu);
                            }
                        }
                    })
                    .show();
        }else {
            onFinish(nextMenu);
        }
    }

    /**
     * Leaving is blocked while any order of the customer is incomplete: canNext is reset so next
     * can be tapped again, and only a warning is shown.
     */
    private void onFinish(boolean nextMenu){
        if (fOrderHDAOImpl.existOrderNotComplete(App.getfCustmstModel().getCUSTNO())){
            canNext = true;
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_completethisorder))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                        }
                    })
                    .show();
        }else {
            // The customer's SALES_ORDER flag gets "Y" when existOrder finds an order and "N"
            // otherwise, so it reflects the orders as they stand when leaving.
            if (new FOrderHDAOImpl(getContext()).existOrder(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateSALES_ORDER(App.getfCustmstModel().getCUSTNO(),"Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateSALES_ORDER(App.getfCustmstModel().getCUSTNO(),"N");
            }

            // nextMenu true opens MenuHelper.onNextMenu and finishes; false ends through onClose
            // with its slide animation.
            if (nextMenu){
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            }else {
                onClose();
            }


        }

    }

    /**
     * Takes a View, the signature of a click handler, and is separate from the lifecycle
     * onPause(). Its 2000 ms debounce ignores which button was last recorded before handing off to
     * VisitHelper.onValidatePause.
     */
    public void onPause(View view){
        if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000) {
            return;
        }

        App.setmLastClickTime(SystemClock.elapsedRealtime());
        VisitHelper.onValidatePause(getBaseActivity());
    }

    private void showBottomSheetDialog(final TakingOrderListObject takingOrderListObject) {
        // The persistent sheet is collapsed if expanded so it does not stay open under the action
        // sheet.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // A fresh sheet view is inflated on each tap, so no visibility or listener carries over
        // from a previous order.
        final View view = getLayoutInflater().inflate(R.layout.new_sheet_takingorder, null);
        final SkyTextView txtView = view.findViewById(R.id.txtView);
        final SkyTextView txtEdit = view.findViewById(R.id.txtEdit);
        final SkyTextView txtDelete = view.findViewById(R.id.txtDelete);
        final SkyTextView txtPrint = view.findViewById(R.id.txtPrint);
        final SkyTextView txtSharePDF = view.findViewById(R.id.txtSharePDF);
        final SkyTextView txtCancel = view.findViewById(R.id.txtCancel);

        txtView.setText(getTranslation(R.string.view));
        txtEdit.setText(getTranslation(R.string.edit));
        txtDelete.setText(getTranslation(R.string.delete));
        txtSharePDF.setText(getTranslation(R.string.share_pdf));
        txtCancel.setText(getTranslation(R.string.cancel));

        // Print starts hidden in both branches and is shown only when isPrintOrder is on.
        view.findViewById(R.id.linearPrint).setVisibility(View.GONE);

        // Orders already sent or being sent are view-only
        if (takingOrderListObject.getKIRIM().contentEquals("K") || takingOrderListObject.getKIRIM().contentEquals("P") || new RptVisitAnDDAOImpl(getContext()).isSending(takingOrderListObject.getORDERNO()) || new RptVisitAnDDAOImpl(getContext()).isSend(takingOrderListObject.getORDERNO())){
            if (new MobileConfigDAOImpl(getContext()).isPrintOrder()){
                view.findViewById(R.id.linearPrint).setVisibility(View.VISIBLE);
            }

            if (new MobileConfigDAOImpl(getContext()).isTOSharePDF()){
                view.findViewById(R.id.linearSharePdf).setVisibility(View.VISIBLE);
            }else {
                view.findViewById(R.id.linearSharePdf).setVisibility(View.GONE);
            }

            view.findViewById(R.id.linearView).setVisibility(View.VISIBLE);
            view.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // View and edit load the same App state, the FCustcard row and the order
                    // header for this order number, and open the same checkout screen; only the
                    // toview value differs.
                    App.setToview("view");
                    App.setfCustcardModel(fCustcardDAOImpl.read(takingOrderListObject.getORDERNO()));
                    App.setfOrderHModel(fOrderHDAOImpl.read(takingOrderListObject.getORDERNO()));
                    Intent i = new Intent(getContext(), TakingOrderCheckoutActivity.class);
                    startActivity(i);
                    bottomSheetDialog.dismiss();
                }
            });

            view.findViewById(R.id.linearEdit).setVisibility(View.GONE);
            view.findViewById(R.id.linearDelete).setVisibility(View.GONE);

        }else {
            view.findViewById(R.id.linearView).setVisibility(View.GONE);
            view.findViewById(R.id.linearEdit).setVisibility(View.VISIBLE);
            view.findViewById(R.id.linearDelete).setVisibility(View.VISIBLE);

            if (new MobileConfigDAOImpl(getContext()).isPrintOrder()){
                view.findViewById(R.id.linearPrint).setVisibility(View.VISIBLE);
            }

            if (new MobileConfigDAOImpl(getContext()).isTOSharePDF()){
                view.findViewById(R.id.linearSharePdf).setVisibility(View.VISIBLE);
            }else {
                view.findViewById(R.id.linearSharePdf).setVisibility(View.GONE);
            }

            view.findViewById(R.id.linearEdit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.setToview("edit");
                    App.setfCustcardModel(fCustcardDAOImpl.read(takingOrderListObject.getORDERNO()));
                    App.setfOrderHModel(fOrderHDAOImpl.read(takingOrderListObject.getORDERNO()));
                    Intent i = new Intent(getContext(), TakingOrderCheckoutActivity.class);
                    startActivity(i);
                    bottomSheetDialog.dismiss();
                }
            });

            view.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet is dismissed right after the confirmation opens, whatever the
                    // answer; on yes the order is deleted and onFillLayout reloads the list from
                    // the first page.
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.canvas_confirmation_delete, takingOrderListObject.getORDERNO()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    new TakingOrderHelper().deleteOrder(getBaseActivity(),takingOrderListObject.getORDERNO(), new OnFinishListener() {
                                        @Override
                                        public void onFinish() {
                                            onFillLayout();
                                        }
                                    });
                                }
                            }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    }).show();

                    bottomSheetDialog.dismiss();
                }
            });
        }

        view.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.linearPrint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty printer type stops printing with a warning; otherwise the selected
                // header is put in App.setfOrderHModel before the printer connection starts for a
                // taking order.
                if (new MobileConfigDAOImpl(getContext()).getPrinterType().contentEquals("")){
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_setprintertype))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                                }
                            })
                            .show();
                }else {
                    App.setfOrderHModel(fOrderHDAOImpl.read(takingOrderListObject.getORDERNO()));
                    new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.TAKINGORDER, new OnFinishListener() {
                        @Override
                        public void onFinish() {

                        }
                    });
                }
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.linearSharePdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.setfOrderHModel(fOrderHDAOImpl.read(takingOrderListObject.getORDERNO()));
                // Order OR9 with DISTID D1 and SLSNO S2 gives "TO_D1_S2_<date digits>_OR9.pdf";
                // the header is loaded into App first because ORDERNO is read back from there.
                String filename = "TO_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "").trim() + "_"+App.getfOrderHModel().getORDERNO()+".pdf";
                File pdfFile = new File(App.getPdfFolder() +filename);
                // Any old file of the same name is deleted first, so the share always carries a
                // freshly generated PDF.
                if (pdfFile.exists())pdfFile.delete();

                if (new TakingOrderPdf().generatePDF(getContext(), filename)){
                    // The share opens only when generatePDF returns true; FileProvider needs this
                    // authority to match a provider declared for the app, or getUriForFile throws.
                    Uri path = FileProvider.getUriForFile(getContext(), "com.solbetra.eskamobile.provider", pdfFile);
                    Intent pdfIntent = new Intent();
                    pdfIntent.setAction(Intent.ACTION_SEND);
                    pdfIntent.putExtra(Intent.EXTRA_STREAM, path);
                    pdfIntent.setType("application/pdf");
                    startActivity(pdfIntent);
                }

                bottomSheetDialog.dismiss();
            }
        });

        // The dialog is created after all listeners are set; they only read bottomSheetDialog when
        // tapped, and by then it holds this dialog.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field on dismiss leaves no reference to a closed dialog; each row
                // tap builds a new one.
                bottomSheetDialog = null;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Changes made in checkout, order creation or the photo screens appear when returning,
        // because the first page is read again.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        // Slide animations matching the reverse transition used by the back card.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are swallowed
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        // Any other key returns false, reporting it as not handled; since back is consumed, the
        // cards and the left icon are the only ways out of this screen.
        return false;
    }


}
