/*
 * Shows the current customer's swap-product records in a paged list and lets the user add, edit or
 * delete them before moving on to the next or previous visit menu. onCreate runs onInstance,
 * onComponent, onComponentController and onFillLayout in that order, so the models, views and
 * listeners exist before the first page of rows is loaded. The scroll pager, the item dialog and
 * onFillLayout all change the same ArrayList and then notify the shared adapter. Leaving through
 * Next or the app bar's left icon goes first through onUpdatePhotoDialog, which may ask for the
 * menu photo, and then through onFinish, which writes the stock activity flag and navigates.
 */
package com.solbetra.eskamobile.Activity.Transaction.SwapTO;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.solbetra.eskamobile.Adapter.SwapToAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTukarProdukDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FTukarProdukModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.SwapToProdListObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Uses BaseActivity's startActivityForResult and startActivityWithTransitionForResult variants
 * that take an OnActivityResult callback, so each launched screen's result is handled inline
 * rather than in onActivityResult.
 */
public class SwapToActivity extends BaseActivity {

    private CardView cardNext, cardBack;
    private LinearLayout linearEmptyStock, linearNavigation;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmpty, txtEmptyMsg, txtBack, txtNext;
    private RelativeLayout relativeStock;

    /**
     * Backing list of the adapter; a trailing null entry is the loading row while a page fetch is
     * pending, so code that reads the last element must allow for null.
     */
    private ArrayList<FTukarProdukModel> fTukarProdukModels;
    private FTukarProdukDAOImpl fTukarProdukDAOImpl;
    private SwapToAdapter swapToAdapter;

    /**
     * Debounce timestamp used only by onPause(View); the Back and Next buttons use the app-wide
     * timestamp in App instead.
     */
    private long mLastClickTime;
    /**
     * Row index that the edit flow stores so the SwapToAddActivity result callback knows which row
     * to replace.
     */
    private int positionSelected;
    /**
     * photoNameMenu is the file name of this menu's photo inside App.getImageFolder(); it is built
     * once and checked for existence each time a photo decision is made.
     */
    private String photoNameMenu, pcodeSelected;
    private FMenuModel fMenuModel;

