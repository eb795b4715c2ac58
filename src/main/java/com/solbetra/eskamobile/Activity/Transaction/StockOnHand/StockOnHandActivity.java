/*
 * Shows the stock-on-hand rows stored for the current customer as a list filled ten rows per
 * database read, and lets the user add, edit or delete rows, take a photo for menu "M26", and
 * leave the screen. onCreate runs onInstance, onComponent, onComponentController and onFillLayout
 * in that order, because listeners need the views found earlier and the menu record read in
 * onInstance. Leaving by Next or by the left app-bar icon passes through onUpdatePhotoDialog,
 * which may ask for a photo, and then onFinish, which writes the stock-on-hand input flag and
 * opens the next menu or closes. The row list and the isLoading, canLoadMore and canNext flags are
 * shared by the scroll listener, the row dialogs and this exit path.
 */
package com.solbetra.eskamobile.Activity.Transaction.StockOnHand;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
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
import com.solbetra.eskamobile.Adapter.StockOnHandAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStokoutSOHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FStokoutSOHModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Screen whose setup hooks (onInstance, onComponent, onComponentController, onFillLayout) are
 * BaseActivity overrides, called in sequence from onCreate below.
 */
public class StockOnHandActivity extends BaseActivity {

    private LinearLayout linearNavigation, linearEmptyStock;
    private CardView cardBack, cardNext;
    private SkyTextView txtBack, txtNext, txtEmpty, txtEmptyMsg;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    /**
     * Row list passed to the adapter at construction; every add, remove or set on it is followed
     * by an adapter notify call. While a page load is pending, its last entry is a null
     * placeholder.
     */
    private ArrayList<FStokoutSOHModel> fStokoutSOHModels;
    private StockOnHandAdapter stockOnHandAdapter;
    /**
     * Menu record "M26", read once in onInstance; its PHOTO_VISIBLE and PHOTO_MANDATORY values
     * drive the photo icon and the exit dialogs, and its KET value goes with each photo report
     * record.
     */
    private FMenuModel fMenuModel;
    private FStokoutSOHDAOImpl fStokoutSOHDAOImpl;
    /**
     * pcodeSelected and positionSelected remember the row being edited, so the later result
     * callback knows which row to reload; photoNameMenu is this screen's photo file name.
     */
    private String pcodeSelected, photoNameMenu;
    private int positionSelected;
    /**
     * Click time used only by onPause(View); Back and Next use the separate click time kept in
     * App.
     */
    private long mLastClickTime;
    /**
     * isLoading is true while a delayed page load is pending; canNext is false while an exit flow
     * is running; canLoadMore turns false once a read returns fewer than 10 rows.
     */
    private boolean isLoading, canNext, canLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_stockonhand);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isLoading = false;
        // Next starts enabled; the Next handler clears it and the exit flow sets it back only
        // where the screen stays open.
        canNext = true;
        mLastClickTime = 0;
        fStokoutSOHModels = new ArrayList<>();
        fStokoutSOHDAOImpl = new FStokoutSOHDAOImpl(getContext());
        stockOnHandAdapter = new StockOnHandAdapter(getContext(), fStokoutSOHModels);
        fMenuModel = new FMenuDAOImpl(getContext()).read("M26");
        // Slashes are removed from the customer number and dashes from the transaction date, and
        // the parts are joined with hyphens ending in "-M26.jpg"; a customer number "C/7" becomes
        // "C7" in the name.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-M26.jpg";
    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        linearEmptyStock = findViewById(R.id.linearEmptyStock);
        linearNavigation = findViewById(R.id.linearNavigation);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtBack = findViewById(R.id.txtBack);
        txtNext = findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {

        skyAppBar.setTitle(getTranslation(R.string.stock_onhand));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_stock));
        txtEmptyMsg.setText(getTranslation(R.string.message_tryinputstock));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // Exits with isNext false, so after any photo step onFinish closes this screen instead of
        // opening the next menu.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdatePhotoDialog(false);
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the product list returns OK, onFillLayout clears the rows and reloads from
                // the first one, so new entries appear.
                startActivityWithTransitionForResult(new Intent(getContext(), StockOnHandProdListActivity.class), new OnActivityResult() {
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
        //INITIALIZATION OPTION MENU
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            // The check uses contentEquals, so only an exact, case-sensitive "Y" shows the photo
            // icon.
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }
        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An existing photo opens in the viewer with deletion allowed; otherwise the
                // camera is started to take one.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The viewer may have deleted the file; if it is gone, the matching
                            // report record is removed so the report does not list a missing
                            // photo.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M26", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    // The path is built by plain string concatenation; no separator is added
                    // between folder and file name here.
                    File file = new File(App.getImageFolder() + photoNameMenu);

                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // A photo taken here is recorded in the visit report under menu "M26".
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M26", fMenuModel.getKET());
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
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(stockOnHandAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Load the next page of 10 items once the last item is fully visible
                if (!isLoading) {
                    // A read that returned less than one page of 10 means everything has been
                    // fetched, so there is nothing more to fetch.
                    if (!canLoadMore) {
                        return;
                    }
                    // Fires only when the last row is fully visible; with 10 rows that means
                    // position 9, which equals size() - 1.
                    if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == fStokoutSOHModels.size() - 1) {
                        // A null placeholder is appended at the end while the read waits; it has
                        // to be removed again before real rows are added.
                        fStokoutSOHModels.add(null);
                        stockOnHandAdapter.notifyItemInserted(fStokoutSOHModels.size() - 1);
                        // The no-argument Handler posts to this thread's looper, so the runnable
                        // runs on the UI thread after 2000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Removes the placeholder first, so the size is back to the real
                                // row count before the next read uses it.
                                fStokoutSOHModels.remove(fStokoutSOHModels.size() - 1);
                                int scrollPosition = fStokoutSOHModels.size();
                                // The removed placeholder sat at the index that now equals the
                                // size: with 10 rows plus placeholder, the size becomes 10 and
                                // index 10 is reported removed.
                                stockOnHandAdapter.notifyItemRemoved(scrollPosition);
                                int currentSize = fStokoutSOHModels.size();

                                // Passes the current row count and 10, the same pair onFillLayout
                                // passes as 0 and 10, so each call asks for the ten rows after
                                // those already shown.
                                fStokoutSOHModels.addAll(fStokoutSOHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), currentSize, 10));
                                // With 10 rows shown, a read returning 4 gives 14 - 10 = 4, so
                                // canLoadMore turns false; a read returning 10 keeps it true.
                                canLoadMore = fStokoutSOHModels.size() - currentSize >= 10;
                                stockOnHandAdapter.notifyItemRangeInserted(currentSize, fStokoutSOHModels.size() - currentSize);
                                isLoading = false;
                            }
                        }, 2000);
                        // Set right after posting, so further scroll events during the 2000 ms
                        // wait do not add a second placeholder; the runnable clears it.
                        isLoading = true;
                    }
                }
            }
        });
        // A row tap opens a dialog: Yes deletes the row, No does nothing, and the neutral Edit
        // button opens the add screen for that product.
        stockOnHandAdapter.setOnItemClickListener(new OnItemClickListener<FStokoutSOHModel>() {
            @Override
            public void onItemClick(View view, FStokoutSOHModel fStokoutSOHModel, final int position) {
                // The product master record supplies the code and name shown in the dialog and the
                // code used for deleting.
                final FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(fStokoutSOHModel.getPCODE());
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deleteconsigment, fMasterModel.getPCODE(), fMasterModel.getPCODENAME()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .neutralText(getTranslation(R.string.edit))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                FStokoutSOHDAOImpl fStokoutSOHDAOImpl = new FStokoutSOHDAOImpl(getContext());
                                // Deletes by customer number and product code, and the list
                                // changes only when the delete reports success.
                                boolean isDeleted = fStokoutSOHDAOImpl.delete(App.getfCustmstModel().getCUSTNO(), fMasterModel.getPCODE());
                                if (isDeleted) {
                                    // After a change, the customer's latest visit header record is
                                    // passed to updateFlagActivity; the edit path does the same.
                                    RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
                                    // Removes the row at the position captured when the dialog was
                                    // opened, then redraws every row.
                                    fStokoutSOHModels.remove(position);
                                    stockOnHandAdapter.notifyDataSetChanged();
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                FMasterDAOImpl FMasterDAOImpl = new FMasterDAOImpl(getContext());
                                // The product list object is stored in App before the add screen
                                // starts, so StockOnHandAddActivity opens with this product.
                                App.setStockOnHandProdListObject(FMasterDAOImpl.readStockOnHandProdList(fStokoutSOHModel.getPCODE(),
                                        App.getfCustmstModel(),
                                        App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                        App.getProductStatusHelper().getMslIdListToBreakdown(),
                                        App.getProductStatusHelper().getMssIdListToBreakdown(),
                                        App.getProductStatusHelper().getCpIdListToBreakdown(),
                                        App.getProductStatusHelper().getPromoKodeListToBreakdown()));
                                // Position and code are kept in fields because the result callback
                                // runs after this method has returned.
                                positionSelected = position;
                                pcodeSelected = fStokoutSOHModel.getPCODE();
                                startActivityForResult(new Intent(getContext(), StockOnHandAddActivity.class), new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
                                        // The edited row is replaced by a fresh read of the same
                                        // customer and product, and only that row is redrawn.
                                        fStokoutSOHModels.set(positionSelected, new FStokoutSOHDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), pcodeSelected));
                                        stockOnHandAdapter.notifyItemChanged(positionSelected);
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {

                                    }
                                });
                            }
                        })
                        .show();
            }
        });
        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 2000 ms of the last Back or Next tap is ignored unless that tap was
                // also Back: Next at 0 ms then Back at 1500 ms is dropped, while Back then Back
                // passes.
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000) {
                    if (!App.getMenuButton().contentEquals("back")) {
                        return;
                    }
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");
                // Back goes straight to the previous menu without onFinish, so it writes no
                // stock-on-hand flag.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });
        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 2000 ms rule as Back, keyed on "next", sharing the click time stored in
                // App.
                if ((SystemClock.elapsedRealtime() - App.getmLastClickTime()) < 2000) {
                    if (!App.getMenuButton().contentEquals("next")) {
                        return;
                    }
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");
                // Clearing canNext stops repeat taps from starting a second exit flow; onFinish's
                // warning branch and the camera-cancel branch set it back.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        //INITIALIZATION VISIBILITY
        if (getClass() == MenuHelper.onFirstMenu()) {
            // The first menu has nothing before it, so Back is hidden; the birthday popup runs
            // when getHbdCust() is at least 0.
            cardBack.setVisibility(View.GONE);
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }
        // Started with "fromTransaction", the bottom navigation is hidden and the left icon
        // becomes the only way out, closing through onUpdatePhotoDialog(false).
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
        fStokoutSOHModels.clear();
        // The list was cleared just above, so this is always 0 and the read starts from the first
        // row.
        int scrollPosition = fStokoutSOHModels.size();
        fStokoutSOHModels.addAll(fStokoutSOHDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), scrollPosition, 10));
        // The same ten-row rule as the scroll listener: 7 rows read leaves no further page, 10
        // rows allows one.
        canLoadMore = fStokoutSOHModels.size() >= 10;
        stockOnHandAdapter.notifyItemRangeInserted(0, fStokoutSOHModels.size());
        // The adapter is attached again after the list is refilled by the read.
        recyclerView.setAdapter(stockOnHandAdapter);
        // The empty-stock view shows only when the first read returned no rows.
        if (fStokoutSOHModels.isEmpty()) {
            linearEmptyStock.setVisibility(View.VISIBLE);
        } else {
            linearEmptyStock.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the exit flow. isNext true opens the next menu and finishes; false calls onClose.
     */
    private void onFinish(boolean isNext) {
        // When "M26" is mandatory the screen can be left only if the customer has stock rows;
        // otherwise canNext is reset and a warning keeps the user here.
        if (MenuHelper.isMandatory("M26")) {
            if (fStokoutSOHDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
                // Marks stock-on-hand input as done with "Y" for the customer before leaving.
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_STOCKONHAND(App.getfCustmstModel().getCUSTNO(), "Y");
                if (isNext) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            } else {
                canNext = true;
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_mandatoryoutletonhand))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .show();
            }
        } else {
            // When not mandatory, the flag records whether any rows exist ("Y" or "N"), and the
            // screen is always left afterwards.
            if (fStokoutSOHDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_STOCKONHAND(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_STOCKONHAND(App.getfCustmstModel().getCUSTNO(), "N");
            }
            if (isNext) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }
    }

    /**
     * Takes a View, so it is not the lifecycle onPause() override; it applies its own 2000 ms
     * double-tap guard before the pause check.
     */
    public void onPause(View v) {
        if ((SystemClock.elapsedRealtime() - mLastClickTime) < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Asks for a photo only when the photo icon is enabled and the file does not exist yet;
     * otherwise it goes straight to onFinish.
     */
    public void onUpdatePhotoDialog(final boolean isNext) {
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            // Not cancelable, so the user has to pick Yes or No and the exit flow cannot be left
            // hanging.
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_wanttakephoto))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            File file = new File(App.getImageFolder() + photoNameMenu);

                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    // A photo taken here is recorded in the visit report before
                                    // the flow continues to onFinish.
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M26", fMenuModel.getKET());
                                    onFinish(isNext);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    // If the photo is mandatory, cancelling the camera reopens
                                    // this same dialog; this repeats until a photo is taken.
                                    if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                        onUpdatePhotoDialog(isNext);
                                    } else {
                                        onFinish(isNext);
                                    }
                                }
                            });
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // When the photo is mandatory, No does not exit: a non-cancelable
                            // warning follows whose only button reopens the camera.
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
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
                                                    public void onResultOk(Intent data) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M26", fMenuModel.getKET());
                                                        onFinish(isNext);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        // Cancelling the camera here leaves the screen open
                                                        // and re-enables Next so the user can try again.
                                                        canNext = true;
                                                    }
                                                });
                                            }
                                        })
                                        .show();
                            } else {
                                onFinish(isNext);
                            }

                        }
                    })
                    .show();
        } else {
            onFinish(isNext);
        }
    }

    @Override
    public void onClose() {
        // Finishes with the reverse slide animation, matching the Back direction.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallow camera, call, back and home keys on this screen
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        // Returning true consumes the back key, so this screen can be left only through its Back,
        // Next or left app-bar controls.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        // Any other key returns false, reporting it as not handled by this screen.
        return false;
    }
}
