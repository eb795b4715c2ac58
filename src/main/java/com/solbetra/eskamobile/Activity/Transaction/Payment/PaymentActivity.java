/*
 * Shows the current customer's outstanding invoices in a paged list and lets the user act on them:
 * pay, exchange, give a reason, print, share a PDF, or record a payment first and then allocate
 * it. onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that order.
 * onFillLayout runs again on every resume and after most child screens return OK, and each time it
 * reloads the first page of 30 rows. Child screens get the chosen invoice or invoice list through
 * static setters on App, and the allocation screen gets its values through intent extras. Leaving
 * forward or closing goes through onUpdatePhotoDialog, which may demand a photo for menu "M5", and
 * then onFinish, which writes the customer's collection flag and then either warns or moves on.
 */
package com.solbetra.eskamobile.Activity.Transaction.Payment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.solbetra.eskamobile.Activity.Transaction.Reason.ReasonNotExchangeInvoiceActivity;
import com.solbetra.eskamobile.Activity.Transaction.Reason.ReasonNotPayActivity;
import com.solbetra.eskamobile.Adapter.PaymentAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.CollectionDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Dialog.PaymentCashDialog;
import com.solbetra.eskamobile.Enum.PaymentTypeEnum;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FArCndnModel;
import com.solbetra.eskamobile.Model.FCheqModel;
import com.solbetra.eskamobile.Model.FGiroModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.FTransModel;
import com.solbetra.eskamobile.PDF.PaymentPdf;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PaymentActivity extends BaseActivity {
    private CardView cardBack;
    private CardView cardNext;
    private ImageView imgCancelSelected;
    private LinearLayout linearEmpty;
    private LinearLayout linearNavigation;
    private RecyclerView recyclerView;
    private RelativeLayout relativeStatusSelected;
    private SkyAppBar skyAppBar;
    private SkyTextView txtAction;
    private SkyTextView txtBack;
    private SkyTextView txtEmpty;
    private SkyTextView txtEmptyMsg;
    private SkyTextView txtNext;
    private SkyTextView txtStatusSelected;
    /**
     * Holds whichever bottom sheet was shown last. Each show method overwrites it, and every row
     * handler dismisses through this field when clicked, so a handler closes the sheet that is
     * open at that moment.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Backing list handed to the adapter. onFillLayout and the load-more callback clear or extend
     * this same instance rather than assigning a new list, so the adapter keeps showing it.
     */
    private ArrayList<FPiutangModel> fPiutangModels;
    /**
     * The adapter's selection list as passed in by the last tap in selection mode. It is handed to
     * the multi-invoice exchange screen through App.
     */
    private ArrayList<FPiutangModel> fPiutangSelectedModels;
    /**
     * The page most recently read from the DAO. It is reassigned on each read and then appended to
     * fPiutangModels.
     */
    private ArrayList<FPiutangModel> fPiutangSourceModels;
    private FPiutangDAOImpl fPiutangDAOImpl;
    private PaymentAdapter paymentAdapter;
    private Dialog dialog;
    private FRuteDAOImpl fRuteDAOImpl;
    /**
     * File name of the photo for menu "M5". Whether this file exists in App.getImageFolder()
     * decides whether the app-bar icon opens the viewer or the camera, and whether the exit prompt
     * asks for a photo.
     */
    private String photoNameMenu;
    private FMenuModel fMenuModel;
    /**
     * Timestamp for the two-second guard in onPause(View) only. The Back and Next cards use the
     * shared value on App instead.
     */
    private long mLastClickTime;
    /**
     * Full path of the cash photo. It is passed to PaymentCashDialog together with the bare name
     * below.
     */
    private String pathPhotoCash;
    private String photoCash;
    /**
     * Set to false before the Next photo flow starts, so a second tap cannot start it again while
     * it is pending. onWarningDialog, onPaymentDialog and a cancelled mandatory retake reset it,
     * so Next works again once the user is kept on this screen.
     */
    private boolean canNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_payment);
        // Order matters here. onInstance builds the adapter, the DAOs and fMenuModel that
        // onComponentController reads, and onComponent must find the views before the controller
        // wires them.
        this.onInstance();
        this.onComponent();
        this.onComponentController();
        this.onFillLayout();
    }

    @Override
    public void onInstance() {
        this.canNext = true;
        this.mLastClickTime = 0L;
        this.fPiutangModels = new ArrayList<>();
        this.fPiutangSourceModels = new ArrayList<>();
        this.fPiutangSelectedModels = new ArrayList<>();
        this.fPiutangDAOImpl = new FPiutangDAOImpl(this.getContext());
        this.fRuteDAOImpl = new FRuteDAOImpl(this.getContext());
        // The adapter is built on fPiutangModels itself. Later clear and addAll calls on that list
        // are what it shows after notifyDataChanged.
        this.paymentAdapter = new PaymentAdapter(this.getBaseActivity(), this.fPiutangModels);
        // Cash photo name: DISTID, SLSNO, customer number and TRANSDATE joined by dashes, followed
        // by "_CASH.jpg". Slashes are removed from the customer number and dashes from the date,
        // so customer number "A/12" becomes "A12". A slash left in would act as a directory
        // separator once the name is appended to the folder path.
        this.photoCash = App.getfParamModel().getDISTID()
                + "-"
                + App.getfParamModel().getSLSNO()
                + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "_CASH.jpg";
        this.pathPhotoCash = App.getImageFolder() + this.photoCash;
        // Menu record "M5". Its PHOTO_VISIBLE, PHOTO_MANDATORY and KET values drive the photo
        // icon, the exit prompt and the visit records created or deleted along with the photo.
        this.fMenuModel = new FMenuDAOImpl(this.getContext()).read("M5");
        // Built the same way as the cash photo name but ends in "-M5.jpg" instead of "_CASH.jpg",
        // so the two names always differ for one customer and date.
        this.photoNameMenu = App.getfParamModel().getDISTID()
                + "-"
                + App.getfParamModel().getSLSNO()
                + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "-"
                + "M5"
                + ".jpg";
    }

    @Override
    public void onComponent() {
        this.cardBack = this.findViewById(R.id.cardBack);
        this.cardNext = this.findViewById(R.id.cardNext);
        this.imgCancelSelected = this.findViewById(R.id.imgCancelSelected);
        this.linearEmpty = this.findViewById(R.id.linearEmpty);
        this.linearNavigation = this.findViewById(R.id.linearNavigation);
        this.recyclerView = this.findViewById(R.id.recyclerView);
        this.relativeStatusSelected = this.findViewById(R.id.relativeStatusSelected);
        this.skyAppBar = this.findViewById(R.id.skyAppBar);
        this.txtAction = this.findViewById(R.id.txtAction);
        this.txtStatusSelected = this.findViewById(R.id.txtStatusSelected);
        this.txtEmpty = this.findViewById(R.id.txtEmpty);
        this.txtEmptyMsg = this.findViewById(R.id.txtEmptyMsg);
        this.txtBack = this.findViewById(R.id.txtBack);
        this.txtNext = this.findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {
        this.skyAppBar.setTitle(this.getTranslation(R.string.payment));
        // The subtitle shows the customer number and name separated by a dash.
        this.skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        this.txtEmpty.setText(this.getTranslation(R.string.empty_invoice));
        this.txtEmptyMsg.setText(this.getTranslation(R.string.message_invoiceoutstanding));
        this.txtBack.setText(this.getTranslation(R.string.back));
        this.txtNext.setText(this.getTranslation(R.string.next));
        // The left icon leaves through the photo check with nextMenu false, so onFinish ends in
        // onClose instead of opening the next menu. The icon is made visible only when the screen
        // was opened with fromTransaction.
        this.skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentActivity.this.onUpdatePhotoDialog(false);
            }
        });
        // The right icon opens the add-payment and history sheet. onFillLayout shows it only when
        // invoices exist and isPaymentFirst is on.
        this.skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPaymentFirstMenuDialog();
            }
        });
        // The additional icon is the "M5" photo shortcut. It is visible only when that menu's
        // PHOTO_VISIBLE is "Y".
        if (this.fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            this.skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            this.skyAppBar.setVisibliltyAdditionalIcon(false);
        }
        this.skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the photo already exists, the viewer opens with deletion allowed. Otherwise
                // the camera is started with a File for the same path.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultCancel(Intent data) {
                        }

                        @Override
                        public void onResultOk(Intent data) {
                            // After the viewer returns OK the file is checked again. Only if it is
                            // now missing is the "M5" visit record for this photo removed.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M5", fMenuModel.getKET());
                            }
                        }
                    });
                } else {
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // A captured photo is registered as a visit record under "M5" with the
                            // menu's KET.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M5", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                }
            }
        });
        this.recyclerView.setHasFixedSize(true);
        // Plain vertical list. Rows change only through notifyDataChanged on the adapter.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        this.recyclerView.setAdapter(this.paymentAdapter);
        this.paymentAdapter.setOnItemClickListener(new OnItemClickListener<ArrayList<FPiutangModel>>() {
            @Override
            public void onItemClick(View view, ArrayList<FPiutangModel> viewModel, int pos) {
                // Gate on row taps. When the route's ST_VISIT is "S" or collection is view-only, a
                // tap is handled only if isEditCollection is on and view-only is off. So in
                // view-only mode taps do nothing at all, and with status "S" alone they depend on
                // isEditCollection. Any other status goes straight to onInvoiceSelected.
                if (fRuteDAOImpl.read(App.getfCustmstModel().getCUSTNO()).getST_VISIT().contentEquals("S") ||
                        new MobileConfigDAOImpl(getContext()).isCollViewOnly()) {
                    if (new MobileConfigDAOImpl(getContext()).isEditCollection() &&
                            !new MobileConfigDAOImpl(getContext()).isCollViewOnly()) {
                        onInvoiceSelected(viewModel, pos);
                    }
                } else {
                    onInvoiceSelected(viewModel, pos);
                }
            }
        });
        this.paymentAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting to the RecyclerView runs the read later on the main thread's queue,
                // outside the adapter's own callback, and then notifies the adapter of the new
                // rows.
                PaymentActivity.this.recyclerView.post(new Runnable() {
                    public void run() {
                        // The current row count is the start for the next page of 30. After one
                        // full page start is 30, and after two it is 60.
                        int start = PaymentActivity.this.fPiutangModels.size();
                        fPiutangSourceModels = PaymentActivity.this.fPiutangDAOImpl
                                .readARVerificationListByCustno(App.getfCustmstModel().getCUSTNO(), start, 30);
                        // An empty page switches off further load-more calls until onFillLayout
                        // switches them on again.
                        if (PaymentActivity.this.fPiutangSourceModels.size() > 0) {
                            PaymentActivity.this.fPiutangModels.addAll(PaymentActivity.this.fPiutangSourceModels);
                            PaymentActivity.this.paymentAdapter.notifyDataChanged();
                        } else {
                            PaymentActivity.this.paymentAdapter.setMoreDataAvailable(false);
                        }

                    }
                });
            }
        });
        this.imgCancelSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves selection mode and hides the count banner that onInvoiceSelected
                // shows.
                PaymentActivity.this.paymentAdapter.setSelected(false);
                PaymentActivity.this.relativeStatusSelected.setVisibility(View.GONE);
            }
        });
        this.txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action text opens the sheet that acts on all selected invoices at once.
                PaymentActivity.this.showBottomSheetDialog();
            }
        });
        this.cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce shared with other screens through App. Within 2000 ms of the last
                // recorded tap, the click is dropped unless that tap was also "back". Example:
                // Next at 10000 ms, then Back at 11000 ms, gives a gap of 1000 with button "next",
                // so Back is ignored; two Back taps in that window both pass.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L) {
                    if (!App.getMenuButton().contentEquals("back"))
                        return;
                }
                // Record this tap before leaving, so the guard on the next screen sees it.
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");
                // Opens the previous menu with the reverse animation, then finishes this one.
                startActivityWithReverseTransition(new Intent(PaymentActivity.this.getContext(), MenuHelper.onPrevMenu()));
                PaymentActivity.this.finish();
            }
        });
        this.cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as Back, keyed on "next".
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L) {
                    if (!App.getMenuButton().contentEquals("next"))
                        return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");
                // If FJualHDAOImpl has a record with transaction type and payment type both "C",
                // the user is only warned and stays here. Otherwise the photo check and onFinish
                // decide, and canNext blocks a second start while that flow is pending.
                if (new FJualHDAOImpl(getContext()).existTranstypeAndPaytype("C", "C")) {
                    onPaymentDialog();
                } else {
                    if (canNext) {
                        PaymentActivity.this.canNext = false;
                        PaymentActivity.this.onUpdatePhotoDialog(true);
                    }
                }
            }
        });
        // On the first menu Back is hidden. The birthday popup is offered there when getHbdCust is
        // zero or more.
        if (this.getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            if (new MobileConfigDAOImpl(this.getContext()).getHbdCust() >= 0)
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
        }
        // When opened with fromTransaction, the bottom navigation is hidden and the app-bar left
        // icon becomes the way out.
        if (this.getIntent().getBooleanExtra("fromTransaction", false)) {
            this.linearNavigation.setVisibility(View.GONE);
            this.skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            this.skyAppBar.setVisibliltyLeftIcon(false);
        }
        new MenuHelper().onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        // Resets to page one: load-more is allowed again, old rows are dropped, and the read uses
        // start 0 and page size 30. This runs on resume and after most child screens return, so
        // pages loaded earlier by scrolling are discarded.
        this.paymentAdapter.setMoreDataAvailable(true);
        fPiutangModels.clear();
        fPiutangSourceModels = this.fPiutangDAOImpl.readARVerificationListByCustno(App.getfCustmstModel().getCUSTNO(),
                0, 30);
        fPiutangModels.addAll(fPiutangSourceModels);
        this.paymentAdapter.notifyDataChanged();
        // An empty first page shows the empty message and hides the right icon. When rows exist,
        // that icon shows only if isPaymentFirst is on.
        if (this.fPiutangModels.isEmpty()) {
            this.linearEmpty.setVisibility(View.VISIBLE);
            this.skyAppBar.setVisibliltyRightIcon(false);
        } else {
            this.linearEmpty.setVisibility(View.GONE);
            if (new MobileConfigDAOImpl(this).isPaymentFirst()) {
                this.skyAppBar.setVisibliltyRightIcon(true);
            } else {
                this.skyAppBar.setVisibliltyRightIcon(false);
            }
        }
    }

    /**
     * Routes a row tap. In selection mode viewModel is the adapter's current selection, and its
     * size sets the banner text, for example "1 invoice selected." or "3 invoices selected.".
     * Outside selection mode the option sheet opens for the row at position in fPiutangModels.
     */
    private void onInvoiceSelected(ArrayList<FPiutangModel> viewModel, int position) {
        if (paymentAdapter.isSelect()) {
            this.fPiutangSelectedModels = viewModel;
            this.relativeStatusSelected.setVisibility(View.VISIBLE);
            int count = this.fPiutangSelectedModels.size();
            // Deselecting the last invoice ends selection mode instead of showing a count of zero.
            if (count == 0) {
                this.paymentAdapter.setSelected(false);
                this.relativeStatusSelected.setVisibility(View.GONE);
            } else if (count == 1) {
                this.txtStatusSelected.setText(count + " invoice selected.");
            } else {
                this.txtStatusSelected.setText(count + " invoices selected.");
            }
        } else {
            showOptionBottomSheetDialog(this.fPiutangModels.get(position), position);
        }
    }

    /**
     * Photo gate before leaving. If "M5" shows a photo and the file is missing, the user is asked
     * to take one. The path then ends in onFinish(nextMenu), or asks again, or stays here with
     * canNext reset (refusing a mandatory photo, then cancelling the camera). When no photo is
     * needed or the file already exists, it goes straight to onFinish.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu) {
        if (this.fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                // Not cancelable, so the user must answer yes or no.
                new MaterialDialog.Builder(this.getContext())
                        .cancelable(false)
                        .title(this.getTranslation(R.string.confirmation))
                        .content(this.getTranslation(R.string.message_wanttakephoto))
                        .positiveText(this.getTranslation(R.string.yes))
                        .negativeText(this.getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                File file = new File(App.getImageFolder() + photoNameMenu);
                                Intent intent = new Intent(PaymentActivity.this.getContext(), CameraActivity.class);
                                intent.putExtra("file", file);
                                PaymentActivity.this.startActivityForResult(intent, new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        // Record the new photo as a visit record, then continue to
                                        // onFinish.
                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M5",
                                                fMenuModel.getKET());
                                        onFinish(nextMenu);
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {
                                        // Cancelling the camera when the photo is mandatory
                                        // re-enters this method and asks again. Otherwise the
                                        // photo is skipped.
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
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Refusing a mandatory photo shows a warning whose only button
                                // opens the camera.
                                if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                    new MaterialDialog.Builder(getContext())
                                            .cancelable(false)
                                            .title(getTranslation(R.string.warning))
                                            .content(getTranslation(R.string.message_picturerequired))
                                            .positiveText(getTranslation(R.string.yes))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                                    File file = new File(App.getImageFolder() + photoNameMenu);
                                                    Intent intent = new Intent(PaymentActivity.this.getContext(), CameraActivity.class);
                                                    intent.putExtra("file", file);
                                                    PaymentActivity.this.startActivityForResult(intent, new OnActivityResult() {
                                                        @Override
                                                        public void onResultOk(Intent data) {
                                                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M5",
                                                                    fMenuModel.getKET());
                                                            onFinish(nextMenu);
                                                        }

                                                        @Override
                                                        public void onResultCancel(Intent data) {
                                                            // Cancelling here ends the flow without onFinish, so
                                                            // Next is re-enabled for another try.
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
     * Decides whether the user may leave. payMore is getCollPayMore, or 0 when that value is
     * negative; for example -1 becomes 0 and 500 stays 500. It is passed to
     * readDocumentResidualAmount. Every branch first sets the customer's COLLECTION flag: "Y" when
     * FArDAOImpl has a record for the customer, "N" otherwise. Then either onWarningDialog keeps
     * the user here, or the next menu opens (nextMenu true), or the screen closes.
     */
    private void onFinish(boolean nextMenu) {
        int payMore;
        if (new MobileConfigDAOImpl(getContext()).getCollPayMore() >= 0) {
            payMore = new MobileConfigDAOImpl(getContext()).getCollPayMore();
        } else {
            payMore = 0;
        }
        // When "M5" is mandatory: warn if isExistVerifyNotTransaction is true and collection is
        // not view-only. Otherwise still warn whenever residual documents remain, and this check
        // does not look at view-only.
        if (MenuHelper.isMandatory("M5")) {
            if (new FPiutangDAOImpl(getContext()).isExistVerifyNotTransaction(App.getfCustmstModel().getCUSTNO()) &&
                    !new MobileConfigDAOImpl(getContext()).isCollViewOnly()) {
                if (new FArDAOImpl(getContext()).isExistByCustno(App.getfCustmstModel().getCUSTNO())) {
                    new FFlagInputDAOImpl(getContext()).updateCOLLECTION(App.getfCustmstModel().getCUSTNO(), "Y");
                } else {
                    new FFlagInputDAOImpl(getContext()).updateCOLLECTION(App.getfCustmstModel().getCUSTNO(), "N");
                }
                onWarningDialog();
            } else {
                if (new FArDAOImpl(getContext()).isExistByCustno(App.getfCustmstModel().getCUSTNO())) {
                    new FFlagInputDAOImpl(getContext()).updateCOLLECTION(App.getfCustmstModel().getCUSTNO(), "Y");
                } else {
                    new FFlagInputDAOImpl(getContext()).updateCOLLECTION(App.getfCustmstModel().getCUSTNO(), "N");
                }
                // Any residual document for the customer at this payMore keeps the user here.
                if (new CollectionDAOImpl(getContext()).readDocumentResidualAmount(App.getfCustmstModel().getCUSTNO(), payMore).size() > 0) {
                    onWarningDialog();
                } else {
                    if (nextMenu) {
                        // Open the next menu and finish, so this screen is not returned to with
                        // Back.
                        startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                        finish();
                    } else {
                        onClose();
                    }
                }
            }
        } else {
            // When "M5" is not mandatory, warn only if residual documents remain and collection is
            // not view-only. In view-only mode this branch always lets the user through.
            if (new CollectionDAOImpl(getContext()).readDocumentResidualAmount(App.getfCustmstModel().getCUSTNO(), payMore).size() > 0 &&
                    !new MobileConfigDAOImpl(getContext()).isCollViewOnly()) {
                if (new FArDAOImpl(getContext()).isExistByCustno(App.getfCustmstModel().getCUSTNO())) {
                    new FFlagInputDAOImpl(getContext()).updateCOLLECTION(App.getfCustmstModel().getCUSTNO(), "Y");
                } else {
                    new FFlagInputDAOImpl(getContext()).updateCOLLECTION(App.getfCustmstModel().getCUSTNO(), "N");
                }
                onWarningDialog();
            } else {
                if (new FArDAOImpl(getContext()).isExistByCustno(App.getfCustmstModel().getCUSTNO())) {
                    new FFlagInputDAOImpl(getContext()).updateCOLLECTION(App.getfCustmstModel().getCUSTNO(), "Y");
                } else {
                    new FFlagInputDAOImpl(getContext()).updateCOLLECTION(App.getfCustmstModel().getCUSTNO(), "N");
                }
                if (nextMenu) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            }
        }
    }

    /**
     * Keeps the user on this screen and re-enables Next. The OK handler does nothing further.
     */
    private void onWarningDialog() {
        this.canNext = true;
        new MaterialDialog.Builder(this.getContext())
                .title(this.getTranslation(R.string.warning))
                .content(this.getTranslation(R.string.message_mandatorypayment))
                .positiveText(this.getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Warning on the Next path when the "C"/"C" record exists. It also re-enables Next.
     */
    private void onPaymentDialog() {
        this.canNext = true;
        new MaterialDialog.Builder(this.getContext())
                .title(this.getTranslation(R.string.warning))
                .content(this.getTranslation(R.string.message_mandatorypaymentcash))
                .positiveText(this.getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Takes a View, so it is an overload and not the lifecycle onPause. It ignores taps within
     * 2000 ms of the last accepted one, then hands off to VisitHelper.onValidatePause.
     */
    public void onPause(View v) {
        if (SystemClock.elapsedRealtime() - this.mLastClickTime < 2000L) {
            return;
        }
        this.mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(this.getBaseActivity());
    }

    /**
     * Sheet for the selection banner, offering exchange for all selected invoices, or cancel.
     */
    private void showBottomSheetDialog() {
        @SuppressLint("InflateParams") View view = this.getLayoutInflater().inflate(R.layout.new_sheet_payment, null);
        final LinearLayout linearExchangeInvoice = view.findViewById(R.id.linearExchangeInvoice);
        final LinearLayout linearCancel = view.findViewById(R.id.linearCancel);
        SkyTextView txtExchangeInvoice = view.findViewById(R.id.txtExchangeInvoice);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);
        txtExchangeInvoice.setText(this.getTranslation(R.string.exchange_invoice));
        txtCancel.setText(this.getTranslation(R.string.cancel));
        linearExchangeInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The exchange screen reads its invoices from App, so the selection is stored
                // before the screen starts. An OK result reloads page one.
                App.setfPiutangModels(PaymentActivity.this.fPiutangSelectedModels);
                PaymentActivity.this.startActivityWithTransitionForResult(new Intent(PaymentActivity.this.getContext(), PaymentMultiExchangeInvoiceActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        PaymentActivity.this.onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
                // Dismissed right after the child screen is started.
                PaymentActivity.this.bottomSheetDialog.dismiss();
            }
        });
        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentActivity.this.bottomSheetDialog.dismiss();
            }
        });
        // The sheet is created after its row handlers are wired. Those handlers read
        // bottomSheetDialog only when clicked, and by then it holds this sheet.
        this.bottomSheetDialog = new BottomSheetDialog(this.getContext(), R.style.EskaStyle_SheetDialog);
        this.bottomSheetDialog.setContentView(view);
        this.bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        this.bottomSheetDialog.show();
    }

    @SuppressLint("InflateParams")
    private void showOptionBottomSheetDialog(final FPiutangModel fPiutangModel, final int position) {
        @SuppressLint("InflateParams") View view = this.getLayoutInflater().inflate(R.layout.new_sheet_paymentoption, null);
        final LinearLayout linearExchangeInvoice = view.findViewById(R.id.linearExchangeInvoice);
        final LinearLayout linearPay = view.findViewById(R.id.linearPay);
        LinearLayout linearReason = view.findViewById(R.id.linearReason);
        final LinearLayout linearCancel = view.findViewById(R.id.linearCancel);
        final LinearLayout linearPrint = view.findViewById(R.id.linearPrint);
        final LinearLayout linearSharePdf = view.findViewById(R.id.linearSharePdf);
        SkyTextView txtExchangeInvoice = view.findViewById(R.id.txtExchangeInvoice);
        SkyTextView txtPay = view.findViewById(R.id.txtPay);
        SkyTextView txtPrint = view.findViewById(R.id.txtPrint);
        SkyTextView txtReason = view.findViewById(R.id.txtReason);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);
        txtExchangeInvoice.setText(this.getTranslation(R.string.exchange_invoice));
        txtPay.setText(this.getTranslation(R.string.pay));
        txtPrint.setText(this.getTranslation(R.string.print));
        txtReason.setText(this.getTranslation(R.string.reason));
        txtCancel.setText(this.getTranslation(R.string.cancel));
        // Invoice type "TF" offers exchange. Any other type hides exchange, and also hides Reason
        // when FJualHDAOImpl finds an order with this invoice number.
        if (fPiutangModel.getINV_TYPE().contentEquals("TF")) {
            linearExchangeInvoice.setVisibility(View.VISIBLE);
            // With isExcInvCanPay on, Pay is shown unless FJualHDAOImpl reports a receive for this
            // invoice and customer.
            if (new MobileConfigDAOImpl(this.getContext()).isExcInvCanPay()) {
                if (new FJualHDAOImpl(this.getContext()).existReceive(fPiutangModel.getINVNO(),
                        fPiutangModel.getCUSTNO())) {
                    linearPay.setVisibility(View.GONE);
                } else {
                    linearPay.setVisibility(View.VISIBLE);
                }
            } else {
                linearPay.setVisibility(View.GONE);
            }
        } else {
            linearExchangeInvoice.setVisibility(View.GONE);
            if (new FJualHDAOImpl(this.getContext()).existByOrderno(fPiutangModel.getINVNO())) {
                linearReason.setVisibility(View.GONE);
            }
        }
        // Pay is shown only when isPaymentFirst is off and FJualHDAOImpl reports no receive for
        // this invoice and customer.
        if (!new MobileConfigDAOImpl(this).isPaymentFirst() &&
                !new FJualHDAOImpl(this.getContext()).existReceive(fPiutangModel.getINVNO(),
                        fPiutangModel.getCUSTNO())) {
            linearPay.setVisibility(View.VISIBLE);
        } else {
            linearPay.setVisibility(View.GONE);
        }
        // Print needs isPrintCanvas on and a FJualHDAOImpl record for this customer and invoice.
        // Share PDF depends on isPaySharePDF alone.
        if (new MobileConfigDAOImpl(this.getContext()).isPrintCanvas() && new FJualHDAOImpl(this.getContext())
                .existByCustnoOrderno(App.getfCustmstModel().getCUSTNO(), fPiutangModel.getINVNO())) {
            view.findViewById(R.id.linearPrint).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.linearPrint).setVisibility(View.GONE);
        }
        if (new MobileConfigDAOImpl(this.getContext()).isPaySharePDF()) {
            view.findViewById(R.id.linearSharePdf).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.linearSharePdf).setVisibility(View.GONE);
        }
        linearExchangeInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-element list lets the same exchange screen serve both single and
                // multi-select use.
                ArrayList<FPiutangModel> fPiutangModels = new ArrayList<>();
                fPiutangModels.add(fPiutangModel);
                App.setfPiutangModels(fPiutangModels);
                PaymentActivity.this.startActivityWithTransitionForResult(new Intent(PaymentActivity.this.getContext(), PaymentMultiExchangeInvoiceActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        PaymentActivity.this.onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
                PaymentActivity.this.bottomSheetDialog.dismiss();
            }
        });
        linearPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PaymentCheckoutActivity is given the invoice through App. An OK result reloads
                // the list.
                App.setfPiutangModel(fPiutangModel);
                PaymentActivity.this.startActivityWithTransitionForResult(new Intent(PaymentActivity.this.getContext(), PaymentCheckoutActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        PaymentActivity.this.onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
                PaymentActivity.this.bottomSheetDialog.dismiss();
            }
        });
        linearReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.setfPiutangModel(fPiutangModel);
                // Type "TF" goes to the not-exchanged reason screen, and other types to the
                // not-paid reason screen. Only the latter refreshes on OK, and it only redraws the
                // current rows without rereading them.
                if (fPiutangModel.getINV_TYPE().contentEquals("TF")) {
                    PaymentActivity.this.startActivityForResult(new Intent(PaymentActivity.this.getContext(), ReasonNotExchangeInvoiceActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                } else {
                    PaymentActivity.this.startActivityForResult(new Intent(PaymentActivity.this.getContext(), ReasonNotPayActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            PaymentActivity.this.paymentAdapter.notifyDataChanged();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                }
                PaymentActivity.this.bottomSheetDialog.dismiss();
            }
        });
        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentActivity.this.bottomSheetDialog.dismiss();
            }
        });
        linearPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty printer type the user is told to set one, and nothing is printed.
                if (new MobileConfigDAOImpl(PaymentActivity.this.getContext()).getPrinterType().contentEquals("")) {
                    new MaterialDialog.Builder(PaymentActivity.this.getContext())
                            .title(PaymentActivity.this.getTranslation(R.string.warning))
                            .content(PaymentActivity.this.getTranslation(R.string.message_setprintertype))
                            .positiveText(PaymentActivity.this.getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            })
                            .show();
                } else {
                    // The invoice's FJualHDAOImpl record is stored on App by invoice number before
                    // the printer connection starts with the CANVAS transaction type.
                    App.setfJualHModel(new FJualHDAOImpl(PaymentActivity.this.getContext()).read(fPiutangModel.getINVNO()));
                    new ConnectionPrinter().startConnect(PaymentActivity.this.getActivity(), PaymentActivity.this.getContext(), TransactionTypeEnum.CANVAS);
                }
            }
        });
        linearSharePdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored first, because the file name below reads the invoice number back from
                // App.
                App.setfPiutangModel(fPiutangModel);

                // Name: "PAYMENT_", DISTID, SLSNO, TRANSDATE without dashes, and the invoice
                // number, joined by underscores and ending in ".pdf".
                String fileName = "PAYMENT_" + App.getfParamModel().getDISTID() + "_"
                        + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "").trim()
                        + "_" + App.getfPiutangModel().getINVNO() + ".pdf";
                final File file = new File(App.getPdfFolder() + fileName);
                // An existing file at this path is deleted before generatePDF runs.
                if (file.exists()) {
                    file.delete();
                }
                boolean b = new PaymentPdf().generatePDF(getContext(), fileName);
                // Only on success is the file turned into a content URI through the app's
                // FileProvider authority and offered to other apps with ACTION_SEND as
                // application/pdf. In both cases the sheet is then dismissed.
                if (b) {
                    Uri uri = FileProvider.getUriForFile(getContext(), "com.solbetra.eskamobile.provider", file);

                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_STREAM, uri);
                    i.setType("application/pdf");
                    PaymentActivity.this.startActivity(i);
                }
                PaymentActivity.this.bottomSheetDialog.dismiss();
            }
        });
        // Same sheet setup as the other sheets: the custom style, a translucent status bar flag,
        // and an empty dismiss listener.
        this.bottomSheetDialog = new BottomSheetDialog(this.getContext(), R.style.EskaStyle_SheetDialog);
        this.bottomSheetDialog.setContentView(view);
        this.bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        this.bottomSheetDialog.show();
    }

    /**
     * Sheet behind the app-bar right icon: record a payment before allocating it, view payment
     * history, or cancel.
     */
    private void showPaymentFirstMenuDialog() {
        @SuppressLint("InflateParams") View view = this.getLayoutInflater().inflate(R.layout.new_sheet_paymentfirstmenu,
                null);
        final LinearLayout linearAddPayment = view.findViewById(R.id.linearAddPayment);
        final LinearLayout linearPaymentHistory = view.findViewById(R.id.linearPaymentHistory);
        final LinearLayout linearCancel = view.findViewById(R.id.linearCancel);
        SkyTextView txtAddPayment = view.findViewById(R.id.txtAddPayment);
        SkyTextView txtPaymentHistory = view.findViewById(R.id.txtPaymentHistory);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);
        txtAddPayment.setText(this.getTranslation(R.string.add_payment));
        txtPaymentHistory.setText(this.getTranslation(R.string.payment_history));
        txtCancel.setText(this.getTranslation(R.string.cancel));
        linearAddPayment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Add payment does nothing, and leaves the sheet open, when the route's ST_VISIT
                // is "S" or collection is view-only.
                if (!fRuteDAOImpl.read(App.getfCustmstModel().getCUSTNO()).getST_VISIT().contentEquals("S") &&
                        !new MobileConfigDAOImpl(getContext()).isCollViewOnly()) {
                    // Dismiss before showing the next sheet, because showPaymentFirstDialog
                    // replaces bottomSheetDialog.
                    PaymentActivity.this.bottomSheetDialog.dismiss();
                    PaymentActivity.this.showPaymentFirstDialog();
                }
            }
        });
        linearPaymentHistory.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PaymentActivity.this.bottomSheetDialog.dismiss();
                // History returning OK reloads the list.
                PaymentActivity.this.startActivityForResult(new Intent(PaymentActivity.this.getContext(),
                        PaymentHistoryActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        PaymentActivity.this.onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
            }
        });
        linearCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PaymentActivity.this.bottomSheetDialog.dismiss();
            }
        });
        this.bottomSheetDialog = new BottomSheetDialog(this.getContext(), R.style.EskaStyle_SheetDialog);
        this.bottomSheetDialog.setContentView(view);
        this.bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        this.bottomSheetDialog.show();
    }

    /**
     * Chooses the payment kind. Cash goes through PaymentCashDialog. Cheque, giro, transfer and
     * CNDN each run two screens in order: an add screen that returns its record as the
     * Serializable "data" extra, then PaymentAllocationActivity with that record's amount as
     * "nominal", its PaymentTypeEnum, and its number as "payno".
     */
    private void showPaymentFirstDialog() {
        @SuppressLint("InflateParams") View view = this.getLayoutInflater().inflate(R.layout.new_sheet_paymentfirst,
                null);
        final LinearLayout linearCash = view.findViewById(R.id.linearCash);
        final LinearLayout linearCheque = view.findViewById(R.id.linearCheque);
        final LinearLayout linearGiro = view.findViewById(R.id.linearGiro);
        final LinearLayout linearTransfer = view.findViewById(R.id.linearTransfer);
        final LinearLayout linearCndn = view.findViewById(R.id.linearCndn);
        final LinearLayout linearCancel = view.findViewById(R.id.linearCancel);
        SkyTextView txtCash = view.findViewById(R.id.txtCash);
        SkyTextView txtCheque = view.findViewById(R.id.txtCheque);
        SkyTextView txtGiro = view.findViewById(R.id.txtGiro);
        SkyTextView txtTransfer = view.findViewById(R.id.txtTransfer);
        SkyTextView txtCndn = view.findViewById(R.id.txtCndn);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);
        txtCash.setText(this.getTranslation(R.string.cash));
        txtCheque.setText(this.getTranslation(R.string.cheque));
        txtGiro.setText(this.getTranslation(R.string.giro));
        txtTransfer.setText(this.getTranslation(R.string.transfer));
        txtCndn.setText(this.getTranslation(R.string.cndn_caps));
        txtCancel.setText(this.getTranslation(R.string.cancel));
        linearCash.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PaymentActivity.this.bottomSheetDialog.dismiss();
                // If isExistByCustnoPaid is true for the customer, a warning is shown instead of
                // the cash dialog.
                if (new FArDAOImpl(PaymentActivity.this.getContext()).isExistByCustnoPaid(App.getfCustmstModel().getCUSTNO())) {
                    new MaterialDialog.Builder(PaymentActivity.this.getContext())
                            .title(PaymentActivity.this.getTranslation(R.string.warning))
                            .content(PaymentActivity.this.getTranslation(R.string.message_paymentalreadyexist))
                            .positiveText(PaymentActivity.this.getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            })
                            .show();
                } else {
                    // The cash dialog gets the cash photo path and name built in onInstance. The
                    // list is reloaded whether it ends OK or cancelled.
                    new PaymentCashDialog().onOpenCashDialog(PaymentActivity.this.getBaseActivity(),
                            pathPhotoCash, photoCash, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    onFillLayout();
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    onFillLayout();
                                }
                            });
                }
            }
        });
        linearCheque.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PaymentActivity.this.bottomSheetDialog.dismiss();
                PaymentActivity.this.startActivityForResult(new Intent(PaymentActivity.this.getContext(),
                        PaymentAddCheqActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // The cheque's NOMINAL and CEKNO feed the allocation step. Only an OK from
                        // that step reloads the list; cancelling either screen leaves it as is.
                        FCheqModel fCheqModel = (FCheqModel) data.getSerializableExtra("data");
                        Intent intent = new Intent(PaymentActivity.this.getContext(),
                                PaymentAllocationActivity.class);
                        intent.putExtra("nominal", fCheqModel.getNOMINAL());
                        intent.putExtra("PaymentTypeEnum", PaymentTypeEnum.CHEQUE);
                        intent.putExtra("payno", fCheqModel.getCEKNO());
                        PaymentActivity.this.startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onFillLayout();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                            }
                        });
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
            }
        });
        linearGiro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PaymentActivity.this.bottomSheetDialog.dismiss();
                PaymentActivity.this.startActivityForResult(new Intent(PaymentActivity.this.getContext(),
                        PaymentAddGiroActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Giro follows the cheque path and also takes its number from CEKNO.
                        FGiroModel fGiroModel = (FGiroModel) data.getSerializableExtra("data");
                        Intent intent = new Intent(PaymentActivity.this.getContext(),
                                PaymentAllocationActivity.class);
                        intent.putExtra("nominal", fGiroModel.getNOMINAL());
                        intent.putExtra("PaymentTypeEnum", PaymentTypeEnum.GIRO);
                        intent.putExtra("payno", fGiroModel.getCEKNO());
                        PaymentActivity.this.startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onFillLayout();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                            }
                        });
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
            }
        });
        linearTransfer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PaymentActivity.this.bottomSheetDialog.dismiss();
                PaymentActivity.this.startActivityForResult(new Intent(PaymentActivity.this.getContext(),
                        PaymentAddTransActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Transfer uses TRANSNO as the payment number.
                        FTransModel fTransModel = (FTransModel) data.getSerializableExtra("data");
                        Intent intent = new Intent(PaymentActivity.this.getContext(),
                                PaymentAllocationActivity.class);
                        intent.putExtra("nominal", fTransModel.getNOMINAL());
                        intent.putExtra("PaymentTypeEnum", PaymentTypeEnum.TRANSFER);
                        intent.putExtra("payno", fTransModel.getTRANSNO());
                        PaymentActivity.this.startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onFillLayout();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                            }
                        });
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
            }
        });
        linearCndn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                App.setCndnview("payment");
                PaymentActivity.this.bottomSheetDialog.dismiss();
                PaymentActivity.this.startActivityForResult(new Intent(PaymentActivity.this.getContext(),
                        PaymentAddCNDNActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // For CNDN the allocated amount is AR_OUT and the number is CNDNNO.
                        FArCndnModel fArCndnModel = (FArCndnModel) data.getSerializableExtra("data");
                        Intent intent = new Intent(PaymentActivity.this.getContext(),
                                PaymentAllocationActivity.class);
                        intent.putExtra("nominal", fArCndnModel.getAR_OUT());
                        intent.putExtra("PaymentTypeEnum", PaymentTypeEnum.CNDN);
                        intent.putExtra("payno", fArCndnModel.getCNDNNO());
                        PaymentActivity.this.startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                onFillLayout();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                            }
                        });
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
            }
        });
        linearCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PaymentActivity.this.bottomSheetDialog.dismiss();
            }
        });
        // Created last so the row handlers above dismiss this sheet through the field.
        this.bottomSheetDialog = new BottomSheetDialog(this.getContext(), R.style.EskaStyle_SheetDialog);
        this.bottomSheetDialog.setContentView(view);
        this.bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        this.bottomSheetDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs right after onCreate as well as on every return to the screen, so page one is read
        // again even when a child's result callback does no refresh.
        this.onFillLayout();
    }

    @Override
    public void onClose() {
        // finish comes first, then overridePendingTransition, so the slide-in-left and
        // slide-out-right animation applies to this exit.
        this.finish();
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes camera, call, back and home key presses, so the hardware Back
        // key does not leave this screen; leaving goes through the cards or the app-bar icons.
        if (keyCode == KeyEvent.KEYCODE_CAMERA)
            return true;
        else if (keyCode == KeyEvent.KEYCODE_CALL)
            return true;
        else if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        else if (keyCode == KeyEvent.KEYCODE_HOME)
            return true;
        // Any other key returns false.
        return false;
    }
}
