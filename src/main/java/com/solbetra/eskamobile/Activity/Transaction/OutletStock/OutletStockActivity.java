/*
 * Shows the current customer's outlet stock rows from FStokoutDAOImpl as a paged list, lets the
 * user delete or edit each row, and controls leaving for the previous or next visit menu.
 * onFillLayout reloads the first page of 10, and the scroll listener appends later pages after a
 * placeholder row; both write into the same list the adapter was built over. Row actions and the
 * product-list screen write through DAOs and then patch or reload that list. Leaving forward, or
 * through the app bar's left icon, runs onUpdatePhotoDialog, which may require a menu photo, and
 * then onFinish, which checks the mandatory-stock rules, records ACTIVITY_STOCK and navigates. The
 * customer, parameters and the Back/Next click state come from static App fields shared with other
 * screens.
 */
package com.solbetra.eskamobile.Activity.Transaction.OutletStock;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Adapter.OutletStockAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelfingDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStokoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ArrayListHelper;
import com.solbetra.eskamobile.Helper.AutoSelloutHelper;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FShelfingDModel;
import com.solbetra.eskamobile.Model.FShelvingQtyDModel;
import com.solbetra.eskamobile.Model.FStokoutModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.OutletStockProdListObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Screen controller driven by BaseActivity's hooks; apart from DAO writes, its state is the
 * in-memory page list, the edit selection and the navigation flags below.
 */
public class OutletStockActivity extends BaseActivity {

    /**
     * Widget
     */
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private CardView cardBack, cardNext;
    private RelativeLayout relativeStock;
    private LinearLayout linearEmptyStock, linearNavigation;
    private SkyTextView txtEmpty, txtEmptyMsg, txtBack, txtNext;

    /**
     * Object
     */
    private ArrayList<FStokoutModel> fStokoutModels;
    private ArrayList<FStokoutModel> fStokoutSourceModels;

    /**
     * Built over fStokoutModels itself, so every change to that list must be followed by a notify
     * call on this adapter; the pager appends null as a placeholder row.
     */
    private OutletStockAdapter outletStockAdapter;
    private FStokoutDAOImpl fStokoutDAOImpl;
    private FMenuModel fMenuModel;
    /**
     * File name of this menu's photo inside App.getImageFolder(); whether this file exists on disk
     * decides whether a photo counts as taken.
     */
    private String photoNameMenu;


