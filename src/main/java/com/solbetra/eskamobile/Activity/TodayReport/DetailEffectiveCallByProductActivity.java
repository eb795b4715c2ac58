/*
 * Shows one transaction's customer header, money totals and product lines for the order number
 * passed in the intent. onCreate calls four steps in a fixed order. onInstance loads the customer,
 * the totals and the first 30 lines, choosing its data sources by the intent's "tipe" value.
 * onComponent binds the views, and onComponentController wires the app bar and the list. The list
 * gets a load-more listener that fetches 30 more rows each time, offset by the rows already held.
 * onFillLayout then writes the totals, so it must run after both loading and view binding.
 */
package com.solbetra.eskamobile.Activity.TodayReport;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.DetailEffectiveCallByProductAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFJualDiscHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SummaryDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FJualHModel;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.Object.DetailEffectiveCallByProductObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class DetailEffectiveCallByProductActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    /**
     * The first list collects every row shown so far, and its size is the offset for the next
     * page; the second list holds only the page fetched most recently.
     */
    private ArrayList<DetailEffectiveCallByProductObject> detailEffectiveCallByProductObjects, detailEffectiveCallByProductSourceObjects;
    private SkyTextView txtCustno, txtCustname, txtSubtotal, txtDiscount, txtTax, txtSummary, txtOrderNo, txtPromo, txtSalesDeal;
    private LinearLayout linearDiscPromo, linearSalesDeal;
    private FOrderD1DAOImpl fOrderD1DAOImpl;
    private DetailEffectiveCallByProductAdapter detailTotalEffectiveCallAdapter;
    private FCustmstModel fCustmstModel;
    private ImageView imgPhoto;
    private FJualD1DAOImpl fJualD1DAOImpl;
    public String orderno;
    /**
     * These stay at their default 0.0 unless a recognised "tipe" branch in onInstance sets them.
     */
    private double amount, discount, tax, salesDeal, promo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_effective_call_byproduct);
        // Data must be loaded and the adapter built before onComponentController attaches it, and
        // views must be found before onFillLayout writes to them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance(){
        // Customer details come from the "custno" extra and are used only in onFillLayout for the
        // header and photo.
        fCustmstModel = new FCustmstDAOImpl(getContext()).read(getIntent().getStringExtra("custno"));
        fOrderD1DAOImpl = new FOrderD1DAOImpl(getContext());
        fJualD1DAOImpl = new FJualD1DAOImpl(getContext());
        detailEffectiveCallByProductObjects = new ArrayList<>();
        detailEffectiveCallByProductSourceObjects = new ArrayList<>();
        orderno = getIntent().getStringExtra("orderno");

        // "C" reads from the FJualH/FJualD1 sources and "T" from FOrderH/FOrderD1, while "F" and
        // "P" load lines only with zero totals. A missing "tipe" extra makes equals throw
        // NullPointerException. Any other value leaves the totals at 0.0 and the list as the empty
        // one created above.
        if(getIntent().getStringExtra("tipe").equals("C")){
            FJualHModel fJualHModel = new FJualHDAOImpl(getContext()).read(orderno);

            // The header is read first, and its ORDERNO keys every per-line total query below.
            amount = fJualD1DAOImpl.readBrutAmount(fJualHModel.getORDERNO());
            discount = fJualD1DAOImpl.readDiscount(fJualHModel.getORDERNO());
            promo = fJualD1DAOImpl.readPromo(fJualHModel.getORDERNO());
            tax = fJualD1DAOImpl.readTax(fJualHModel.getORDERNO());
            // The first page starts at offset 0 with 30 rows; later pages are fetched by the
            // load-more listener.
            detailEffectiveCallByProductObjects = new SummaryDAOImpl(getContext()).readDetailCanvas(getIntent().getStringExtra("orderno"), 0, 30);
            salesDeal = new SfaFJualDiscHDAOImpl(getContext()).readSummary(orderno);
        } else if (getIntent().getStringExtra("tipe").equals("T")){
            FOrderHModel fOrderHModel = new FOrderHDAOImpl(getContext()).read(orderno);
            amount = fOrderD1DAOImpl.readBrutAmount(fOrderHModel.getORDERNO());
            discount = fOrderD1DAOImpl.readDiscount(fOrderHModel.getORDERNO());
            promo = fOrderD1DAOImpl.readPromo(fOrderHModel.getORDERNO());
            tax = fOrderD1DAOImpl.readTax(fOrderHModel.getORDERNO());
            detailEffectiveCallByProductObjects = new SummaryDAOImpl(getContext()).readDetailOrder(getIntent().getStringExtra("orderno"), 0, 30);
            salesDeal = new SfaFOrderDiscHDAOImpl(getContext()).readSummary(orderno);
        } else if (getIntent().getStringExtra("tipe").equals("F")){
            amount = 0.0;
            discount = 0.0;
            promo = 0.0;
            tax = 0.0;
            detailEffectiveCallByProductObjects = new SummaryDAOImpl(getContext()).readDetailCons(getIntent().getStringExtra("orderno"), 0, 30);
            salesDeal = 0.0;
        } else if (getIntent().getStringExtra("tipe").equals("P")){
            amount = 0.0;
            discount = 0.0;
            promo = 0.0;
            tax = 0.0;
            detailEffectiveCallByProductObjects = new SummaryDAOImpl(getContext()).readDetailCons(getIntent().getStringExtra("orderno"), 0, 30);

            salesDeal = 0.0;
        }

        // The adapter is created after the branch because each branch replaces the list object.
        detailTotalEffectiveCallAdapter = new DetailEffectiveCallByProductAdapter(getContext(), detailEffectiveCallByProductObjects);
    }

    @Override
    public void onComponent(){
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtCustname = (SkyTextView) findViewById(R.id.txtCustname);
        txtCustno = (SkyTextView) findViewById(R.id.txtCustno);
        txtOrderNo = (SkyTextView) findViewById(R.id.txtOrderNo);
        txtSubtotal = (SkyTextView) findViewById(R.id.txtSubtotal);
        txtDiscount = (SkyTextView) findViewById(R.id.txtDiscount);
        txtPromo = (SkyTextView) findViewById(R.id.txtPromo);
        txtTax = (SkyTextView) findViewById(R.id.txtTax);
        txtSummary= (SkyTextView) findViewById(R.id.txtSummary);
        imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
        txtSalesDeal = (SkyTextView) findViewById(R.id.txtSalesDeal);
        linearSalesDeal = (LinearLayout) findViewById(R.id.linearSalesDeal);
        linearDiscPromo = (LinearLayout) findViewById(R.id.linearDiscPromo);
    }

    @Override
    public void onComponentController(){
        skyAppBar.setVisibliltyRightIcon(false);
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(detailTotalEffectiveCallAdapter);

        detailTotalEffectiveCallAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting to the RecyclerView defers the query and the list change to a later
                // main-thread pass instead of running them inside the listener callback.
                recyclerView.post(new Runnable() {
                    public void run() {
                        // Fetch the next page, starting after the rows already shown
                        if (getIntent().getStringExtra("tipe").equals("C")) {
                            // The offset is the number of rows already held: after the first page
                            // it is 30, after the next full page 60, and so on.
                            detailEffectiveCallByProductSourceObjects = new SummaryDAOImpl(getContext()).readDetailCanvas(getIntent().getStringExtra("orderno"), detailEffectiveCallByProductObjects.size(), 30);
                        } else if (getIntent().getStringExtra("tipe").equals("F") || getIntent().getStringExtra("tipe").equals("P")) {
                            detailEffectiveCallByProductSourceObjects = new SummaryDAOImpl(getContext()).readDetailCons(orderno, detailEffectiveCallByProductObjects.size(), 30);
                        } else {
                            detailEffectiveCallByProductSourceObjects = new SummaryDAOImpl(getContext()).readDetailOrder(orderno, detailEffectiveCallByProductObjects.size(), 30);
                        }

                        // A non-empty page is appended and the adapter refreshed. An empty page
                        // turns off further load-more calls, so the end of the data is detected by
                        // one extra empty query.
                        if (detailEffectiveCallByProductSourceObjects.size() > 0) {
                            detailEffectiveCallByProductObjects.addAll(detailEffectiveCallByProductSourceObjects);
                            detailTotalEffectiveCallAdapter.notifyDataSetChanged();
                        } else {
                            detailTotalEffectiveCallAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout(){
        new FOrderHDAOImpl(getContext()).read(orderno);
        ImageHelper.load(getContext(), App.getfParamModel().getWEBADD()+"/image/reason/", fCustmstModel.getFOTO_T(), imgPhoto, App.isUsingDownloadPhoto());
        txtCustno.setText(fCustmstModel.getCUSTNO());
        txtCustname.setText(fCustmstModel.getCUSTNAME());
        txtSubtotal.setText(CurrencyHelper.doubleToCurrency(amount));
        txtDiscount.setText(CurrencyHelper.doubleToCurrency(discount));
        txtPromo.setText(CurrencyHelper.doubleToCurrency(promo));
        txtTax.setText(CurrencyHelper.doubleToCurrency(tax));
        // Net total is subtotal minus discount minus promo plus tax, for example 100000 - 5000 -
        // 2000 + 9300 = 102300. Discount and promo are subtracted even when their row is hidden
        // below.
        txtSummary.setText(CurrencyHelper.doubleToCurrency(amount-discount-promo+tax));
        txtOrderNo.setText(orderno);

        // With sales deals enabled the sales-deal row replaces the discount/promo row; otherwise
        // the opposite row is shown.
        if(App.isUsingSDeal()){
            txtSalesDeal.setText(CurrencyHelper.doubleToCurrency(salesDeal));

            linearSalesDeal.setVisibility(View.VISIBLE);
            linearDiscPromo.setVisibility(View.GONE);
        } else {
            linearSalesDeal.setVisibility(View.GONE);
            linearDiscPromo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClose(){
        // The slide animation is set right after finish so it applies to this activity's exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
