/*
 * Lists the current customer's sales facilities in pages of 30 and lets the user view, survey,
 * deliver or withdraw each one, from a bottom sheet or by scanning its code. Session data sits in
 * static App fields: customer, parameters, menu code, and the chosen survey and facility. This
 * screen reads those fields and fills the survey and facility ones before it starts the survey,
 * view and form screens. Leaving forward runs a chain of gate checks, then an optional menu photo
 * step in onUpdatePhotoDialog. Then onFinish writes the customer's sales facility activity flag
 * and either moves to the next menu or closes.
 */
package com.solbetra.eskamobile.Activity.Transaction.SalesFacility;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.ScanQRCodeActivity;
import com.solbetra.eskamobile.Activity.Transaction.Delivery.DeliveryActivity;
import com.solbetra.eskamobile.Activity.Transaction.Reason.ReasonNotTaggingActivity;
import com.solbetra.eskamobile.Adapter.SalesFacilityListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDeliverDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSfRequestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSurveyPhotosDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdNotecSFDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptSfaSurveySFDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaSurveyHDAOImpl;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FSalesFacilityModel;
import com.solbetra.eskamobile.Model.SfaSurveyHModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Uses the BaseActivity hooks onInstance, onComponent, onComponentController and onFillLayout,
 * plus its result-callback variants of startActivityForResult.
 */
public class SalesFacilityActivity extends BaseActivity {
    private CardView cardBack, cardNext;
    private SkyFloatingActionButton fabBarcode;
    private SkyTextView txtEmpty, txtEmptyMsg;
    private SkyTextView txtBack, txtNext;
    private LinearLayout linearEmptySalesFacility, linearNavigation;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SalesFacilityListAdapter salesFacilityListAdapter;
    /**
     * Passed to the adapter at construction, so the adapter and this screen share one list. Pages
     * are added to it in place and announced with notifyDataChanged; it is never reassigned.
     */
    private ArrayList<FSalesFacilityModel> fSalesFacilityModels;
    /**
     * Holds only the last page fetched from the DAO; it is reassigned on every fetch and then
     * appended to the shared list.
     */
    private ArrayList<FSalesFacilityModel> fSalesFacilitySourceModels;
    private SfaSurveyHDAOImpl sfaSurveyHDAOImpl;
    private SfaSurveyD1DAOImpl sfaSurveyD1DAOImpl;
    private SfaSurveyHModel sfaSurveyHModel;
    private BottomSheetBehavior bottomSheetBehavior;
    private BottomSheetDialog bottomSheetDialog, bottomSheetDialogAdd;
    private View bottomSheet;
    //Instance
    private boolean canNext;
    /**
     * Used only by the onPause(View) debounce. It is separate from the App-wide click time that
     * the Back and Next buttons share.
     */
    private long mLastClickTime;
    /**
     * File name of this menu's photo inside the image folder. Whether that file already exists
     * decides if the photo prompt appears at all.
     */
    private String photoNameMenu;
    private FMenuModel fMenuModel;

