/*
 * Shows the checkout step of the taking-order flow, where the order lines are listed, priced and
 * either edited, removed, discarded or passed on. On create, CreateProductTask writes every
 * product held in App into the order's detail table in the background. Only after that does it
 * build the fields, views and listeners and load the first page, so those members are null until
 * the task finishes. Rows are paged 30 at a time into a list that the adapter shares. After each
 * delete or edit, PromoTask recalculates discounts and onSetSummaryOrder redraws the totals.
 * Order, customer and parameter data all come from the static state in App.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TakingOrderOOSCheckoutAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.bloc.sdeal.SDeal;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTpr3HDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdSeasonRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Enum.PromoSalesEnum;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Helper.ArrayListHelper;
import com.solbetra.eskamobile.Helper.PromoHelper;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.ProductPromoObject;
import com.solbetra.eskamobile.Object.TakingOrderProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderOOSCheckoutActivity extends BaseActivity  {
    /**
     * Request code for the not-buy and submit screens; an OK result from either one closes this
     * screen as well.
     */
    private final int NEXT_STEP = 1;
    /**
     * Request code for the edit screen opened from a row's dialog; an OK result replaces only that
     * row.
     */
    private final int RELOAD_PRODLIST = 2;

    private LinearLayout linearDiscPromo;
    private LinearLayout linearSalesDeal;
    private RecyclerView recyclerView;
    private SkyTextView txtProductList;
    private SkyTextView txtMessageOSS;
    private SkyTextView txtSummary;
    private SkyTextView txtDiscount;
    private SkyTextView txtPromo;
    private SkyTextView txtSubtotal;
    private SkyTextView txtSalesDeal;
    private SkyTextView txtTax;
    private SkyButton btnProcess;
    private SkyButton btnSkip;

    private FCustcardDAOImpl fCustcardDAOImpl;
    private FOrderD1DAOImpl fOrderD1DAOImpl;
    private FOrderHDAOImpl fOrderHDAOImpl;

    /**
     * The same list instance is handed to the adapter in onInstance and is never reassigned, so
     * every add, remove or set on it must be followed by a notify call on the adapter.
     */
    private ArrayList<FOrderD1Model> fOrderD1Models;
    /**
     * Holds only the most recent page returned by readAll and is replaced on every read.
     */
    private ArrayList<FOrderD1Model> fOrderD1SourceModels;
    /**
     * Filled only when sales deals are on, and getRelId reads it during PromoTask.
     */
    private ArrayList<String> relIdList;

    private TakingOrderOOSCheckoutAdapter takingOrderOOSCheckoutAdapter;

    /**
     * Stored together with positionSelected when the edit screen is launched, so the edited row
     * can be read back and put at the same index.
     */
    private String pcodeSelected;

    private int positionSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingorderooscheckout);

        // The screen is built only in the task's onPostExecute, after the products are inserted,
        // so nothing else may touch the views or DAOs before then.
        new CreateProductTask().execute();
    }

    @Override
    public void onInstance() {
        fOrderD1Models = new ArrayList<>();
        fOrderD1SourceModels = new ArrayList<>();
        relIdList = new ArrayList<>();
        fCustcardDAOImpl = new FCustcardDAOImpl(this);
        fOrderD1DAOImpl = new FOrderD1DAOImpl(this);
        fOrderHDAOImpl = new FOrderHDAOImpl(this);
        // The adapter gets the live fOrderD1Models list rather than a copy, and all paging and
        // deletes go through that list.
        takingOrderOOSCheckoutAdapter = new TakingOrderOOSCheckoutAdapter(this, fOrderD1Models);

        // Sets App's rebate flag from whether the detail table reports a rebate for the current
        // order number.
        App.setUsingRebateOrder(new FOrderD1DAOImpl(this).existRebate(App.getfOrderHModel().getORDERNO()));

        if(App.isUsingSDeal()) {
            // Replaces the empty list with the release ids for the current parameters, customer,
            // price model and the order's CTERM, then stores a flattened form of them in App.
            relIdList = new MSDealRlsDAOImpl(this).readRelIdList(App.getfParamModel(), App.getfCustmstModel(), App.getfCustmstPrcModel(), App.getfOrderHModel().getCTERM());
            App.setRelIdList(ArrayListHelper.breakDownToString(relIdList));
        }
    }

    @Override
    public void onComponent() {
        linearDiscPromo = findViewById(R.id.linearDiscPromo);
        linearSalesDeal = findViewById(R.id.linearSalesDeal);
        recyclerView = findViewById(R.id.recyclerView);
        txtSubtotal = findViewById(R.id.txtSubtotal);
        txtDiscount = findViewById(R.id.txtDiscount);
        txtPromo = findViewById(R.id.txtPromo);
        txtSalesDeal = findViewById(R.id.txtSalesDeal);
        txtTax = findViewById(R.id.txtTax);
        txtSummary = findViewById(R.id.txtSummary);
        txtMessageOSS = findViewById(R.id.txtMessageOSS);
        txtProductList = findViewById(R.id.txtProductList);
        btnProcess = findViewById(R.id.btnProcess);
        btnSkip = findViewById(R.id.btnSkip);
    }

    @Override
    public void onComponentController() {
        txtMessageOSS.setText(getTranslation(R.string.message_takingordeross));
        txtProductList.setText(getTranslation(R.string.productlist));
        btnProcess.setText(getTranslation(R.string.process));
        btnSkip.setText(getTranslation(R.string.skip));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(takingOrderOOSCheckoutAdapter);

        // Each page is read with the current row count as its offset, so pages follow on from one
        // another. For example, after a first page of 30 rows the next call is readAll(orderNo,
        // 30, 30). An empty page turns paging off until onFillLayout turns it back on.
        takingOrderOOSCheckoutAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the read and list change until after the current callback, while
                // still running them on the UI thread.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        final int position = fOrderD1Models.size();
                        fOrderD1SourceModels = fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO(), position, 30);
                        if (fOrderD1SourceModels.size() > 0) {
                            fOrderD1Models.addAll(fOrderD1SourceModels);
                            takingOrderOOSCheckoutAdapter.notifyDataChanged();
                        } else {
                            takingOrderOOSCheckoutAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        // The row dialog has three choices: Yes deletes the line, Edit opens the product screen,
        // and No does nothing.
        takingOrderOOSCheckoutAdapter.setOnItemClickListener(new OnItemClickListener<FOrderD1Model>() {
            @Override
            public void onItemClick(View view, final FOrderD1Model mModel, final int position) {
                new MaterialDialog.Builder(TakingOrderOOSCheckoutActivity.this)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_delproduct,  (new FMasterDAOImpl(TakingOrderOOSCheckoutActivity
                                .this)).read(mModel.getPCODE()).getPCODENAME()))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .neutralText(getTranslation(R.string.edit))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The row leaves the list only when the database delete reports
                                // success, and it is removed at the position captured when the row
                                // was clicked.
                                if (fOrderD1DAOImpl.delete(mModel.getORDERNO(), mModel.getPCODE())) {
                                    // Reads the customer's latest visit header and passes it back
                                    // to updateFlagActivity, so the visit record is refreshed
                                    // after the line is removed.
                                    RptVisitAnHModel rptVisitAnHModel = (new RptVisitAnHDAOImpl(TakingOrderOOSCheckoutActivity.this))
                                            .readLast(App.getfCustmstModel().getCUSTNO());

                                    (new RptVisitAnHDAOImpl(TakingOrderOOSCheckoutActivity.this)).updateFlagActivity(rptVisitAnHModel);

                                    fOrderD1Models.remove(position);

                                    takingOrderOOSCheckoutAdapter.notifyDataChanged();

                                    // Totals are shown at once from the remaining lines, and
                                    // PromoTask shows them again once promos have been
                                    // recalculated.
                                    onSetSummaryOrder();

                                    new PromoTask().execute();
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                            }
                        }).onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Before the edit screen starts, App is given the product's order-list
                        // object, built from the customer, order number, price group and the id
                        // lists from the product status helper.
                        App.setTakingOrderProdListObject((new FMasterDAOImpl(TakingOrderOOSCheckoutActivity
                                .this)).readTakingOrderProdList(mModel.getPCODE(), App.getfCustmstModel(), App.getfOrderHModel().getORDERNO(), App.getfParamModel().getGHARGA(),
                                App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(),
                                App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(), App.getProductStatusHelper().getPromoKodeListToBreakdown()));

                        // The position and product code are kept so that onActivityResult knows
                        // which row to reload.
                        positionSelected = position;
                        pcodeSelected = mModel.getPCODE();

                        startActivityForResult(new Intent(getContext(), TakingOrderAddActivity.class), RELOAD_PRODLIST);
                    }
                }).show();
            }
        });

        // Exactly one panel is shown, and it matches the fields onSetSummaryOrder fills: the
        // sales-deal total, or the separate discount and promo totals.
        if (App.isUsingSDeal()) {
            linearDiscPromo.setVisibility(View.GONE);
            linearSalesDeal.setVisibility(View.VISIBLE);
        } else {
            linearDiscPromo.setVisibility(View.VISIBLE);
            linearSalesDeal.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFillLayout()  {
        // Turns paging back on in case an earlier empty page turned it off.
        takingOrderOOSCheckoutAdapter.setMoreDataAvailable(true);
        // After clearing, the size is 0, so the first page is always read from offset 0.
        fOrderD1Models.clear();
        fOrderD1SourceModels = fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO(), fOrderD1Models.size(), 30);
        fOrderD1Models.addAll(fOrderD1SourceModels);
        takingOrderOOSCheckoutAdapter.notifyDataChanged();
        onSetSummaryOrder();
    }

    private void onSetSummaryOrder()  {
        // Promo amounts and tax are updated in the database first, because every total read below
        // comes from that stored data.
        fOrderD1DAOImpl.updateAmountWithPromo(App.getfOrderHModel().getORDERNO());
        TakingOrderHelper.onUpdateTax(this, App.getfOrderHModel());

        double subtotal = fOrderD1DAOImpl.readBrutAmount(App.getfOrderHModel().getORDERNO());
        // Stays 0 under sales deals, where the whole deal amount is counted as discount instead.
        double promo = 0;
        double discount = 0;

        txtSubtotal.setText(CurrencyHelper.doubleToCurrency(subtotal));

        if (App.isUsingSDeal()) {
            discount = (new SfaFOrderDiscHDAOImpl(this)).readSummary(App.getfOrderHModel().getORDERNO());
            txtSalesDeal.setText(CurrencyHelper.doubleToCurrency(discount));
        } else {
            discount = fOrderD1DAOImpl.readDiscount(App.getfOrderHModel().getORDERNO());
            promo = fOrderD1DAOImpl.readPromo(App.getfOrderHModel().getORDERNO());
            txtDiscount.setText(CurrencyHelper.doubleToCurrency(discount));
            txtPromo.setText(CurrencyHelper.doubleToCurrency(promo));
        }

        double tax = fOrderD1DAOImpl.readTax(App.getfOrderHModel().getORDERNO());

        txtTax.setText(CurrencyHelper.doubleToCurrency(tax));

        // For example, a subtotal of 100000, discount of 5000, promo of 2000 and tax of 9300 give
        // 100000 - 5000 - 2000 + 9300 = 102300.
        double summary = subtotal - discount - promo + tax;
        txtSummary.setText(CurrencyHelper.doubleToCurrency(summary));
        // The shown grand total is also written into the order header model in App as SUBTOTALR.
        App.getfOrderHModel().setSUBTOTALR(summary);
    }

    /**
     * Takes a View so it can serve as a layout click handler. It moves on only if the order has at
     * least one detail line.
     */
    public void onProcess(final View view)  {
        if (fOrderD1DAOImpl.exist(App.getfOrderHModel().getORDERNO())) {
            // If any of the three not-buy queries (MSL, MSS or NPD) returns a row, the not-buy
            // screen comes next. Otherwise the flow goes to submit.
            if ((new FOrderD1DAOImpl(this)).readNotBuyFocusMSLList(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel(), App.getfCustmstPrcModel(),
                    App.getProductStatusHelper().getMslIdListToBreakdown()).size() > 0 || (new FOrderD1DAOImpl(this)).readNotBuyMSSList(App.getfOrderHModel().getORDERNO(),
                    App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getMssIdListToBreakdown()).size() > 0 || (new FOrderD1DAOImpl(this))
                    .readNotBuyNPDList(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel(), App.getfParamModel().getGHARGA(), App.getProductStatusHelper().getNpdIdListToBreakdown()).size() > 0) {
                startActivityForResult(new Intent(this, TakingOrderNotBuyActivity.class), NEXT_STEP);
            } else {
                if(!App.isUsingFlagPlu()) {
                    (new RptProdSeasonRDAOImpl(this)).delete(App.getfOrderHModel().getORDERNO());
                    startActivityForResult(new Intent(this, TakingOrderSubmitActivity.class), NEXT_STEP);
                }
            }
        } else {
            // With no lines there is nothing to process, so only a warning is shown and its OK
            // button does nothing more.
            new MaterialDialog.Builder(TakingOrderOOSCheckoutActivity.this)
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

    // Builds a quoted, comma-separated list of the release ids
    private String getRelId() {
        // For example, ids [A, B] give 'A', 'B', and an empty list returns the empty string.
        // Breaking on the last index keeps a separator from being added after the final id.
        String relId = "";

        int pos = 0;
        // pos counts only the ids already written, so it equals the last index exactly when the
        // final id has just been added.
        for(String id : relIdList) {
            relId += "'" + id + "'";

            if((relIdList.size() - 1) == pos) {
                break;
            } else {
                relId += ", ";
                pos++;
            }
        }

        return relId;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow asks whether to discard the whole order, and the superclass result is
            // returned whatever the choice.
            case android.R.id.home: {
                new MaterialDialog.Builder(TakingOrderOOSCheckoutActivity.this)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deleteorder))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Deletes detail lines, then the header, then the customer-card
                                // entry, and each step runs only when the previous one succeeds.
                                // The visit report is changed only after all three succeed.
                                if (fOrderD1DAOImpl.delete(App.getfOrderHModel().getORDERNO())) {
                                    if (fOrderHDAOImpl.delete(App.getfOrderHModel().getORDERNO())) {
                                        if (fCustcardDAOImpl.delete(App.getfOrderHModel().getORDERNO())) {
                                            // The visit header id is read before the visit detail
                                            // rows are deleted, because the lookup uses the order
                                            // number that those rows carry.
                                            int id = (new RptVisitAnDDAOImpl(TakingOrderOOSCheckoutActivity.this)).readIdHeaderByDocno(App.getfOrderHModel().getORDERNO());
                                            (new RptVisitAnDDAOImpl(TakingOrderOOSCheckoutActivity.this)).delete(App.getfOrderHModel().getORDERNO());
                                            (new RptVisitAnHDAOImpl(TakingOrderOOSCheckoutActivity.this)).updateOrderVal(id, (new RptVisitAnDDAOImpl(TakingOrderOOSCheckoutActivity.this)).readTotalOrderValue(id));
                                            (new RptVisitAnHDAOImpl(TakingOrderOOSCheckoutActivity.this)).updateOrderQty(id, (new RptVisitAnDDAOImpl(TakingOrderOOSCheckoutActivity.this)).readTotalOrderQty(id));
                                            (new RptVisitAnHDAOImpl(TakingOrderOOSCheckoutActivity.this)).updateTotalItem(id, (new RptVisitAnDDAOImpl(TakingOrderOOSCheckoutActivity.this)).readTotalOrderItem(id));

                                            // As with a single-line delete, the customer's latest
                                            // visit header gets its activity flag updated.
                                            RptVisitAnHModel rptVisitAnHModel = (new RptVisitAnHDAOImpl(TakingOrderOOSCheckoutActivity.this))
                                                    .readLast(App.getfCustmstModel().getCUSTNO());

                                            (new RptVisitAnHDAOImpl(TakingOrderOOSCheckoutActivity.this)).updateFlagActivity(rptVisitAnHModel);

                                            // The screen closes only when every delete above has
                                            // succeeded.
                                            onClose();
                                        }
                                    }
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                            }
                        }).show();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)  {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            if (requestCode == NEXT_STEP) {
                // When the next step finishes with OK, this screen closes as well.
                if (resultCode == RESULT_OK) {
                    onClose();
                }
            } else if(requestCode == RELOAD_PRODLIST) {
                if(resultCode == RESULT_OK) {
                    // The edited row is read again by order number and PCODE and put back at its
                    // old index, then promos are recalculated.
                    fOrderD1Models.set(positionSelected, (new FOrderD1DAOImpl(this)).read(App.getfOrderHModel().getORDERNO(), pcodeSelected));
                    takingOrderOOSCheckoutAdapter.notifyDataChanged();
                    new PromoTask().execute();
                }
            }
        } catch (Exception e) {
            // An exception from the try block leads here. A reload is done only for an OK edit
            // result, and any other failure is ignored.
            if (requestCode == RELOAD_PRODLIST && resultCode == RESULT_OK) {
                // The edited row could not be put back, so every page is read again and the
                // promos are recalculated.
                onFillLayout();
                new PromoTask().execute();
            }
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

    // Swallows the camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_CAMERA) {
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

        // Any other key returns false without calling the superclass handler.
        return false;
    }

    /**
     * Inserts the chosen products and only then builds the screen, with a dialog the user cannot
     * cancel shown while it runs.
     */
    private class CreateProductTask extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(TakingOrderOOSCheckoutActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setTitle(getTranslation(R.string.loading));
            progressDialog.setMessage(getTranslation(R.string.preparing_order));

            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            for(TakingOrderProdListObject takingOrderProdListObject : App.getTakingOrderProdListObjects()) {
                // Each product is inserted with no discount type, zero amounts, an empty string
                // and all flags false, so promo values come only from a later PromoTask.
                TakingOrderHelper.insertProduct(TakingOrderOOSCheckoutActivity.this, takingOrderProdListObject, false, DiscountTypeEnum.NONE, 0, 0,
                        "", 0, 0, 0, false, false, false, false, 0);
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // These steps run in this order on the UI thread: fields and DAOs, then views, then
            // listeners, then the first page. Each step relies on the one before it.
            onInstance();
            onComponent();
            onComponentController();
            onFillLayout();

            progressDialog.dismiss();
        }
    }

    /**
     * Recalculates discounts or promos for the whole order in the background, then redraws the
     * totals on the UI thread.
     */
    private class PromoTask extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(TakingOrderOOSCheckoutActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setTitle(getTranslation(R.string.loading));
            progressDialog.setMessage(getTranslation(R.string.calculate_promo));

            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Promo input is built from every line of the order in the database, not just the rows
            // loaded into the list.
            ArrayList<ProductPromoObject> productPromoObjects = (new FOrderD1DAOImpl(TakingOrderOOSCheckoutActivity.this))
                    .readProductPromoObjectAll(App.getfOrderHModel().getORDERNO());

            // With sales deals on, SDeal runs on all products, even an empty set, using the quoted
            // release-id string from getRelId.
            if(App.isUsingSDeal()) {
                (new SDeal()).onCalculateDisc(TakingOrderOOSCheckoutActivity.this, productPromoObjects, getRelId(), TransactionTypeEnum.TAKINGORDER, App.getfOrderHModel().getORDERNO());
            } else if(productPromoObjects.size() > 0) {
                // Without sales deals, promo calculation runs only when there are products and the
                // FTpr3H table reports existing data.
                if ((new FTpr3HDAOImpl(getContext())).isExist()) {
                    // Decides where the outlet attributes come from: outlet type, industry, class
                    // and customer number come from the price-table model, and only the outlet
                    // group still comes from the customer model.
                    if (App.isUsingPrcTable()) {
                        new PromoHelper().calculate(TakingOrderOOSCheckoutActivity.this, productPromoObjects, App.getfCustmstPrcModel().getTYPEOUT(),
                                App.getfCustmstModel().getGRUPOUT(), App.getfCustmstPrcModel().getINDUSID(), App.getfCustmstPrcModel().getCLASSID(),
                                App.getfCustmstPrcModel().getCUSTNO_PRC(), PromoSalesEnum.TAKING_ORDER);
                    } else {
                        new PromoHelper().calculate(TakingOrderOOSCheckoutActivity.this, productPromoObjects, App.getfCustmstModel().getTYPEOUT(),
                                App.getfCustmstModel().getGRUPOUT(), App.getfCustmstModel().getCHANNEL_CODE(), App.getfCustmstModel().getKODEINDUSTRI(),
                                App.getfCustmstModel().getCUSTNO(), PromoSalesEnum.TAKING_ORDER);
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Runs after the background work, so updateAmountWithPromo in onSetSummaryOrder picks
            // up the new promo results before the totals are read.
            onSetSummaryOrder();

            progressDialog.dismiss();
        }
    }
}
