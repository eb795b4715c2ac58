/*
 * Shows the current customer's market share entries, reads them from FPckompetitorDAOImpl 30 rows
 * at a time, and lets the user add entries in MarketShareAddActivity or delete one from a bottom
 * sheet. onCreate calls the setup methods in a fixed order: fields are created, then views are
 * found, then listeners are wired, and only then is the first page loaded. The Next button and the
 * app bar's left icon both go through onUpdatePhotoDialog, which may ask for or require the "M11"
 * menu photo. That path ends in onFinish, which writes the customer's MARKET_SHARE flag and then
 * opens the next menu or closes the screen. The current customer, the param model, the click
 * timestamp and the last pressed menu button are shared with other screens through App's static
 * accessors.
 */
package com.solbetra.eskamobile.Activity.Transaction.MarketShare;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.MarketShareListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPckompetitorDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.MarketShareListObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class MarketShareActivity extends BaseActivity {
    private BottomSheetDialog bottomSheetDialog;
    private CardView cardBack, cardNext;
    private FMenuModel fMenuModel;
    private LinearLayout linearEmptyOrder, linearNavigation;
    private String photoNameMenu;
    /**
     * Blocks repeated Next taps while the photo and finish chain is running. It is cleared before
     * that chain starts and set back to true only where the chain stops without leaving the
     * screen.
     */
    private boolean canNext;
    /**
     * Used only by the onPause(View) debounce. It is separate from the click timestamp that App
     * shares with the Back and Next buttons.
     */
    private long mLastClickTime;
    private View bottomSheet;
    private BottomSheetBehavior bottomSheetBehavior;
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmpty, txtEmptyMsg, txtBack, txtNext;
    private FPckompetitorDAOImpl fPckompetitorDAOImpl;
    private RecyclerView recyclerView;
    private MarketShareListAdapter marketShareListAdapter;
    /**
     * The first list is the instance handed to the adapter, so it is only cleared or appended to
     * and never reassigned. The second list holds the most recent page read from the DAO and is
     * replaced on each read.
     */
    private ArrayList<MarketShareListObject> marketShareListObjects, marketShareListSourceObjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_marketshare);

        // The order matters: onComponentController uses fMenuModel and the adapter from
        // onInstance, and the views from onComponent.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        canNext = true;
        mLastClickTime = 0;
        // Resets shared order state in App whenever this screen is created.
        App.setDiscCode("");
        App.setOnCreateOrder(false);
        marketShareListObjects = new ArrayList<>();
        marketShareListSourceObjects = new ArrayList<>();
        fPckompetitorDAOImpl = new FPckompetitorDAOImpl(getContext());
        marketShareListAdapter = new MarketShareListAdapter(getBaseActivity(), marketShareListObjects);
        // The "M11" menu row supplies PHOTO_VISIBLE, PHOTO_MANDATORY and KET, which the photo
        // handling below reads.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M11");
        // One photo name per distributor, salesman, customer and transaction date. Slashes are
        // removed from the customer number so it cannot add a path segment, and dashes are removed
        // from the date. For example, DISTID D01, SLSNO S5 and CUSTNO A/12 give "D01-S5-A12-<date
        // digits>-M11.jpg".
        photoNameMenu = App.getfParamModel().getDISTID() + "-" +
                App.getfParamModel().getSLSNO() + "-" +
                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "-" +
                "M11" + ".jpg";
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
        // BottomSheetBehavior.from needs the bottomSheet view to be a child of a CoordinatorLayout
        // with a bottom sheet behavior; otherwise it throws.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.market_share));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.message_emptymarketshare));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyinputmarketshare));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // The left icon runs the same photo check as Next, but with nextMenu false, so onFinish
        // closes this screen instead of opening the next menu.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUpdatePhotoDialog(false);
            }
        });

        // The camera icon is shown only when the menu allows a photo for this screen.
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }
        // If the photo already exists, it opens in the viewer with deletion allowed. If the file
        // is gone on return, the visit attachment record for it is removed too. If there is no
        // photo yet, the camera writes to the expected file, and a record is created only on an OK
        // result.
        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);

                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M11", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                } else {
                    // The path is built by string concatenation, so it relies on
                    // App.getImageFolder() ending with a separator to match the folder and name
                    // that FileHelper.exists checks.
                    File photo = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", photo);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M11", fMenuModel.getKET());
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a successful add, the list reloads from the first page so the new entry
                // shows and paging starts over.
                startActivityForResult(new Intent(getContext(), MarketShareAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(marketShareListAdapter);
        // Paging uses the current item count as the offset. For example, after two full pages
        // there are 60 items, so the next read asks for rows 60 to 89. An empty page switches off
        // further load-more calls.
        marketShareListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the DAO read and the list change until after the RecyclerView's
                // current callback has returned.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int offset = marketShareListObjects.size();
                        marketShareListSourceObjects = fPckompetitorDAOImpl.readMarketShareList(App.getfCustmstModel().getCUSTNO(), offset, 30);
                        if (marketShareListSourceObjects.size() > 0) {
                            marketShareListObjects.addAll(marketShareListSourceObjects);
                            marketShareListAdapter.notifyDataChanged();
                        } else marketShareListAdapter.setMoreDataAvailable(false);
                    }
                });
            }
        });
        marketShareListAdapter.setOnItemClickListener(new OnItemClickListener<MarketShareListObject>() {
            @Override
            public void onItemClick(View view, MarketShareListObject model, int position) {
                showBottomSheetDialog(model);
            }
        });

        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks within 2000 ms of the last shared click are ignored unless the last
                // recorded button was also "back". For example, Next at 0 ms then Back at 1500 ms
                // is dropped, but Back then Back again passes.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("back"))
                    return;
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });
        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("next"))
                    return;
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                // canNext is cleared before the dialog chain, so a second tap cannot start another
                // camera or finish flow. It becomes true again when onFinish blocks for a missing
                // mandatory entry or when the required camera capture is cancelled.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // On the first menu there is no previous screen, so Back is hidden. The birthday popup is
        // shown there when getHbdCust() returns zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);

            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // When opened from a transaction, the bottom navigation is hidden and the app bar's left
        // icon is the way out.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
        }

        MenuHelper helper = new MenuHelper();
        helper.onSetDuration(getBaseActivity());
    }

    /**
     * Always reloads from offset 0 and turns paging back on, since an earlier load may have
     * switched it off at the end of the data. The empty panel follows exist() for the customer,
     * not the size of the loaded page.
     */
    @Override
    public void onFillLayout() {
        int offset = 0;
        marketShareListAdapter.setMoreDataAvailable(true);
        marketShareListObjects.clear();
        marketShareListSourceObjects = fPckompetitorDAOImpl.readMarketShareList(App.getfCustmstModel().getCUSTNO(), offset, 30);
        marketShareListObjects.addAll(marketShareListSourceObjects);
        marketShareListAdapter.notifyDataChanged();

        if (fPckompetitorDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
            linearEmptyOrder.setVisibility(View.GONE);
        } else {
            linearEmptyOrder.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The MARKET_SHARE flag is "Y" when the customer has at least one entry and "N" otherwise. If
     * the menu is mandatory and there are no entries, the flag is set to "N", canNext is restored
     * and a warning is shown, and the user stays on this screen. In every other case the flag is
     * written and the screen moves on: to the next menu when nextMenu is true, otherwise through
     * onClose.
     */
    private void onFinish(boolean nextMenu) {
        if (MenuHelper.isMandatory("M11")) {
            if (fPckompetitorDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateMARKET_SHARE(App.getfCustmstModel().getCUSTNO(), "Y");
                if (nextMenu) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            } else {
                canNext = true;
                new FFlagInputDAOImpl(getContext()).updateMARKET_SHARE(App.getfCustmstModel().getCUSTNO(), "N");

                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_marketshareismandatory))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            // The warning's OK button only dismisses the dialog; the user stays
                            // here to add an entry.
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
            }
        } else {
            if (fPckompetitorDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateMARKET_SHARE(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateMARKET_SHARE(App.getfCustmstModel().getCUSTNO(), "N");
            }
            if (nextMenu) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }
    }

    /**
     * Has its own 2000 ms debounce so that quick repeated taps trigger the pause validation only
     * once.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) return;
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Collapses the bottomSheet view from the layout if it is expanded, then opens a separate
     * sheet dialog with delete and cancel options for the tapped entry.
     */
    private void showBottomSheetDialog(final MarketShareListObject marketShareListObject) {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        View view = getLayoutInflater().inflate(R.layout.new_sheet_marketshare, null);
        view.findViewById(R.id.linearDelete).setVisibility(View.VISIBLE);

        SkyTextView txtDelete = view.findViewById(R.id.txtDelete);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);

        txtDelete.setText(getTranslation(R.string.delete));
        txtCancel.setText(getTranslation(R.string.cancel));

        view.findViewById(R.id.linearDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deletemarketshare, marketShareListObject.getPRLINAME()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // An entry is identified by customer, PRLIN, BRAND and KATEGORI.
                                // Only when the delete succeeds is the customer's last visit
                                // header flag updated and the list reloaded; a failed delete
                                // leaves both unchanged.
                                if (fPckompetitorDAOImpl.delete(App.getfCustmstModel().getCUSTNO(), marketShareListObject.getPRLIN(), marketShareListObject.getBRAND(), marketShareListObject.getKATEGORI())) {
                                    RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
                                    onFillLayout();
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .show();
                // The sheet is dismissed as soon as the confirmation opens, so the confirmation
                // callbacks do not use bottomSheetDialog, which the dismiss listener sets to null.
                bottomSheetDialog.dismiss();
            }
        });
        view.findViewById(R.id.linearCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
        // The listener is attached after show, and clearing the field on dismiss means a closed
        // sheet is not kept around.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bottomSheetDialog = null;
            }
        });
    }

    /**
     * Prompts only when the menu allows photos and the photo file does not exist yet; otherwise it
     * goes straight to onFinish. The dialogs cannot be cancelled, so the user must answer. A
     * captured photo records the attachment and finishes. A cancelled capture asks again if the
     * photo is mandatory, and finishes otherwise.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu) {
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_wanttakephoto))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            File photo = new File(App.getImageFolder() + photoNameMenu);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", photo);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M11", fMenuModel.getKET());
                                    onFinish(nextMenu);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                        onUpdatePhotoDialog(nextMenu);
                                    } else {
                                        onFinish(nextMenu);
                                    }
                                }
                            });
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Answering No to a mandatory photo opens a warning whose only button goes to
                    // the camera. Any other No finishes without a photo.
                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                        new MaterialDialog.Builder(getContext())
                                .cancelable(false)
                                .title(getTranslation(R.string.warning))
                                .content(getTranslation(R.string.message_picturerequired))
                                .positiveText(getTranslation(R.string.yes))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        File photo = new File(App.getImageFolder() + photoNameMenu);
                                        Intent intent = new Intent(getContext(), CameraActivity.class);
                                        intent.putExtra("file", photo);
                                        startActivityForResult(intent, new OnActivityResult() {
                                            @Override
                                            public void onResultOk(Intent data) {
                                                VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M11", fMenuModel.getKET());
                                                onFinish(nextMenu);
                                            }

                                            @Override
                                            public void onResultCancel(Intent intent) {
                                                // Cancelling the required capture ends the chain
                                                // without leaving the screen, so Next must work
                                                // again.
                                                canNext = true;
                                            }
                                        });
                                    }
                                }).show();
                    } else onFinish(nextMenu);
                }
            }).show();
        } else {
            onFinish(nextMenu);
        }
    }

    /**
     * Uses slide-in-left and slide-out-right animations on close.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Camera, call, back and home key events are consumed here, so the hardware back key does not
     * close this screen. Other keys return false without calling the superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;

        if (keyCode == KeyEvent.KEYCODE_CALL) return true;

        if (keyCode == KeyEvent.KEYCODE_BACK) return true;

        if (keyCode == KeyEvent.KEYCODE_HOME) return true;

        return false;
    }
}