    /**
     * The four hooks must run in this order. The controllers attach the adapter built in
     * onInstance to views found in onComponent, and onFillLayout needs both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_salesfacility);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Starts true so the first Next press can open the photo and finish flow.
        canNext = true;
        mLastClickTime = 0;
        // The menu code must be set first, because the menu read, the survey read and the photo
        // name below all use App.getMenuCode().
        App.setMenuCode("M83");
        fMenuModel = new FMenuDAOImpl(getContext()).read(App.getMenuCode());
        fSalesFacilityModels = new ArrayList<>();
        fSalesFacilitySourceModels = new ArrayList<>();
        sfaSurveyHDAOImpl = new SfaSurveyHDAOImpl(getContext());
        sfaSurveyD1DAOImpl = new SfaSurveyD1DAOImpl(getContext());
        // Gets the same list instance that onFillLayout and load-more later fill.
        salesFacilityListAdapter = new SalesFacilityListAdapter(getBaseActivity(), fSalesFacilityModels);
        // The survey header for this menu. onStartSurvey reads its ID for the D1 rows and the
        // photo name.
        sfaSurveyHModel = sfaSurveyHDAOImpl.readSurveyByMenu(App.getMenuCode());
        // Slashes are removed from CUSTNO so the name stays a single file name and not a sub-path;
        // for example "AB/12" becomes "AB12". Dashes are removed from TRANSDATE, so the only
        // dashes left are the four separators between the five parts.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + App.getMenuCode() + ".jpg";
    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        linearEmptySalesFacility = findViewById(R.id.linearEmptySalesFacility);
        linearNavigation = findViewById(R.id.linearNavigation);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        bottomSheet = findViewById(R.id.bottomSheet);
        // BottomSheetBehavior.from requires the view to sit in a CoordinatorLayout with a
        // bottom-sheet behavior, and throws otherwise.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
        fabBarcode = findViewById(R.id.fabBarcode);
    }

    @Override
    public void onComponentController() {
        // Subtitle shows CUSTNO and CUSTNAME joined by a dash, for example "AB/12-Shop".
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_salesfacility));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptysalesfacility));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));
        // The same scan setting also changes the Next gates and hides Survey in the item sheet.
        // With scanning on, a survey starts only through the scan path.
        if (!new MobileConfigDAOImpl(getContext()).isSalesFacilityScan()) fabBarcode.setVisibility(View.GONE);
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialogAdd();
            }
        });
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon is shown only when the screen is opened with fromTransaction. It
                // runs the photo and finish flow with isNextMenu false, so onFinish closes the
                // screen instead of opening the next menu. The Next gates and canNext are not
                // consulted.
                onUpdatePhotoDialog(false);
            }
        });
        fabBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentScanQRCode = new Intent(getContext(), ScanQRCodeActivity.class);
                startActivityForResult(intentScanQRCode, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        // An empty scan result is ignored and nothing else happens.
                        String barcode = intent.getStringExtra("result");
                        if (!barcode.equals("")) {
                            try {
                                // When split scanning is enabled, only the text after the last
                                // separator is kept. The full-width colon is checked first, then
                                // ":", then a space. For example, "SN: 12345" splits into "SN" and
                                // " 12345" and becomes "12345".
                                if (new MobileConfigDAOImpl(getContext()).isSurveySplitBarcode()) {
                                    String barcodeArray[];
                                    if (barcode.contains("：")) {
                                        barcodeArray = barcode.trim().split("：");
                                    } else if (barcode.contains(":")) {
                                        barcodeArray = barcode.trim().split(":");
                                    } else {
                                        barcodeArray = barcode.trim().split(" ");
                                    }
                                    // Input of only ":" splits to an empty array, so this index is
                                    // -1. The exception is swallowed and the barcode stays exactly
                                    // as scanned.
                                    barcode = barcodeArray[barcodeArray.length - 1].trim();
                                }
                            } catch (Exception e) {
                            }

                            // Existence is checked against both the id and the current CUSTNO, so
                            // a code registered to another customer gets the not-registered toast.
                            // The read that follows uses the id alone.
                            boolean isExist = new FSalesFacilityDAOImpl(getContext()).existById(barcode, App.getfCustmstModel().getCUSTNO());
                            if (isExist) {
                                FSalesFacilityModel fSalesFacilityModel = new FSalesFacilityDAOImpl(getContext()).readById(barcode);
                                onCheckSfCoordinate(fSalesFacilityModel);
                            } else {
                                SkyToast.info(getContext(), getTranslation(R.string.message_freezernotregistered, barcode), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onResultCancel(Intent intent) {
                    }
                });
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(salesFacilityListAdapter);
        salesFacilityListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Deferred through post, so the fetch and list change run on a later pass of the
                // main thread instead of inside the adapter's load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The number of rows already loaded is the DAO offset. With 30 rows shown,
                        // the next call asks for up to 30 rows starting at 30.
                        int index = fSalesFacilityModels.size();
                        fSalesFacilitySourceModels = new FSalesFacilityDAOImpl(getContext()).readAllByCustno(App.getfCustmstModel().getCUSTNO(), index, 30);
                        if (fSalesFacilitySourceModels.size() > 0) {
                            fSalesFacilityModels.addAll(fSalesFacilitySourceModels);
                            salesFacilityListAdapter.notifyDataChanged();
                        } else {
                            // no more rows, stop the adapter from asking for more
                            salesFacilityListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        salesFacilityListAdapter.setOnItemClickListener(new OnItemClickListener<FSalesFacilityModel>() {
            @Override
            public void onItemClick(final View view, final FSalesFacilityModel fSalesFacilityModel, int position) {
                showBottomSheetDialog(fSalesFacilityModel);
            }
        });
        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click time and last button are App-wide, shared with other menu screens.
                // Within 2000 ms a press is ignored unless the last recorded button was also
                // "back". For example, Next at 10000 ms and then Back at 11000 ms is ignored,
                // while a second Back at 11000 ms goes through.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");
                // MenuHelper.onPrevMenu supplies the activity class of the previous menu. This
                // screen finishes after starting it.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });
        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gates run before the debounce, so their dialogs appear on every press. First
                // gate: with scanning on and a customer for whom isCustNOO is false, any facility
                // not yet surveyed sends the user to the reason dialog.
                if (new MobileConfigDAOImpl(getContext()).isSalesFacilityScan() && new FSalesFacilityDAOImpl(getContext()).readAllNotSurveyed(App.getfCustmstModel().getCUSTNO()).size() > 0
                        && !isCustNOO()) {
                    onReasonNotTaggingDialog();
                    return;
                }
                // Second gate: any undelivered delivery for this customer blocks Next until it is
                // delivered.
                if (new FDeliverDAOImpl(getContext()).readAllNotDelivered(App.getfCustmstModel().getCUSTNO()).size() > 0) {
                    dialogMustDelivered();
                    return;
                }
                // Third gate: with scanning on and isCustNOO true, the customer must have at least
                // one sales facility request.
                if (isCustNOO() && new FSfRequestDAOImpl(getContext()).readAll(App.getfCustmstModel().getCUSTNO()).size() == 0 && new MobileConfigDAOImpl(getContext()).isSalesFacilityScan()) {
                    onRequestDialog();
                    return;
                }
                // Same debounce rule as Back, keyed on "next".
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("next")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");
                // canNext is cleared before the flow starts. A second press while the photo dialog
                // or camera is open then does nothing.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });
        // On the first menu there is no previous menu, so Back is hidden. This is also where the
        // birthday popup is offered when the getHbdCust setting is zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            // check exist data customer with birth date in now
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }
        // from transaction hide the navigation buttons
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }
        MenuHelper menuHelper = new MenuHelper();
        menuHelper.onSetDuration(getBaseActivity());
    }

    /**
     * The dialog cannot be dismissed; OK opens the reason screen. A successful reason result
     * records a "next" click and goes straight to the canNext-guarded photo step. The delivery and
     * request gates are not run again on that path.
     */
    private void onReasonNotTaggingDialog() {
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_reasonnottagging))
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intentReasonNotTagging = new Intent();
                        intentReasonNotTagging.setClass(getContext(), ReasonNotTaggingActivity.class);
                        startActivityWithTransitionForResult(intentReasonNotTagging, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent intent) {
                                App.setmLastClickTime(SystemClock.elapsedRealtime());
                                App.setMenuButton("next");
                                if (canNext) {
                                    canNext = false;
                                    onUpdatePhotoDialog(true);
                                }
                            }

                            @Override
                            public void onResultCancel(Intent intent) {
                            }
                        });
                    }
                })
                .show();
    }

    /**
     * Information only. OK just closes the dialog and the user stays on this screen to deliver
     * first.
     */
    private void dialogMustDelivered() {
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_mustdeliver))
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Information only, like the delivery dialog. The user stays here and can open the request
     * screen from the app-bar add sheet.
     */
    private void onRequestDialog() {
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_mustreqsf))
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * True when FLAGCUST is exactly "1", "4" or "7"; any other value gives false.
     */
    private boolean isCustNOO() {
        return App.getfCustmstModel().getFLAGCUST().contentEquals("1") || App.getfCustmstModel().getFLAGCUST().contentEquals("4") || App.getfCustmstModel().getFLAGCUST().contentEquals("7");
    }

    /**
     * Reloads from the first page. It re-enables load-more, clears the shared list and reads
     * offset 0 with up to 30 rows.
     */
    @Override
    public void onFillLayout() {
        salesFacilityListAdapter.setMoreDataAvailable(true);
        fSalesFacilityModels.clear();
        fSalesFacilitySourceModels = new FSalesFacilityDAOImpl(getContext()).readAllByCustno(App.getfCustmstModel().getCUSTNO(), 0, 30);
        fSalesFacilityModels.addAll(fSalesFacilitySourceModels);
        salesFacilityListAdapter.notifyDataChanged();
        // The empty panel depends on whether the customer has any facility with status "Y", not on
        // how many rows were listed. Rows with another status can be listed while the panel is
        // still shown.
        if (new FSalesFacilityDAOImpl(getContext()).readAllByStatus(App.getfCustmstModel().getCUSTNO(), "Y").size() > 0) {
            linearEmptySalesFacility.setVisibility(View.GONE);
        } else {
            linearEmptySalesFacility.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stays on the screen only when menu M83 is mandatory, the customer has a status-"Y" facility,
     * and there are neither survey SF rows nor a product note. Every other case writes the flag
     * and leaves. For example, mandatory with two "Y" facilities and no survey rows shows the
     * warning. A customer with no "Y" facilities leaves with flag "N" even when the menu is
     * mandatory.
     */
    private void onFinish(boolean isNextMenu) {
        if (MenuHelper.isMandatory("M83") && new FSalesFacilityDAOImpl(getContext()).readAllByStatus(App.getfCustmstModel().getCUSTNO(), "Y").size() > 0) {
            if (new RptSfaSurveySFDAOImpl(getContext()).readAll(App.getfCustmstModel().getCUSTNO()).size() > 0 || new RptProdNotecSFDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_SALESFACILITY(App.getfCustmstModel().getCUSTNO(), "Y");
                if (isNextMenu) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            } else {
                // Re-armed so the user can press Next again after doing the survey.
                canNext = true;
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_salesfacilitymandatory))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .show();
            }
        } else {
            // Flag "Y" needs at least one status-"Y" facility plus either survey SF rows or a
            // product note; otherwise the flag is "N".
            if (new FSalesFacilityDAOImpl(getContext()).readAllByStatus(App.getfCustmstModel().getCUSTNO(), "Y").size() > 0
                    && (new RptSfaSurveySFDAOImpl(getContext()).readAll(App.getfCustmstModel().getCUSTNO()).size() > 0 || new RptProdNotecSFDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO()))) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_SALESFACILITY(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_SALESFACILITY(App.getfCustmstModel().getCUSTNO(), "N");
            }
            // isNextMenu true opens the next menu from MenuHelper. false comes from the left icon
            // and only closes this screen.
            if (isNextMenu) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }
    }

    /**
     * The photo step runs only when the menu's PHOTO_VISIBLE is "Y" and the photo file is not
     * already there. In any other case it goes straight to onFinish. If a photo was taken earlier
     * in the visit, the prompt is skipped.
     */
    public void onUpdatePhotoDialog(final boolean isNextMenu) {
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_wanttakephoto))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The path joins folder and name by plain string concatenation,
                                // with no separator added here, and the camera screen receives it
                                // as the "file" extra.
                                File file = new File(App.getImageFolder() + photoNameMenu);
                                Intent intent = new Intent(getContext(), CameraActivity.class);
                                intent.putExtra("file", file);
                                startActivityForResult(intent, new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent intent) {
                                        // The visit record with the photo name, menu code and KET
                                        // is written before onFinish, even if onFinish then blocks
                                        // for the mandatory survey.
                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
                                        onFinish(isNextMenu);
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {
                                        if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                            // A cancelled camera with a required photo re-enters
                                            // this method. The method checks the file again and,
                                            // if it is still missing, shows the same prompt.
                                            onUpdatePhotoDialog(isNextMenu);
                                        } else {
                                            onFinish(isNextMenu);
                                        }
                                    }
                                });
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                    // Refusing a required photo shows a non-cancelable warning
                                    // whose only button opens the camera again.
                                    new MaterialDialog.Builder(getContext())
                                            .cancelable(false)
                                            .title(getTranslation(R.string.warning))
                                            .content(getTranslation(R.string.message_picturerequired))
                                            .positiveText(getTranslation(R.string.yes))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    File file = new File(App.getImageFolder() + photoNameMenu);
                                                    Intent intent = new Intent(getContext(), CameraActivity.class);
                                                    intent.putExtra("file", file);
                                                    startActivityForResult(intent, new OnActivityResult() {
                                                        @Override
                                                        public void onResultOk(Intent intent) {
                                                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, App.getMenuCode(), fMenuModel.getKET());
                                                            onFinish(isNextMenu);
                                                        }

                                                        @Override
                                                        public void onResultCancel(Intent intent) {
                                                            // Cancelling here ends the flow without finishing
                                                            // and only re-arms Next, so the user stays on this
                                                            // screen.
                                                            canNext = true;
                                                        }
                                                    });
                                                }
                                            })
                                            .show();
                                } else {
                                    onFinish(isNextMenu);
                                }
                            }
                        })
                        .show();
            } else {
                onFinish(isNextMenu);
            }
        } else {
            onFinish(isNextMenu);
        }
    }

    /**
     * A click handler that takes a View, not the lifecycle onPause(). It has its own 2000 ms
     * debounce on the instance field before handing off to VisitHelper.onValidatePause.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Sheet opened by the app-bar right icon with Deliver, Request and Cancel. The click listeners
     * refer to bottomSheetDialogAdd, which is assigned below; that works because no click can
     * happen before show().
     */
    private void showBottomSheetDialogAdd() {
        View view = getLayoutInflater().inflate(R.layout.new_sheet_salesfacilityadd, null);
        LinearLayout linearDeliver = view.findViewById(R.id.linearDeliver),
                linearRequest = view.findViewById(R.id.linearRequest),
                linearCancel = view.findViewById(R.id.linearCancel);
        SkyTextView txtDeliver = view.findViewById(R.id.txtDeliver),
                txtRequest = view.findViewById(R.id.txtRequest),
                txtCancel = view.findViewById(R.id.txtCancel);
        txtDeliver.setText(getTranslation(R.string.deliver));
        txtRequest.setText(getTranslation(R.string.request));
        txtCancel.setText(getTranslation(R.string.cancel));
        linearDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentDelivered = new Intent(getContext(), DeliveryActivity.class);
                // Delivery is opened with type_doc "SC", the same value the item sheet's Deliver
                // uses.
                intentDelivered.putExtra("type_doc", "SC");
                startActivityWithTransition(intentDelivered);
                bottomSheetDialogAdd.dismiss();
            }
        });
        linearRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWithTransition(new Intent(getContext(), SalesFacilityRequestActivity.class));
                bottomSheetDialogAdd.dismiss();
            }
        });
        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialogAdd.dismiss();
            }
        });

        // A new dialog is built on every open and replaces the previous one in the field.
        bottomSheetDialogAdd = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialogAdd.setContentView(view);

        bottomSheetDialogAdd.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialogAdd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        bottomSheetDialogAdd.show();
    }

    /**
     * Checks the device position against the facility's stored LA/LG before a scanned facility can
     * be surveyed.
     */
    private void onCheckSfCoordinate(final FSalesFacilityModel fSalesFacilityModel) {
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                // The distance is rounded before it is compared with ACCURACY. With ACCURACY 50, a
                // distance of 49.6 rounds to 50 and passes, while 50.5 rounds to 51 and is
                // rejected.
                double distance = CoordinateHelper.distance(DoubleHelper.parseDouble(fSalesFacilityModel.getLA()), DoubleHelper.parseDouble(fSalesFacilityModel.getLG()), coordinate.getLatitude(), coordinate.getLongitude(), 0, 0);
                distance = Math.round(distance);
                // A facility with an empty LA or LG is never rejected for distance; it goes
                // straight to the survey check.
                if (distance > App.getfParamModel().getACCURACY() && !fSalesFacilityModel.getLA().contentEquals("") && !fSalesFacilityModel.getLG().contentEquals("")) {
                    SkyToast.warning(getContext(), getTranslation(R.string.message_outsidesalesfacility, distance, App.getfParamModel().getACCURACY()), Toast.LENGTH_LONG).show();
                } else {
                    if (sfaSurveyHDAOImpl.isExistSurveyByMenu(App.getMenuCode())) {
                        // The scan path keys the survey by ID_SF, while the item sheet's Survey
                        // option keys it by SERIALNUMBER.
                        onStartSurvey(fSalesFacilityModel, fSalesFacilityModel.getID_SF());
                    } else {
                        SkyToast.warning(getContext(), getTranslation(R.string.message_nodatasurvey), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * An earlier survey SF row for this key means the survey is being restarted. After
     * confirmation the old data and photos are deleted before a new document number is made.
     * Without an earlier row the survey starts after a simple confirmation.
     */
    private void onStartSurvey(final FSalesFacilityModel fSalesFacilityModel, final String salesFacilityKey) {
        if (new RptSfaSurveySFDAOImpl(getContext()).isExist(salesFacilityKey)) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_startoversurveysalesfacility))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The old header is found by CUSTNO and the menu's survey ID, and its
                            // DOCNO selects the photo rows to delete.
                            String docno = new RptSfaSurveyHDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), sfaSurveyHModel.getID()).getDOCNO();
                            new FSurveyPhotosDAOImpl(getContext()).deleteByDocno(docno);
                            // getSeq reads the survey SF row, so both seq lookups must run before
                            // that row is deleted on the following lines.
                            new RptSfaSurveyD1DAOImpl(getContext()).deleteBySeq(new RptSfaSurveySFDAOImpl(getContext()).getSeq(salesFacilityKey));
                            new RptSfaSurveyHDAOImpl(getContext()).deleteBySeq(new RptSfaSurveySFDAOImpl(getContext()).getSeq(salesFacilityKey));
                            new RptSfaSurveySFDAOImpl(getContext()).delete(salesFacilityKey);

                            // The survey screen takes its input from App: the header, its D1 rows,
                            // a start index of 0 for the first D1 entry, and the chosen facility.
                            App.setSfaSurveyHModel(sfaSurveyHModel);
                            App.setSfaSurveyD1Models(sfaSurveyD1DAOImpl.readAll(sfaSurveyHModel.getID()));
                            App.setIndexSurvey(0);
                            App.setfSalesFacilityModel(fSalesFacilityModel);

                            // create filename photo
                            String photoName = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "")
                                    + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-" + sfaSurveyHModel.getID() + "-" + salesFacilityKey;

                            FileHelper.deletes(App.getImageFolder(), photoName, "_SURVEY.jpg");

                            // A fresh document number is created only after the old rows are gone,
                            // and it is passed as the "docno" extra.
                            String docnoNew = ParameterHelper.createSurveyDocno(getContext());
                            Intent intent = new Intent();
                            intent.putExtra("docno", docnoNew);
                            intent.setClass(getContext(), SalesFacilitySurveyActivity.class);
                            startActivityWithTransition(intent);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .show();
        } else {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_startsurveysalesfacility))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // First-time start. It sets the same App survey state as a restart,
                            // without deleting anything.
                            String docno = ParameterHelper.createSurveyDocno(getContext());
                            App.setSfaSurveyHModel(sfaSurveyHModel);
                            App.setSfaSurveyD1Models(sfaSurveyD1DAOImpl.readAll(sfaSurveyHModel.getID()));
                            App.setIndexSurvey(0);
                            App.setfSalesFacilityModel(fSalesFacilityModel);
                            Intent intent = new Intent();
                            intent.putExtra("docno", docno);
                            intent.setClass(getContext(), SalesFacilitySurveyActivity.class);
                            startActivityWithTransition(intent);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .show();
        }
    }

    /**
     * Options depend on the facility. Status "Y" hides Deliver. Any other status hides Survey and
     * Withdraw. An existing request for the serial number hides Withdraw. Survey is also hidden
     * when the menu has no survey or scanning is on. For example, status "N" with scanning off
     * leaves View, Deliver and Cancel.
     */
    private void showBottomSheetDialog(final FSalesFacilityModel fSalesFacilityModel) {
        View view = getLayoutInflater().inflate(R.layout.new_sheet_salesfacility, null);
        LinearLayout linearView = view.findViewById(R.id.linearView),
                linearSurvey = view.findViewById(R.id.linearSurvey),
                linearDeliver = view.findViewById(R.id.linearDeliver),
                linearWithdraw = view.findViewById(R.id.linearWithdraw),
                linearCancel = view.findViewById(R.id.linearCancel);
        SkyTextView txtView = view.findViewById(R.id.txtView),
                txtSurvey = view.findViewById(R.id.txtSurvey),
                txtDeliver = view.findViewById(R.id.txtDeliver),
                txtWithdraw = view.findViewById(R.id.txtWithdraw),
                txtCancel = view.findViewById(R.id.txtCancel);
        txtView.setText(getTranslation(R.string.view));
        txtSurvey.setText(getTranslation(R.string.survey));
        txtDeliver.setText(getTranslation(R.string.deliver));
        txtWithdraw.setText(getTranslation(R.string.withdrawal));
        txtCancel.setText(getTranslation(R.string.cancel));
        if (fSalesFacilityModel.getFLAG_STATUS().contentEquals("Y")) {
            linearDeliver.setVisibility(View.GONE);
        } else {
            linearSurvey.setVisibility(View.GONE);
            linearWithdraw.setVisibility(View.GONE);
        }
        if (new FSfRequestDAOImpl(getContext()).isExist(fSalesFacilityModel.getSERIALNUMBER())) {
            linearWithdraw.setVisibility(View.GONE);
        }
        if (!sfaSurveyHDAOImpl.isExistSurveyByMenu(App.getMenuCode()) || new MobileConfigDAOImpl(getContext()).isSalesFacilityScan()) {
            linearSurvey.setVisibility(View.GONE);
        }

        linearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view screen reads the form mode and the facility from App and gets an empty
                // docno.
                App.setSalesFacilityForm("view");
                App.setfSalesFacilityModel(fSalesFacilityModel);
                Intent intent = new Intent();
                intent.putExtra("docno", "");
                intent.setClass(getContext(), SalesFacilityViewActivity.class);
                startActivityWithTransition(intent);
                bottomSheetDialog.dismiss();

            }
        });

        linearSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the scan path, this path does no position check before starting the
                // survey.
                onStartSurvey(fSalesFacilityModel, fSalesFacilityModel.getSERIALNUMBER());
                bottomSheetDialog.dismiss();
            }
        });
        linearDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other actions, Deliver does not dismiss the sheet.
                Intent intentDelivered = new Intent(getContext(), DeliveryActivity.class);
                intentDelivered.putExtra("type_doc", "SC");
                startActivityWithTransition(intentDelivered);
            }
        });
        linearWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet closes only when the withdrawal is confirmed; choosing No leaves it
                // open.
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_withdrawsalesfacility))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The form screen opens in "withdrawal" mode for this facility,
                                // with an empty docno.
                                App.setSalesFacilityForm("withdrawal");
                                App.setfSalesFacilityModel(fSalesFacilityModel);
                                Intent intent = new Intent();
                                intent.putExtra("docno", "");
                                intent.setClass(getContext(), SalesFacilityFormActivity.class);
                                startActivityWithTransition(intent);
                                bottomSheetDialog.dismiss();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .show();
            }
        });
        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // Like the add sheet, this is rebuilt on every item click, and the listeners above reach
        // it through the field.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);

        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Reloading on resume lets changes made on the survey, form, request or delivery screens show
     * up when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        recyclerView.removeAllViews();
        onFillLayout();
    }

    /**
     * Finishes with the left-to-right slide used for going back.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returning true for Camera, Call, Back and Home marks those keys as handled. The hardware
     * Back key therefore does not close the screen, and the on-screen buttons are the way out.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;
        else if (keyCode == KeyEvent.KEYCODE_CALL) return true;
        else if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        else if (keyCode == KeyEvent.KEYCODE_HOME) return true;
        // All other keys return false without calling the superclass handler.
        return false;
    }
}
