/*
 * Lists the current customer's sales orders for the parameter transaction date, ten at a time,
 * with further pages loaded on scroll. Tapping a row opens a bottom sheet of actions: view, edit,
 * delete, receive and pay, print, or share as PDF. onInstance must run before the other setup
 * steps, since it builds the list, adapter and DAOs they use and inserts a customer-card row for
 * any order header that lacks one. Shared state lives in App: the selected order header, card and
 * view mode are written there for the checkout, payment and printer screens.
 */
package com.solbetra.eskamobile.Activity.Transaction.Canvas;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.Transaction.Payment.PaymentCheckoutActivity;
import com.solbetra.eskamobile.Adapter.CanvasListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FBODAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPostalCodeTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ParameterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdSeasonRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscBDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscHDAOImpl;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Helper.ConsignmentHelper;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Json.GetCanvasStatusJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.CanvasListObject;
import com.solbetra.eskamobile.PDF.CanvasPdf;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Activity untuk menampilkan daftar canvas (order) pelanggan dan menavigasi ke layar checkout/edit.
 */
public class CanvasActivity extends BaseActivity {

    // ===========================
    // UI Components
    // ===========================

    /** Navigation cards untuk back dan next */
    private CardView cardBack, cardNext;

    /** Linear layout untuk menampilkan pesan ketika tidak ada order */
    private LinearLayout linearEmptyOrder;

    /** Linear layout untuk navigasi back/next */
    private LinearLayout linearNavigation;

    /** BottomSheet view untuk menampilkan opsi pada canvas */
    private View bottomSheet;

    /** Text view untuk pesan ketika canvas kosong */
    private SkyTextView txtEmptyCanvas, txtTryInputCanvas;

    /** RecyclerView untuk daftar canvas order */
    private RecyclerView recyclerView;

    /** App bar untuk menampilkan judul, tombol kiri/kanan, dan subtitle */
    private SkyAppBar skyAppBar;

    // ===========================
    // Adapter & Model
    // ===========================

    /** Adapter untuk canvas list */
    private CanvasListAdapter canvasListAdapter;

    /** List objek canvas */
    private ArrayList<CanvasListObject> canvasListObjects;

    /** Model menu M4 */
    private FMenuModel fMenuModel;

    // ===========================
    // DAO Implementations
    // ===========================

    /** DAO untuk tabel customer card */
    private FCustcardDAOImpl fCustcardDAOImpl;

    /** DAO untuk tabel jualH */
    private FJualHDAOImpl fJualHDAOImpl;

    /** DAO untuk tabel jualD1 */
    private FJualD1DAOImpl fJualD1DAOImpl;

    // ===========================
    // Utility & Helper Variables
    // ===========================

    /** Handler untuk posting proses ke UI thread */
    private Handler handler;

    /** Bottom sheet behavior */
    private BottomSheetBehavior bottomSheetBehavior;

    /** Dialog bottom sheet */
    private BottomSheetDialog bottomSheetDialog;

    /** Nama file foto untuk menu M4 */
    private String photoNameMenu;

    /** Flag apakah tombol next bisa diproses */
    private boolean canNext;

    /** Flag loading data */
    private boolean isLoading;

    /** Flag apakah data berasal dari restore */
    private boolean isRestored;

    /** Flag untuk menggunakan get canvas status */
    private boolean isUsingGetCanvas;

    /** Timestamp klik terakhir untuk mencegah klik berulang */
    private long mLastClickTime;

    // ===========================
    // Lifecycle
    // ===========================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The four calls below depend on this order: onComponent's findViewById lookups need the
        // layout set here, and onComponentController and onFillLayout use the adapter, DAOs and
        // menu model that onInstance creates, so moving a step earlier would reach null fields.
        setContentView(R.layout.new_activity_canvas);