    /*
        Variable
    */
    private boolean canNext;
    /**
     * Debounce timestamp used only by onPause(View); Back and Next use the shared App click time
     * instead.
     */
    private long mLastClickTime;
    /**
     * Row index and product code of the row being edited, kept in fields so the edit screen's
     * result callback can replace that row.
     */
    private int positionSelected;
    private String pcodeSelected;
    /**
     * True while a page load is scheduled; stops the scroll listener from adding a second
     * placeholder before the delayed load runs.
     */
    private boolean isLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_outletstock);
        // Order matters: onInstance creates the list, adapter and menu model that
        // onComponentController reads, and onComponent must find the views before onFillLayout
        // fills them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fStokoutModels = new ArrayList<>();
        fStokoutSourceModels = new ArrayList<>();
        fStokoutDAOImpl = new FStokoutDAOImpl(getContext());
        outletStockAdapter = new OutletStockAdapter(getBaseActivity(), fStokoutModels);
        canNext = true;
        mLastClickTime = 0;
        positionSelected = 0;
        // Menu record read with the key "M2"; its PHOTO_VISIBLE, PHOTO_MANDATORY and KET values
        // drive the photo icon, the photo prompts and the visit photo records.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M2");
        // Example: DISTID D1, SLSNO S7, CUSTNO A/01 and TRANSDATE ab-cd give
        // D1-S7-A01-abcd-M2.jpg; the slash is stripped because it would act as a path separator in
        // the file name.
        photoNameMenu = App.getfParamModel().getDISTID() + "-" +
                App.getfParamModel().getSLSNO() + "-" +
                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                App.getfParamModel().getTRANSDATE().replace("-", "") + "-M2.jpg";
        // Sets the stock-out flag on App as soon as the screen is created, before any row is
        // saved.
        App.setFlagstockout("Y");
        isLoading = false;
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
        relativeStock = findViewById(R.id.relativeStock);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.outlet_stock));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_stock));
        txtEmptyMsg.setText(getTranslation(R.string.message_tryinputstock));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left icon is visible only when opened with fromTransaction; it runs the
                // photo check and then closes through onFinish(false) instead of moving to the
                // next menu.
                onUpdatePhotoDialog(false);
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product list to add stock; only an OK result reloads the first page,
                // so a cancelled pick leaves the list as it is.
                startActivityWithTransitionForResult(new Intent(getContext(), OutletStockProdListActivity.class), new OnActivityResult() {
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

        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        } else {
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }

        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the photo file already exists the icon opens the viewer with delete allowed;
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
                            // removed only when the file is gone after an OK result.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M2", fMenuModel.getKET());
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
                            // Records the new photo against the visit on success; a cancelled
                            // capture writes nothing.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M2", fMenuModel.getKET());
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
        recyclerView.setAdapter(outletStockAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Paging starts only once the first page was full (10 rows) and fires when the
                    // last row is completely visible; isLoading blocks repeats until the delayed
                    // load finishes.
                    if (fStokoutModels.size() >= 10) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == fStokoutModels.size() - 1) {
                            // Show a loading placeholder, then load the next page of 10
                            fStokoutModels.add(null);
                            outletStockAdapter.notifyItemInserted(fStokoutModels.size() - 1);
                            // The load runs 2000 ms later on the main thread's looper, so the
                            // placeholder row shows in the meantime.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // If the list was cleared or its last entry is no longer the
                                    // placeholder when the delay ends (for example after
                                    // onFillLayout), nothing is loaded and only the flag is reset.
                                    if (fStokoutModels.isEmpty() || fStokoutModels.get(fStokoutModels.size() - 1) != null) {
                                        isLoading = false;
                                        return;
                                    }
                                    // Example: with 10 rows the placeholder sits at index 10;
                                    // removing it leaves size 10, readAll is asked for up to 10
                                    // rows from offset 10, and notifyItemRangeInserted(10, n)
                                    // announces the n rows returned. With n = 0 the list is
                                    // unchanged, and the next scroll to the end schedules another
                                    // attempt.
                                    fStokoutModels.remove(fStokoutModels.size() - 1);
                                    int scrollPosition = fStokoutModels.size();
                                    outletStockAdapter.notifyItemRemoved(scrollPosition);
                                    int currentSize = scrollPosition;
                                    fStokoutModels.addAll(fStokoutDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), currentSize, 10));
                                    outletStockAdapter.notifyItemRangeInserted(currentSize, fStokoutModels.size() - currentSize);
                                    isLoading = false;
                                }
                            }, 2000);
                            // Set after posting; the runnable cannot run before this callback
                            // returns, because both run on the same thread.
                            isLoading = true;
                        }
                    }
                }
            }
        });

        outletStockAdapter.setOnItemClickListener(new OnItemClickListener<FStokoutModel>() {
            @Override
            public void onItemClick(View v, FStokoutModel element, int position) {
                // Looks up the master product to name it in the confirmation; Yes deletes the row,
                // Edit opens the edit screen and No does nothing.
                FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(element.getPCODE());
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deleteconsigment, fMasterModel.getPCODE(), fMasterModel.getPCODENAME()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .neutralText(getTranslation(R.string.edit))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                // The delete is keyed by customer, product code and the row's
                                // TGL_EXP, so only the row with that expiry goes; all follow-up
                                // work runs only when the DAO reports success.
                                if (new FStokoutDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), fMasterModel.getPCODE(), element.getTGL_EXP(), "Y")) {
                                    if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)) {
                                        ArrayList<String> strings = new ArrayList<>();
                                        if (new FMenuDAOImpl(getContext()).isExist("M22")) {
                                            ArrayList<FShelfingDModel> fShelfingDModels = new FShelfingDDAOImpl(getContext()).readAllPcode(App.getfCustmstModel().getCUSTNO());
                                            for (FShelfingDModel fShelfingDModel : fShelfingDModels) {
                                                strings.add(fShelfingDModel.getPCODE());
                                            }
                                        } else {
                                            ArrayList<FShelvingQtyDModel> fShelvingQtyDModels = new FShelvingQtyDDAOImpl(getContext()).readAllPcode(App.getfCustmstModel().getCUSTNO());
                                            for (FShelvingQtyDModel fShelvingQtyDModel : fShelvingQtyDModels) {
                                                strings.add(fShelvingQtyDModel.getPCODE());
                                            }
                                        }

                                        // Duplicates are removed so each product code is generated
                                        // once; the completion callback is empty, so nothing here
                                        // waits on or reacts to the tasks finishing before the
                                        // list refreshes.
                                        for (String pcode : ArrayListHelper.removeDuplicates(strings)) {
                                            AutoSelloutHelper.OnGenerateSellout onGenerateSellout = new AutoSelloutHelper.OnGenerateSellout(getContext(), pcode, () -> {
                                            });
                                            onGenerateSellout.execute();
                                        }
                                    }
                                    // Updates the activity flag on the customer's latest visit
                                    // header record after the change.
                                    RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                    // Once no flagged stock row remains for the customer, the
                                    // customer card for the deleted row's DOCNO is removed too.
                                    if (!new FStokoutDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), "Y")) {
                                        new FCustcardDAOImpl(getContext()).delete(element.getDOCNO());
                                    }

                                    // onFillLayout then reloads only the first page of 10, so rows
                                    // from pages loaded by scrolling drop out until the user
                                    // scrolls again.
                                    outletStockAdapter.notifyItemChanged(position);
                                    onFillLayout();
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Builds the product object the edit screen works on, using the
                                // current product-status id lists from App, and hands it over
                                // through App before that screen starts.
                                OutletStockProdListObject outletStockProdListObject = new FMasterDAOImpl(getContext()).readOutletStockProdList(element.getPCODE(), element.getTGL_EXP(), App.getfCustmstModel(), App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown());
                                App.setOutletStockProdListObject(outletStockProdListObject);
                                positionSelected = position;
                                pcodeSelected = outletStockProdListObject.getPCODE();
                                startActivityWithTransitionForResult(new Intent(getContext(), OutletStockAddActivity.class), new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
                                        // On OK the row at the remembered position is replaced by
                                        // a fresh read keyed by customer and product code, not by
                                        // expiry date; onFillLayout then reloads the first page.
                                        fStokoutModels.set(positionSelected, new FStokoutDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), pcodeSelected, "Y"));
                                        outletStockAdapter.notifyItemChanged(positionSelected);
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
                // Shared debounce: a tap within 2000 ms of the last Back or Next tap is ignored
                // unless that last tap was also Back. Example: Next at 0 ms then Back at 1500 ms
                // is dropped, while Back then Back at 1500 ms passes.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");

                // Goes to the previous menu in the sequence and closes this screen without the
                // photo or mandatory checks.
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same shared debounce as Back, with Next as the exempt button.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000 && !App.getMenuButton().contentEquals("next")) {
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

        // On the first menu there is no previous screen, so Back is hidden, and the birthday popup
        // is offered when getHbdCust() returns zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            if (new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0)
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
        }

        // Opened with fromTransaction, the bottom navigation is hidden and the app bar's left icon
        // becomes the exit; otherwise the stock area gets 200 px of bottom padding while the
        // navigation bar is shown.
        if (getIntent().getBooleanExtra("fromTransaction", false)) {
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        } else {
            skyAppBar.setVisibliltyLeftIcon(false);
            relativeStock.setPadding(0, 0, 0, 200);
        }

        MenuHelper menuHelper = new MenuHelper();
        menuHelper.onSetDuration(getBaseActivity());
    }

    @Override
    public void onFillLayout() {
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());

        // Always restarts at page one: after the clear the offset is 0, so readAll returns up to
        // the first 10 rows for the customer.
        fStokoutModels.clear();
        int currentSize = fStokoutModels.size();
        fStokoutModels.addAll(fStokoutDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), currentSize, 10));
        outletStockAdapter.notifyItemRangeInserted(0, fStokoutModels.size());
        // Setting the adapter again makes the RecyclerView drop its old views and bind every row
        // afresh.
        recyclerView.setAdapter(outletStockAdapter);

        // The empty-state view follows the database, not the loaded page: it is hidden whenever
        // any flagged stock row exists for the customer.
        if (fStokoutDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), "Y")) {
            linearEmptyStock.setVisibility(View.GONE);
        } else {
            linearEmptyStock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for the menu photo before leaving, then hands the same nextMenu flag on to onFinish; it
     * is skipped when photos are off for this menu or the photo file already exists. With
     * PHOTO_MANDATORY set to Y, cancelling the camera reopens this dialog, and declining shows a
     * one-button warning that only leads back to the camera; cancelling that camera keeps the user
     * on this screen with Next enabled again.
     */
    public void onUpdatePhotoDialog(final boolean nextMenu) {
        if (!fMenuModel.getPHOTO_VISIBLE().contentEquals("Y") || FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
            onFinish(nextMenu);
            return;
        }

        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_wanttakephoto))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))

                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        File file = new File(App.getImageFolder() + photoNameMenu);
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("file", file);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // A photo taken here is recorded against the visit before moving
                                // on.
                                VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M2", fMenuModel.getKET());
                                onFinish(nextMenu);
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                                // A required photo cannot be skipped by cancelling: each cancel
                                // shows the prompt again through a recursive call.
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
                                            Intent intent = new Intent(getContext(), CameraActivity.class);
                                            intent.putExtra("file", file);
                                            startActivityForResult(intent, new OnActivityResult() {
                                                @Override
                                                public void onResultOk(Intent data) {
                                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M2", fMenuModel.getKET());
                                                    onFinish(nextMenu);
                                                }

                                                @Override
                                                public void onResultCancel(Intent data) {
                                                    // Only re-enables Next; no dialog reopens, so the
                                                    // user stays on this screen.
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
    }

    /**
     * Final gate before leaving: next set to true moves to the following menu and finishes, false
     * closes with a slide-back animation. When menu M2 is mandatory, leaving needs at least one
     * flagged stock row and full commodity coverage; otherwise Next is re-enabled and a warning is
     * shown. When it is not mandatory, ACTIVITY_STOCK is written as Y or N depending on whether
     * any flagged row exists, and the screen is left either way.
     */
    private void onFinish(boolean next) {
        if (MenuHelper.isMandatory("M2")) {
            if (fStokoutDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), "Y") && onPcodeCommodity()) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_STOCK(App.getfCustmstModel().getCUSTNO(), "Y");
                if (next) {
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
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        })
                        .show();
            }
        } else {

            if (fStokoutDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), "Y")) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_STOCK(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_STOCK(App.getfCustmstModel().getCUSTNO(), "N");
            }

            if (next) {
                startActivityWithTransition(new Intent(getContext(), MenuHelper.onNextMenu()));
                finish();
            } else {
                onClose();
            }
        }
    }

    /**
     * Returns false if any commodity product for the customer lacks a flagged stock row, not
     * counting pcodes whose master lookup yields an empty PCODE; an empty commodity list returns
     * true. The local canNext shadows the field and leaves it unchanged.
     */
    private boolean onPcodeCommodity() {
        boolean canNext = true;
        for (String pcode : new MComodityDAOImpl(getContext()).getPcode(App.getfCustmstModel())) {
            if (!fStokoutDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), pcode, "Y") && !new FMasterDAOImpl(getContext()).read(pcode).getPCODE().contentEquals("")) {
                canNext = false;
            }
        }
        return canNext;
    }

    /**
     * Takes a View, so it is a separate overload and not the lifecycle onPause(); it debounces
     * with this screen's own mLastClickTime (2000 ms) before VisitHelper's pause validation.
     */
    public void onPause(View view) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    @Override
    public void onClose() {
        finish();
        // Called after finish() so this exit uses the slide-in-left and slide-out-right animation
        // pair.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for the camera, call, back and home keys without calling super, so they are
        // swallowed here and the back key cannot leave the screen; every other key returns false
        // without reaching the base handler.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
