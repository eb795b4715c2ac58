/*
 * Lists a customer's gift-product documents for the current transaction date and lets the user
 * add, view, edit, delete or print them, with an optional menu photo before leaving the screen.
 * onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that order, so
 * the DAOs, the list and its adapter exist before views are found and wired, and the first page of
 * up to 30 headers is read last. The chosen header reaches GiftDetailActivity and the printer
 * through App's shared gift-header slot, and result callbacks read it back from there to update
 * the list. Leaving by the next card or the left app-bar icon goes through onUpdatePhotoDialog and
 * then onFinish, which records in the input-flag table whether any gift exists for the customer
 * that day.
 */
package com.solbetra.eskamobile.Activity.Transaction.Gift;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.GiftAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGiftProductHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FGiftProductHModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Inherits from BaseActivity the hooks overridden below, plus getContext, getTranslation and the
 * callback-style startActivityForResult variants used throughout.
 */
public class GiftActivity extends BaseActivity {

    private CardView cardBack, cardNext;
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private LinearLayout linearNavigation, linearEmpty;

    private FGiftProductHDAOImpl fGiftProductHDAOImpl;
    private FGiftProductDDAOImpl fGiftProductDDAOImpl;
    /**
     * Rows shown in the list, handed to GiftAdapter at construction; every change here is followed
     * by a notify call on the adapter, and adapter positions index into this list.
     */
    private ArrayList<FGiftProductHModel> fGiftProductHModels;
    /**
     * Holds only the most recent page returned by the load-more read; its rows are appended to
     * fGiftProductHModels and it is never shown directly.
     */
    private ArrayList<FGiftProductHModel> fProductSampleHSourceModels;
    private GiftAdapter giftAdapter;
    private FMenuModel fMenuModel;

    private BottomSheetDialog bottomSheetDialog;
    private View bottomSheet;
    /**
     * Behaviour of the layout's bottom_sheet view; it is only collapsed when a row is tapped while
     * expanded, and per-row actions use the separate bottomSheetDialog.
     */
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Listens for the incoming_docstatus action registered in onInstance and unregistered in
     * onDestroy, taking the document number from the docno extra.
     */
    private BroadcastReceiver onIncomingOrderStatus = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getIntExtra("id", 0);
            String docNo = intent.getStringExtra("docno");

