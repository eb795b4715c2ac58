/*
 * Shows the detail lines of the topping-up order held in App and lets the user add, edit or delete
 * lines. It shows the gross, discount or sales deal, promo, tax and total, and hands the order on
 * to submission. onCreate runs onInstance, onComponent, onComponentController and onFillLayout in
 * that order. onInstance at once opens the product list screen, and returning from it, deleting a
 * line or editing one can start PromoTask, which recalculates promos or sales deals in the
 * background and then reloads the lines and totals. All data is read through DAO classes keyed by
 * the order number of App.getfToppingUpHModel(), and the list grows ten rows at a time as the user
 * scrolls.
 */
package com.solbetra.eskamobile.Activity.Transaction.ToppingUp;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ToppingUpCheckoutAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.bloc.sdeal.SDeal;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDiscFreightDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTpr3HDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdSeasonRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.PromoSalesEnum;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.PromoHelper;
import com.solbetra.eskamobile.Helper.ToppingUpHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FToppingUpDModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Each screen step gets its data from the DAOs and from the shared state in App, so the App
 * header, customer and parameter models must already be set before this activity starts.
 */
public class ToppingUpCheckoutActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private SkyTextView txtGross;
    private SkyTextView txtSubtotal;
    private SkyTextView txtDiscount;
    private SkyTextView txtPromo;
    private SkyTextView txtSalesDeal;
    private SkyTextView txtTax;
    private SkyTextView txtSummary;
    private SkyTextView txtEmpty;
    private SkyTextView txtEmptyMsg;
    private SkyTextView txtTotalAmount;
    private SkyTextView txtProcess;
    private SkyTextView txtTitleDiscount;
    private SkyTextView txtTitlePromo;
    private SkyTextView txtTitleSalesDeal;
    private SkyTextView txtTitleTax;
    private LinearLayout linearEmpty;
    private LinearLayout linearDiscPromo;
    private LinearLayout linearSalesDeal;
    private RecyclerView recyclerView;

    private FCustcardDAOImpl fCustcardDAOImpl;
    private FDiscFreightDAOImpl fDiscFreightDAOImpl;
    private FToppingUpHDAOImpl fToppingUpHDAOImpl;
    private FToppingUpDDAOImpl fToppingUpDDAOImpl;
    private ToppingUpCheckoutAdapter toppingUpCheckoutAdapter;

    private BottomSheetDialog bottomSheetDialog;
    /**
     * Backs the adapter directly, so any change here must be followed by a notify call. While a
     * scroll page is loading, its last element is a null placeholder row.
     */
    private ArrayList<FToppingUpDModel> fToppingUpDModels;
    /**
     * Relation ids read only when sales deals are on. Otherwise it stays empty, and getRelId then
     * returns an empty string.
     */
    private ArrayList<String> relIdList;
    /**
     * Position and product code of the line being edited. They are kept so the edit screen's
     * result callback can replace the right element.
     */
    private int positionSelected;
    private String pcodeSelected;
    /**
     * True from the moment a scroll page is scheduled until the delayed load finishes, so further
     * scroll events cannot queue a second page.
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_toppingupcheckout);
        // onInstance builds the adapter and the list that onComponentController attaches to the
        // RecyclerView. onComponent must bind the views before onComponentController and
        // onFillLayout use them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isLoading = false;
        fToppingUpDModels = new ArrayList<>();
        relIdList = new ArrayList<>();
        fCustcardDAOImpl = new FCustcardDAOImpl(getContext());
        fDiscFreightDAOImpl = new FDiscFreightDAOImpl(getContext());
        fToppingUpDDAOImpl = new FToppingUpDDAOImpl(getContext());
        fToppingUpHDAOImpl = new FToppingUpHDAOImpl(getContext());
        toppingUpCheckoutAdapter = new ToppingUpCheckoutAdapter(getContext(), fToppingUpDModels);
        // Records in App whether any detail line of this order is a rebate line, so later screens
        // can read the flag.
        App.setUsingRebateOrder(new FToppingUpDDAOImpl(getContext()).existRebate(App.getfToppingUpHModel().getORDERNO()));

        if (App.isUsingSDeal()) {
            // The relation ids depend on the customer, its price model and the order's term.
            // PromoTask later passes them to the sales deal calculation.
            relIdList = new MSDealRlsDAOImpl(getContext()).readRelIdList(
                    App.getfParamModel(),
                    App.getfCustmstModel(),
                    App.getfCustmstPrcModel(),
                    App.getfToppingUpHModel().getCTERM()
            );
        }

        // The product list opens straight away, before the views are bound. Its callback runs
        // later, once the user returns.
        startActivityWithTransitionForResult(new Intent(getContext(), ToppingUpProdListActivity.class), new OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
                // Both results do the same work, because products may have been saved even when
                // the list screen is cancelled. PromoTask recalculates in the background, and
                // onFillLayout refreshes at once with what is already stored.
                new PromoTask().execute();
                onFillLayout();
            }

            @Override
            public void onResultCancel(Intent data) {
                new PromoTask().execute();
                onFillLayout();
            }
        });

    }

    @Override
    public void onComponent() {
        linearDiscPromo = findViewById(R.id.linearDiscPromo);
        linearSalesDeal = findViewById(R.id.linearSalesDeal);
        linearEmpty = findViewById(R.id.linearEmpty);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtSubtotal = findViewById(R.id.txtSubtotal);
        txtDiscount = findViewById(R.id.txtDiscount);
        txtPromo = findViewById(R.id.txtPromo);
        txtSalesDeal = findViewById(R.id.txtSalesDeal);
        txtTax = findViewById(R.id.txtTax);
        txtSummary = findViewById(R.id.txtSummary);
        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);
        txtTotalAmount = findViewById(R.id.txtTotalAmount);
        txtProcess = findViewById(R.id.txtProcess);
        txtGross = findViewById(R.id.txtGross);
        txtTitleDiscount = findViewById(R.id.txtTitleDiscount);
        txtTitlePromo = findViewById(R.id.txtTitlePromo);
        txtTitleSalesDeal = findViewById(R.id.txtTitleSalesDeal);
        txtTitleTax = findViewById(R.id.txtTitleTax);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.topping_up));
        txtEmpty.setText(getTranslation(R.string.empty_product));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyproduct));
        txtTotalAmount.setText(getTranslation(R.string.total_amount));
        txtProcess.setText(getTranslation(R.string.process));
        txtGross.setText(getTranslation(R.string.gross));
        txtTitleDiscount.setText(getTranslation(R.string.discount));
        txtTitlePromo.setText(getTranslation(R.string.promo));
        txtTitleSalesDeal.setText(getTranslation(R.string.sales_deal));
        txtTitleTax.setText(getTranslation(R.string.tax));

        // ========================
        //
        //  App Bar Click
        //
        // ========================
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming deletes the whole order through ToppingUpHelper and closes the screen
                // only after the helper reports it has finished. Choosing no leaves everything
                // unchanged.
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deleteorder))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                new ToppingUpHelper().deleteOrder(getContext(), App.getfToppingUpHModel().getORDERNO(), new OnFinishListener() {
                                    @Override
                                    public void onFinish() {
                                        onClose();
                                    }
                                });
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
            }
        });

        // For Add Disc Freight
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetDialog();
            }
        });

        // The right icon, which opens the freight discount sheet, is shown only when the mobile
        // config enables freight discounts.
        if (new MobileConfigDAOImpl(getContext()).isToDiscFreight()) {
            skyAppBar.setVisibliltyRightIcon(true);
        } else {
            skyAppBar.setVisibliltyRightIcon(false);
        }

        // ========================
        //
        //  Recycler View Click
        //
        // ========================
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(toppingUpCheckoutAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading){
                    // Didalam LayoutManager : Item terakhir yang kelihatan semuanya
                    if (fToppingUpDModels.size() >= 10 && linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == fToppingUpDModels.size()-1){
                        // A null element is appended as the loading row the adapter shows at the
                        // end.
                        fToppingUpDModels.add(null);
                        toppingUpCheckoutAdapter.notifyItemInserted(fToppingUpDModels.size()-1);

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // onFillLayout may have cleared or reloaded the list during the
                                // 2-second wait. If the placeholder is no longer the last element,
                                // the flag is reset and no page is loaded.
                                if (fToppingUpDModels.isEmpty() || fToppingUpDModels.get(fToppingUpDModels.size() - 1) != null) {
                                    isLoading = false;
                                    return;
                                }
                                // The placeholder is removed first, so the list size equals the
                                // offset of the next page. With 10 real rows, the DAO is asked for
                                // rows from offset 10, up to 10 of them, and only the inserted
                                // range is notified.
                                fToppingUpDModels.remove(fToppingUpDModels.size()-1);
                                int scrollPosition = fToppingUpDModels.size();
                                toppingUpCheckoutAdapter.notifyItemRemoved(scrollPosition);
                                int currentSize = scrollPosition;

                                fToppingUpDModels.addAll(fToppingUpDDAOImpl.readAll(App.getfToppingUpHModel().getORDERNO(), currentSize, 10));
                                toppingUpCheckoutAdapter.notifyItemRangeInserted(currentSize, fToppingUpDModels.size() - currentSize);
                                isLoading = false;
                            }
                        }, 2000);
                        // Set after posting, but before the delayed runnable can run on the main
                        // thread, so it blocks repeat triggers during the wait.
                        isLoading = true;
                    }
                }

            }
        });

        // Edit Product Click
        toppingUpCheckoutAdapter.setOnItemClickListener(new OnItemClickListener<FToppingUpDModel>() {
            @Override
            public void onItemClick(View view, FToppingUpDModel model, int position) {
                // The dialog offers three choices: yes deletes the line, edit opens it again, and
                // no does nothing. The product name shown is looked up in the product master by
                // the line's product code.
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_delproduct, new FMasterDAOImpl(getContext()).read(model.getPCODE()).getPCODENAME()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .neutralText(getTranslation(R.string.edit))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The list and totals change only when the database delete reports
                                // success. A failed delete leaves the screen as it was.
                                if (fToppingUpDDAOImpl.delete(model.getORDERNO(), model.getPCODE())) {
                                    // update the activity flag of the last visit
                                    RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                    // Deleting a line counts as activity on the customer's last
                                    // visit record.
                                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                    fToppingUpDModels.remove(position);
                                    toppingUpCheckoutAdapter.notifyDataSetChanged();
                                    // Any chosen freight discounts are dropped, because the order
                                    // amount they were based on has changed.
                                    App.setDiscountFreightObjects(new ArrayList<>());
                                    onSetSummaryOrder();
                                    // Promo rows tied to the deleted line's sequence number are
                                    // removed too, and the list is reloaded without them.
                                    // PromoTask then recalculates for the remaining lines.
                                    if (fToppingUpDDAOImpl.existPromo(model.getORDERNO(), model.getSEQPCODE())){
                                        fToppingUpDDAOImpl.deletePromo(model.getORDERNO(), model.getSEQPCODE());
                                        onFillLayout();
                                    }

                                    new PromoTask().execute();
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
                                // The edit screen reads the product and its status lists from App,
                                // so they must be stored there before the screen is started.
                                App.setTakingOrderProdListObject(new FMasterDAOImpl(getContext()).readTakingOrderProdList(
                                        model.getPCODE(),
                                        App.getfCustmstModel(),
                                        App.getfToppingUpHModel().getORDERNO(),
                                        App.getfParamModel().getGHARGA(),
                                        App.getProductStatusHelper().getNpdIdListToBreakdown(),
                                        App.getProductStatusHelper().getMslIdListToBreakdown(),
                                        App.getProductStatusHelper().getMssIdListToBreakdown(),
                                        App.getProductStatusHelper().getCpIdListToBreakdown(),
                                        App.getProductStatusHelper().getPromoKodeListToBreakdown()
                                ));
                                positionSelected = position;
                                pcodeSelected = model.getPCODE();

                                startActivityWithTransitionForResult(new Intent(getContext(), ToppingUpAddActivity.class), new OnActivityResult() {
                                    @Override
                                    public void onResultOk(Intent data) {
                                        try {
                                            // The edited line is read back from the database by
                                            // order number and product code and put in place of
                                            // the old element.
                                            fToppingUpDModels.set(positionSelected, new FToppingUpDDAOImpl(getContext()).read(App.getfToppingUpHModel().getORDERNO(), pcodeSelected));
                                            toppingUpCheckoutAdapter.notifyItemChanged(position);

                                            // With the discount API the list is just reloaded.
                                            // Otherwise promos are recalculated only when there
                                            // are promo codes to break down.
                                            if (App.isUsingToDiscAPI()){
                                                onFillLayout();
                                            } else {
                                                if (!App.getProductStatusHelper().getPromoKodeListToBreakdown().isEmpty()){
                                                    new PromoTask().execute();
                                                }
                                            }

                                        } catch (Exception e) {
                                        }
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

        // Sales deals replace the separate discount and promo rows in the summary with a single
        // sales deal row.
        if (App.isUsingSDeal()) {
            linearDiscPromo.setVisibility(View.GONE);
            linearSalesDeal.setVisibility(View.VISIBLE);
        } else{
            linearDiscPromo.setVisibility(View.VISIBLE);
            linearSalesDeal.setVisibility(View.GONE);
        }

    }

    @Override
    public void onFillLayout() {
        // The list always restarts from the first page of up to ten rows. Pages loaded by
        // scrolling are dropped.
        fToppingUpDModels.clear();
        int currentSize = fToppingUpDModels.size();
        fToppingUpDModels.addAll(fToppingUpDDAOImpl.readAll(App.getfToppingUpHModel().getORDERNO(), currentSize, 10));
        toppingUpCheckoutAdapter.notifyItemRangeInserted(0, fToppingUpDModels.size());
        // The adapter is set again after the list is refilled.
        recyclerView.setAdapter(toppingUpCheckoutAdapter);

        // The empty-state panel shows only when the order has no detail lines.
        if (fToppingUpDModels.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }

        // Totals are recomputed on every refill, so they follow the lines just read.
        onSetSummaryOrder();
    }

    /**
     * Recomputes the order totals from the database and writes them to the summary views. The two
     * update calls must run before the reads, so that line amounts reflect promos and tax is
     * current when it is summed. Its last step stores the total in the shared header model as
     * SUBTOTALR, where screens that read the header can use it.
     */
    private void onSetSummaryOrder() {
        fToppingUpDDAOImpl.updateAmountWithPromo(App.getfToppingUpHModel().getORDERNO());
        ToppingUpHelper.onUpdateTax(getContext(), App.getfToppingUpHModel());

        double brutAmount = fToppingUpDDAOImpl.readBrutAmount(App.getfToppingUpHModel().getORDERNO());
        txtSubtotal.setText(CurrencyHelper.doubleToCurrency(brutAmount));

        double discAmount = 0, promoAmount = 0;

        // With sales deals the sales deal amount is the discount taken off the summary
        if (App.isUsingSDeal()) {
            // The sales deal total for the order comes from the order discount header table, not
            // from the detail lines.
            discAmount = new SfaFOrderDiscHDAOImpl(getContext()).readSummary(App.getfToppingUpHModel().getORDERNO());
            txtSalesDeal.setText(CurrencyHelper.doubleToCurrency(discAmount));
        } else {
            discAmount = fToppingUpDDAOImpl.readDiscount(App.getfToppingUpHModel().getORDERNO());
            promoAmount = fToppingUpDDAOImpl.readPromo(App.getfToppingUpHModel().getORDERNO());
            txtDiscount.setText(CurrencyHelper.doubleToCurrency(discAmount));
            txtPromo.setText(CurrencyHelper.doubleToCurrency(promoAmount));
        }

        double taxAmount = fToppingUpDDAOImpl.readTax(App.getfToppingUpHModel().getORDERNO());
        txtTax.setText(CurrencyHelper.doubleToCurrency(taxAmount));

        // Worked example: gross 100000, discount 5000, promo 2000, tax 9300 gives 102300. With
        // sales deals, promo stays 0 and the discount is the sales deal amount.
        double summaryAmount = brutAmount - discAmount - promoAmount + taxAmount;

        txtSummary.setText(CurrencyHelper.doubleToCurrency(summaryAmount));
        App.getfToppingUpHModel().setSUBTOTALR(summaryAmount);
    }

    // ========================
    //
    //  Add Product
    //
    // ========================
    public void onAdd(View view) {
        startActivityWithTransitionForResult(new Intent(getContext(), ToppingUpProdListActivity.class), new OnActivityResult() {
            @Override
            public void onResultOk(Intent data) {
                new PromoTask().execute();
                onFillLayout();
            }

            @Override
            public void onResultCancel(Intent data) {
                new PromoTask().execute();
                onFillLayout();
            }
        });
    }

    // ========================
    //
    //  Checkout this order
    //
    // ========================
    public void onProcess(View view) {
        // Checkout needs at least one detail line stored for the order. Otherwise a warning dialog
        // is shown and nothing else happens.
        boolean isExist = fToppingUpDDAOImpl.exist(App.getfToppingUpHModel().getORDERNO());
        if (isExist) {
            ArrayList<Object> npdList = new ArrayList<>();
            ArrayList<Object> mslList = new ArrayList<>();
            ArrayList<Object> mssList = new ArrayList<>();

            if (npdList.size() > 0 || mslList.size() > 0 || mssList.size() > 0) {
                // If the user confirms on this screen, onNextStep closes the checkout. Cancelling
                // keeps the user here.
                startActivityWithTransitionForResult(new Intent(getContext(), ToppingUpNotBuyActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onNextStep();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            } else {
                // When the PLU flag is off, the order's season product report rows are deleted
                // before the submit screen opens.
                if (!App.isUsingFlagPlu()) {
                    new RptProdSeasonRDAOImpl(getContext()).delete(App.getfToppingUpHModel().getORDERNO());
                }

                // A confirmed submit closes this screen. Cancelling returns the user to the
                // checkout with the order unchanged.
                startActivityWithTransitionForResult(new Intent(getContext(), ToppingUpSubmitActivity.class), new OnActivityResult() {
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
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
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

    // ========================
    //
    //  Getting Relasi ID
    //
    // ========================
    private String getRelId() {
        int size = 0;
        String items = "";
        for (String data : relIdList) {
            items += "'" + data + "'";
            // size counts the elements already written, so it equals size() - 1 exactly when the
            // last id has just been added.
            if (relIdList.size() - 1 == size) {
                break;
            }
            items += ", ";
            size++;
        }
        return items;
    }

    // ========================
    //
    //  Check Discount Freight after Calculate Promo done
    //
    // ========================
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
        protected String doInBackground(String... strings) {
            // The order's promo input is read here in the background thread. The calculation then
            // writes its results through the helpers, and the UI thread reads them again in
            // onPostExecute.
            ArrayList<ProductPromoObject> promoObjects = new FToppingUpDDAOImpl(getContext()).readProductPromoObjectAll(App.getfToppingUpHModel().getORDERNO());
            // When the discount API is in use, no local calculation runs, but onPostExecute still
            // refreshes the screen.
            if (!App.isUsingToDiscAPI()) {
                if (App.isUsingSDeal()) {
                    new SDeal().onCalculateDisc(
                            getContext(),
                            promoObjects,
                            getRelId(),
                            TransactionTypeEnum.TOPPINGUP,
                            App.getfToppingUpHModel().getORDERNO()
                    );
                } else {
                    // The promo calculation runs only when the order has lines and promo header
                    // data exists.
                    if (promoObjects.size() > 0 && new FTpr3HDAOImpl(getContext()).isExist()) {
                        // The price-table setting decides the source of the outlet type, industry,
                        // class and customer number. Both branches take the outlet group from the
                        // customer master and calculate with the taking-order promo type.
                        if (App.isUsingPrcTable()) {
                            new PromoHelper().calculate(
                                    getContext(),
                                    promoObjects,
                                    App.getfCustmstPrcModel().getTYPEOUT(),
                                    App.getfCustmstModel().getGRUPOUT(),
                                    App.getfCustmstPrcModel().getINDUSID(),
                                    App.getfCustmstPrcModel().getCLASSID(),
                                    App.getfCustmstPrcModel().getCUSTNO_PRC(),
                                    PromoSalesEnum.TAKING_ORDER
                            );
                        } else {
                            new PromoHelper().calculate(
                                    getContext(),
                                    promoObjects,
                                    App.getfCustmstModel().getTYPEOUT(),
                                    App.getfCustmstModel().getGRUPOUT(),
                                    App.getfCustmstModel().getCHANNEL_CODE(),
                                    App.getfCustmstModel().getKODEINDUSTRI(),
                                    App.getfCustmstModel().getCUSTNO(),
                                    PromoSalesEnum.TAKING_ORDER
                            );
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Freight discount choices are reset before reloading, because the promo run may have
            // changed the order amount.
            App.setDiscountFreightObjects(new ArrayList<>());
            onFillLayout();
            // The freight discount check runs after the refill, so it sees the newly stored
            // amounts. The progress dialog closes only after both have been started.
            onCheckDiscFreight();
            progressDialog.dismiss();
        }
    }

    /**
     * Opens the freight discount screen on its own, when the feature is on and the customer
     * qualifies for a discount at the current amount. A confirmed choice reloads the lines and
     * totals.
     */
    private void onCheckDiscFreight() {
        if (App.isUsingToDiscFreight()) {
            double maxLimit = fDiscFreightDAOImpl.readMaxLimit(App.getfCustmstModel().getCUSTNO());
            // The amount tested is the order amount plus one hundredth of the customer's max
            // limit. For example, 100000 with a limit of 500 gives 100005.
            double brutAmount = fToppingUpDDAOImpl.readAmount(App.getfToppingUpHModel().getORDERNO()) + (maxLimit / 100);
            boolean isExist = new FDiscFreightDAOImpl(getContext()).existGetDiscount(App.getfCustmstModel().getCUSTNO(), brutAmount);
            if (isExist) {
                Intent intent = new Intent(getContext(), ToppingUpDiscountFreightActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult() {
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
    }

    private void onNextStep() {
        // Closing is attempted, and any exception it throws is caught, so the submit flows always
        // return normally.
        try {
            onClose();
        } catch (Exception e) {
        }

    }

    // ========================
    //
    //  Discount Freight Here
    //
    // ========================
    private void showBottomSheetDialog() {
        View view = getLayoutInflater().inflate(R.layout.new_sheet_takingordercheckoutoption, null);
        LinearLayout linearDiscFreight = view.findViewById(R.id.linearDiscFreight);
        LinearLayout linearCancel = view.findViewById(R.id.linearCancel);
        SkyTextView txtDiscountFreight = view.findViewById(R.id.txtDiscountFreight);
        SkyTextView txtCancel = view.findViewById(R.id.txtCancel);

        txtDiscountFreight.setText(getTranslation(R.string.discount_freight));
        txtCancel.setText(getTranslation(R.string.cancel));

        linearDiscFreight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The amount tested here is gross plus one hundredth of the max limit, minus the
                // line discount. For example, gross 100000, limit 500 and discount 5000 give
                // 95005. It differs from onCheckDiscFreight, which tests the order amount without
                // taking off the discount.
                double maxLimit = fDiscFreightDAOImpl.readMaxLimit(App.getfCustmstModel().getCUSTNO());
                double brutAmount = fToppingUpDDAOImpl.readBrutAmount(App.getfToppingUpHModel().getORDERNO()) + (maxLimit / 100);
                double discount = fToppingUpDDAOImpl.readDiscount(App.getfToppingUpHModel().getORDERNO());
                double minOrder = brutAmount - discount;

                boolean isExist = new FDiscFreightDAOImpl(getContext()).existGetDiscount(App.getfCustmstModel().getCUSTNO(), minOrder);
                if (isExist) {
                    Intent intent = new Intent(getContext(), ToppingUpDiscountFreightActivity.class);
                    startActivityWithTransitionForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // Both results refill the list, because the freight screen may have
                            // changed stored amounts even when cancelled.
                            onFillLayout();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            onFillLayout();
                        }
                    });
                } else {
                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(getTranslation(R.string.information))
                            .content(getTranslation(R.string.message_donthaveactivecounpon))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            }).show();
                }
                // The sheet is dismissed whether or not the customer qualifies. The field is
                // assigned further down, before the sheet can be shown or clicked.
                bottomSheetDialog.dismiss();
            }
        });

        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.EskaStyle_SheetDialog);
        bottomSheetDialog.setContentView(view);

        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        // The sheet window is given a translucent status bar before it is shown.
        bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        bottomSheetDialog.show();
    }

    @Override
    public void onClose() {
        // The slide animation set right after finish makes the screen slide out to the right when
        // it closes.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
