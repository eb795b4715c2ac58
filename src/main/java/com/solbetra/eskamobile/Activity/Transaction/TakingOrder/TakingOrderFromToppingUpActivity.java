/*
 * Shows an existing order, found by the "orderno" Intent extra, and lets the user keep it by
 * saving a customer-card record or discard it by deleting its detail and header rows. onCreate
 * runs onInstance, onComponent, onComponentController and onFillLayout in that order. onInstance
 * must run first because it loads the header and builds the adapter that the later steps use.
 * Detail lines are read from the database in pages of 30 into a list shared with the adapter:
 * onFillLayout loads the first page and the load-more listener appends later ones. onFillLayout
 * also runs on every resume, recomputing the totals from the database.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TakingOrderViewAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SfaFOrderDiscHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FOrderD1Model;
import com.solbetra.eskamobile.Model.FOrderHModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class TakingOrderFromToppingUpActivity extends BaseActivity {

    /**
     * Rows shown by the adapter, which is built with this same list object. After onInstance the
     * field is never reassigned; it changes in place through clear and addAll, each followed by
     * notifyDataChanged.
     */
    private ArrayList<FOrderD1Model> fOrderD1Models;
    /**
     * Holds only the most recent page returned by readAll and is replaced on each read. An empty
     * page is how the load-more listener learns that no rows are left.
     */
    private ArrayList<FOrderD1Model> fOrderD1SourceModels;

    /**
     * Order header used by every read, delete and save on this screen, always through its ORDERNO
     * and CUSTNO.
     */
    private FOrderHModel fOrderHModel;

    private TakingOrderViewAdapter takingOrderViewAdapter;
    private FOrderD1DAOImpl fOrderD1DAOImpl;

    private LinearLayout linearDiscPromo;
    private LinearLayout linearSalesDeal;
    private LinearLayout linearSave;

    private RecyclerView recyclerView;

    private SkyAppBar skyAppBar;

    private SkyTextView txtCustomer;
    private SkyTextView txtDiscount;
    private SkyTextView txtEmpty;
    private SkyTextView txtEmptyMsg;
    private SkyTextView txtOrderdate;
    private SkyTextView txtOrderno;
    private SkyTextView txtPromo;
    private SkyTextView txtSalesDeal;
    private SkyTextView txtSave;
    private SkyTextView txtSubtotal;
    private SkyTextView txtSummary;
    private SkyTextView txtTax;

    private SkyTextView txtTitleCustomer;
    private SkyTextView txtTitleDiscount;
    private SkyTextView txtTitleOrderdate;
    private SkyTextView txtTitleOrderno;
    private SkyTextView txtTitlePromo;
    private SkyTextView txtTitleSalesDeal;
    private SkyTextView txtTitleSubtotal;
    private SkyTextView txtTitleSummary;
    private SkyTextView txtTitleTax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_takingorderfromtoppingup);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fOrderHModel = new FOrderHModel();

        fOrderD1Models = new ArrayList<>();
        fOrderD1SourceModels = new ArrayList<>();

        fOrderD1DAOImpl = new FOrderD1DAOImpl(getContext());

        // Replaces the empty model created just above with the stored header for the order number
        // passed in the starting Intent.
        fOrderHModel = new FOrderHDAOImpl(getContext()).read(getIntent().getStringExtra("orderno"));

        takingOrderViewAdapter = new TakingOrderViewAdapter(this, fOrderD1Models);

        // Shown while the screen is still being built, before any views are bound. It is not
        // cancelable, so the user must answer. Yes only dismisses it and keeps the order. No
        // deletes the order and closes the screen.
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_accepttoppingup))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Detail rows are deleted before the header row, the same order used by
                        // the app-bar delete path.
                        new FOrderD1DAOImpl(getContext()).delete(fOrderHModel.getORDERNO());
                        new FOrderHDAOImpl(getContext()).delete(fOrderHModel.getORDERNO());

                        onClose();
                    }
                })
                .show();
    }

    @Override
    public void onComponent() {
        linearDiscPromo = findViewById(R.id.linearDiscPromo);
        linearSalesDeal = findViewById(R.id.linearSalesDeal);

        txtOrderno = findViewById(R.id.txtOrderno);

        recyclerView = findViewById(R.id.recyclerView);

        skyAppBar = findViewById(R.id.skyAppBar);

        txtSubtotal = findViewById(R.id.txtSubtotal);

        txtDiscount = findViewById(R.id.txtDiscount);
        txtPromo = findViewById(R.id.txtPromo);
        txtSalesDeal = findViewById(R.id.txtSalesDeal);
        txtTax = findViewById(R.id.txtTax);
        txtSummary = findViewById(R.id.txtSummary);
        txtOrderdate = findViewById(R.id.txtOrderdate);
        txtCustomer = findViewById(R.id.txtCustomer);

        linearSave = findViewById(R.id.linearSave);

        txtTitleOrderno = findViewById(R.id.txtTitleOrderno);
        txtTitleOrderdate = findViewById(R.id.txtTitleOrderdate);
        txtTitleCustomer = findViewById(R.id.txtTitleCustomer);

        txtEmpty = findViewById(R.id.txtEmpty);
        txtEmptyMsg = findViewById(R.id.txtEmptyMsg);

        txtTitleSummary = findViewById(R.id.txtTitleSummary);
        txtTitleSubtotal = findViewById(R.id.txtTitleSubtotal);
        txtTitleDiscount = findViewById(R.id.txtTitleDiscount);
        txtTitlePromo = findViewById(R.id.txtTitlePromo);
        txtTitleSalesDeal = findViewById(R.id.txtTitleSalesDeal);
        txtTitleTax = findViewById(R.id.txtTitleTax);

        txtSave = findViewById(R.id.txtSave);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.taking_order));

        txtTitleOrderno.setText(getTranslation(R.string.order_number));
        txtTitleOrderdate.setText(getTranslation(R.string.date));
        txtTitleCustomer.setText(getTranslation(R.string.customer));

        txtEmpty.setText(getTranslation(R.string.empty_product));
        txtEmptyMsg.setText(getTranslation(R.string.message_wrongtoppingup));

        txtTitleSummary.setText(getTranslation(R.string.total_amount));

        txtTitleSubtotal.setText(getTranslation(R.string.gross));
        txtTitleDiscount.setText(getTranslation(R.string.discount));
        txtTitlePromo.setText(getTranslation(R.string.promo));
        txtTitleSalesDeal.setText(getTranslation(R.string.sales_deal));
        txtTitleTax.setText(getTranslation(R.string.tax));
        txtSave.setText(getTranslation(R.string.save));

        // The app bar's left icon asks whether to delete. Here Yes deletes, which is the reverse
        // of the button meanings in the dialog opened by onInstance.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_deletetoppingup))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                new FOrderD1DAOImpl(getContext()).delete(fOrderHModel.getORDERNO());
                                new FOrderHDAOImpl(getContext()).delete(fOrderHModel.getORDERNO());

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

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(takingOrderViewAdapter);

        // Pagination is offset-based: the offset is the number of rows already loaded. For
        // example, after a first page of 30 rows, start is 30 and the call asks for up to 30 rows
        // beginning there.
        takingOrderViewAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posts the work to the RecyclerView's message queue, so it runs on the main
                // thread after the current callback returns.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int start = fOrderD1Models.size();

                        fOrderD1SourceModels = fOrderD1DAOImpl.readAll(fOrderHModel.getORDERNO(),
                                start, 30);

                        if (fOrderD1SourceModels.size() > 0) {
                            fOrderD1Models.addAll(fOrderD1SourceModels);

                            takingOrderViewAdapter.notifyDataChanged();
                        } else {
                            // Once a page comes back empty, further load-more calls are turned off
                            // until onFillLayout turns them back on.
                            takingOrderViewAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        // The same App.isUsingSDeal flag decides in onFillLayout which source the discount figure
        // comes from, so each layout shows the figures computed for it.
        if (App.isUsingSDeal()) {
            linearDiscPromo.setVisibility(View.GONE);
            linearSalesDeal.setVisibility(View.VISIBLE);
        } else {
            linearDiscPromo.setVisibility(View.VISIBLE);
            linearSalesDeal.setVisibility(View.GONE);
        }

        // Saving is allowed only when the order has at least one detail row. Otherwise a warning
        // dialog is shown and nothing is written.
        linearSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (new FOrderD1DAOImpl(TakingOrderFromToppingUpActivity.this).exist(fOrderHModel.getORDERNO())) {
                    String orderNo = fOrderHModel.getORDERNO();

                    // The customer-card record uses the order number as its document number and
                    // the global transaction date as its date, and it stamps the current time as
                    // TIMEIN.
                    FCustcardModel fCustcardModel = new FCustcardModel();
                    fCustcardModel.setDOCNO(orderNo);
                    fCustcardModel.setCUSTNO(fOrderHModel.getCUSTNO());
                    fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
                    fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
                    fCustcardModel.setSTATUSSLM("");
                    fCustcardModel.setSTATUS("M");
                    fCustcardModel.setFLAG("1");

                    FCustmstModel fCustmstModel = new FCustmstDAOImpl(TakingOrderFromToppingUpActivity.this).read(fOrderHModel.getCUSTNO());

                    // FLAGCUST values "1", "4" and "7" set FLAG_NOO to "Y"; any other value sets
                    // "N".
                    if (fCustmstModel.getFLAGCUST().contentEquals("1")
                            || fCustmstModel.getFLAGCUST().contentEquals("4")
                            || fCustmstModel.getFLAGCUST().contentEquals("7")) {
                        fCustcardModel.setFLAG_NOO("Y");
                    } else {
                        fCustcardModel.setFLAG_NOO("N");
                    }

                    fCustcardModel.setKIRIM("B");
                    fCustcardModel.setFLAG_TRX("T");

                    // The screen closes only when the insert reports success. When insert returns
                    // false, no message is shown and the user stays on the screen.
                    if (new FCustcardDAOImpl(TakingOrderFromToppingUpActivity.this).insert(fCustcardModel)) {
                        SkyToast.success(TakingOrderFromToppingUpActivity.this, getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
                        onClose();
                    }
                } else {
                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_toppingupempty))
                            .positiveText(getTranslation(R.string.yes))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * Reloads the screen from scratch: header texts, the first page of detail rows and all totals.
     * The totals come from database queries over the whole order, not from the rows currently
     * loaded.
     */
    @Override
    public void onFillLayout() {
        double subtotal = 0;
        double discount = 0;
        double promo = 0;
        double tax = 0;

        txtOrderno.setText(fOrderHModel.getORDERNO());
        txtOrderdate.setText(fOrderHModel.getORDERDATE());
        txtCustomer.setText(fOrderHModel.getCUSTNO());

        // Load-more is turned back on here because an earlier empty page may have turned it off.
        takingOrderViewAdapter.setMoreDataAvailable(true);

        // Clearing first makes the offset passed to readAll zero. Each call therefore starts again
        // from the first page instead of appending duplicates on every resume.
        fOrderD1Models.clear();
        fOrderD1SourceModels = fOrderD1DAOImpl.readAll(fOrderHModel.getORDERNO(),
                fOrderD1Models.size(), 30);

        fOrderD1Models.addAll(fOrderD1SourceModels);

        takingOrderViewAdapter.notifyDataChanged();

        // The gross amount is summed over the whole order by the DAO, so it does not depend on how
        // many pages have been loaded.
        subtotal = fOrderD1DAOImpl.readAmount(fOrderHModel.getORDERNO());

        txtSubtotal.setText(CurrencyHelper.doubleToCurrency(subtotal));

        // With sales deals, the discount is the sales-deal summary and promo stays 0. Otherwise
        // the discount and promo are both read from the detail rows.
        if (App.isUsingSDeal()) {
            discount = new SfaFOrderDiscHDAOImpl(getContext()).readSummary(fOrderHModel.getORDERNO());

            txtSalesDeal.setText(CurrencyHelper.doubleToCurrency(discount));
        } else {
            discount = fOrderD1DAOImpl.readDiscount(fOrderHModel.getORDERNO());
            promo = fOrderD1DAOImpl.readPromo(fOrderHModel.getORDERNO());

            txtDiscount.setText(CurrencyHelper.doubleToCurrency(discount));
            txtPromo.setText(CurrencyHelper.doubleToCurrency(promo));
        }

        // Tax is 10% of gross minus discount and promo. For example, gross 100000, discount 5000
        // and promo 5000 give (100000 - 5000 - 5000) * 0.1 = 9000.
        tax = ((subtotal - discount - promo) * 0.1);

        txtTax.setText(CurrencyHelper.doubleToCurrency(tax));
        // The total shows the header's stored SUBTOTALR, not a value derived from the gross,
        // discount, promo and tax shown above.
        txtSummary.setText(CurrencyHelper.doubleToCurrency(fOrderHModel.getSUBTOTALR()));
    }

    /**
     * On first launch onResume follows onCreate, so onFillLayout runs there as well. Because it
     * clears the list first, the second run replaces the rows rather than doubling them.
     */
    @Override
    protected void onResume() {
        super.onResume();

        onFillLayout();
    }

    /**
     * Every exit path ends here, whether after deleting or after saving, and the screen leaves
     * with the slide-in-left / slide-out-right animation.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returning true consumes the camera, call, back and home key presses. The default back action
     * therefore never closes the screen, and the user leaves through the app-bar delete dialog,
     * Save, or the onInstance dialog. Other keys return false, so they are reported as not
     * handled.
     */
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
        }

        return false;
    }
}
