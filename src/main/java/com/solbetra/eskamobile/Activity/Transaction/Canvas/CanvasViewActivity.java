/*
 * Read-only view of the detail lines of the current canvas order. It lists the lines in pages and
 * shows subtotal, discount and promo or the sales deal, tax and a grand total. It writes the gross
 * and net totals back into App's sales header. onInstance stores in App whether the order uses a
 * rebate before any view is built. Paging is driven by a scroll listener that appends a null
 * placeholder row, waits 2 seconds, then swaps the placeholder for the next 30 lines. When the
 * order is approved (STATUS_APPR is "Y"), the action button and the process area are hidden.
 */
package com.solbetra.eskamobile.Activity.Transaction.Canvas;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.CanvasCheckoutAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CanvasViewActivity extends BaseActivity {

    private LinearLayout linearEmpty, linearProcess, linearTax, linearSalesDeal, linearDiscPromo;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView txtSubtotal, txtDiscount, txtPromo, txtSalesDeal, txtTax, txtSummary, txtClickEmpty, txtEmptyProduct;
    private SkyFloatingActionButton floatingActionButton;

    private FJualD1DAOImpl fJualD1DAOImpl;
    private FJualHDAOImpl fJualHDAOImpl;

    private CanvasCheckoutAdapter canvasCheckoutAdapter;
    private ArrayList<FJualD1Model> fJualD1Models;
    private ArrayList<FJualD1Model> fJualD1SourceModels;
    /**
     * Source list for getRelId.
     */
    private ArrayList<String> relIdList;

    /**
     * Set while a delayed page load is pending, so further scroll events cannot add a second
     * placeholder or fetch the same page twice.
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_canvascheckout);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fJualD1Models = new ArrayList<>();
        fJualD1SourceModels = new ArrayList<>();
        relIdList = new ArrayList<>();
        fJualD1DAOImpl = new FJualD1DAOImpl(getContext());
        canvasCheckoutAdapter = new CanvasCheckoutAdapter(this, fJualD1Models);

        // Stored in App from whether the order number has rebate lines, so code elsewhere can read
        // it through App.
        App.setUsingRebateOrder(fJualD1DAOImpl.existRebate(App.getfJualHModel().getORDERNO()));
        isLoading = false;
    }

    @Override
    public void onComponent() {
        linearDiscPromo = findViewById(R.id.linearDiscPromo);
        linearSalesDeal = findViewById(R.id.linearSalesDeal);
        linearEmpty = findViewById(R.id.linearEmpty);
        linearTax = findViewById(R.id.linearTax);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtSubtotal = findViewById(R.id.txtSubtotal);
        txtDiscount = findViewById(R.id.txtDiscount);
        txtPromo = findViewById(R.id.txtPromo);
        txtSalesDeal = findViewById(R.id.txtSalesDeal);
        txtTax = findViewById(R.id.txtTax);
        txtSummary = findViewById(R.id.txtSummary);
        txtClickEmpty = findViewById(R.id.txtClickEmpty);
        txtEmptyProduct = findViewById(R.id.txtEmptyProduct);
        floatingActionButton = findViewById(R.id.floatingActionButton);
        linearProcess = findViewById(R.id.linearProcess);

    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.canvas));

        txtClickEmpty.setText(getTranslation(R.string.message_emptyproduct));
        txtEmptyProduct.setText(getTranslation(R.string.empty_product));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(canvasCheckoutAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                // Load the next page once the last item is fully visible
                if (!isLoading) {
                    // Fires only with at least 10 rows and when the last completely visible
                    // position is the last index. For example, with 30 rows it fires once position
                    // 29 is fully on screen.
                    if (fJualD1Models.size() >= 10 && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == fJualD1Models.size() - 1) {
                        // Null entry shows the loading row
                        fJualD1Models.add(null);
                        canvasCheckoutAdapter.notifyItemInserted(fJualD1Models.size() - 1);

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Removes the placeholder. With 30 rows plus the null entry the
                                // size drops from 31 to 30, the removal is reported at position
                                // 30, and rows are read from offset 30.
                                fJualD1Models.remove(fJualD1Models.size() - 1);
                                int scrollPosition = fJualD1Models.size();
                                canvasCheckoutAdapter.notifyItemRemoved(scrollPosition);
                                int currentSize = scrollPosition;
                                fJualD1Models.addAll(fJualD1DAOImpl.readAll(App.getfJualHModel().getORDERNO(), currentSize, 30));
                                // Reports only the newly appended range. If the read returns
                                // nothing the count is 0, isLoading clears, and reaching the end
                                // again repeats the 2-second cycle.
                                canvasCheckoutAdapter.notifyItemRangeInserted(currentSize, fJualD1Models.size() - currentSize);
                                isLoading = false;
                            }
                        }, 2000);
                        // Set after posting, which is safe because the delayed Runnable runs later
                        // on this same thread.
                        isLoading = true;
                    }
                }
            }
        });

        canvasCheckoutAdapter.setOnItemClickListener(new OnItemClickListener<FJualD1Model>() {
            @Override
            public void onItemClick(View view, FJualD1Model object, int position) {
            }
        });

        // A sales-deal order shows one sales-deal total in place of the separate discount and
        // promo rows. onSetSummaryOrder reads its figures by the same rule.
        if (App.isUsingSDeal()) {
            linearDiscPromo.setVisibility(View.GONE);
            linearSalesDeal.setVisibility(View.VISIBLE);
        } else {
            linearDiscPromo.setVisibility(View.VISIBLE);
            linearSalesDeal.setVisibility(View.GONE);
        }

        MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
        // The tax row is shown or hidden by the mobile configuration, but tax is still added into
        // the total either way.
        if (mobileConfigDAOImpl.isTaxShow())
            linearTax.setVisibility(View.VISIBLE);
        else linearTax.setVisibility(View.GONE);

        if (App.getfJualHModel().getSTATUS_APPR().contentEquals("Y")) {
            floatingActionButton.setVisibility(View.GONE);
            linearProcess.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFillLayout() {
        fJualD1Models.clear();
        // After clear() the size is 0, so this always reads the first 30 lines from offset 0.
        fJualD1Models.addAll(fJualD1DAOImpl.readAll(App.getfJualHModel().getORDERNO(),fJualD1Models.size(), 30));
        canvasCheckoutAdapter.notifyItemRangeInserted(0, fJualD1Models.size());
        // Setting the same adapter again makes the RecyclerView drop and rebind all of its row
        // views.
        recyclerView.setAdapter(canvasCheckoutAdapter);

        if (fJualD1Models.isEmpty())
            linearEmpty.setVisibility(View.VISIBLE);
        else linearEmpty.setVisibility(View.GONE);

        onSetSummaryOrder();
    }

    private void onSetSummaryOrder() {
        // The promo amounts and the tax are recalculated in storage first, so the reads below see
        // current values.
        fJualD1DAOImpl.updateAmountWithPromo(App.getfJualHModel().getORDERNO());
        CanvasHelper.onUpdateTax(getContext(), App.getfJualHModel());

        double brutAmount = fJualD1DAOImpl.readBrutAmount(App.getfJualHModel().getORDERNO());
        txtSubtotal.setText(CurrencyHelper.doubleToCurrency(brutAmount));

        // promo stays 0 on the sales-deal path, so one total formula serves both cases.
        double discount = 0, promo = 0;

        if (App.isUsingSDeal()) {
            discount = new SfaFOrderDiscHDAOImpl(getContext()).readSummary(App.getfJualHModel().getORDERNO());
            txtSalesDeal.setText(CurrencyHelper.doubleToCurrency(discount));
        } else {
            discount = fJualD1DAOImpl.readDiscount(App.getfJualHModel().getORDERNO());
            promo = fJualD1DAOImpl.readPromo(App.getfJualHModel().getORDERNO());
            txtDiscount.setText(CurrencyHelper.doubleToCurrency(discount));
            txtPromo.setText(CurrencyHelper.doubleToCurrency(promo));
        }

        double tax = fJualD1DAOImpl.readTax(App.getfJualHModel().getORDERNO());
        txtTax.setText(CurrencyHelper.doubleToCurrency(tax));
        // Total is gross minus discount minus promo plus tax. For example, 100000 - 5000 - 2000 +
        // 9300 = 102300.
        txtSummary.setText(CurrencyHelper.doubleToCurrency(brutAmount - discount - promo + tax));

        // SUBTOTALB gets the gross amount and SUBTOTALR gets the net amount including tax, on the
        // shared header that other screens read.
        App.getfJualHModel().setSUBTOTALB(brutAmount);
        App.getfJualHModel().setSUBTOTALR(brutAmount - discount - promo + tax);
    }

    // Builds a quoted, comma-separated list of the relation ids
    private String getRelId() {
        String inList = "";
        int cursor = 0;
        for (String group : relIdList) {
            inList = inList + "'" + group + "'";
            // Breaking after the last element skips the trailing separator. For [A, B] the result
            // is 'A', 'B', and an empty list gives an empty string.
            if (relIdList.size() - 1 == cursor) break;
            inList = inList + ", ";
            cursor++;
        }
        return inList;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClose() {
        // Finishes without overriding the transition animation.
        finish();
    }

    // Hardware camera, call, back and home keys are swallowed
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
