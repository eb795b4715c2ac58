/*
 * Lists the lines of App's current order in pages of 30 and shows the order's totals beneath them.
 * onCreate builds the adapter over the shared fOrderD1Models list, wires the list and its
 * load-more callback, and then onFillLayout loads the first page and computes the totals. Later
 * pages are appended by the load-more callback until a read comes back empty. App's sales-deal
 * flag chooses between the discount/promo rows and the sales-deal row, and mobile config decides
 * whether the tax row shows. Back, home, call and camera keys are swallowed, so the app bar's left
 * icon closes the screen.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TakingOrderViewAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Object.DiscountFreightObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderViewActivity extends BaseActivity {

    private FOrderD1DAOImpl fOrderD1DAOImpl;
    /**
     * This is the same list instance the adapter displays, so it is cleared and appended in place
     * and never reassigned.
     */
    private ArrayList<FOrderD1Model> fOrderD1Models;
    /**
     * Holds only the most recent page read from the DAO and is replaced on every read.
     */
    private ArrayList<FOrderD1Model> fOrderD1SourceModels;
    private LinearLayout linearDiscPromo;
    private LinearLayout linearSalesDeal;
    private LinearLayout linearTax;
    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private TakingOrderViewAdapter takingOrderViewAdapter;
    private SkyTextView txtSubtotal;
    private SkyTextView txtDiscount;
    private SkyTextView txtPromo;
    private SkyTextView txtSalesDeal;
    private SkyTextView txtTax;
    private SkyTextView txtSummary;
    private SkyTextView txtEmpty;
    private SkyTextView txtEmptyMsg;
    private SkyTextView txtTitleSummary;
    private SkyTextView txtTitleSubtotal;
    private SkyTextView txtTitleDiscount;
    private SkyTextView txtTitlePromo;
    private SkyTextView txtTitleSalesDeal;
    private SkyTextView txtTitleTax;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.new_activity_takingorderview);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fOrderD1Models = new ArrayList<>();
        fOrderD1SourceModels = new ArrayList<>();
        fOrderD1DAOImpl = new FOrderD1DAOImpl(getContext());
        // The adapter receives fOrderD1Models itself, which is why later addAll calls plus
        // notifyDataChanged are enough to refresh it.
        takingOrderViewAdapter = new TakingOrderViewAdapter(getBaseActivity(), fOrderD1Models);
    }

    @Override
    public void onComponent() {
        linearDiscPromo = findViewById(R.id.linearDiscPromo);
        linearSalesDeal = findViewById(R.id.linearSalesDeal);
        linearTax = findViewById(R.id.linearTax);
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
        txtTitleSummary = findViewById(R.id.txtTitleSummary);
        txtTitleSubtotal = findViewById(R.id.txtTitleSubtotal);
        txtTitleDiscount = findViewById(R.id.txtTitleDiscount);
        txtTitlePromo = findViewById(R.id.txtTitlePromo);
        txtTitleSalesDeal = findViewById(R.id.txtTitleSalesDeal);
        txtTitleTax = findViewById(R.id.txtTitleTax);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.taking_order));
        txtEmpty.setText(getTranslation(R.string.empty_product));
        txtEmptyMsg.setText(getTranslation(R.string.message_emptyproduct));
        txtTitleSummary.setText(getTranslation(R.string.total_amount));
        txtTitleSubtotal.setText(getTranslation(R.string.gross));
        txtTitleDiscount.setText(getTranslation(R.string.discount));
        txtTitlePromo.setText(getTranslation(R.string.promo));
        txtTitleSalesDeal.setText(getTranslation(R.string.sales_deal));
        txtTitleTax.setText(getTranslation(R.string.tax));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(takingOrderViewAdapter);
        takingOrderViewAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The read and the list change are posted to run later on the UI thread rather
                // than inside the adapter's load-more callback.
                recyclerView.post(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        // The current row count is the offset of the next page: with 30 rows
                        // loaded, rows 30 to 59 are requested.
                        int index = fOrderD1Models.size();
                        fOrderD1SourceModels = fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO(), index, 30);
                        if (fOrderD1SourceModels.size() > 0) {
                            fOrderD1Models.addAll(fOrderD1SourceModels);
                            takingOrderViewAdapter.notifyDataChanged();
                        } else {
                            // An empty page switches off further load-more calls; onFillLayout
                            // switches them back on when it reloads.
                            takingOrderViewAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        // Sales-deal mode hides the discount/promo rows and shows the sales-deal row; otherwise
        // the reverse.
        if (App.isUsingSDeal()) {
            linearDiscPromo.setVisibility(View.GONE);
            linearSalesDeal.setVisibility(View.VISIBLE);
        } else {
            linearDiscPromo.setVisibility(View.VISIBLE);
            linearSalesDeal.setVisibility(View.GONE);
        }

        MobileConfigDAOImpl dao = new MobileConfigDAOImpl(getContext());
        if (dao.isTaxShow()) {
            linearTax.setVisibility(View.VISIBLE);
        } else {
            linearTax.setVisibility(View.GONE);
        }

        // The empty-product panel starts hidden, and nothing in this activity shows it again.
        linearEmpty.setVisibility(View.GONE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFillLayout() {
        double disc = 0;

        // With discount freight in use, each used amount is added to disc, first stripped of tax
        // when INC_PPN is "Y": USEDAMOUNT 11000 with PPN 1000 divides by 1 + 1000/10000 = 1.1,
        // adding 10000. This runs before the order lines are read below.
        if(App.isUsingToDiscFreight()){
            for(DiscountFreightObject object : App.getDiscountFreightObjects()){
                if(object.getINC_PPN().contentEquals("Y")){
                    disc += (object.getUSEDAMOUNT() / (1 + (object.getPPN() / 10000.0)));
                }else{
                    disc += (object.getUSEDAMOUNT());
                }
            }

            TakingOrderHelper.onCalculateDiscFreightProportional(getContext(), disc);
        }

        // Reloading resets paging: more data is allowed again, the shared list is emptied, and the
        // read starts at offset 0 because the list size is zero after clear().
        takingOrderViewAdapter.setMoreDataAvailable(true);
        fOrderD1Models.clear();
        fOrderD1SourceModels = fOrderD1DAOImpl.readAll(App.getfOrderHModel().getORDERNO(), fOrderD1Models.size(), 30);
        fOrderD1Models.addAll(fOrderD1SourceModels);
        takingOrderViewAdapter.notifyDataChanged();

        // Gross and tax come from the DAO as whole-order amounts, independent of how many pages
        // are loaded.
        double subtotal = fOrderD1DAOImpl.readBrutAmount(App.getfOrderHModel().getORDERNO());
        double landedDisc;
        double promo = 0;
        double tax = fOrderD1DAOImpl.readTax(App.getfOrderHModel().getORDERNO());
        txtSubtotal.setText(CurrencyHelper.doubleToCurrency(subtotal));

        // In sales-deal mode landedDisc is the sales-deal summary and promo stays 0; otherwise
        // both come from the order lines.
        if (App.isUsingSDeal()) {
            SfaFOrderDiscHDAOImpl sfaFOrderDiscHDAO = new SfaFOrderDiscHDAOImpl(getContext());
            landedDisc = sfaFOrderDiscHDAO.readSummary(App.getfOrderHModel().getORDERNO());
            txtSalesDeal.setText(CurrencyHelper.doubleToCurrency(landedDisc));
        } else {
            landedDisc = fOrderD1DAOImpl.readDiscount(App.getfOrderHModel().getORDERNO());
            promo = fOrderD1DAOImpl.readPromo(App.getfOrderHModel().getORDERNO());
            // The displayed discount adds disc, which is 0 unless discount freight is in use, to
            // the line discount.
            txtDiscount.setText(CurrencyHelper.doubleToCurrency(disc + landedDisc));

            MobileConfigDAOImpl dao = new MobileConfigDAOImpl(getContext());
            // The displayed promo depends on the isTOAmountBonus config, but the promo used in the
            // total below is always the readPromo value.
            if (dao.isTOAmountBonus()) {
                txtPromo.setText(CurrencyHelper.doubleToCurrency(promo));
            } else {
                double promoWithOutProductPromo = fOrderD1DAOImpl.readPromoWithOutProductPromo(App.getfOrderHModel().getORDERNO());
                txtPromo.setText(CurrencyHelper.doubleToCurrency(promoWithOutProductPromo));
            }
        }

        txtTax.setText(CurrencyHelper.doubleToCurrency(tax));
        // Total is gross minus landedDisc minus promo plus tax: gross 100000, discount 5000, promo
        // 2000 and tax 9300 give 102300.
        txtSummary.setText(CurrencyHelper.doubleToCurrency(subtotal - landedDisc - promo + tax));
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // As in the suggestion screen, these four keys are consumed and any other key returns
        // false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
