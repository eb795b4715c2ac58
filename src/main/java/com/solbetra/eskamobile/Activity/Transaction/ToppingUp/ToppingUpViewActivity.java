/*
 * Shows the detail lines and money summary of the topping-up order held in
 * App.getfToppingUpHModel(). onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order, so the DAOs and adapter exist before views are bound, and listeners
 * are set before the first page of up to ten lines is read and the summary is computed. Scrolling
 * to the last row of a list of at least ten rows adds a null loading row, then after two seconds
 * swaps it for the next page of up to ten rows. The summary first updates promo amounts and tax
 * through the DAO and helper, then reads the totals and writes the net total back into the shared
 * header model.
 */
package com.solbetra.eskamobile.Activity.Transaction.ToppingUp;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ToppingUpCheckoutAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDiscFreightDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.ToppingUpHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FToppingUpDModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ToppingUpViewActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private SkyTextView txtSubtotal, txtDiscount, txtPromo, txtSalesDeal, txtTax, txtSummary, txtEmpty, txtEmptyMsg,
            txtTotalAmount, txtGross, txtTitleDiscount, txtTitleProme, txtTitleSalesDeal, txtTitleTax;
    private RecyclerView recyclerView;

    /**
     * Guards the scroll listener so that only one delayed page load is pending at a time; it is
     * set when a load is posted and cleared when the posted task finishes.
     */
    private boolean isLoading;
    /**
     * Detail rows shown by the adapter; while a page load is pending its last entry is a null that
     * serves as the loading row.
     */
    private ArrayList<FToppingUpDModel> fToppingUpDModels;
    private ArrayList<String> relIdList;
    private ToppingUpCheckoutAdapter toppingUpCheckoutAdapter;
    private LinearLayout linearEmpty;
    private BottomSheetDialog bottomSheetDialog;
    private int positionSelected;
    private String pcodeSelected;

    private FCustcardDAOImpl fCustcardDAOImpl;
    private FDiscFreightDAOImpl fDiscFreightDAOImpl;
    private FToppingUpDDAOImpl fToppingUpDDAOImpl;
    private FToppingUpHDAOImpl fToppingUpHDAOImpl;
    private LinearLayout linearDiscPromo, linearSalesDeal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_toppingupview);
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
        // Flags whether the current order has rebate lines, looked up by the header's order
        // number, so a header model must already be set in App before this activity starts.
        App.setUsingRebateOrder(new FToppingUpDDAOImpl(getContext()).existRebate(App.getfToppingUpHModel().getORDERNO()));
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
        txtGross = findViewById(R.id.txtGross);
        txtTitleDiscount = findViewById(R.id.txtTitleDiscount);
        txtTitleProme = findViewById(R.id.txtTitleProme);
        txtTitleSalesDeal = findViewById(R.id.txtTitleSalesDeal);
        txtTitleTax = findViewById(R.id.txtTitleTax);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.topping_up));

        txtEmpty.setText(getTranslation(R.string.empty_product));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyproduct));
        txtTotalAmount.setText(getTranslation(R.string.total_amount));
        txtGross.setText(getTranslation(R.string.gross));
        txtTitleDiscount.setText(getTranslation(R.string.discount));
        txtTitleProme.setText(getTranslation(R.string.promo));
        txtTitleSalesDeal.setText(getTranslation(R.string.sales_deal));
        txtTitleTax.setText(getTranslation(R.string.tax));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon opens a non-cancelable confirmation; only "yes" closes the
                // activity through onClose, and "no" runs an empty callback.
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deleteorder))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                onClose();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            }
        });

        // The right app-bar icon is shown only when the mobile configuration enables disc freight.
        if (new MobileConfigDAOImpl(getContext()).isToDiscFreight()) {
            skyAppBar.setVisibliltyRightIcon(true);
        } else {
            skyAppBar.setVisibliltyRightIcon(false);
        }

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
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (!isLoading) {
                    // Loading starts only when at least a full first page of ten rows exists and
                    // the last fully visible row is the last row; with 10 rows, seeing index 9
                    // triggers it.
                    if (fToppingUpDModels.size() >= 10 && linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == fToppingUpDModels.size() - 1) {

                        // The null entry is the loading row that the posted task removes before
                        // adding real data.
                        fToppingUpDModels.add(null);
                        toppingUpCheckoutAdapter.notifyItemInserted(fToppingUpDModels.size() - 1);

                        // A Handler built without arguments posts to the current thread's looper,
                        // so the delayed task runs on the UI thread after roughly two seconds.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After removing the placeholder, the list size equals the number
                                // of real rows and becomes the read offset: with 10 rows the DAO
                                // is asked for up to 10 rows from offset 10, and the inserted
                                // range starts at index 10.
                                fToppingUpDModels.remove(fToppingUpDModels.size() - 1);
                                int scrollPosition = fToppingUpDModels.size();
                                toppingUpCheckoutAdapter.notifyItemRemoved(scrollPosition);
                                int currentSize = scrollPosition;

                                fToppingUpDModels.addAll(fToppingUpDDAOImpl.readAll(App.getfToppingUpHModel().getORDERNO(), currentSize, 10));
                                // If the DAO returns nothing, an empty range is inserted and
                                // isLoading is cleared, so reaching the bottom again schedules
                                // another attempt.
                                toppingUpCheckoutAdapter.notifyItemRangeInserted(currentSize, fToppingUpDModels.size() - currentSize);

                                isLoading = false;
                            }
                        }, 2000);

                        // Set after posting, but the posted task cannot run before this listener
                        // call returns, so the flag is already true when the task clears it.
                        isLoading = true;
                    }
                }
            }
        });

        toppingUpCheckoutAdapter.setOnItemClickListener(new OnItemClickListener<FToppingUpDModel>() {
            @Override
            public void onItemClick(View view, FToppingUpDModel model, int position) {

            }
        });

        // Sales-deal mode shows only the sales-deal row; otherwise the discount and promo rows are
        // shown.
        if (App.isUsingSDeal()) {
            linearDiscPromo.setVisibility(View.GONE);
            linearSalesDeal.setVisibility(View.VISIBLE);
        } else {
            linearDiscPromo.setVisibility(View.VISIBLE);
            linearSalesDeal.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFillLayout() {
        // Clearing first makes currentSize zero, so the first read always starts at offset 0 with
        // a limit of 10.
        fToppingUpDModels.clear();

        int currentSize = fToppingUpDModels.size();
        fToppingUpDModels.addAll(fToppingUpDDAOImpl.readAll(App.getfToppingUpHModel().getORDERNO(), currentSize, 10));
        toppingUpCheckoutAdapter.notifyItemRangeInserted(0, fToppingUpDModels.size());
        recyclerView.setAdapter(toppingUpCheckoutAdapter);

        // The empty-state layout is shown only when the first page returned no rows.
        if (fToppingUpDModels.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }

        onSetSummaryOrder();
    }

    private void onSetSummaryOrder() {
        // Stored amounts are updated with promos and tax is recalculated before any total is read,
        // so the figures below reflect those updates; swapping the order would show stale values.
        fToppingUpDDAOImpl.updateAmountWithPromo(App.getfToppingUpHModel().getORDERNO());
        ToppingUpHelper.onUpdateTax(getContext(), App.getfToppingUpHModel());

        double subtotal = fToppingUpDDAOImpl.readBrutAmount(App.getfToppingUpHModel().getORDERNO());
        double discount = 0;
        double promo = 0;
        double dsamount = 0;
        double tax;

        txtSubtotal.setText(CurrencyHelper.doubleToCurrency(subtotal));
        if (App.isUsingSDeal()){
            dsamount = new SfaFOrderDiscHDAOImpl(getContext()).readSummary(App.getfToppingUpHModel().getORDERNO());
            // discount is still 0 on this branch, so the sales-deal text shows the sales-deal
            // summary amount alone.
            txtSalesDeal.setText(CurrencyHelper.doubleToCurrency(discount + dsamount));
        }
        else {
            // Outside sales-deal mode dsamount stays 0, so only discount and promo are taken off
            // the subtotal.
            discount = fToppingUpDDAOImpl.readDiscount(App.getfToppingUpHModel().getORDERNO());
            promo = fToppingUpDDAOImpl.readPromo(App.getfToppingUpHModel().getORDERNO());
            txtDiscount.setText(CurrencyHelper.doubleToCurrency(discount));
            txtPromo.setText(CurrencyHelper.doubleToCurrency(promo));
        }

        tax = fToppingUpDDAOImpl.readTax(App.getfToppingUpHModel().getORDERNO());
        txtTax.setText(CurrencyHelper.doubleToCurrency(tax));

        // Example: subtotal 100, discount 10, promo 5, tax 8 gives a total of 93. In sales-deal
        // mode discount and promo stay 0 and the sales deal amount is taken off instead.
        double total = subtotal - discount - promo - dsamount + tax;
        txtSummary.setText(CurrencyHelper.doubleToCurrency(total));

        // The net total is stored in the shared header model as SUBTOTALR, so later code that
        // reads the header sees the value computed here.
        App.getfToppingUpHModel().setSUBTOTALR(total);
    }

    @Override
    public void onClose() {
        // The slide animations are applied right after finish so that closing slides the screen
        // out to the right.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