        onInstance();          // Inisialisasi variabel
        onComponent();         // Bind komponen UI
        onComponentController();// Konfigurasi komponen UI
        // onFillLayout runs here and again from onResume, which Android calls right after
        // onCreate; because onFillLayout clears the list before refilling it, the double call
        // still leaves a single copy of the first page.
        onFillLayout();        // Isi data awal
    }

    /**
     * Runs once per screen creation and resets per-visit state: canNext starts true so the next
     * card responds, the local double-click timestamp starts at zero, and the global discount and
     * consignment codes are set empty so any earlier value stored in App is cleared on entry.
     */
    @Override
    public void onInstance() {
        // Flags & variables
        canNext = true;
        mLastClickTime = 0;
        App.setDiscCode("");

        // List & ArrayList
        canvasListObjects = new ArrayList<>();

        // DAO instances
        fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
        // Each DAO is bound to this activity's context; these three fields are reused by the list,
        // the bottom sheet and the delete and edit paths, while other tables get a fresh DAO
        // instance at each use.
        fJualHDAOImpl = new FJualHDAOImpl(getContext());
        fJualD1DAOImpl = new FJualD1DAOImpl(getContext());

        // Handler untuk posting ke UI thread
        handler = new Handler();

        /**
         * Load order pelanggan ke tabel customer card
         */
        for (FJualHModel getFJualH : fJualHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
            // Backfills customer-card rows: for every order header of the current customer on the
            // transaction date, a card keyed by the order number is inserted unless one already
            // exists, so later fCustcardDAOImpl.read(orderNo) calls in view and edit find a row.
            // Example: three headers with a card for only one gives two inserts, and a second pass
            // inserts nothing because existByDocno now matches all three.
            if (!new FCustcardDAOImpl(getContext()).existByDocno(getFJualH.getORDERNO())) {
                FCustcardModel fCustcardModel = new FCustcardModel();
                fCustcardModel.setDOCNO(getFJualH.getORDERNO());
                fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
                // The card copies TIMEIN from the header and CDATE from the transaction date;
                // STATUSSLM starts empty and STATUS and FLAG take the fixed codes written here.
                fCustcardModel.setTIMEIN(getFJualH.getTIMEIN());
                fCustcardModel.setSTATUSSLM("");
                fCustcardModel.setSTATUS("M");
                fCustcardModel.setFLAG("1");
                new FCustcardDAOImpl(getContext()).insert(fCustcardModel);
            }
        }

        // Adapter canvas
        canvasListAdapter = new CanvasListAdapter(getBaseActivity(), canvasListObjects);

        // Menu M4
        fMenuModel = new FMenuDAOImpl(getContext()).read("M4");

        // Nama file foto menu M4
        photoNameMenu = App.getfParamModel().getDISTID() + "-" +
                App.getfParamModel().getSLSNO() + "-" +
                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                "M4.jpg";

        // photoNameMenu, built just above, joins distributor, salesman, customer and date with
        // slashes and hyphens stripped: DISTID D1, SLSNO S7, CUSTNO C/9 and TRANSDATE aa-bb-cc
        // give D1-S7-C9-aabbcc-M4.jpg, so the same customer on the same date always maps to the
        // same file. isLoading starts false so the first scroll to the bottom may fetch a page.
        isLoading = false;
        // isRestored is true only when the RESTORE parameter value is exactly Y; together with the
        // config flag on the next line it decides whether edit and delete first ask the server
        // through onGetCanvasStatus.
        isRestored = new ParameterDAOImpl(getContext()).read("RESTORE").getVALUE().contentEquals("Y");
        isUsingGetCanvas = new MobileConfigDAOImpl(getContext()).isUsingGetCanvasStatus();
        App.setConsignmentType("");
    }

    /**
     * Only binds view references from the layout set in onCreate; all listeners and visibility are
     * set later in onComponentController.
     */
    @Override
    public void onComponent() {
        // Bind UI
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);

        linearEmptyOrder = findViewById(R.id.linearEmptyOrder);
        linearNavigation = findViewById(R.id.linearNavigation);

        recyclerView = findViewById(R.id.recyclerView);

        skyAppBar = findViewById(R.id.skyAppBar);

        // The bottomSheet field is assigned inside the same call. This behavior belongs to the
        // sheet embedded in the layout and is used only to collapse it in showBottomSheetDialog,
        // while the action menu itself is a separate BottomSheetDialog.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet = findViewById(R.id.bottom_sheet));

        txtEmptyCanvas = findViewById(R.id.txtEmptyCanvas);
        txtTryInputCanvas = findViewById(R.id.txtTryInputCanvas);
    }

    /**
     * Wires every listener and the initial visibility: the app bar's left, right and extra photo
     * icons, the scroll pager, row clicks, and the back and next cards. The empty-order layout
     * starts hidden, and onFillLayout later chooses between it and the list.
     */
    @Override
    public void onComponentController() {
        // Hide empty order by default
        linearEmptyOrder.setVisibility(View.GONE);

        // Set app bar title & translations
        skyAppBar.setTitle(getTranslation(R.string.canvas));
        txtEmptyCanvas.setText(getTranslation(R.string.empty_canvas));
        txtTryInputCanvas.setText(getTranslation(R.string.message_inputcanvas));

        // Left button click → update photo dialog
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon runs the same photo check as the next card but with nextMenu
                // false, so a successful finish closes this screen through onClose instead of
                // opening the next menu.
                onUpdatePhotoDialog(false);
            }
        });

        // Right button click → create canvas
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            // Creating an order runs a chain of checks, and only the first failure shows a
            // warning. A customer already completed on the route blocks creation unless the config
            // allows canvas on completed customers. After that, deactivated products block it, and
            // then an earlier order on this date still waiting for approval blocks it. A canvas is
            // created only when all three pass.
            @Override
            public void onClick(View v) {
                // Cek apakah customer sudah di-complete
                if (new FRuteDAOImpl(getContext()).complete(App.getfCustmstModel().getCUSTNO()) &&
                        !new MobileConfigDAOImpl(getContext()).isCanvasComplete()) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .cancelable(false)
                            .content(getTranslation(R.string.already_completecustomer))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            })
                            .show();
                    // Returning here keeps the product and approval checks below from also running
                    // and stacking a second dialog.
                    return;
                }

                // Cek produk non-aktif
                if (new FMasterDAOImpl(getContext()).isDeactive()) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .cancelable(false)
                            .content(getTranslation(R.string.message_unloaded_product))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            })
                            .show();
                } else if (new FJualHDAOImpl(getContext()).existNeedApprovalByTransDate(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .cancelable(false)
                            .content(getTranslation(R.string.message_needapprovalpreftrans))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            })
                            .show();
                } else {
                    // Buat canvas baru
                    if (new MobileConfigDAOImpl(getContext()).isNooCanvas() && new FPostalCodeTrxDAOImpl(getContext()).exist()) {
                        // With the new-outlet canvas config on and postal-code rows present,
                        // creation also needs location coverage. The device coordinate is turned
                        // into a postal code, and the canvas is created only if that code is in
                        // the table; otherwise a not-covered warning shows. With either condition
                        // false, the else branch creates the canvas without any location check.
                        App.getCoordinate(new OnGetCoordinateListener() {
                            @Override
                            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                                if (new FPostalCodeTrxDAOImpl(getContext()).exists(CoordinateHelper.getPostalCode(getContext(), coordinate.getLatitude(), coordinate.getLongitude()))) {
                                    // The progress dialog is shown before createCanvas starts and
                                    // is dismissed by the callback passed in, so it stays up until
                                    // CanvasHelper calls back.
                                    ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                                    CanvasHelper.createCanvas(getContext(), () -> progressDialog.dismiss());
                                } else {
                                    new MaterialDialog.Builder(getContext())
                                            .title(getTranslation(R.string.warning))
                                            .cancelable(false)
                                            .content(getTranslation(R.string.message_thiscustnotcoverage))
                                            .positiveText(getTranslation(R.string.ok))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                                }
                                            })
                                            .show();
                                }
                            }
                        });
                    } else {
                        ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                        CanvasHelper.createCanvas(getContext(), () -> progressDialog.dismiss());
                    }

                }
            }
        });

        // Photo visibility on canvas
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            // The extra photo icon is shown only when the menu's PHOTO_VISIBLE is exactly Y; any
            // other value, including empty, hides it.
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        // Additional icon click → take photo
        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The photo icon switches between two flows: if the file already exists it opens
                // the viewer with deletion allowed, otherwise it opens the camera to create the
                // file. In both flows the visit attachment record for this menu follows the file
                // on disk.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intentCamera = new Intent();
                    intentCamera.putExtra("path", App.getImageFolder());
                    intentCamera.putExtra("fileName", photoNameMenu);
                    intentCamera.putExtra("canDelete", true);
                    intentCamera.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intentCamera, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            // The viewer may have deleted the photo, so this existence check after
                            // an OK result decides whether the visit attachment record is deleted
                            // too; a kept photo leaves the record untouched.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M4", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                } else {
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intentCamera = new Intent(getContext(), CameraActivity.class);
                    intentCamera.putExtra("file", file);
                    startActivityForResult(intentCamera, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            // The attachment record is created only on an OK camera result; a
                            // cancelled capture creates no record.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M4", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent intent) {

                        }
                    });
                }
            }
        });

        // RecyclerView config
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(canvasListAdapter);
        // Pages the list on scroll. onFillLayout loads the first 10 rows, and reaching the last
        // row of a list with at least 10 entries appends a null marker, waits 2000 ms, removes the
        // marker and appends up to 30 more rows read from the current size onward. Example: with
        // 10 rows the marker at index 10 makes 11; after the delay the marker goes, rows are read
        // from offset 10, and 25 returned rows are announced as inserted at 10 with count 25,
        // giving 35.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // isLoading blocks a second trigger during the 2000 ms wait; without it every
                // scroll event at the bottom would add another marker.
                if (!isLoading) {
                    // A list shorter than 10 never pages, so a first page that came back short is
                    // treated as the whole list.
                    if (canvasListObjects.size() >= 10) {
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == canvasListObjects.size() - 1) {
                            //bottom of list!
                            canvasListObjects.add(null);
                            canvasListAdapter.notifyItemInserted(canvasListObjects.size() - 1);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // If onFillLayout rebuilt the list during the delay, for
                                    // example from onResume, the last entry is no longer the null
                                    // marker. The runnable then only clears isLoading instead of
                                    // removing a real row or reading from a wrong offset.
                                    if (canvasListObjects.isEmpty() || canvasListObjects.get(canvasListObjects.size() - 1) != null) {
                                        isLoading = false;
                                        return;
                                    }
                                    canvasListObjects.remove(canvasListObjects.size() - 1);
                                    int itemScrollSize = canvasListObjects.size();
                                    canvasListAdapter.notifyItemRemoved(itemScrollSize);
                                    int scrollPosition = canvasListObjects.size();
                                    // The offset is the size after the marker was removed, so the
                                    // read continues exactly where the loaded rows end.
                                    canvasListObjects.addAll(fJualHDAOImpl.readCanvasList(App.getfCustmstModel().getCUSTNO(),
                                            App.getfParamModel().getTRANSDATE(), canvasListObjects.size(), 30));
                                    canvasListAdapter.notifyItemRangeInserted(scrollPosition, canvasListObjects.size() - scrollPosition);
                                    isLoading = false;
                                }
                            }, 2000);
                            // Set after scheduling; the runnable runs later on the main thread, so
                            // it always finds this true value before it resets it.
                            isLoading = true;
                        }
                    }
                }
            }
        });

        // Adapter item click → show bottom sheet
        canvasListAdapter.setOnItemClickListener(new OnItemClickListener<CanvasListObject>() {
            @Override
            public void onItemClick(View view, CanvasListObject item, int position) {
                // Consignment rows (FLAG_CONS Y) open the action sheet only when SUBTOTALR is 0,
                // and every non-consignment row opens it. Example: a consignment row with subtotal
                // 0 opens the delete-only sheet, while one with subtotal 500 ignores the tap.
                if (!item.getFLAG_CONS().contentEquals("Y") || item.getSUBTOTALR() == 0) {
                    showBottomSheetDialog(item);
                }
            }
        });

        // Back button click → previous menu
        cardBack.setOnClickListener(new View.OnClickListener() {
            // The guard uses the timestamp and last button name shared in App across menu screens.
            // A tap is dropped only if it comes within 2000 ms of the last recorded tap and the
            // last button was not back. Example: next and then back 1 s later drops the back,
            // while back and then back 1 s later goes through.
            @Override
            public void onClick(View v) {
                // Mencegah double tap
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L &&
                        !App.getMenuButton().contentEquals("back")) {
                    return;
                } else {
                    App.setmLastClickTime(SystemClock.elapsedRealtime());
                    App.setMenuButton("back");
                }

                // Moves to the previous menu with a reverse transition and finishes, skipping the
                // photo prompt and the onFinish checks that the next card runs.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        // Next button click → next menu / update photo
        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mencegah double tap
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L &&
                        !App.getMenuButton().contentEquals("next")) {
                    return;
                } else {
                    App.setmLastClickTime(SystemClock.elapsedRealtime());
                    App.setMenuButton("next");
                }

                // canNext stops a second tap from starting another photo dialog while one flow is
                // running. It is set false here and set true again only where the screen stays
                // open: in onFinish when an order is incomplete, and when the camera opened by the
                // mandatory-photo warning is cancelled.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // Hide back button jika activity pertama dalam menu
        if (getClass() == MenuHelper.onFirstMenu()) {
            // On the first menu there is no previous screen, so the back card is hidden; the
            // birthday popup is shown here when the configured value is 0 or more.
            cardBack.setVisibility(View.GONE);

            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // Jika datang dari transaksi, sembunyikan navigation & tampilkan left button
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            // When opened from a transaction, the screen hides the back and next bar and shows the
            // left icon instead, which finishes with nextMenu false and so closes rather than
            // advancing. onFinish also checks this extra in its mandatory branch.
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        new MenuHelper().onSetDuration(getBaseActivity());
    }

    /**
     * Reloads the first page from the database: the list is cleared and refilled with up to 10
     * rows from offset 0. It runs from onCreate, onResume, after payment and after deletion, and
     * each run drops any pages that scrolling had added.
     */
    @Override
    public void onFillLayout() {
        // Set subtitle app bar
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());

        // Load data order pelanggan
        canvasListObjects.clear();
        int itemScrollSize = canvasListObjects.size();
        canvasListObjects.addAll(fJualHDAOImpl.readCanvasList(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE(), itemScrollSize, 10));
        // The range insert and the second setAdapter both refresh the RecyclerView; setAdapter
        // also rebinds every row from the refilled list.
        canvasListAdapter.notifyItemRangeInserted(0, canvasListObjects.size());
        recyclerView.setAdapter(canvasListAdapter);


        // Cek order tersedia, tampilkan layout kosong jika tidak ada
        if (!fJualHDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
            // Emptiness comes from a separate exist query on the headers, not from the size of the
            // loaded page.
            linearEmptyOrder.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            linearEmptyOrder.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Method untuk menampilkan dialog update foto sebelum berpindah ke menu lain.
     *
     * @param nextMenu true jika ingin lanjut ke menu berikutnya, false untuk menutup activity.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu){
        // Decides whether to ask for this menu's photo before finishing. A dialog appears only
        // when PHOTO_VISIBLE is Y and the file is missing; otherwise both else branches go
        // straight to onFinish with the same nextMenu.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                // Yes opens the camera. An OK result records the attachment and finishes. A cancel
                // asks again through a recursive call when the photo is mandatory, or finishes
                // without it when it is not. No either finishes at once for an optional photo or
                // shows a required-photo warning whose only button opens the camera again.
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_wanttakephoto))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                final File file = new File(App.getImageFolder() + photoNameMenu);
                                Intent intentCamera = new Intent(getContext(), CameraActivity.class);
                                intentCamera.putExtra("file", file);
                                startActivityForResult(intentCamera, new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent intent) {
                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M4", fMenuModel.getKET());
                                        onFinish(nextMenu);
                                    }

                                    @Override
                                    public void onResultCancel(Intent intent) {
                                        if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                            onUpdatePhotoDialog(nextMenu);
                                        } else {
                                            onFinish(nextMenu);
                                        }
                                    }
                                });
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // A mandatory photo cannot be declined: the warning has no
                                // negative button, and cancelling the camera it opens leaves the
                                // user on this screen with nothing recorded.
                                if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                    new MaterialDialog.Builder(getContext())
                                            .cancelable(false)
                                            .title(getTranslation(R.string.warning))
                                            .content(getTranslation(R.string.message_picturerequired))
                                            .positiveText(getTranslation(R.string.yes))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    final File file = new File(App.getImageFolder() + photoNameMenu);
                                                    Intent intentCamera = new Intent(getContext(), CameraActivity.class);
                                                    intentCamera.putExtra("file", file);
                                                    startActivityForResult(intentCamera, new OnActivityResult() {
                                                        @Override
                                                        public void onResultOk(Intent intent) {
                                                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M4", fMenuModel.getKET());
                                                            onFinish(nextMenu);
                                                        }

                                                        @Override
                                                        public void onResultCancel(Intent intent) {
                                                            // Without this reset the next card would stay
                                                            // unresponsive, since canNext was set false when the
                                                            // flow began.
                                                            canNext = true;
                                                        }
                                                    });
                                                }
                                            })
                                            .show();
                                } else {
                                    onFinish(nextMenu);
                                }
                            }
                        })
                        .show();
            } else {
                onFinish(nextMenu);
            }
        } else {
            onFinish(nextMenu);
        }
    }
    /**
     * Method untuk menyelesaikan proses canvas dan berpindah ke menu berikutnya atau tutup activity.
     *
     * @param nextMenu true jika ingin lanjut ke menu berikutnya, false untuk menutup activity.
     */
    public void onFinish(boolean nextMenu) {
        // Three outcomes, checked in order. An incomplete order for this customer and date shows a
        // warning, re-enables next and stays on the screen. If the menu is mandatory and there is
        // neither an order nor a not-buy card for the customer, a warning shows whose OK still
        // leaves. Otherwise nextMenu true opens the next menu and finishes, and false closes
        // through onClose. Example: a mandatory menu with no orders but with a not-buy card takes
        // the last case.
        if (fJualHDAOImpl.existOrderNotComplete(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
            canNext = true;
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_completethisorder))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .show();
        } else if (MenuHelper.isMandatory("M4")) {
            if (!fJualHDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE()) &&
                    !new FCustcardDAOImpl(getContext()).existNotBuy(App.getfCustmstModel().getCUSTNO())) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_canvasismandatory))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // This OK ignores nextMenu: it opens the next menu unless the
                                // screen came from a transaction, then finishes in both cases.
                                if (!getIntent().getBooleanExtra("fromTransaction", false)) {
                                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                                }
                                finish();
                            }
                        })
                        .show();
            } else {
                if (nextMenu) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            }
        } else {
            if (nextMenu) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }
    }

    /**
     * Method untuk melakukan pause pada menu dengan mencegah double-click.
     *
     * @param view view yang di-klik
     */
    public void onPause(View view) {
        // Mencegah double-click via SystemClock
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L)
            return;
        // This overload takes a View, unlike the lifecycle onPause, and uses the activity's own
        // mLastClickTime rather than the App-wide one, so a pause tap is dropped when another
        // pause tap came within 2000 ms on this screen.
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Method untuk menampilkan BottomSheetDialog berdasarkan status canvas
     *
     * @param item objek CanvasListObject berisi data invoice
     */
    private void showBottomSheetDialog(final CanvasListObject item) {
        // The header is read fresh by order number and replaces the empty model created first, so
        // the approval status and order number used below come from the database rather than from
        // the list row.
        FJualHModel fJualHModel = new FJualHModel();
        fJualHModel = fJualHDAOImpl.read(item.getORDERNO());

        // Collapses the sheet embedded in the layout if it is expanded; the actions themselves
        // appear in a new dialog built below.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        // Inflate layout BottomSheet
        View sheetView = getLayoutInflater().inflate(R.layout.new_sheet_canvas, null);

        SkyTextView txtViewItem = sheetView.findViewById(R.id.txtView);
        SkyTextView txtEditItem = sheetView.findViewById(R.id.txtEdit);
        SkyTextView txtReceiveItem = sheetView.findViewById(R.id.txtReceive);
        SkyTextView txtDeleteItem = sheetView.findViewById(R.id.txtDelete);
        SkyTextView txtPrintItem = sheetView.findViewById(R.id.txtPrint);
        SkyTextView txtSharePdfItem = sheetView.findViewById(R.id.txtSharePdf);
        SkyTextView txtCancelItem = sheetView.findViewById(R.id.txtCancel);

        txtViewItem.setText(getTranslation(R.string.view));
        txtEditItem.setText(getTranslation(R.string.edit));
        txtReceiveItem.setText(getTranslation(R.string.receive));
        txtDeleteItem.setText(getTranslation(R.string.delete));
        txtPrintItem.setText(getTranslation(R.string.print));
        txtSharePdfItem.setText(getTranslation(R.string.share_pdf));
        txtCancelItem.setText(getTranslation(R.string.cancel));

        /**
         * Menampilkan menu bottomsheet berdasarkan status kirim order (KIRIM "K"/"P" atau visit sedang/sudah dikirim)
         * dan flag konsinyasi
         */
        if ((item.getKIRIM().contentEquals("K")|| item.getKIRIM().contentEquals("P") || new RptVisitAnDDAOImpl(getContext()).isSending(item.getORDERNO()) || new RptVisitAnDDAOImpl(getContext()).isSend(item.getORDERNO())) && !item.getFLAG_CONS().contentEquals("Y") ) {
            // Order sudah/sedang dikirim → view, delete hanya jika subtotal = 0
            sheetView.findViewById(R.id.linearView).setVisibility(View.VISIBLE);


            // Branch for non-consignment orders that are sent or being sent, by KIRIM K or P or by
            // the visit detail flags. View is offered, edit is hidden, and delete appears only
            // when SUBTOTALR is 0.
            sheetView.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.setCanvasview("view");
                    App.setfCustcardModel(fCustcardDAOImpl.read(item.getORDERNO()));
                    App.setfJualHModel(fJualHDAOImpl.read(item.getORDERNO()));
                    startActivity(new Intent(getContext(), CanvasCheckoutActivity.class));
                    bottomSheetDialog.dismiss();
                }
            });

            if (item.getSUBTOTALR() == 0) {
                sheetView.findViewById(R.id.linearDelete).setVisibility(View.VISIBLE);
                sheetView.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When restore mode and the server check are both on, delete first asks
                        // the server whether the order was already sent; otherwise it goes
                        // straight to the confirmation dialog.
                        if (isRestored && isUsingGetCanvas) {
                            onGetCanvasStatus(item, "delete");
                        } else {
                            onDeleteOrder(item);
                        }
                    }
                });
            } else {
                sheetView.findViewById(R.id.linearDelete).setVisibility(View.GONE);
            }
            sheetView.findViewById(R.id.linearEdit).setVisibility(View.GONE);

        }else {
            // Order belum dikirim atau order konsinyasi
            sheetView.findViewById(R.id.linearView).setVisibility(View.GONE);

            // Unsent or consignment orders: STATUS_APPR Y shows view only, R hides edit and
            // delete, and any other value allows edit and delete. The print, share and receive
            // visibility set in this branch is replaced by the blocks after it.
            if (fJualHModel.getSTATUS_APPR().contentEquals("Y")) {
                // Approved → view only
                sheetView.findViewById(R.id.linearView).setVisibility(View.VISIBLE);
                sheetView.findViewById(R.id.linearPrint).setVisibility(View.VISIBLE);
                sheetView.findViewById(R.id.linearSharePdf).setVisibility(View.VISIBLE);
                sheetView.findViewById(R.id.linearEdit).setVisibility(View.GONE);
                sheetView.findViewById(R.id.linearDelete).setVisibility(View.GONE);
            } else if (fJualHModel.getSTATUS_APPR().contentEquals("R")) {
                // Rejected → hide edit/delete
                sheetView.findViewById(R.id.linearEdit).setVisibility(View.GONE);
                sheetView.findViewById(R.id.linearDelete).setVisibility(View.GONE);
            } else {
                // Normal → edit & delete enabled
                sheetView.findViewById(R.id.linearEdit).setVisibility(View.VISIBLE);
                sheetView.findViewById(R.id.linearDelete).setVisibility(View.VISIBLE);
            }

            // Edit click
            sheetView.findViewById(R.id.linearEdit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit follows the same server-check rule as delete.
                    if (isRestored && isUsingGetCanvas) {
                        onGetCanvasStatus(item, "edit");
                    } else {
                        onEditOrder(item);
                    }
                }
            });

            // View click
            sheetView.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.setCanvasview("view");
                    App.setfCustcardModel(fCustcardDAOImpl.read(item.getORDERNO()));
                    App.setfJualHModel(fJualHDAOImpl.read(item.getORDERNO()));
                    startActivity(new Intent(getContext(), CanvasCheckoutActivity.class));
                    bottomSheetDialog.dismiss();
                }
            });

            // Delete click
            sheetView.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRestored && isUsingGetCanvas) {
                        onGetCanvasStatus(item, "delete");
                    } else {
                        onDeleteOrder(item);
                    }
                }
            });

            // Jika subtotal = 0 → hanya tampilkan delete
            if (item.getSUBTOTALR() == 0) {
                // A zero SUBTOTALR reduces this branch to delete only, but the later print, share
                // and receive blocks still set those three rows from their own conditions.
                sheetView.findViewById(R.id.linearView).setVisibility(View.GONE);
                sheetView.findViewById(R.id.linearEdit).setVisibility(View.GONE);
                sheetView.findViewById(R.id.linearReceive).setVisibility(View.GONE);
                sheetView.findViewById(R.id.linearPrint).setVisibility(View.GONE);
                sheetView.findViewById(R.id.linearSharePdf).setVisibility(View.GONE);
                sheetView.findViewById(R.id.linearDelete).setVisibility(View.VISIBLE);
            }


        }



        // Configurator setiap bottom sheet item
        // Share PDF
        if (new MobileConfigDAOImpl(getContext()).isCanvasSharePDF() && new FPiutangDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO(), fJualHModel.getORDERNO())) {
            // These three blocks run after both branches and overwrite whatever the branches set
            // for share, print and receive. Share and print each need their config flag on and a
            // receivable row for this customer and order number, and receive needs STATUS_APPR to
            // be exactly A.
            sheetView.findViewById(R.id.linearSharePdf).setVisibility(View.VISIBLE);
        } else {
            sheetView.findViewById(R.id.linearSharePdf).setVisibility(View.GONE);
        }

        // Print
        if (new MobileConfigDAOImpl(getContext()).isPrintCanvas() && new FPiutangDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO(), fJualHModel.getORDERNO())) {
            sheetView.findViewById(R.id.linearPrint).setVisibility(View.VISIBLE);
        } else {
            sheetView.findViewById(R.id.linearPrint).setVisibility(View.GONE);
        }

        // Receive / Tagih
        if (fJualHModel.getSTATUS_APPR().contentEquals("A")) {
            sheetView.findViewById(R.id.linearReceive).setVisibility(View.VISIBLE);
        } else {
            sheetView.findViewById(R.id.linearReceive).setVisibility(View.GONE);
        }

        // Receive click
        sheetView.findViewById(R.id.linearReceive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receive loads the header into App and creates the invoice, then chooses by the
                // payment term. SDAY above 0 asks whether to pay now: yes opens payment, and no
                // goes straight to printing. SDAY 0 or less opens payment with no question.
                // Example: a term with SDAY 14 asks, one with SDAY 0 does not.
                App.setfJualHModel(fJualHDAOImpl.read(item.getORDERNO()));

                // Buat invoice
                CanvasHelper.onCreateInvoice(getContext(), App.getfJualHModel());

                if (new FTopDAOImpl(getContext()).read(App.getfJualHModel().getCTERM()).getSDAY() > 0) {
                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.canvas_confirmation_pay))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The payment screen works on the receivable loaded here by
                                    // the header's INVNO, placed in App before the screen opens.
                                    App.setfPiutangModel(new FPiutangDAOImpl(getContext()).read(App.getfJualHModel().getINVNO()));

                                    startActivityForResult(new Intent(getContext(), PaymentCheckoutActivity.class), new OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent intent) {
                                            // After a paid result the receipt prints only when a
                                            // printer type is configured, and the list is
                                            // refreshed in both cases so the row shows the new
                                            // state.
                                            if (new MobileConfigDAOImpl(getContext()).getPrinterType().contentEquals("")) {
                                                new MaterialDialog.Builder(getContext())
                                                        .title(getTranslation(R.string.warning))
                                                        .content(getTranslation(R.string.message_setprintertype))
                                                        .positiveText(getTranslation(R.string.ok))
                                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                            @Override
                                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            }
                                                        })
                                                        .show();
                                            } else {
                                                App.setfJualHModel(fJualHDAOImpl.read(item.getORDERNO()));
                                                new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.CANVAS);
                                            }
                                            onFillLayout();
                                        }

                                        @Override
                                        public void onResultCancel(Intent intent) {
                                            // Hapus data pembayaran yang sudah dibuat
                                            new FArDAOImpl(getContext()).delete(App.getfJualHModel().getORDERNO());
                                            // A cancelled payment removes the AR, cheque, giro,
                                            // transfer and other payment rows keyed by the order
                                            // number; the receivable and invoice set up before
                                            // payment are not touched here.
                                            new FArCheqDAOImpl(getContext()).deleteByInvno(App.getfJualHModel().getORDERNO());
                                            new FArGiroDAOImpl(getContext()).deleteByInvno(App.getfJualHModel().getORDERNO());
                                            new FArTransDAOImpl(getContext()).deleteByInvno(App.getfJualHModel().getORDERNO());
                                            new FArOthersDAOImpl(getContext()).delete(App.getfJualHModel().getORDERNO());
                                        }
                                    });
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Choosing not to pay now goes to printing, which needs a
                                    // printer type and an existing receivable for the order; when
                                    // either is missing, a warning shows instead.
                                    if (new MobileConfigDAOImpl(getContext()).getPrinterType().contentEquals("")) {
                                        new MaterialDialog.Builder(getContext())
                                                .title(getTranslation(R.string.warning))
                                                .content(getTranslation(R.string.message_setprintertype))
                                                .positiveText(getTranslation(R.string.ok))
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    }
                                                })
                                                .show();
                                    } else if (!new FPiutangDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO(), item.getORDERNO())) {
                                        new MaterialDialog.Builder(getContext())
                                                .title(getTranslation(R.string.warning))
                                                .content(getTranslation(R.string.message_completethistransaction))
                                                .positiveText(getTranslation(R.string.ok))
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                    }
                                                })
                                                .show();
                                    } else {
                                        App.setfJualHModel(fJualHDAOImpl.read(item.getORDERNO()));
                                        new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.CANVAS);
                                        onFillLayout();
                                    }
                                }
                            })
                            .show();
                } else {
                    startActivityForResult(new Intent(getContext(), PaymentCheckoutActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent intent) {
                            if (new MobileConfigDAOImpl(getContext()).getPrinterType().contentEquals("")) {
                                new MaterialDialog.Builder(getContext())
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_setprintertype))
                                        .positiveText(getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            }
                                        })
                                        .show();
                            } else {
                                App.setfJualHModel(fJualHDAOImpl.read(item.getORDERNO()));
                                new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.CANVAS);
                            }
                            onFillLayout();
                        }

                        @Override
                        public void onResultCancel(Intent intent) {
                            // hapus semua data pembayaran
                            new FArDAOImpl(getContext()).delete(App.getfJualHModel().getORDERNO());
                            new FArCheqDAOImpl(getContext()).deleteByInvno(App.getfJualHModel().getORDERNO());
                            new FArGiroDAOImpl(getContext()).deleteByInvno(App.getfJualHModel().getORDERNO());
                            new FArTransDAOImpl(getContext()).deleteByInvno(App.getfJualHModel().getORDERNO());
                            new FArOthersDAOImpl(getContext()).delete(App.getfJualHModel().getORDERNO());
                        }
                    });
                }
                // The sheet closes right after the payment screen or the confirmation is started;
                // the result callbacks use item and App, not this dialog.
                bottomSheetDialog.dismiss();
            }
        });

        // Print
        sheetView.findViewById(R.id.linearPrint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Print applies the same two checks in the same order, printer type first and then
                // the receivable for this order, and only then loads the header into App for
                // ConnectionPrinter.
                if (new MobileConfigDAOImpl(getContext()).getPrinterType().contentEquals("")) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_setprintertype))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            })
                            .show();
                } else if (!new FPiutangDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO(), item.getORDERNO())) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_completethistransaction))
                            .positiveText(getTranslation(R.string.confirmation))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                } else {
                    App.setfJualHModel(fJualHDAOImpl.read(item.getORDERNO()));
                    new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.CANVAS);
                }
                bottomSheetDialog.dismiss();
            }
        });

        // Share PDF
        sheetView.findViewById(R.id.linearSharePdf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.setfJualHModel(fJualHDAOImpl.read(item.getORDERNO()));

                // Example: DISTID D1, SLSNO S7, TRANSDATE aa-bb-cc and order X1 give
                // CANVAS_D1_S7_aabbcc_X1.pdf. The header is loaded into App first because both the
                // name and the PDF are built from it.
                String fileName = "CANVAS_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "").trim() + "_" + App.getfJualHModel().getORDERNO() + ".pdf";

                final File file = new File(App.getPdfFolder() + fileName);

                // An older file of the same name is removed first, so each share regenerates the
                // PDF from current data.
                if (file.exists()) file.delete();

                if (new CanvasPdf().generatePDF(getContext(), fileName)) {
                    // The share intent gets a content URI from the FileProvider authority and the
                    // application/pdf type; it is sent only when generatePDF returns true.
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

        // Cancel button
        sheetView.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        // Buka BottomSheetDialog
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        // The dialog is built after all listeners are set, but the click handlers read the
        // bottomSheetDialog field only when tapped, by which time it holds this dialog. On dismiss
        // the field is cleared to null, so each tap on a row builds a new instance.
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                bottomSheetDialog = null;
            }
        });
    }

    /**
         * Method untuk menghapus order dari daftar canvas dan memperbarui semua data terkait,
         * termasuk stok, histori transaksi, dan aktivitas kunjungan pelanggan.
         *
         * @param item objek CanvasListObject berisi data invoice yang akan dihapus
         */
        private void onDeleteOrder(final CanvasListObject item) {
            // Asks for confirmation and on yes undoes the order across every related table; no
            // dismisses the action sheet as well.
            new MaterialDialog.Builder(getContext())
                    // Judul dialog konfirmasi
                    .title(getTranslation(R.string.confirmation))
                    // Konten dialog dengan nomor order
                    .content(getTranslation(R.string.canvas_confirmation_delete, item.getORDERNO()))
                    // Tombol positif ("Ya")
                    .positiveText(getTranslation(R.string.yes))
                    // Tombol negatif ("Tidak")
                    .negativeText(getTranslation(R.string.no))
                    // Jika user menekan tombol positif
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        // Each stage runs only if the previous delete reported success: the card
                        // first, then the detail rows. Details are read before their delete
                        // because both the detail history and the stock return need them, and the
                        // header history is likewise written before the header row is removed.
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Hapus order dari tabel customer card
                            if (fCustcardDAOImpl.delete(item.getORDERNO())) {
                                // Ambil detail order dari FJualD1
                                ArrayList<FJualD1Model> getFJualD1 = fJualD1DAOImpl.readAll(item.getORDERNO());
                                // Buat histori FJualD1
                                new CanvasHelper.OnCreateFjualD1Hist(getContext(), getFJualD1).execute();

                                // Hapus order dari tabel FJualD1
                                if (fJualD1DAOImpl.delete(item.getORDERNO())) {
                                    // Hapus data RptProdSeasonR jika fitur PLU aktif
                                    if (new MobileConfigDAOImpl(getContext()).isFlagPlu()) {
                                        // Season report rows for the order are removed only when
                                        // the PLU flag is on in the mobile config.
                                        new RptProdSeasonRDAOImpl(getContext()).delete(item.getORDERNO());
                                    }

                                    // Kembalikan stok untuk setiap item
                                    for (FJualD1Model fJualD1 : getFJualD1) {
                                        // Stock goes back per detail row. Consignment rows add to
                                        // the customer's consignment stock with the quantity cast
                                        // to int, which drops any fraction (2.5 becomes 2), while
                                        // other rows add the full quantity to master stock.
                                        if (fJualD1.getFLAG_CONS().contentEquals("Y")) {
                                            // Update stok konsinyasi
                                            new FStockKonsinyasiDAOImpl(getContext())
                                                    .updateAddStock(
                                                            App.getfCustmstModel().getCUSTNO(),
                                                            fJualD1.getPCODE(),
                                                            (int) fJualD1.getQTY()
                                                    );
                                        } else {
                                            // Update stok master
                                            new FMasterDAOImpl(getContext())
                                                    .updateAddStock(
                                                            fJualD1.getPCODE(),
                                                            fJualD1.getQTY()
                                                    );
                                        }
                                    }

                                    // Buat histori FJualH
                                    new CanvasHelper.OnCreateFjualHHist(getContext(), fJualHDAOImpl.read(item.getORDERNO())).execute();
                                    // Hapus order dari tabel FJualH
                                    fJualHDAOImpl.delete(item.getORDERNO());

                                    // Handle konsinyasi
                                    if (item.getFLAG_CONS().contentEquals("Y")) {
                                        // Consignment orders also get their consignment history
                                        // written, and the latest consignment stock transaction
                                        // for this order is removed.
                                        ConsignmentHelper.createConsHistByOrderno(getContext(), item.getORDERNO());
                                        new FStockKonsinyasiTrxDAOImpl(getContext()).deleteLast(item.getORDERNO());
                                    }

                                    // Hapus aktivitas visit terkait
                                    int idHeader = new RptVisitAnDDAOImpl(getContext()).readIdHeaderByDocno(item.getORDERNO());
                                    // The visit header id is read before its detail rows are
                                    // deleted, because the lookup is by this order number. The
                                    // header's order value, quantity and item totals are then
                                    // recomputed from the details that remain. Example: a visit
                                    // holding orders worth 300 and 200 keeps a value of 200 after
                                    // the first is deleted.
                                    new RptVisitAnDDAOImpl(getContext()).delete(item.getORDERNO());
                                    new RptVisitAnHDAOImpl(getContext())
                                            .updateOrderVal(idHeader, new RptVisitAnDDAOImpl(getContext()).readTotalOrderValue(idHeader));
                                    new RptVisitAnHDAOImpl(getContext())
                                            .updateOrderQty(idHeader, new RptVisitAnDDAOImpl(getContext()).readTotalOrderQty(idHeader));
                                    new RptVisitAnHDAOImpl(getContext())
                                            .updateTotalItem(idHeader, new RptVisitAnDDAOImpl(getContext()).readTotalOrderItem(idHeader));

                                    // Update status aktivitas visit terakhir
                                    RptVisitAnHModel fRptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                    // The customer's latest visit header is read and passed to
                                    // updateFlagActivity after its totals change.
                                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(fRptVisitAnHModel);

                                    // Hapus data pembayaran terkait order
                                    new FPiutangDAOImpl(getContext()).delete(item.getORDERNO());
                                    // Receivable, payment and FBO rows are cleared by the same
                                    // order number.
                                    new FArDAOImpl(getContext()).delete(item.getORDERNO());
                                    new FArCheqDAOImpl(getContext()).deleteByInvno(item.getORDERNO());
                                    new FArGiroDAOImpl(getContext()).deleteByInvno(item.getORDERNO());
                                    new FArTransDAOImpl(getContext()).deleteByInvno(item.getORDERNO());
                                    new FArOthersDAOImpl(getContext()).delete(item.getORDERNO());
                                    new FBODAOImpl(getContext()).delete(item.getORDERNO());

                                    // Refresh tampilan dan tutup bottom sheet
                                    onFillLayout();
                                    // The list reloads from the first page and the action sheet
                                    // closes only after every step has run; if either earlier
                                    // delete fails, neither happens and the sheet stays open.
                                    bottomSheetDialog.dismiss();
                                }
                            }
                        }
                    })
                    // Jika user menekan tombol negatif
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Declining also closes the action sheet, so the user returns straight
                            // to the list.
                            bottomSheetDialog.dismiss();
                        }
                    })
                    .show();
        }

    /**
         * Method untuk membuka order canvas ke mode edit.
         * Menghapus data pembayaran dan diskon terkait order sebelum membuka checkout.
         *
         * @param item objek CanvasListObject berisi data order/invoice
         */
        private void onEditOrder(final CanvasListObject item) {
            // Set tampilan canvas menjadi mode edit
            App.setCanvasview("edit");

            // Set data customer card dari database
            App.setfCustcardModel(fCustcardDAOImpl.read(item.getORDERNO()));

            // Set data header order dari database
            App.setfJualHModel(fJualHDAOImpl.read(item.getORDERNO()));

            // Hapus data piutang terkait order
            new FPiutangDAOImpl(getContext()).delete(item.getORDERNO());
            // Hapus data FAr terkait order
            new FArDAOImpl(getContext()).delete(item.getORDERNO());
            // Hapus data FArCheq terkait order
            new FArCheqDAOImpl(getContext()).deleteByInvno(item.getORDERNO());
            // Hapus data FArGiro terkait order
            new FArGiroDAOImpl(getContext()).deleteByInvno(item.getORDERNO());
            // Hapus data FArTrans terkait order
            new FArTransDAOImpl(getContext()).deleteByInvno(item.getORDERNO());
            // Hapus data FArOthers terkait order
            new FArOthersDAOImpl(getContext()).delete(item.getORDERNO());

            // Hapus data diskon terkait order
            new SfaFJualDiscHDAOImpl(getContext()).delete(item.getORDERNO());
            // Before checkout opens in edit mode, the receivable and every payment and discount
            // row for the order are deleted; the card and header are loaded into App first, while
            // they are still present. Checkout therefore starts with none of those rows stored,
            // and nothing here puts them back if the edit is abandoned.
            new SfaFJualDiscDDAOImpl(getContext()).delete(item.getORDERNO());
            new SfaFJualDiscBDAOImpl(getContext()).delete(item.getORDERNO());

            // Mulai aktivitas checkout untuk edit order
            startActivity(new Intent(getContext(), CanvasCheckoutActivity.class));

            // Tutup bottom sheet dialog
            bottomSheetDialog.dismiss();
        }


    /**
     * Method untuk mengecek status order canvas dari server.
     *
     * @param item objek CanvasListObject berisi data order
     * @param type tipe operasi ("edit" atau "delete")
     */
    private void onGetCanvasStatus(final CanvasListObject item, final String type) {
        // Cek koneksi internet
        if (ConnectionHelper.isConnected(getContext())) {
            // Log mulai POST ke service GetCanvasStatus
            LogHelper.i("GetCanvasStatus" + "-" + "onStart", "Start service GetCanvasStatus");

            // Buat ProgressDialog untuk loading
            final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));

            // Buat JSON object untuk request
            GetCanvasStatusJson json = new GetCanvasStatusJson();
            // Runs only with a network connection, otherwise a toast shows. The request carries
            // order number, salesman, distributor, customer and transaction date as JSON, posted
            // raw to the getCanvasStatus path under the WEBADD base address, and a progress dialog
            // stays up until a callback or an exception dismisses it.
            json.setORDERNO(item.getORDERNO());
            json.setSLSNO(App.getfParamModel().getSLSNO());
            json.setDISTID(App.getfParamModel().getDISTID());
            json.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            json.setORDERDATE(App.getfParamModel().getTRANSDATE());

            // Convert object ke JSON string
            String body = new Gson().toJson(json);
            LogHelper.i("GetCanvasStatus" + "-" + "json", body);
            LogHelper.i("GetCanvasStatus" + "-" + "onPost", "Post service GetCanvasStatus");

            try {
                // Buat HttpHelper untuk request server
                HttpHelper httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/getCanvasStatus");
                httpHelper.setTimeout(30);
                httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
                httpHelper.setHttpRawBody(body);

                // Mulai koneksi ke server
                httpHelper.connect(new OnCallbackListener() {

                    @Override
                    public void onFailure(String message) {
                        // Log error
                        LogHelper.i("GetCanvasStatus" + "-" + "onFailure", message);
                        progressDialog.dismiss();

                        // The failure dialog is posted through the handler and runOnUiThread so it
                        // is built on the main thread, whatever thread delivers the callback.
                        handler.post(() -> runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new MaterialDialog.Builder(getContext())
                                        .title(getTranslation(R.string.information))
                                        .content(getTranslation(R.string.message_failedtogetedata))
                                        .positiveText(getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            }
                                        })
                                        .show();
                            }
                        }));
                    }

                    @Override
                    public void onResponse(int statusCode, String response) {
                        // Log response server
                        LogHelper.i("GetCanvasStatus" + "-" + "onFailure", response);
                        // The progress dialog closes before the body is parsed, so it is gone
                        // whichever branch follows.
                        progressDialog.dismiss();

                        handler.post(() -> runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ResponseJson responseJson;
                                try {
                                    // A body that Gson cannot parse falls back to a new
                                    // ResponseJson, so getCODE below reads that default object
                                    // instead of throwing.
                                    responseJson = new Gson().fromJson(response, ResponseJson.class);
                                } catch (Exception e) {
                                    responseJson = new ResponseJson();
                                }

                                // CODE 0 lets the action proceed: a type of exactly edit opens the
                                // editor, and any other type goes to the delete confirmation. Any
                                // other code shows a message that the canvas was already sent and
                                // changes nothing.
                                if (responseJson.getCODE() == 0) {
                                    if (type.contentEquals("edit")) {
                                        // Jika tipe edit, buka order untuk diedit
                                        onEditOrder(item);
                                    } else {
                                        // Selain itu, hapus order
                                        onDeleteOrder(item);
                                    }
                                } else {
                                    // Jika canvas sudah dikirim ke server, tampilkan pesan
                                    new MaterialDialog.Builder(getContext())
                                            .title(getTranslation(R.string.information))
                                            .content(getTranslation(R.string.message_canvashassent))
                                            .positiveText(getTranslation(R.string.ok))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                }
                                            })
                                            .show();
                                }
                            }
                        }));
                    }
                });
            } catch (Exception e) {
                // An exception while setting up or starting the request only dismisses the
                // progress dialog and logs it; no message is shown.
                progressDialog.dismiss();
                LogHelper.e("GetCanvasStatus" + "-" + "error2", e.toString());
            }
        } else {
            // Jika tidak ada koneksi internet
            SkyToast.warning(getContext(), getTranslation(R.string.message_nointernet)).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to this screen, such as from checkout or payment, reloads the first page so
        // that added, edited or deleted orders appear.
        onFillLayout();
    }

    @Override
    public void onClose() {
        // Finishes with the same slide-left/slide-right animation the back card uses for its
        // reverse transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the hardware back, call and camera keys do nothing
        // here and leaving goes through the back card, the next card or the left icon. Any other
        // key returns false without calling super.
        if (keyCode == event.KEYCODE_HOME) {
            return true;
        }
        if (keyCode == event.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == event.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == event.KEYCODE_CAMERA) {
            return true;
        }
        return false;
    }
}