    /**
     * isLoading blocks a second page request while one is pending. canNext blocks repeated Next
     * handling until a path that leaves the user on this screen sets it back to true.
     */
    private boolean isLoading, canNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_swapto);

        // The order matters: onComponentController reads fMenuModel and photoNameMenu from
        // onInstance and needs the views from onComponent, and onFillLayout needs both the adapter
        // and skyAppBar.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fTukarProdukModels = new ArrayList<>();
        fTukarProdukDAOImpl = new FTukarProdukDAOImpl(getContext());
        // The adapter is given the same list object that every later add, remove and clear works
        // on, so the adapter always sees those changes once it is notified.
        swapToAdapter = new SwapToAdapter(getBaseActivity(), fTukarProdukModels);

        canNext = true;
        mLastClickTime = 0;
        positionSelected = 0;

        // Menu settings for code M125; PHOTO_VISIBLE, PHOTO_MANDATORY and KET from this record
        // drive the photo icon and the photo prompts.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M125");
        // For example, DISTID D1, SLSNO S2, CUSTNO A/01 and a dash-separated TRANSDATE give
        // D1-S2-A01-<date without dashes>-M125.jpg. The slashes and dashes are stripped so the
        // name stays one flat file name.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "-M125.jpg";
        // Sets the app-wide stock-out flag to "Y" every time this screen is created.
        App.setFlagstockout("Y");
        isLoading = false;
    }

    @Override
    public void onComponent() {
        cardBack = (CardView) findViewById(R.id.cardBack);
        cardNext = (CardView) findViewById(R.id.cardNext);
        linearEmptyStock = (LinearLayout) findViewById(R.id.linearEmptyStock);
        linearNavigation = (LinearLayout) findViewById(R.id.linearNavigation);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);

        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);

        txtBack = (SkyTextView) findViewById(R.id.txtBack);
        txtNext = (SkyTextView) findViewById(R.id.txtNext);

        relativeStock = (RelativeLayout) findViewById(R.id.relativeStock);
    }

    @Override
    public void onComponentController() {
        // Both are 0, so the padding set further down only adds the 200 extra on the bottom edge.
        int uukuran = 0, uukuran2 = 0;

        skyAppBar.setTitle(getTranslation(R.string.outlet_stock));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the left icon passes false, so once the photo check and onFinish
                // pass, the screen closes with onClose instead of opening the next menu.
                onUpdatePhotoDialog(false);
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransitionForResult(new Intent(getContext(), SwapToProdListActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // A record was added in the product list, so the list is reloaded from the
                        // first page.
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        txtEmpty.setText(getTranslation(R.string.empty_stock));
        txtEmptyMsg.setText(getTranslation(R.string.message_tryinputstock));

        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // The camera icon is shown only when the menu record's PHOTO_VISIBLE is exactly "Y".
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the photo already exists, the icon opens the viewer with deletion allowed;
                // otherwise it opens the camera to take the photo.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoNameMenu);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The viewer may have deleted the file, so the visit photo record is
                            // removed only when the file is actually gone after an OK result.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M125", fMenuModel.getKET());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                        }
                    });
                } else {
                    File file = new File(App.getImageFolder() + photoNameMenu);
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The visit photo record is created only after the camera returns OK;
                            // a cancelled capture leaves no record.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M125", fMenuModel.getKET());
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
        // The argument 2 is passed straight to VerticalLineDecorator, which draws the separators
        // between rows.
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(swapToAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Paging starts only when no fetch is pending, at least 10 rows are loaded (one
                // full first page) and the last loaded row is fully visible. Fewer than 10 rows
                // means the first page was already short.
                if (!isLoading) {
                    if (fTukarProdukModels.size() >= 10) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == fTukarProdukModels.size() - 1) {
                            // null entry shows the loading row until the next page arrives
                            fTukarProdukModels.add(null);
                            // Appending the placeholder first gives the user a visible loading row
                            // during the 2000 ms delay before the next page is read.
                            swapToAdapter.notifyItemInserted(fTukarProdukModels.size() - 1);

                            // A Handler created without arguments posts to the current thread's
                            // looper; onScrolled runs on the UI thread, so the runnable also runs
                            // there and may touch the list and adapter.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // onFillLayout may have cleared and reloaded the list during
                                    // the delay, which removes the placeholder. In that case the
                                    // last entry is not null (or the list is empty), so this only
                                    // clears isLoading and returns.
                                    if (fTukarProdukModels.isEmpty() || fTukarProdukModels.get(fTukarProdukModels.size() - 1) != null) {
                                        isLoading = false;
                                        return;
                                    }
                                    // The placeholder has to be removed before currentSize is
                                    // taken, so the offset counts only real rows. For example, 10
                                    // rows plus the placeholder give size 11; after removal,
                                    // scrollPos and currentSize are 10 and the DAO reads up to 10
                                    // rows starting at offset 10.
                                    fTukarProdukModels.remove(fTukarProdukModels.size() - 1);
                                    int scrollPos = fTukarProdukModels.size();
                                    swapToAdapter.notifyItemRemoved(scrollPos);
                                    int currentSize = scrollPos;

                                    fTukarProdukModels.addAll(fTukarProdukDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), currentSize, 10));

                                    // The range starts at the old size and spans only the newly
                                    // added rows. If readAll returns nothing, the count is 0 and
                                    // the loader will try again on the next scroll to the bottom.
                                    swapToAdapter.notifyItemRangeInserted(currentSize, fTukarProdukModels.size() - currentSize);
                                    isLoading = false;
                                }
                            }, 2000);

                            // Setting the flag after postDelayed is enough, because the runnable
                            // runs on this same thread and cannot start before this handler
                            // returns.
                            isLoading = true;
                        }
                    }
                }
            }
        });

        swapToAdapter.setOnItemClickListener(new OnItemClickListener<FTukarProdukModel>() {
            @Override
            public void onItemClick(View view, final FTukarProdukModel data, final int position) {
                // The product master record is read only to show the product code and name in the
                // confirmation text.
                final FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(data.getPCODEA());

                // Yes deletes the record, No does nothing, and the neutral Edit button opens
                // SwapToAddActivity for this product.
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deleteconsigment, fMasterModel.getPCODE(), fMasterModel.getPCODENAME()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .neutralText(getTranslation(R.string.edit))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                FTukarProdukDAOImpl fTukarProdukDAOImpl = new FTukarProdukDAOImpl(getContext());

                                // The follow-up steps run only when the DAO reports a successful
                                // delete; on failure the list and the database are left as they
                                // were.
                                if (fTukarProdukDAOImpl.delete(data)) {
                                    RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                    // Updates the activity flag on the customer's latest visit
                                    // header so the visit reflects the change.
                                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                    // When the customer has no swap records left at all, the
                                    // customer card for this record's DOCNO is also deleted.
                                    if (!new FTukarProdukDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO())) {
                                        new FCustcardDAOImpl(getContext()).delete(data.getDOCNO());
                                    }

                                    swapToAdapter.notifyItemChanged(position);
                                    // onFillLayout clears the list and reloads the first page, so
                                    // the notifyItemChanged call before it matters only until that
                                    // reload.
                                    onFillLayout();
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
                                // Builds the product-list object for the edited product from the
                                // customer and the app's product-status ID lists, and puts it in
                                // App for SwapToAddActivity to read.
                                SwapToProdListObject spObject = new FMasterDAOImpl(getContext()).readSwapToProdList(data.getPCODEA(), App.getfCustmstModel(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown());

                                App.setSwapToProdListObject(spObject);
                                // The row index is saved in a field because the result callback
                                // runs later, after this dialog has closed.
                                positionSelected = position;
                                pcodeSelected = spObject.getPCODE();
                                startActivityWithTransitionForResult(new Intent(getContext(), SwapToAddActivity.class), new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                        // Replaces the saved row with the record that read returns
                                        // for the customer, then refreshes the list from the first
                                        // page.
                                        fTukarProdukModels.set(positionSelected, new FTukarProdukDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
                                        swapToAdapter.notifyItemChanged(positionSelected);

                                        onFillLayout();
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
                // mis- clicking prevention, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Opens the previous menu as chosen by MenuHelper and finishes this screen, so
                // Back never returns here through the task stack.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mis- clicking prevention, using threshold of 2 seconds
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("next")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("next");

                // canNext is cleared before the photo flow starts, so further taps do nothing
                // until a path that keeps the user here (stock missing, or camera cancelled after
                // the required-photo warning) sets it back to true.
                if (canNext) {
                    canNext = false;
                    onUpdatePhotoDialog(true);
                }
            }
        });

        // When this screen is the first menu of the visit, there is nothing to go back to, so Back
        // is hidden, and the customer birthday popup is offered when getHbdCust() is 0 or more.
        if (this.getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);

            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0) {
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }

        // When opened with fromTransaction set to true, the bottom navigation is hidden and the
        // app bar's left icon becomes the only way out. Otherwise the left icon is hidden and the
        // stock area gets 200 pixels of bottom padding.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
            relativeStock.setPadding(uukuran, uukuran, uukuran, uukuran2 + 200);
        }

        new MenuHelper().onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        // prevSize is read after the clear, so it is always 0 and this method always loads the
        // first page of up to 10 rows. Further rows come only from the scroll pager.
        fTukarProdukModels.clear();

        int prevSize = fTukarProdukModels.size();

        fTukarProdukModels.addAll(fTukarProdukDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), prevSize, 10));

        swapToAdapter.notifyItemRangeInserted(0, fTukarProdukModels.size());
        // Setting the adapter again makes the RecyclerView drop its current views and rebind every
        // row from the rebuilt list.
        recyclerView.setAdapter(swapToAdapter);

        // The empty-stock panel follows whether the customer has any record flagged "Y", not
        // whether the list has rows.
        if (fTukarProdukDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), "Y")) {
            linearEmptyStock.setVisibility(View.GONE);
        } else {
            linearEmptyStock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * nextMenu is true from the Next button and false from the app bar's left icon. The photo is
     * asked for only when the menu shows photos and the file does not exist yet; in every other
     * case the flow goes straight to onFinish.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu) {
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            // The dialog cannot be dismissed, so the user must answer Yes or No.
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
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M125", fMenuModel.getKET());
                                    onFinish(nextMenu);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
                                    // A cancelled capture shows this prompt again when the photo
                                    // is mandatory, and the loop continues until a photo is taken.
                                    // When the photo is optional, the flow moves on without one.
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
                            // Refusing a mandatory photo leads to a warning whose only button
                            // opens the camera.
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
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M125", fMenuModel.getKET());
                                                        onFinish(nextMenu);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        // Cancelling at this point keeps the user on this
                                                        // screen and sets canNext back to true, so Next can
                                                        // start the whole flow again.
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
                    }).show();
        } else {
            onFinish(nextMenu);
        }
    }

    private void onFinish(final boolean nextMenu) {
        // For a mandatory menu, leaving requires at least one record flagged "Y" for the customer.
        // Otherwise a warning is shown and the user stays here with canNext reset.
        if (MenuHelper.isMandatory("M125")) {
            if (fTukarProdukDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), "Y")) {
                // The ACTIVITY_STOCK flag is written as "Y" before navigating, so the input flags
                // are current when the next screen or caller reads them.
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_STOCK(App.getfCustmstModel().getCUSTNO(), "Y");
                if (nextMenu) {
                    startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                    finish();
                } else {
                    onClose();
                }
            } else {
                canNext = true;
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_outletstockmandatory))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
            }
        } else {
            // For an optional menu, the flag records whether any record flagged "Y" exists ("Y" or
            // "N"), and the screen is left in either case.
            if (fTukarProdukDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), "Y")) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_STOCK(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_STOCK(App.getfCustmstModel().getCUSTNO(), "N");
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
     * Takes a View so it can be used as a click handler. It has its own 2000 ms debounce on the
     * mLastClickTime field, separate from the app-wide one used by Back and Next.
     */
    public void onPause(View view) {
        // mis- clicking prevention, using threshold of 2 seconds
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // The pause check and any follow-up are left to VisitHelper.onValidatePause.
        VisitHelper.onValidatePause(getBaseActivity());
    }

    @Override
    public void onClose() {
        finish();
        // The slide-in-left and slide-out-right animation is applied after finish so the close
        // looks like a backward move.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                result = true;
                break;
            case KeyEvent.KEYCODE_CALL:
                result = true;
                break;
            case KeyEvent.KEYCODE_BACK:
                result = true;
                break;
            case KeyEvent.KEYCODE_HOME:
                result = true;
                break;
            default:
                result = false;
        }
        return result;
    }
}
