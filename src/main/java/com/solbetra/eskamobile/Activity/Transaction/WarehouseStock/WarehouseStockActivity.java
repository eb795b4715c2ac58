/*
 * Shows the warehouse stock rows recorded for the current customer, lets the user add, edit or
 * delete them, and handles an optional or required menu photo before leaving the screen. onCreate
 * sets up state, binds views, wires listeners, then loads the first page of 30 rows through
 * onFillLayout. The list grows 30 rows at a time as the user scrolls, using a null placeholder row
 * while the next page loads. Next, Back and the app bar icon all lead through onUpdatePhotoDialog
 * to onFinish. onFinish checks the mandatory rules, writes the input flag, then opens the next
 * menu or closes.
 */
package com.solbetra.eskamobile.Activity.Transaction.WarehouseStock;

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
import com.solbetra.eskamobile.Activity.Transaction.OutletStock.OutletStockProdListActivity;
import com.solbetra.eskamobile.Adapter.WarehouseStockAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FFlagInputDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStokoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MComodityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.AutoSelloutHelper;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMenuModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiModel;
import com.solbetra.eskamobile.Model.FStokoutModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.OutletStockProdListObject;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Holds a shared list, fStokoutModels, that the adapter displays. The scroll pager, onFillLayout
 * and the edit callbacks all change this list, and each change is followed by the matching adapter
 * notification.
 */
public class WarehouseStockActivity extends BaseActivity {

    /**
     * Debounce time used only by onPause; the Back and Next cards use the app-wide click time in
     * App instead.
     */
    private long mLastClickTime;
    /**
     * Set to false when Next starts the finish flow, so repeated taps can't start it twice. Only
     * the mandatory-warning and cancelled-camera paths set it back to true; every other path
     * leaves the screen.
     */
    private boolean canNext;

    private FStokoutDAOImpl fStokoutDAOImpl;
    /**
     * Backing list for the adapter; it may briefly end with one null entry while a page is
     * loading.
     */
    private ArrayList<FStokoutModel> fStokoutModels;
    private WarehouseStockAdapter warehouseStockAdapter;

