/*
 * Shows the lines of the order held in App.getfJualHModel() for a canvas sale, and lets the user
 * add, edit or delete lines, recompute discounts, and go on to submit the order. Lines are read
 * from FJualD1DAOImpl 15 at a time into fJualD1Models, the same list the adapter draws, and more
 * pages load as the user scrolls. Every change ends in onFillLayout, which reloads the first page
 * and rewrites the totals from the database. PromoTask recomputes sales-deal or promo discounts
 * off the main thread. State is shared through App's static getters and setters: the header,
 * customer, price model, view mode ("edit" or "view") and bonus selection.
 */
package com.solbetra.eskamobile.Activity.Transaction.Canvas;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.SalesDeal.SDealSelectBonusActivity;
import com.solbetra.eskamobile.Adapter.CanvasCheckoutAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.bloc.sdeal.SDeal;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTpr3HDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdSeasonRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscHDAOImpl;
import com.solbetra.eskamobile.Enum.PromoSalesEnum;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.ArrayListHelper;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.PromoHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.NotBuyFocusObject;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * The setup order is fixed: onInstance creates the list, DAOs and adapter; onComponent binds the
 * views; the private onCreate() then wires listeners and fills the list. It needs both earlier
 * steps to have run.
 */
public class CanvasCheckoutActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private FloatingActionButton floatingActionButton;

    private SkyTextView txtSubtotal;
    private SkyTextView txtDiscount;
    private SkyTextView txtTax;
    private SkyTextView txtSummary;
    private SkyTextView txtEmptyProduct;
    private SkyTextView txtClickEmpty;
    private SkyTextView txtTitleTotalAmt;
    private SkyTextView txtTitleTotalGross;
    private SkyTextView txtTitleProcess;
    private SkyTextView txtTitleDisc;
    private SkyTextView txtTitleTax;

    private LinearLayout linearProcess;
    private LinearLayout linearEmpty;

    private CanvasCheckoutAdapter canvasCheckoutAdapter;
    private FJualD1DAOImpl fJualD1DAOImpl;
    private FJualHDAOImpl fJualHDAOImpl;
    private FCustcardDAOImpl fCustcardDAOImpl;
    /**
     * Backing list handed to the adapter in onInstance, so changes made here plus a notify call
     * update the screen. During paging it can briefly end with a null placeholder.
     */
    private ArrayList<FJualD1Model> fJualD1Models;
    private ArrayList<FJualD1Model> fJualD1SourceModels;
    /**
     * Release ids loaded in onInstance only when sales deal is on. getRelId quotes them for
     * SDeal.onCalculateDisc, so the list is empty otherwise.
     */
    private ArrayList<String> relIdList;
    private SkyTextView txtPromo;
    private SkyTextView txtSalesDeal;
    private SkyTextView txtTitlePromo;
    private SkyTextView txtTitleSalesDeal;
    private LinearLayout linearSalesDeal;
    private LinearLayout linearDiscPromo;
    private LinearLayout linearTax;
    /**
     * pcodeSelected and positionSelected record which line is being edited. The child screen's
     * result callback can then re-read that row and put it back at the same index.
     */
    private String pcodeSelected;
    private int positionSelected;
    /**
     * True from the moment a page load is scheduled until it finishes or is abandoned. It keeps
     * further scroll events from adding a second placeholder or starting a second load.
     */
    private boolean isLoading;
    /**
     * Set on the first tap on a line so a second tap cannot open another dialog or child screen.
     * Each dialog button and each child result path sets it back to false.
     */
    private boolean isAdapterClicked;
    /**
     * Kept as a field so the click listeners in showBottomSheetDialogAdditonal can dismiss the
     * sheet they belong to.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_canvascheckout);

        // onInstance must run first: onComponentController attaches the adapter and DAOs that it
        // creates.
        onInstance();
        onComponent();

        if(App.getCanvasview().equals("edit")){

            // Sets the complete flag of the current order's header to "N" before the user changes
            // any lines.
            new FJualHDAOImpl(getContext()).updateComplete(App.getfJualHModel().getORDERNO(), "N");

            // Sets the same menu code that onAdd and the sheet's product option set before opening
            // the product list.
            App.setMenuCode("M4");
            startActivityWithTransitionForResult(new Intent(getContext(), CanvasProdListActivity.class), new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    try {
                        // The loading dialog is shown first and the rebuild is posted 100 ms later
                        // on this thread. The dialog can therefore draw before the synchronous
                        // database reads in onCreate() and onFillLayout. It is dismissed once
                        // onCalculatePromo returns, which may be while PromoTask's own dialog is
                        // still open.
                        final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                onCreate();
                                onCalculatePromo();

                                progressDialog.dismiss();
                            }
                        }, 100);
                    }catch (Exception ex){}
                }
                @Override
                public void onResultCancel(Intent data) {
                  try {
                        final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                        new Handler().postDelayed(new Runnable() {
                            public void run() {

                                onCreate();
                                onCalculatePromo();

                                progressDialog.dismiss();
                            }
                        }, 100);
                    }catch (Exception ex){}
                }
            });
        }
        else {

            onCreate();

        }
    }

    /**
     * Runs once per screen: from onCreate(Bundle) directly, or from the edit-mode product list
     * callback. Each call adds the listeners again, so it is not meant for refreshing;
     * onFillLayout does that.
     */
    private void onCreate(){

        onComponentController();
        onFillLayout();

    }

    @Override
    public void onInstance() {

        fJualD1Models = new ArrayList<>();
        fJualD1SourceModels = new ArrayList<>();
        relIdList = new ArrayList<>();

        fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
        fJualD1DAOImpl = new FJualD1DAOImpl(getContext());
        fJualHDAOImpl = new FJualHDAOImpl(getContext());
        // The adapter gets the fJualD1Models instance itself. Code here therefore only changes
        // that list in place (clear, addAll, set, add, remove) and never assigns a new list to the
        // field.
        canvasCheckoutAdapter = new CanvasCheckoutAdapter(this, fJualD1Models);

        isLoading = false;
        isAdapterClicked = false;

        App.setBonusSelected(false);
        App.setPcodeBonusSelected("");
        App.setSdIdSelectBonus("");

        // Records in App whether the current order already has a rebate line, as reported by
        // existRebate for its ORDERNO.
        App.setUsingRebateOrder(fJualD1DAOImpl.existRebate(App.getfJualHModel().getORDERNO()));

        // Release ids depend on the param model, customer, customer price model and the header's
        // CTERM. They are kept both locally for getRelId and in App as the string from
        // ArrayListHelper.breakDownToString.
        if (App.isUsingSDeal()){
            relIdList = new MSDealRlsDAOImpl(getContext()).readRelIdList(App.getfParamModel(),
                    App.getfCustmstModel(),App.getfCustmstPrcModel(), App.getfJualHModel().getCTERM());
            App.setRelIdList(ArrayListHelper.breakDownToString(relIdList));
        }

    }

    @Override
    public void onComponent() {

        linearDiscPromo = (LinearLayout) findViewById(R.id.linearDiscPromo);
        linearSalesDeal = (LinearLayout) findViewById(R.id.linearSalesDeal);
        linearTax = (LinearLayout) findViewById(R.id.linearTax);
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtSubtotal = (SkyTextView) findViewById(R.id.txtSubtotal);
        txtDiscount = (SkyTextView) findViewById(R.id.txtDiscount);
        txtPromo = (SkyTextView) findViewById(R.id.txtPromo);
        txtSalesDeal = (SkyTextView) findViewById(R.id.txtSalesDeal);
        txtTax = (SkyTextView) findViewById(R.id.txtTax);
        txtEmptyProduct = (SkyTextView) findViewById(R.id.txtEmptyProduct);
        txtClickEmpty = (SkyTextView) findViewById(R.id.txtClickEmpty);
        txtTitleTotalAmt = (SkyTextView) findViewById(R.id.txtTitleTotalAmt);
        txtTitleTotalGross = (SkyTextView) findViewById(R.id.txtTitleTotalGross);
        txtTitleProcess = (SkyTextView) findViewById(R.id.txtTitleProcess);
        txtTitleDisc = (SkyTextView) findViewById(R.id.txtTitleDisc);
        txtTitlePromo = (SkyTextView) findViewById(R.id.txtTitlePromo);
        txtTitleSalesDeal = (SkyTextView) findViewById(R.id.txtTitleSalesDeal);
        txtTitleTax = (SkyTextView) findViewById(R.id.txtTitleTax);
        txtSummary = (SkyTextView) findViewById(R.id.txtSummary);
        floatingActionButton = (FloatingActionButton) findViewById(R.id.floatingActionButton);
        linearProcess = (LinearLayout) findViewById(R.id.linearProcess);

        // Any mode other than "view", including "edit", shows both controls.
        if (App.getCanvasview().equals("view")) {

            floatingActionButton.setVisibility(View.GONE); // hide button add
            linearProcess.setVisibility(View.GONE);

        }
        else {

            floatingActionButton.setVisibility(View.VISIBLE);
            linearProcess.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onComponentController() {

        skyAppBar.setTitle(getTranslation(R.string.canvas));
        txtEmptyProduct.setText(getTranslation(R.string.empty_product));
        txtClickEmpty.setText(getTranslation(R.string.message_emptyproduct));
        txtTitleTotalAmt.setText(getTranslation(R.string.total_amount));
        txtTitleTotalGross.setText(getTranslation(R.string.total_gross));
        txtTitleProcess.setText(getTranslation(R.string.process));
        txtTitleDisc.setText(getTranslation(R.string.discount));
        txtTitlePromo.setText(getTranslation(R.string.promo));
        txtTitleSalesDeal.setText(getTranslation(R.string.sales_deal));
        txtTitleTax.setText(getTranslation(R.string.tax));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In edit mode the back icon abandons the whole order after a confirmation: lines,
                // header, stock, visit report and receivables are all unwound. In any other mode
                // it only closes.
                if(App.getCanvasview().equals("edit")){

                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_deleteorder))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {

                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                    // All lines are read before anything is deleted, because both
                                    // the history copy and the stock restore below need them. This
                                    // local list hides the field of the same name.
                                    ArrayList<FJualD1Model> fJualD1Models = fJualD1DAOImpl.readAll(App.getfJualHModel().getORDERNO());

                                    new CanvasHelper.OnCreateFjualD1Hist(getContext(),fJualD1Models).execute();

                                    // The remaining cleanup runs only if the line delete succeeds.
                                    // Otherwise nothing else changes and the screen stays open.
                                    if (fJualD1DAOImpl.delete(App.getfJualHModel().getORDERNO())) {

                                        // Season report rows for the order are removed only when
                                        // the mobile config's PLU flag is on.
                                        if (new MobileConfigDAOImpl(getContext()).isFlagPlu()) {
                                            new RptProdSeasonRDAOImpl(getContext()).delete(App.getfJualHModel().getORDERNO());
                                        }

                                        // Each deleted line's QTY goes back to its product's stock
                                        // through updateAddStock, one update per line.
                                        for (FJualD1Model fJualD1Model : fJualD1Models) {
                                            new FMasterDAOImpl(getContext()).updateAddStock(fJualD1Model.getPCODE(), fJualD1Model.getQTY());
                                        }

                                        // The header is read for the history copy before it is
                                        // deleted below.
                                        new CanvasHelper.OnCreateFjualHHist(getContext(),fJualHDAOImpl.read(App.getfJualHModel().getORDERNO())).execute();


                                        // Both deletes must return true to go on. Because &&
                                        // short-circuits, the customer card delete is skipped when
                                        // the header delete fails.
                                        if (fJualHDAOImpl.delete(App.getfJualHModel().getORDERNO()) && fCustcardDAOImpl.delete(App.getfJualHModel().getORDERNO())) {

                                            // The visit header id is looked up by order number
                                            // before the detail rows with that number are deleted.
                                            // After the delete, the lookup would find nothing.
                                            int idh = new RptVisitAnDDAOImpl(getContext()).readIdHeaderByDocno(App.getfJualHModel().getORDERNO());
                                            new RptVisitAnDDAOImpl(getContext()).delete(App.getfJualHModel().getORDERNO());
                                            // Order value, quantity and item count on the visit
                                            // header are recomputed from the detail rows still
                                            // under idh after this order's rows are gone.
                                            new RptVisitAnHDAOImpl(getContext()).updateOrderVal(idh, new RptVisitAnDDAOImpl(getContext()).readTotalOrderValue(idh));
                                            new RptVisitAnHDAOImpl(getContext()).updateOrderQty(idh, new RptVisitAnDDAOImpl(getContext()).readTotalOrderQty(idh));
                                            new RptVisitAnHDAOImpl(getContext()).updateTotalItem(idh, new RptVisitAnDDAOImpl(getContext()).readTotalOrderItem(idh));
                                            // The customer's latest visit header is read again so
                                            // its activity flag is updated after the change.
                                            RptVisitAnHModel last = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                            new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(last);

                                            // Receivable and AR rows for this customer and order
                                            // number are removed, then cheque and giro rows by
                                            // invoice number.
                                            new FPiutangDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(),App.getfJualHModel().getORDERNO());
                                            new FArDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(),App.getfJualHModel().getORDERNO());

                                            new FArCheqDAOImpl(getContext()).deleteByInvno(App.getfJualHModel().getORDERNO());
                                            new FArGiroDAOImpl(getContext()).deleteByInvno(App.getfJualHModel().getORDERNO());

                                            // Close happens only when every delete gate above
                                            // passed. If any failed, the screen stays open with
                                            // the order partly unwound.
                                            onClose();

                                        }

                                    }
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {

                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            }).show();

                }
                else {

                    onClose();

                }

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(canvasCheckoutAdapter);
        // Endless scroll: when the last row is fully visible, a null placeholder is added, and 2
        // seconds later the next page of up to 15 lines is read.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Paging starts only once at least one full page (15 rows) is loaded. Loaded
                    // rows are counted across pages, so after 30 rows it still applies.
                    if (fJualD1Models.size() >= 15) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == fJualD1Models.size() - 1) {

                            // The null entry marks the loading row. It is always the last element
                            // while a load is pending.
                            fJualD1Models.add(null);
                            canvasCheckoutAdapter.notifyItemInserted(fJualD1Models.size() - 1);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // If the placeholder is gone when the delay ends, the load is
                                    // dropped and the flag is reset. This happens when
                                    // onFillLayout cleared and reloaded the list in the meantime.
                                    if (fJualD1Models.isEmpty() || fJualD1Models.get(fJualD1Models.size() - 1) != null) {
                                        isLoading = false;
                                        return;
                                    }

                                    // Worked example: 15 rows plus the placeholder is 16 entries.
                                    // Removing the placeholder leaves 15, so readAll reads up to
                                    // 15 lines from offset 15 and inserts them at index 15. If
                                    // none come back, an empty range is inserted, and the next
                                    // scroll to the end tries again.
                                    fJualD1Models.remove(fJualD1Models.size() - 1);
                                    int scrollPosition = fJualD1Models.size();
                                    canvasCheckoutAdapter.notifyItemRemoved(scrollPosition);
                                    int currentSize = scrollPosition;
                                    ArrayList<FJualD1Model> nextModels = fJualD1DAOImpl.readAll(App.getfJualHModel().getORDERNO(), currentSize, 15);
                                    fJualD1Models.addAll(nextModels);
                                    canvasCheckoutAdapter.notifyItemRangeInserted(currentSize, nextModels.size());
                                    isLoading = false;

                                }
                            }, 2000);
                            // Set right after posting and before the runnable can run, so scroll
                            // events in the 2-second wait see a load already pending.
                            isLoading = true;
                        }
                    }
                }
            }
        });
        canvasCheckoutAdapter.setOnItemClickListener(new OnItemClickListener<FJualD1Model>() {
            @Override
            public void onItemClick(View v, final FJualD1Model fJualD1Model, final int position) {
                // The guard blocks a second tap while a dialog or child screen from the first tap
                // is still pending.
                if (!isAdapterClicked) {
                    isAdapterClicked = true;
                    if(App.getCanvasview().equals("edit")) {
                        new MaterialDialog.Builder(getContext())
                                .title(getTranslation(R.string.confirmation))
                                .content(getTranslation(R.string.message_delproduct, new FMasterDAOImpl(getContext()).read(fJualD1Model.getPCODE()).getPCODENAME()))
                                .cancelable(false)
                                .positiveText(getTranslation(R.string.yes))
                                .negativeText(getTranslation(R.string.no))
                                .neutralText(getTranslation(R.string.edit))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The line is checked for existence and deleted by ORDERNO
                                        // and PCODE. Stock is restored only when the delete
                                        // reports success.
                                        if (fJualD1DAOImpl.exist(fJualD1Model.getORDERNO(), fJualD1Model.getPCODE())) {
                                            if (fJualD1DAOImpl.delete(fJualD1Model.getORDERNO(), fJualD1Model.getPCODE())) {

                                                RptVisitAnHModel last = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                                new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(last);

                                                // update stock
                                                FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(fJualD1Model.getPCODE());
                                                // Stock is set to current stock plus the line's QTY.
                                                // For example, stock 20 and a deleted line of 5
                                                // gives 25.
                                                new FMasterDAOImpl(getContext()).updateStock(fJualD1Model.getPCODE(), fMasterModel.getSTOCK() + fJualD1Model.getQTY());
                                                // The row stays in the list for now. PromoTask's
                                                // onPostExecute calls onFillLayout, which reloads
                                                // the list and totals from the database without the
                                                // deleted line.
                                                canvasCheckoutAdapter.notifyItemChanged(position);
                                                new PromoTask().execute();
                                            }
                                        }
                                        // Reached whether or not the delete succeeded, so the list
                                        // can be tapped again.
                                        isAdapterClicked = false;
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        isAdapterClicked = false;
                                    }
                                })
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // Edit is offered only while the line still exists.
                                        // Otherwise the guard is cleared and nothing opens.
                                        if (fJualD1DAOImpl.exist(fJualD1Model.getORDERNO(), fJualD1Model.getPCODE())) {
                                            // The product's list object is prepared in App for the
                                            // edit screen, using the customer, order number, price
                                            // group (GHARGA) and the product status id lists.
                                            App.setCanvasProdListObject(new FMasterDAOImpl(getContext())
                                                    .readCanvasProdList(fJualD1Model.getPCODE(), App.getfCustmstModel(), App.getfJualHModel().getORDERNO(), App.getfParamModel().getGHARGA(),
                                                            App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(),
                                                            App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown()));
                                            positionSelected = position;
                                            pcodeSelected = fJualD1Model.getPCODE();
                                            // The line's flags choose the edit screen: FLAG_SAMPLE
                                            // "Y" opens CanvasSampleAddActivity, FLAG_GIFT "Y"
                                            // opens CanvasGiftAddActivity, and any other line
                                            // opens CanvasAddActivity.
                                            if (fJualD1Model.getFLAG_SAMPLE().contentEquals("Y")) {

                                                App.setSampleProdListObject(new FMasterDAOImpl(getContext()).readSampleProduct(fJualD1Model.getORDERNO(), App.getfCustmstModel(), App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                                        App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(),
                                                        App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(), fJualD1Model.getPCODE()));
                                                startActivityWithTransitionForResult(new Intent(getContext(), CanvasSampleAddActivity.class), new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        try {

                                                            // The edited row is re-read from the database into
                                                            // its old index. onFillLayout then reloads the first
                                                            // page and the totals.
                                                            fJualD1Models.set(positionSelected, new FJualD1DAOImpl(getContext()).read(App.getfJualHModel().getORDERNO(), pcodeSelected));
                                                            canvasCheckoutAdapter.notifyItemChanged(position);

                                                            onFillLayout();
                                                        } catch (Exception e) {

                                                        }
                                                        isAdapterClicked = false;
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        isAdapterClicked = false;
                                                    }
                                                });
                                            } else if (fJualD1Model.getFLAG_GIFT().contentEquals("Y")) {
                                                App.setGiftProdListObject(new FMasterDAOImpl(getContext()).readCanvasGift(fJualD1Model.getORDERNO(), App.getfCustmstModel(), App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                                        App.getProductStatusHelper().getMslIdListToBreakdown(), App.getProductStatusHelper().getMssIdListToBreakdown(),
                                                        App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown(), fJualD1Model.getPCODE()));
                                                startActivityWithTransitionForResult(new Intent(getContext(), CanvasGiftAddActivity.class), new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        try {

                                                            fJualD1Models.set(positionSelected, new FJualD1DAOImpl(getContext()).read(App.getfJualHModel().getORDERNO(), pcodeSelected));
                                                            canvasCheckoutAdapter.notifyItemChanged(position);

                                                            onFillLayout();
                                                        } catch (Exception e) {

                                                        }
                                                        isAdapterClicked = false;
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        isAdapterClicked = false;
                                                    }
                                                });
                                            } else {
                                                startActivityWithTransitionForResult(new Intent(getContext(), CanvasAddActivity.class), new OnActivityResult() {
                                                    @Override
                                                    public void onResultOk(Intent data) {
                                                        try {

                                                            // After a normal line is edited, the row is
                                                            // refreshed in place. With the canvas discount API
                                                            // on, only the list and totals are reloaded.
                                                            // Otherwise PromoTask runs, and reloads when done,
                                                            // only if the promo code list is not empty.
                                                            fJualD1Models.set(positionSelected, new FJualD1DAOImpl(getContext()).read(App.getfJualHModel().getORDERNO(), pcodeSelected));
                                                            canvasCheckoutAdapter.notifyItemChanged(position);
                                                            if (App.isUsingCanvasDiscAPI()) {
                                                                onFillLayout();
                                                            } else {

                                                                if (!App.getProductStatusHelper().getPromoKodeListToBreakdown().isEmpty()) {
                                                                    new PromoTask().execute();
                                                                }
                                                            }
                                                        } catch (Exception e) {

                                                        }
                                                        isAdapterClicked = false;
                                                    }

                                                    @Override
                                                    public void onResultCancel(Intent data) {
                                                        isAdapterClicked = false;
                                                    }
                                                });
                                            }
                                        } else {
                                            isAdapterClicked = false;
                                        }
                                    }
                                })
                                .show();
                    }
                }
            }
        });

        // With sales deal on, one combined sales-deal amount is shown. Otherwise separate discount
        // and promo rows are shown. onSetSummaryOrder fills whichever rows match.
        if (App.isUsingSDeal()){
            linearDiscPromo.setVisibility(View.GONE);
            linearSalesDeal.setVisibility(View.VISIBLE);
        }else {
            linearDiscPromo.setVisibility(View.VISIBLE);
            linearSalesDeal.setVisibility(View.GONE);
        }

        // The tax row follows the mobile config's tax-show setting.
        if (new MobileConfigDAOImpl(getContext()).isTaxShow()) linearTax.setVisibility(View.VISIBLE);
        else linearTax.setVisibility(View.GONE);

    }

    @Override
    public void onFillLayout() {

        fJualD1Models.clear();

        // Always 0 right after the clear, so the read is offset 0 with a limit of 15.
        int currentSize = fJualD1Models.size();

        fJualD1Models.addAll(fJualD1DAOImpl.readAll(App.getfJualHModel().getORDERNO(), currentSize, 15));

        canvasCheckoutAdapter.notifyItemRangeInserted(0,fJualD1Models.size());
        // Setting the adapter again makes the list rebind every row, covering the clear above,
        // which sent no removal notice.
        recyclerView.setAdapter(canvasCheckoutAdapter);

        if (fJualD1Models.isEmpty()) linearEmpty.setVisibility(View.VISIBLE);
        else linearEmpty.setVisibility(View.GONE);

        // Totals are read from the database for the whole order, not from the loaded page, so they
        // stay right when more than 15 lines exist.
        onSetSummaryOrder();


    }

    /**
     * Opens the product list under menu code "M4". Promo is recalculated on both OK and cancel,
     * since lines may have been saved either way.
     */
    public void onAdd(View v) {

        App.setMenuCode("M4");
        startActivityWithTransitionForResult(new Intent(getContext(), CanvasProdListActivity.class), new OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
                onCalculatePromo();
            }
            @Override
            public void onResultCancel(Intent data) {
                onCalculatePromo();
            }
        });
    }

    /**
     * Writes the order totals to the summary views from database reads. It must run after any line
     * change, and onFillLayout calls it every time.
     */
    private void onSetSummaryOrder() {

        if(App.isUsingSDeal()){
            // The sales-deal amount shown is the discount header summary plus the lines' promo.
            // For example, 1,500 and 500 show as 2,000.
            double summaryDisc = new SfaFJualDiscHDAOImpl(getContext()).readSummary(App.getfJualHModel().getORDERNO());
            double summaryPromo = fJualD1DAOImpl.readPromo(App.getfJualHModel().getORDERNO()); //order promo
            txtSalesDeal.setText(CurrencyHelper.doubleToCurrency(summaryDisc + summaryPromo));
            CanvasHelper.onUpdateTax(getContext(), App.getfJualHModel());
        }
        else {
            // Line amounts are updated with promo before tax is updated, and before discount,
            // promo or any total is read from the database.
            fJualD1DAOImpl.updateAmountWithPromo(App.getfJualHModel().getORDERNO());
            CanvasHelper.onUpdateTax(getContext(), App.getfJualHModel());
            double discount = fJualD1DAOImpl.readDiscount(App.getfJualHModel().getORDERNO());
            double promo = fJualD1DAOImpl.readPromo(App.getfJualHModel().getORDERNO());
            txtDiscount.setText(CurrencyHelper.doubleToCurrency(discount));
            txtPromo.setText(CurrencyHelper.doubleToCurrency(promo));
        }

        // Subtotal, tax and net amount are read only after the branch above has updated amounts
        // and tax.
        double subTotal = fJualD1DAOImpl.readBrutAmount(App.getfJualHModel().getORDERNO());
        txtSubtotal.setText(CurrencyHelper.doubleToCurrency(subTotal));
        double tax = fJualD1DAOImpl.readTax(App.getfJualHModel().getORDERNO());
        txtTax.setText(CurrencyHelper.doubleToCurrency(tax));

        double summary = fJualD1DAOImpl.readAmount(App.getfJualHModel().getORDERNO());

        txtSummary.setText(CurrencyHelper.doubleToCurrency(summary));
        // The net amount is stored on App's shared header model, so code that reads
        // App.getfJualHModel() afterwards sees the latest total.
        App.getfJualHModel().setSUBTOTALR(summary);

    }

    /**
     * Needs at least one line. Lines that should have been bought but were not (MSL, MSS, NPD
     * lists) go through CanvasNotBuyActivity first. Otherwise the order goes straight to
     * CanvasSubmitActivity. In both cases an OK result closes this screen and a cancel leaves it
     * open.
     */
    public void onProcess(View v) {

        if (fJualD1DAOImpl.exist(App.getfJualHModel().getORDERNO())) {

            // Checking Not Buy MSL
            ArrayList<NotBuyFocusObject> fMslProductModels = new FJualD1DAOImpl(getContext())
                    .readNotBuyMSLList(App.getfJualHModel().getORDERNO(), App.getfCustmstModel(),
                            App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getMslIdListToBreakdown());

            // Checking Not Buy MSS
            ArrayList<NotBuyFocusObject> mssProductModels = new FJualD1DAOImpl(getContext())
                    .readNotBuyMSSList(App.getfJualHModel().getORDERNO(), App.getfCustmstModel(),
                            App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getMssIdListToBreakdown());

            // Checking Not Buy NPD
            ArrayList<NotBuyFocusObject> npdProductModels = new FJualD1DAOImpl(getContext())
                    .readNotBuyNPDList(App.getfJualHModel().getORDERNO(), App.getfCustmstModel(),
                            App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown());

            // Only the list sizes decide which screen opens. The lists are not passed to
            // CanvasNotBuyActivity here.
            if (fMslProductModels.size() > 0 || mssProductModels.size() > 0 || npdProductModels.size() > 0) {
                startActivityWithTransitionForResult(new Intent(getContext(), CanvasNotBuyActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onNextStep();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            } else {
                // On the direct-submit path, season report rows for the order are deleted when PLU
                // is not in use. The not-buy path does not do this here.
                if (!App.isUsingFlagPlu()){
                    //hapus data plu (MRPT SEASON)
                    new RptProdSeasonRDAOImpl(getContext()).delete(App.getfJualHModel().getORDERNO());
                }
                // Process To Submit
                startActivityForResult(new Intent(getContext(), CanvasSubmitActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onNextStep();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        } else {

            // With no lines saved, only a warning is shown. Its button just closes the dialog.
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_noproducts))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    }).show();
        }

    }

    /**
     * Joins relIdList into single-quoted, comma-separated text. For example, R1, R2 and R3 become
     * 'R1', 'R2', 'R3'. An empty list gives an empty string.
     */
    private String getRelId(){

        String appendRelId = "";
        int count = 0;

        for (String relId : relIdList) {

            appendRelId = appendRelId + "'" + relId + "'";

            // Stops after the last id so no trailing ", " is added. count tracks the index of the
            // id just appended.
            if (relIdList.size() - 1 == count) {
                break;
            }

            appendRelId = appendRelId + ", ";
            count++;

        }

        return appendRelId;
    }

    /**
     * Offers three ways to add lines: products, gifts or samples. Gift is shown only when menu
     * "M17" exists and sample only when "M8" exists. The product option recalculates promo on
     * either result. Gift and sample reload the list only on OK.
     */
    public void showBottomSheetDialogAdditonal() {

        final View view = getLayoutInflater().inflate(R.layout.new_sheet_additionaloption, null);

        LinearLayout linearProductLayout = view.findViewById(R.id.linearProduct);
        LinearLayout linearGiftLayout = view.findViewById(R.id.linearGift);
        LinearLayout linearSampleLayout = view.findViewById(R.id.linearSample);
        LinearLayout linearCancelLayout = view.findViewById(R.id.linearCancel);

        if (new FMenuDAOImpl(getContext()).isExist("M17")) linearGiftLayout.setVisibility(View.VISIBLE);
        else linearGiftLayout.setVisibility(View.GONE);

        if (new FMenuDAOImpl(getContext()).isExist("M8")) linearSampleLayout.setVisibility(View.VISIBLE);
        else linearSampleLayout.setVisibility(View.GONE);

        linearProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                App.setMenuCode("M4");
                startActivityWithTransitionForResult(new Intent(getContext(), CanvasProdListActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onCalculatePromo();
                    }
                    @Override
                    public void onResultCancel(Intent data) {
                        onCalculatePromo();
                    }
                });

                // The sheet closes as soon as the child screen is launched; the result callback
                // runs later.
                bottomSheetDialog.dismiss();
            }
        });

        linearGiftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransitionForResult(new Intent(getContext(), CanvasGiftProdListActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
                bottomSheetDialog.dismiss();
            }
        });

        linearSampleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivityWithTransitionForResult(new Intent(getContext(), CanvasSampleProdListActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
                bottomSheetDialog.dismiss();
            }
        });

        linearCancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // The dialog is created after the listeners above, but they read the field only on click,
        // after show() below has run. By then the field holds this dialog.
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);

        Window window = bottomSheetDialog.getWindow();
        // Lets the sheet's window draw under a translucent status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        bottomSheetDialog.show();

    }

    /**
     * Recomputes order discounts off the main thread, with a progress dialog the user cannot
     * cancel. When done it reloads the list and totals on the main thread.
     */
    private class PromoTask extends AsyncTask<String, Void, String> {

        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(getContext());
            progressDialog.setCancelable(false);
            progressDialog.setTitle(getTranslation(R.string.loading));
            progressDialog.setMessage(getTranslation(R.string.calculate_promo));
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... params) {

            String message = null;
            // Order lines are read as promo input inside doInBackground, so the read also runs off
            // the main thread.
            ArrayList<ProductPromoObject> productPromoObjects = fJualD1DAOImpl.readProductPromoObjectAll(App.getfJualHModel().getORDERNO());

            // Sales-deal discounts are computed for every run, even with no lines, using the
            // quoted release ids and the CANVAS transaction type.
            if (App.isUsingSDeal()){

                new SDeal().onCalculateDisc(getContext(), productPromoObjects, getRelId(), TransactionTypeEnum.CANVAS , App.getfJualHModel().getORDERNO());

            }
            else {

                // Promo runs only when there are lines and FTpr3HDAOImpl reports that a record
                // exists. Otherwise the totals are reloaded without any new calculation.
                if (productPromoObjects.size() > 0) {
                    if (new FTpr3HDAOImpl(getContext()).isExist()) {
                        // With the price table on, outlet type, industry, class and customer
                        // number come from the customer price model, but GRUPOUT still comes from
                        // the customer model. Otherwise every value comes from the customer model,
                        // with CHANNEL_CODE and KODEINDUSTRI in the industry and class slots.
                        if (App.isUsingPrcTable())
                            new PromoHelper().calculate(getContext(), productPromoObjects, App.getfCustmstPrcModel().getTYPEOUT(),
                                    App.getfCustmstModel().getGRUPOUT(), App.getfCustmstPrcModel().getINDUSID(),App.getfCustmstPrcModel().getCLASSID(),App.getfCustmstPrcModel().getCUSTNO_PRC(),PromoSalesEnum.CANVAS);
                        else {
                            new PromoHelper().calculate(getContext(), productPromoObjects, App.getfCustmstModel().getTYPEOUT(),App.getfCustmstModel().getGRUPOUT(),
                                    App.getfCustmstModel().getCHANNEL_CODE(),App.getfCustmstModel().getKODEINDUSTRI(),App.getfCustmstModel().getCUSTNO(),PromoSalesEnum.CANVAS);
                        }
                    }
                }
            }
            return message;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // The reload runs before the dialog is dismissed, so the updated lines and totals are
            // on screen when it closes.
            onFillLayout();

            progressDialog.dismiss();

        }
    }

    /**
     * If the product list stored a sales-deal bonus id in App, the bonus selection screen opens
     * first, and both of its results lead to the same reload and promo run. In both paths
     * onFillLayout shows the current lines at once, and PromoTask reloads again once discounts are
     * computed.
     */
    private void onCalculatePromo() {

        if (!App.getSdIdSelectBonus().contentEquals("")){

            startActivityForResult(new Intent(getContext(), SDealSelectBonusActivity.class), new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {
                    onFillLayout();
                    new PromoTask().execute();
                }

                @Override
                public void onResultCancel(Intent data) {
                    onFillLayout();
                    new PromoTask().execute();
                }

            });

        }
        else {

            onFillLayout();
            new PromoTask().execute();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * Closes this screen once submit or not-buy returns OK. Any exception from closing is caught.
     */
    private void onNextStep() {

        try {
            onClose();
        } catch (Exception e) {

        }

    }

    /**
     * Camera, call, back and home keys are consumed by returning true, so pressing back does not
     * close the screen. Leaving goes through the app bar's left icon, which in edit mode asks to
     * delete the order. Every other key returns false without reaching the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_CAMERA)) {
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_CALL)) {
            return true;
        } else if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            return true;
        }else if ((keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return false;
    }

}