            // Each row whose DOCNO equals the extra is replaced by a fresh read from the database,
            // so a document not yet loaded by paging is left alone until it is paged in.
            for (int i = 0; i < fGiftProductHModels.size(); i++) {
                if (fGiftProductHModels.get(i).getDOCNO().contentEquals(docNo)) {
                    FGiftProductHModel fGiftProductHModel = new FGiftProductHDAOImpl(getContext()).read(docNo);
                    fGiftProductHModels.set(i, fGiftProductHModel);
                    giftAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    private SkyTextView txtEmpty, txtEmptyMsg;

    /**
     * File name of the M17 menu photo inside App's image folder; built once in onInstance and
     * fixed for this activity's life.
     */
    private String photoNameMenu;

    /**
     * Lets one tap on the next card start the photo and finish flow; it is set false in that
     * handler and set back to true only when the mandatory-photo camera is cancelled.
     */
    private boolean canNext;

    /**
     * Debounce window in milliseconds used only by onPause(View); the back and next cards use
     * App's shared click time with a literal 2000 instead.
     */
    private static final long MIN_CLICK_INTERVAL = 2000;
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_gift);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Field setup must come first because onComponentController and onFillLayout use the
        // adapter, the DAOs and fMenuModel created here.
        canNext = true;
        mLastClickTime = 0;
        fGiftProductHDAOImpl = new FGiftProductHDAOImpl(getContext());
        fGiftProductDDAOImpl = new FGiftProductDDAOImpl(getContext());
        fGiftProductHModels = new ArrayList<>();
        fProductSampleHSourceModels = new ArrayList<>();
        // The adapter is built on the list object kept in the field, so later changes to
        // fGiftProductHModels are what it is notified about.
        giftAdapter = new GiftAdapter(getBaseActivity(), fGiftProductHModels);

        //region receiver doc status
        ContextCompat.registerReceiver(this, onIncomingOrderStatus, new IntentFilter("incoming_docstatus"), ContextCompat.RECEIVER_NOT_EXPORTED);
        //endregion

        FMenuDAOImpl fMenuDAOImpl = new FMenuDAOImpl(getContext());
        // Menu row M17 supplies PHOTO_VISIBLE, PHOTO_MANDATORY and KET, which every photo path
        // below reads.
        fMenuModel = fMenuDAOImpl.read("M17");
        // Slashes are stripped from the customer number and dashes from the transaction date; with
        // DISTID D1, SLSNO S2, CUSTNO A/01 and TRANSDATE X-Y-Z the name becomes
        // D1-S2-A01-XYZ-M17.jpg.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-M17.jpg";
    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        linearEmpty = findViewById(R.id.linearEmpty);
        linearNavigation = findViewById(R.id.linearNavigation);
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
        bottomSheet = findViewById(R.id.bottom_sheet);
        // Needs the bottom_sheet view found on the line above, so the two lines must stay in this
        // order.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.gift_product));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());

        txtEmpty.setText(getTranslation(R.string.empty_giftdoc));
        txtEmptyMsg.setText(getTranslation(R.string.message_requestgift));

        // This icon is shown only when opened with fromTransaction; it runs the photo prompt with
        // nextMenu false, which ends in onClose rather than the next menu.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdatePhotoDialog(false);
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdd();
            }
        });

        // The camera icon is shown only when PHOTO_VISIBLE is exactly "Y"; any other value hides
        // it.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the photo exists it opens in PhotoViewerActivity with deletion allowed, and
                // after an OK result the file is checked again so the M17 visit record is deleted
                // only when the file is gone. Otherwise the camera writes to the expected path and
                // an OK result creates the record.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName",photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M17", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    // Media Image
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M17", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        // The list is paged through the adapter's load-more callback below, 30 headers per read.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(giftAdapter);
        // The read offset is the number of rows already held, so with 30 rows loaded the next read
        // starts at 30 and asks for at most 30 more. An empty page switches load-more off until
        // onFillLayout switches it back on.
        giftAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the read and the list change to a later pass of the main thread
                // instead of running them inside the adapter's callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int start = fGiftProductHModels.size();
                        fProductSampleHSourceModels = fGiftProductHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE(), start, 30);
                        if (fProductSampleHSourceModels.isEmpty()) {
                            giftAdapter.setMoreDataAvailable(false);
                        } else {
                            fGiftProductHModels.addAll(fProductSampleHSourceModels);
                            giftAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });

        // The position given here is kept by the sheet's handlers and later used to replace or
        // remove this row.
        giftAdapter.setOnItemClickListener(new OnItemClickListener<FGiftProductHModel>() {
            @Override
            public void onItemClick(View view, FGiftProductHModel data, int position) {
                showBottomSheetDialog(data, position);
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce shared through App with the next card: a tap is dropped only when it
                // comes within 2000 ms of the last accepted tap and that tap was on the other
                // card. Next at 0 ms then back at 1500 ms is ignored, while back at 0 ms then back
                // at 1500 ms goes through.
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000 && !App.getMenuButton().contentEquals("back"))
                    return;
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Goes to the previous menu with a reverse transition; this path shows no photo
                // prompt and writes no gift flag.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000 && !App.getMenuButton().contentEquals("next"))
                    return;
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                // canNext stays false after this, so further next taps do nothing unless the
                // mandatory-photo camera is cancelled.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // When this activity is the first menu, the back card is hidden and the birthday pop-up
        // runs if getHbdCust() returns zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);

            MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
            if (mobileConfigDAOImpl.getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // When opened with fromTransaction the bottom navigation is hidden and the left app-bar
        // icon is shown, making it the exit since onKeyDown consumes the back key.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        new MenuHelper().onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        // Full reload from the first page: the list is cleared and load-more re-enabled so paging
        // restarts at offset 0; detail-screen callbacks call this to pick up database changes.
        fGiftProductHModels.clear();
        giftAdapter.setMoreDataAvailable(true);
        fGiftProductHModels.addAll(fGiftProductHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE(),0, 30));
        giftAdapter.notifyDataSetChanged();

        // The empty-state panel is decided by the first page alone.
        if (fGiftProductHModels.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a View, the shape of a click handler, so it overloads rather than overrides the
     * lifecycle onPause(). Taps within MIN_CLICK_INTERVAL of the last accepted one are ignored,
     * using this activity's own click time rather than App's.
     */
    public void onPause(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Replaces the row at position in place; the position comes from when the row's sheet was
     * opened.
     */
    private void onRefreshItem(int position, FGiftProductHModel fGiftProductHModel) {
        fGiftProductHModels.set(position, fGiftProductHModel);
        giftAdapter.notifyDataSetChanged();
    }

    /**
     * Builds and inserts a new header with FLAG "O" before the detail screen opens, so the
     * document is stored from the start. Region, entity, distributor and salesman fields come from
     * App's parameter model, customer fields from App's customer model, and the document number
     * from ParameterHelper for App's current route flag.
     */
    private void onAdd() {
        FGiftProductHModel fGiftProductHModel = new FGiftProductHModel();
        fGiftProductHModel.setRID(App.getfParamModel().getREGION());
        fGiftProductHModel.setRNAME(App.getfParamModel().getREGIONNAME());
        fGiftProductHModel.setEID(App.getfParamModel().getENTITY());
        fGiftProductHModel.setENAME(App.getfParamModel().getENTITY());
        fGiftProductHModel.setBID(App.getfParamModel().getDISTID());
        fGiftProductHModel.setBNAME(App.getfParamModel().getDISTNM());
        fGiftProductHModel.setSLSNO(App.getfParamModel().getSLSNO());
        fGiftProductHModel.setDOCNO(ParameterHelper.readDocno(getContext(), App.getFlagRoute()));
        fGiftProductHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fGiftProductHModel.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());
        fGiftProductHModel.setCREATEDATE(App.getfParamModel().getTRANSDATE());
        fGiftProductHModel.setFLAG("O");
        // TRX_TYPE is "C" when menu M4 exists in the menu table and "T" otherwise.
        if (new FMenuDAOImpl(getContext()).isExist("M4")) {
            fGiftProductHModel.setTRX_TYPE("C");
        } else {
            fGiftProductHModel.setTRX_TYPE("T");
        }
        fGiftProductHDAOImpl.insert(fGiftProductHModel);
        // GiftDetailActivity gets the header through App's shared slot, not through the intent.
        App.setfGiftProductHModel(fGiftProductHModel);
        Intent intent = new Intent(getContext(), GiftDetailActivity.class);
        intent.putExtra("detailType", GiftDetailActivity.DetailType.ADD);
        startActivityWithTransitionForResult(intent, new  OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
                // On OK the header as left in App by the detail screen is appended; on cancel the
                // whole list is re-read, so whatever the detail screen stored, including the
                // header inserted above, is shown.
                fGiftProductHModels.add(App.getfGiftProductHModel());
                giftAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResultCancel(Intent data) {
                onFillLayout();
            }
        });
    }

    /**
     * Asks for the M17 photo only when PHOTO_VISIBLE is "Y" and the file is not yet in the image
     * folder; otherwise it goes straight to onFinish. nextMenu is passed through every branch and
     * picks between the next menu and closing.
     */
    public void onUpdatePhotoDialog(boolean nextMenu) {
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_wanttakephoto))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Media Image
                            File file = new File(App.getImageFolder() + photoNameMenu);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    // A taken photo is recorded as an M17 visit entry before the
                                    // flow moves on.
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M17", fMenuModel.getKET());
                                    onFinish(nextMenu);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    // With a mandatory photo, cancelling the camera shows this
                                    // same dialog again, so the flow cannot finish without one;
                                    // otherwise it finishes without a photo.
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
                            // Declining a mandatory photo shows a non-cancelable warning whose
                            // only button opens the camera. Cancelling that camera leaves the user
                            // here and sets canNext back to true so the next card works again.
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                MaterialDialog materialDialogMandatory = new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_picturerequired))
                                        .positiveText(getTranslation(R.string.yes))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                // Media Image
                                                File file = new File(App.getImageFolder() + photoNameMenu);
                                                Intent intent = new Intent(getContext(), CameraActivity.class);
                                                intent.putExtra("file", file);
                                                startActivityForResult(intent, new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M17", fMenuModel.getKET());
                                                        onFinish(nextMenu);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        canNext = true;
                                                    }
                                                });
                                            }
                                        }).build();
                                materialDialogMandatory.show();
                            } else {
                                onFinish(nextMenu);
                            }
                        }
                    }).build();
            materialDialog.show();
        } else {
            onFinish(nextMenu);
        }
    }

    /**
     * Writes ACTIVITY_GIFT "Y" when at least one gift header exists for the customer on the
     * transaction date and "N" otherwise, so deleting every document sets it back to "N". Then it
     * either starts the next menu and finishes, or calls onClose.
     */
    private void onFinish(boolean nextMenu) {
        if (fGiftProductHDAOImpl.existByTransdate(App.getfCustmstModel().getCUSTNO(), App.getfParamModel().getTRANSDATE())) {
            new FFlagInputDAOImpl(getContext()).updateACTIVITY_GIFT(App.getfCustmstModel().getCUSTNO(), "Y");
        } else {
            new FFlagInputDAOImpl(getContext()).updateACTIVITY_GIFT(App.getfCustmstModel().getCUSTNO(), "N");
        }

        if (nextMenu) {
            startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
            finish();
        } else {
            onClose();
        }
    }

    /**
     * Builds a fresh action sheet for one row on every tap. FLAG "A" or "P" gives edit and delete,
     * and any other flag gives view only.
     */
    private void showBottomSheetDialog(final FGiftProductHModel fGiftProductHModel, final int position) {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        View view = getLayoutInflater().inflate(R.layout.new_sheet_gift, null);

        SkyTextView txtView = view.findViewById(R.id.txtView);
        SkyTextView txtEdit = view.findViewById(R.id.txtEdit);
        SkyTextView txtDelete = view.findViewById(R.id.txtDelete);
        SkyTextView txtPrint = view.findViewById(R.id.txtPrint);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);

        txtView.setText(getTranslation(R.string.view));
        txtEdit.setText(getTranslation(R.string.edit));
        txtDelete.setText(getTranslation(R.string.delete));
        txtPrint.setText(getTranslation(R.string.print));
        txtCancel.setText(getTranslation(R.string.cancel));

        // Rows whose flag is neither "A" nor "P" can only be opened read-only; edit and delete are
        // hidden for them.
        if (!fGiftProductHModel.getFLAG().contentEquals("A") && !fGiftProductHModel.getFLAG().contentEquals("P")) {
            view.findViewById(R.id.linearView).setVisibility(View.VISIBLE);
            view.findViewById(R.id.linearView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.setfGiftProductHModel(fGiftProductHModel);
                    Intent intent = new Intent(getContext(), GiftDetailActivity.class);
                    intent.putExtra("detailType", GiftDetailActivity.DetailType.VIEW);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // After viewing, an OK result reloads the whole list from the first
                            // page rather than replacing one row.
                            onFillLayout();
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                    bottomSheetDialog.dismiss();
                }
            });
            // Hide Button
            view.findViewById(R.id.linearEdit).setVisibility(View.GONE);
            view.findViewById(R.id.linearDelete).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.linearView).setVisibility(View.GONE);
            view.findViewById(R.id.linearEdit).setVisibility(View.VISIBLE);
            view.findViewById(R.id.linearDelete).setVisibility(View.VISIBLE);

            view.findViewById(R.id.linearEdit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.setfGiftProductHModel(fGiftProductHModel);
                    Intent intent = new Intent(getContext(), GiftDetailActivity.class);
                    // Flag "A" opens the detail screen in RECEIVE mode and "P" in ADD mode. On OK
                    // only this row is replaced from App's header, and on cancel the list is
                    // reloaded.
                    if (fGiftProductHModel.getFLAG().contentEquals("A")) {
                        intent.putExtra("detailType", GiftDetailActivity.DetailType.RECEIVE);
                    } else if (fGiftProductHModel.getFLAG().contentEquals("P")) {
                        intent.putExtra("detailType", GiftDetailActivity.DetailType.ADD);
                    }
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onRefreshItem(position, App.getfGiftProductHModel());
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            onFillLayout();
                        }
                    });
                    bottomSheetDialog.dismiss();
                }
            });

            view.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deletedocument, fGiftProductHModel.getDOCNO()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Removes the header and its detail rows from the database,
                                    // then drops the row at the position captured when the sheet
                                    // was opened.
                                    fGiftProductHDAOImpl.delete(fGiftProductHModel);
                                    fGiftProductDDAOImpl.delete(fGiftProductHModel);
                                    fGiftProductHModels.remove(position);
                                    giftAdapter.notifyDataSetChanged();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            })
                            .show();
                    bottomSheetDialog.dismiss();
                }
            });
        }

        // The print option appears only when gift printing is enabled in mobile config and the
        // row's FLAG is "Y" or "P".
        MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
        if (mobileConfigDAOImpl.isPrintGift()) {
            if (fGiftProductHModel.getFLAG().contentEquals("Y") || fGiftProductHModel.getFLAG().contentEquals("P")) {
                // Show Button
                view.findViewById(R.id.linearPrint).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.linearPrint).setVisibility(View.GONE);
            }
        } else {
            view.findViewById(R.id.linearPrint).setVisibility(View.GONE);
        }

        view.findViewById(R.id.linearPrint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
                // When the configured printer type is an empty string, only a warning is shown and
                // nothing is sent to a printer.
                if (mobileConfigDAOImpl.getPrinterType().contentEquals("")) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_setprintertype))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            })
                            .show();
                } else {
                    // The header is put in App's shared slot before the printer connection starts,
                    // and the row is then replaced with whatever that slot holds afterwards.
                    App.setfGiftProductHModel(fGiftProductHModel);
                    new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.GIFT);
                    onRefreshItem(position, App.getfGiftProductHModel());
                }
                bottomSheetDialog.dismiss();
            }
        });

        view.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // Created after every handler is wired; the handlers read this field when clicked, by
        // which time it holds this dialog, and the dismiss listener clears it.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bottomSheetDialog = null;
            }
        });
    }

    @Override
    public void onClose() {
        // Finishes with a left-to-right slide; onFinish uses it when nextMenu is false.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onInstance so the receiver lives exactly as long as this
        // activity.
        unregisterReceiver(onIncomingOrderStatus);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home presses are consumed by returning true, so the screen is
        // left only through the on-screen cards and app-bar icon; other keys return false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