    private RecyclerView recyclerView;
    private LinearLayout linearEmptyStock, linearNavigation;
    private SkyTextView txtEmpty, txtEmptyMsg, txtNext, txtBack;
    private SkyAppBar skyAppBar;
    private SkyFloatingActionButton floatingActionButton;
    private CardView cardBack, cardNext;
    /**
     * Row index and product code of the row being edited, saved so the product list result can
     * refresh that one row.
     */
    private int positionSelected;
    private String pcodeSelected;
    /**
     * True from the moment a page load is scheduled until the delayed runnable finishes; it stops
     * the scroll listener from queueing a second load.
     */
    private boolean isLoading;
    /**
     * File name of the menu photo, built once in onInstance and used to check for, view and
     * capture the photo.
     */
    private String photoNameMenu;
    private FMenuModel fMenuModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_warehousestock);

        // The order matters: onComponentController reads fMenuModel and photoNameMenu set in
        // onInstance, and onFillLayout needs the adapter already attached to the RecyclerView.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isLoading = false;
        canNext = true;
        mLastClickTime = 0;

        fStokoutModels = new ArrayList<>();
        fStokoutDAOImpl = new FStokoutDAOImpl(getContext());
        // The adapter is given the same list instance, so every later add, remove or set on
        // fStokoutModels is what it shows.
        warehouseStockAdapter = new WarehouseStockAdapter(getContext(), fStokoutModels);
        // Reads the menu record whose PHOTO_VISIBLE and PHOTO_MANDATORY fields control the photo
        // prompt and the extra app bar icon.
        fMenuModel = new FMenuDAOImpl(getContext()).read("M21");
        // Slashes are stripped from the customer number and dashes from the transaction date so
        // they can't break the file name. For example, customer number "C/001" becomes "C001" in
        // the name.
        photoNameMenu = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "-M21.jpg";
        // Resets the app-wide stock-out flag to "N" each time this screen is created.
        App.setFlagstockout("N");
    }

    @Override
    public void onComponent() {
        cardBack = findViewById(R.id.cardBack);
        cardNext = findViewById(R.id.cardNext);
        floatingActionButton = findViewById(R.id.floatingActionButton);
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
        skyAppBar.setTitle(getTranslation(R.string.warehouse_stock));
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" + App.getfCustmstModel().getCUSTNAME());
        txtEmpty.setText(getTranslation(R.string.empty_stock));
        txtEmptyMsg.setText(getTranslation(R.string.message_tryinputstock));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));

        // The left icon is only shown when the screen is opened with fromTransaction; it runs the
        // photo check and then closes rather than moving to the next menu.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUpdatePhotoDialog(false);
            }
        });
        // Right icon opens the product list for adding stock. When the auto-generate sell-out form
        // setting is on and existKirim reports true for this customer, a notice dialog is shown
        // instead. In both branches a successful result reloads the whole list.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)){
                    if(new FSellOutHDAOImpl(getContext()).existKirim(App.getfCustmstModel().getCUSTNO())){
                        onDialogCantTrans();
                    }else{
                        startActivityWithTransitionForResult(new Intent(getContext(), OutletStockProdListActivity.class),
                                new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        onFillLayout();
                                    }

                                    @Override
                                    public void onResultCancel(Intent data) {

                                    }
                                });
                    }
                }else{
                    startActivityWithTransitionForResult(new Intent(getContext(), OutletStockProdListActivity.class),
                            new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    onFillLayout();
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                }
            }
        });

        // The extra app bar icon, which gives direct photo access, appears only when the menu
        // record's PHOTO_VISIBLE is exactly "Y".
        if (fMenuModel.getPHOTO_VISIBLE().contentEquals("Y")) {
            skyAppBar.setVisibliltyAdditionalIcon(true);
        }else{
            skyAppBar.setVisibliltyAdditionalIcon(false);
        }
        skyAppBar.setOnAdditionalIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the photo file is already there, it is opened in the viewer with deletion
                // allowed; otherwise the camera is opened to create it.
                if (FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                    Intent navigate = new Intent();
                    navigate.putExtra("path", App.getImageFolder());
                    navigate.putExtra("fileName", photoNameMenu);
                    navigate.putExtra("canDelete", true);
                    navigate.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(navigate, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The viewer gives no explicit delete result, so the file is checked
                            // again: if it is now gone, the matching visit photo record is removed
                            // too.
                            if (!FileHelper.exists(App.getImageFolder(), photoNameMenu)) {
                                VisitHelper.deleteRptVisitAnA(getContext(), photoNameMenu, "M21", fMenuModel.getKET());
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
                            // A visit photo record is written only after the camera reports
                            // success; a cancelled capture leaves no record.
                            VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M21", fMenuModel.getKET());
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
        // Adds a line decoration between rows; the argument is passed to VerticalLineDecorator
        // unchanged.
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));

        recyclerView.setAdapter(warehouseStockAdapter);
        // Loads more rows when the user scrolls to the end. Paging only starts once the list holds
        // at least 10 entries and the last fully visible position is the last index. Example: with
        // 30 rows, reaching index 29 appends a placeholder at index 30. Two seconds later the
        // placeholder is removed and rows are read from offset 30, limit 30.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if(!isLoading){
                    if(layoutManager != null){
                        if(fStokoutModels.size() >= 10){
                                if (layoutManager.findLastCompletelyVisibleItemPosition() == fStokoutModels.size() - 1) {
                                    // null entry stands for the loading row until the next page arrives
                                    fStokoutModels.add(null);
                                    warehouseStockAdapter.notifyItemInserted(fStokoutModels.size() - 1);

                                    // The Handler is made on the UI thread inside onScrolled, so
                                    // the runnable also runs on the UI thread and may touch the
                                    // list and adapter directly.
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // If onFillLayout rebuilt the list during the
                                            // two-second wait, the placeholder is gone and the
                                            // last entry is a real row or nothing at all. The
                                            // runnable then only clears isLoading, so real data is
                                            // never removed and no page is appended at the wrong
                                            // offset.
                                            if (fStokoutModels.isEmpty() || fStokoutModels.get(fStokoutModels.size() - 1) != null) {
                                                isLoading = false;
                                                return;
                                            }
                                            fStokoutModels.remove(fStokoutModels.size() - 1);
                                            // After the placeholder is removed, the list size is
                                            // the index the placeholder occupied. It is also the
                                            // offset of the next page in the DAO query.
                                            int scrollPosition = fStokoutModels.size();
                                            warehouseStockAdapter.notifyItemRemoved(scrollPosition);
                                            int currentSize = scrollPosition;

                                            fStokoutModels.addAll(fStokoutDAOImpl.readWarehouseAll(App.getfCustmstModel().getCUSTNO(), currentSize, 30));
                                            // Only the newly added range is announced. If the page
                                            // is empty the count is zero, and the next scroll to
                                            // the end repeats the placeholder cycle.
                                            warehouseStockAdapter.notifyItemRangeInserted(currentSize, fStokoutModels.size() - currentSize);

                                            isLoading = false;
                                        }
                                    }, 2000);

                                    // Set after postDelayed, but the runnable can't run before
                                    // onScrolled returns on this same thread, so the flag is in
                                    // place before the load starts.
                                    isLoading = true;
                            }
                        }
                    }
                }
            }
        });
        // A tap on a row opens a Yes/No/Edit dialog. Yes deletes that stock row, No does nothing,
        // and Edit opens the product list for the row's product. The two branches match, except
        // that the auto-generate branch first checks existKirim and regenerates sell-out after a
        // delete.
        warehouseStockAdapter.setOnItemClickListener(new OnItemClickListener<FStokoutModel>() {
            @Override
            public void onItemClick(View view, FStokoutModel fStokoutModel, int position) {
                if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)){
                    if(new FSellOutHDAOImpl(getContext()).existKirim(App.getfCustmstModel().getCUSTNO())){
                        onDialogCantTrans();
                    }else{
                        // The master record supplies the code and name for the dialog text and the
                        // code used by delete. The expiry value still comes from the tapped row,
                        // so only that expiry's entry is targeted.
                        final FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(fStokoutModel.getPCODE());
                        new MaterialDialog.Builder(getContext())
                                .title(getTranslation(R.string.confirmation))
                                .content(getTranslation(R.string.message_deleteconsigment, fMasterModel.getPCODE(), fMasterModel.getPCODENAME()))
                                .positiveText(getTranslation(R.string.yes))
                                .negativeText(getTranslation(R.string.no))
                                .neutralText(getTranslation(R.string.edit))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        if (new FStokoutDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), fMasterModel.getPCODE(), fStokoutModel.getTGL_EXP(), "N")) {

                                            if(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)){
                                                // After a delete, sell-out generation is started
                                                // again for each consignment product of the
                                                // customer, not just the deleted one. Each task is
                                                // started with execute and a completion callback
                                                // that does nothing.
                                                List<FStockKonsinyasiModel> fStockKonsinyasiModels = new FStockKonsinyasiDAOImpl(getContext()).readbyCustno(App.getfCustmstModel().getCUSTNO());
                                                for(FStockKonsinyasiModel model : fStockKonsinyasiModels){
                                                    new AutoSelloutHelper.OnGenerateSellout(getContext(), model.getPCODE(), () -> {
                                                    }).execute();
                                                }
                                            }
                                            // Every change to this customer's stock re-flags the
                                            // customer's latest visit header through
                                            // updateFlagActivity, before the list is reloaded.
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
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Builds the product row the product list screen will
                                        // edit. It uses the current customer and the app-wide NPD,
                                        // MSL, MSS, CP and promo breakdown lists, and stores it in
                                        // App just before the activity starts.
                                        OutletStockProdListObject object = new FMasterDAOImpl(getContext()).readOutletStockProdList(fStokoutModel.getPCODE(),
                                                App.getfCustmstModel(),
                                                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                                App.getProductStatusHelper().getMslIdListToBreakdown(),
                                                App.getProductStatusHelper().getMssIdListToBreakdown(),
                                                App.getProductStatusHelper().getCpIdListToBreakdown(),
                                                App.getProductStatusHelper().getPromoKodeListToBreakdown());
                                        App.setOutletStockProdListObject(object);
                                        // Position and code go into fields because the result
                                        // callback fires later; the callback still reads position
                                        // from the click.
                                        positionSelected = position;
                                        pcodeSelected = object.getPCODE();
                                        startActivityForResult(new Intent(getContext(), OutletStockProdListActivity.class), new OnActivityResult() {
                                            @Override
                                            public void onResultOk(Intent data) {
                                                RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                                new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                                // The edited row is re-read with flag "N" and put
                                                // back in place. onFillLayout then reloads the whole
                                                // list from offset 0, so the single-row update is
                                                // replaced straight away.
                                                fStokoutModels.set(positionSelected, new FStokoutDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), pcodeSelected, "N"));
                                                warehouseStockAdapter.notifyItemChanged(position);

                                                onFillLayout();
                                            }

                                            @Override
                                            public void onResultCancel(Intent data) {
                                                // A cancelled edit also reloads, since the product
                                                // list screen may have written changes before
                                                // returning.
                                                onFillLayout();
                                            }
                                        });
                                    }
                                })
                                .show();
                    }
                }else{
                    // Same dialog as the auto-generate branch, without the existKirim guard and
                    // without sell-out regeneration after a delete.
                    final FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(fStokoutModel.getPCODE());
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deleteconsigment, fMasterModel.getPCODE(), fMasterModel.getPCODENAME()))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .neutralText(getTranslation(R.string.edit))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    if (new FStokoutDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), fMasterModel.getPCODE(), fStokoutModel.getTGL_EXP(), "N")) {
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
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    OutletStockProdListObject object = new FMasterDAOImpl(getContext()).readOutletStockProdList(fStokoutModel.getPCODE(),
                                            App.getfCustmstModel(),
                                            App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                            App.getProductStatusHelper().getMslIdListToBreakdown(),
                                            App.getProductStatusHelper().getMssIdListToBreakdown(),
                                            App.getProductStatusHelper().getCpIdListToBreakdown(),
                                            App.getProductStatusHelper().getPromoKodeListToBreakdown());
                                    App.setOutletStockProdListObject(object);
                                    positionSelected = position;
                                    pcodeSelected = object.getPCODE();
                                    startActivityForResult(new Intent(getContext(), OutletStockProdListActivity.class), new OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent data) {
                                            RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                            new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                            fStokoutModels.set(positionSelected, new FStokoutDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), pcodeSelected, "N"));
                                            warehouseStockAdapter.notifyItemChanged(position);

                                            onFillLayout();
                                        }

                                        @Override
                                        public void onResultCancel(Intent data) {
                                            onFillLayout();
                                        }
                                    });
                                }
                            })
                            .show();
                }
            }
        });

        // Back returns to the previous menu in the sequence and finishes this screen, skipping the
        // photo check and onFinish.
        cardBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The 2000 ms guard uses the app-wide last click time and last button. A tap is
                // dropped only when a different button was pressed within 2 seconds. Example: Next
                // at t=0 and Back at t=1500 ms means Back is ignored, while a second Back at t=500
                // ms after Back goes through.
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L && !App.getMenuButton().contentEquals("back")) {
                    return;
                }
                App.setmLastClickTime(SystemClock.elapsedRealtime());
                App.setMenuButton("back");
                startActivityWithReverseTransition(new Intent(getContext(), MenuHelper.onPrevMenu()));
                finish();
            }
        });

        // Next uses the same cross-button 2000 ms guard as Back, then canNext stops the photo and
        // finish flow from running twice.
        cardNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - App.getmLastClickTime() < 2000L && !App.getMenuButton().contentEquals("next")) {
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

        // On the first menu of the sequence there is nothing to go back to, so Back is hidden. The
        // customer birthday popup runs when getHbdCust() returns zero or more.
        if (getClass() == MenuHelper.onFirstMenu()) {
            cardBack.setVisibility(View.GONE);
            if(new MobileConfigDAOImpl(getContext()).getHbdCust() >= 0){
                CustomerHelper.onCustBirthdayPopUp(getBaseActivity());
            }
        }
        // When opened with fromTransaction, the Back/Next bar is hidden and the app bar's left
        // icon becomes the only way out.
        if(getIntent().getBooleanExtra("fromTransaction", false)){
            linearNavigation.setVisibility(View.GONE);
            skyAppBar.setVisibliltyLeftIcon(true);
        }else{
            skyAppBar.setVisibliltyLeftIcon(false);
        }
        // MenuHelper.onSetDuration is called with this activity after all listeners are wired.
        new MenuHelper().onSetDuration(getBaseActivity());
    }

    /**
     * Tells the user the transaction is blocked; the OK callback does nothing and only closes the
     * dialog.
     */
    private void onDialogCantTrans(){
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_sellouthassent))
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }

    /**
     * Rebuilds the list from scratch with the first page only. Rows paged in earlier are dropped
     * until the user scrolls again.
     */
    @Override
    public void onFillLayout() {
        fStokoutModels.clear();
        // Always zero here because the list was just cleared, so the first page is read from
        // offset 0.
        int currentSize = fStokoutModels.size();

        fStokoutModels.addAll(fStokoutDAOImpl.readWarehouseAll(App.getfCustmstModel().getCUSTNO(), currentSize, 30));
        warehouseStockAdapter.notifyItemRangeInserted(0, fStokoutModels.size());

        // The adapter is set on the RecyclerView again after the list is refilled.
        recyclerView.setAdapter(warehouseStockAdapter);
        // The empty-state view depends on the DAO's exist check for flag "N", not on the list
        // size.
        if (fStokoutDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), "N")) {
            linearEmptyStock.setVisibility(View.GONE);
        } else {
            linearEmptyStock.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends the screen after the photo step. isNext chooses between opening the next menu and
     * closing back to the caller. The input flag for warehouse stock is written before either.
     */
    private void onFinish(boolean isNext) {
        // When this menu is mandatory, at least one stock row must exist and every product from
        // onPcodeCommodity must have a row. If not, canNext is reset and a warning is shown, and
        // the user stays here.
        if (MenuHelper.isMandatory("M21")) {
            if (fStokoutDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), "N") && onPcodeCommodity()) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_STOCKWAREHOUSE(App.getfCustmstModel().getCUSTNO(), "Y");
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
                        .content(getTranslation(R.string.message_mandatorywarehousestock))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            }
        } else {
            // When this menu is optional, the input flag is "Y" if any row exists and "N" if none,
            // and the screen always moves on.
            if (fStokoutDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), "N")) {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_STOCKWAREHOUSE(App.getfCustmstModel().getCUSTNO(), "Y");
            } else {
                new FFlagInputDAOImpl(getContext()).updateACTIVITY_STOCKWAREHOUSE(App.getfCustmstModel().getCUSTNO(), "N");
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
     * Has its own 2000 ms debounce on mLastClickTime, separate from the card buttons, before
     * VisitHelper.onValidatePause runs.
     */
    public void onPause(View v) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < 2000L) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();
        VisitHelper.onValidatePause(getBaseActivity());
    }

    /**
     * Asks for the menu photo only when photos are enabled and the file does not exist yet;
     * otherwise it goes straight to onFinish. The dialogs are non-cancelable, so the user must
     * pick a button.
     */
    public void onUpdatePhotoDialog(final boolean isNext) {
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
                            File f = new File(App.getImageFolder() + photoNameMenu);
                            Intent i = new Intent(getContext(), CameraActivity.class);
                            i.putExtra("file", f);

                            // A successful capture records the visit photo and finishes. If the
                            // capture is cancelled and the photo is mandatory, this method is
                            // called again so the prompt returns. If it is optional, the screen
                            // finishes without a photo.
                            startActivityForResult(i, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M21", fMenuModel.getKET());
                                    onFinish(isNext);
                                }

                                @Override
                                public void onResultCancel(Intent data) {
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
                            // Declining a mandatory photo shows a warning whose only button opens
                            // the camera again. Declining an optional photo finishes at once.
                            if (fMenuModel.getPHOTO_MANDATORY().contentEquals("Y")) {
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_picturerequired))
                                        .positiveText(getTranslation(R.string.yes))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                File f = new File(App.getImageFolder() + photoNameMenu);
                                                Intent i = new Intent(getContext(), CameraActivity.class);
                                                i.putExtra("file", f);

                                                startActivityForResult(i, new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        VisitHelper.createRptVisitAnA(getContext(), photoNameMenu, "M21", fMenuModel.getKET());
                                                        onFinish(isNext);
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        // Cancelling the camera after the warning leaves the
                                                        // user on this screen, so canNext is restored and
                                                        // Next can be pressed again.
                                                        canNext = true;
                                                    }
                                                });
                                            }
                                        })
                                .show();
                            }else{
                                onFinish(isNext);
                            }
                        }
                    })
                    .show();
        } else {
            onFinish(isNext);
        }
    }

    /**
     * Returns false when a product from the commodity list for this customer has no warehouse
     * stock row with flag "N", unless its master record has an empty PCODE. Example: for products
     * P1 and P2, where P1 has a row and P2 has none but a master record with code "P2", the result
     * is false. An empty commodity list gives true.
     */
    private boolean onPcodeCommodity() {
        boolean exist = true;
        List<String> strings = new MComodityDAOImpl(getContext()).getPcode(App.getfCustmstModel());

        for (String pcode : strings) {
            if (!fStokoutDAOImpl.exist(App.getfCustmstModel().getCUSTNO(), pcode, "N")) {
                // Products whose master lookup returns an empty PCODE are not counted as missing.
                if (!new FMasterDAOImpl(getContext()).read(pcode).getPCODE().contentEquals("")) {
                    exist = false;
                }
            }
        }

        return exist;
    }

    /**
     * Finishes and plays the slide-out-right animation, the reverse of the forward transition.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Consumes the back, call, home and camera keys so they do nothing here. The user leaves only
     * through the on-screen Back/Next cards or the left app bar icon. Every other key returns
     * false and is handled normally.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        return false;
    }
}
