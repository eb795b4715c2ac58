/*
 * Lets the user pick freight-discount vouchers for the current order and saves the chosen ones as
 * the order's freight rows. onCreate calls onInstance, onComponent, onComponentController and
 * onFillLayout in that order. onInstance builds the DAOs, puts the committed selection from App
 * into a temporary list and computes the amount caps. onFillLayout then loads the first page of up
 * to ten vouchers. Item clicks recompute the remaining discount from the temporary list, and
 * scrolling to the end appends further pages after a delay. onSave replaces the order's freight
 * rows with the temporary selection if it fits under maxAmount, while onCancel throws it away.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TakingOrderDiscountFreightAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDiscFreightDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderFreightDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FOrderFreightModel;
import com.solbetra.eskamobile.Object.DiscountFreightListObject;
import com.solbetra.eskamobile.Object.DiscountFreightObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderDiscountFreightActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private SkyTextView txtVoucherLimit, txtTitleVoucherLimit, txtTitleVoucher, txtTitleDiscountAvailable, txtDiscountAvailable, textView;
    private TakingOrderDiscountFreightAdapter takingOrderDiscountFreightAdapter;
    /**
     * Guards paging so only one delayed page load is pending at a time; it is set right after
     * posting and cleared inside the posted runnable.
     */
    private boolean isLoading;
    /**
     * maxLimit is a per-customer percentage, maxAmount is the order's net value times that
     * percentage, and maxDisc is the discount shown as available, capped at maxAmount.
     */
    private double amount, maxDisc, maxAmount, maxLimit;
    /**
     * Backing list shared with the adapter; while a page loads, a null entry sits at its end as a
     * loading placeholder.
     */
    private ArrayList<DiscountFreightListObject> discountFreightListObjects;
    private FOrderD1DAOImpl fOrderD1DAOImpl;
    private FDiscFreightDAOImpl fDiscFreightDAOImpl;
    private FOrderFreightDAOImpl fOrderFreightDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingorderdiscountfreight);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isLoading = false;
        fOrderD1DAOImpl = new FOrderD1DAOImpl(getContext());
        discountFreightListObjects = new ArrayList<>();
        fDiscFreightDAOImpl = new FDiscFreightDAOImpl(getContext());
        fOrderFreightDAOImpl = new FOrderFreightDAOImpl(getContext());
        takingOrderDiscountFreightAdapter = new TakingOrderDiscountFreightAdapter(getBaseActivity(), discountFreightListObjects);

        // A new list holding the same objects as App's committed list, so the selection made on
        // this screen is only committed by onSave and dropped by onCancel.
        App.setDiscountFreightTempObjects(new ArrayList<DiscountFreightObject>());
        App.getDiscountFreightTempObjects().addAll(App.getDiscountFreightObjects());

        amount = fOrderD1DAOImpl.readAmount(App.getfOrderHModel().getORDERNO());
        maxLimit = fDiscFreightDAOImpl.readMaxLimit(App.getfCustmstModel().getCUSTNO());
        maxDisc = fDiscFreightDAOImpl.readSummaryDiscount(App.getfOrderHModel().getORDERNO(), App.getfCustmstModel().getCUSTNO(), maxLimit);
        // Gross minus line discount, scaled by the percentage; for example (1,000,000 - 100,000) *
        // (5 / 100) = 45,000. maxLimit is a double, so the division keeps fractions.
        maxAmount = (fOrderD1DAOImpl.readBrutAmount(App.getfOrderHModel().getORDERNO()) - fOrderD1DAOImpl.readDiscount(App.getfOrderHModel().getORDERNO())) * (maxLimit / 100);

        // Keeps maxDisc at the smaller of the summary discount and the percentage cap, e.g. 60,000
        // becomes 45,000.
        if (maxAmount < maxDisc) {
            maxDisc = maxAmount;
        }

        takingOrderDiscountFreightAdapter.setMaxAmount(maxAmount);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        txtTitleVoucher = (SkyTextView) findViewById(R.id.txtTitleVoucher);
        txtDiscountAvailable = (SkyTextView) findViewById(R.id.txtDiscountAvailable);
        txtVoucherLimit = (SkyTextView) findViewById(R.id.txtVoucherLimit);
        textView = (SkyTextView) findViewById(R.id.textView);
        txtTitleVoucherLimit = (SkyTextView) findViewById(R.id.txtTitleVoucherLimit);
        txtTitleDiscountAvailable = (SkyTextView) findViewById(R.id.txtTitleDiscountAvailable);
    }

    @Override
    public void onComponentController() {
        textView.setText(getTranslation(R.string.discount_freight));

        txtTitleVoucher.setText(getTranslation(R.string.select_voucher));
        txtTitleVoucherLimit.setText(getTranslation(R.string.voucher_limit));
        txtTitleDiscountAvailable.setText(getTranslation(R.string.discount_available));

        // Shows the window full width with a height that wraps its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        takingOrderDiscountFreightAdapter.setOnItemClickListener(new OnItemClickListener<DiscountFreightListObject>() {
            @Override
            public void onItemClick(View v, DiscountFreightListObject item, int pos) {
                // Sums USEDAMOUNT over the whole temporary selection on every click instead of
                // tracking changes, so the result always matches the list's current contents.
                double used = 0;

                for (DiscountFreightObject discountFreightObject : App.getDiscountFreightTempObjects()) {
                    used += discountFreightObject.getUSEDAMOUNT();
                }

                // A negative remainder shows as zero; for example maxDisc 45,000 and used 50,000
                // display 0.
                if ((maxDisc - used) < 0) {
                    txtDiscountAvailable.setText(CurrencyHelper.doubleToCurrency(0.0));
                } else {
                    txtDiscountAvailable.setText(CurrencyHelper.doubleToCurrency(maxDisc - used));
                }

                // Applies the clicked voucher's LIMITATION to every loaded row, then asks the
                // adapter to redraw.
                onRefreshList(item.getLIMITATION());
                takingOrderDiscountFreightAdapter.notifyDataChangedOtherData();
            }
        });

        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(takingOrderDiscountFreightAdapter);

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
                    // Paging starts only when at least ten rows are loaded and the last row is
                    // fully visible.
                    if (discountFreightListObjects.size() >= 10) {
                        if (linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == discountFreightListObjects.size() - 1) {
                            // The null placeholder is inserted and announced so the adapter can
                            // draw a loading row at the end.
                            discountFreightListObjects.add(null);
                            takingOrderDiscountFreightAdapter.notifyItemInserted(discountFreightListObjects.size() - 1);

                            // The Handler is created on the UI thread here, so the runnable runs
                            // on that thread 2000 ms later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //remove loading view
                                    discountFreightListObjects.remove(discountFreightListObjects.size() - 1);

                                    //get scroll position
                                    int scrollPosition = discountFreightListObjects.size();
                                    // After the placeholder is removed, the list size equals the
                                    // index it occupied, which is the position reported as
                                    // removed.
                                    takingOrderDiscountFreightAdapter.notifyItemRemoved(scrollPosition);

                                    //fill list
                                    int currentSize = scrollPosition;

                                    // Reads up to ten more rows starting at offset currentSize;
                                    // with 10 rows loaded it reads from offset 10 and reports only
                                    // the rows actually returned as inserted.
                                    discountFreightListObjects.addAll(fDiscFreightDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfOrderHModel().getORDERNO(), maxAmount, currentSize, 10));
                                    takingOrderDiscountFreightAdapter.notifyItemRangeInserted(currentSize, discountFreightListObjects.size() - currentSize);
                                    isLoading = false;
                                }
                            }, 2000L);
                            // Set after posting, but still before the runnable, because the
                            // runnable is delayed on the same thread.
                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onFillLayout() {
        // After clearing, lastPos is 0, so the first page is read from offset 0.
        discountFreightListObjects.clear();
        int lastPos = discountFreightListObjects.size();
        discountFreightListObjects.addAll(fDiscFreightDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfOrderHModel().getORDERNO(), maxAmount, lastPos, 10));
        takingOrderDiscountFreightAdapter.notifyItemRangeInserted(0, discountFreightListObjects.size());
        recyclerView.setAdapter(takingOrderDiscountFreightAdapter);
        txtDiscountAvailable.setText(CurrencyHelper.doubleToCurrency(maxDisc));
        // The voucher count in the title reflects only the first page read here, at most ten rows.
        txtTitleVoucher.setText(getTranslation(R.string.message_youhavevoucher, discountFreightListObjects.size()));
        txtVoucherLimit.setText("0%");
    }

    public void onCancel(View view) {
        // Discards the temporary selection and leaves App's committed list untouched before
        // returning RESULT_CANCELED.
        App.setDiscountFreightTempObjects(new ArrayList<DiscountFreightObject>());
        setResult(RESULT_CANCELED);
        onClose();
    }

    public void onSave(View view) {
        double used = 0;

        for (DiscountFreightObject discountFreightObject : App.getDiscountFreightTempObjects()) {
            used += discountFreightObject.getUSEDAMOUNT();
        }

        // The total used across the selection is checked against maxAmount; for example 50,000
        // used against a 45,000 cap shows the warning and keeps the screen open.
        if ((maxAmount - used) < 0) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_toomanyvoucher))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        // The button only closes the dialog, so the user stays on this screen to
                        // change the selection.
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {}
                    })
                    .show();
        } else {
            // The temporary list itself becomes the committed list.
            App.setDiscountFreightObjects(App.getDiscountFreightTempObjects());

            // All freight rows for the order are deleted and then one row is inserted per selected
            // voucher, so saving replaces the stored selection rather than merging with it.
            fOrderFreightDAOImpl.delete(App.getfOrderHModel().getORDERNO());

            for (DiscountFreightObject discountFreightObject : App.getDiscountFreightObjects()) {
                FOrderFreightModel fOrderFreightModel = new FOrderFreightModel();

                fOrderFreightModel.setORDERNO(App.getfOrderHModel().getORDERNO());
                fOrderFreightModel.setSLSNO(App.getfParamModel().getSLSNO());
                fOrderFreightModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                fOrderFreightModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fOrderFreightModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
                fOrderFreightModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
                fOrderFreightModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
                fOrderFreightModel.setID(discountFreightObject.getID());
                fOrderFreightModel.setDISCOUNT(discountFreightObject.getUSEDAMOUNT());
                fOrderFreightModel.setREGION(App.getfParamModel().getREGION());
                fOrderFreightModel.setENTITY(App.getfParamModel().getENTITY());
                // BRANCH is filled from the parameter model's DISTID.
                fOrderFreightModel.setBRANCH(App.getfParamModel().getDISTID());
                fOrderFreightModel.setID_ACCOUNT(discountFreightObject.getID_ACCOUNT());

                fOrderFreightDAOImpl.insert(fOrderFreightModel);
            }

            setResult(RESULT_OK);
            onClose();
        }
    }

    /**
     * With a non-empty selection, every loaded row gets the given limit and the label shows it as
     * a percentage; with an empty selection, the rows are reset to 0. Null placeholders are
     * skipped in both cases.
     */
    private void onRefreshList(double limit) {
        if (App.getDiscountFreightTempObjects().size() > 0) {
            for (int i = 0; i < discountFreightListObjects.size(); i++) {
                DiscountFreightListObject discountFreightListObject = discountFreightListObjects.get(i);
                if (discountFreightListObject != null) {
                    discountFreightListObject.setLIMITSELECTED(limit);
                    discountFreightListObjects.set(i, discountFreightListObject);
                }
            }

            txtVoucherLimit.setText(NumberHelper.beautifulNumber(limit) + "%");
        } else {
            for (int i = 0; i < discountFreightListObjects.size(); i++) {
                DiscountFreightListObject discountFreightListObject = discountFreightListObjects.get(i);
                if (discountFreightListObject != null) {
                    discountFreightListObject.setLIMITSELECTED(0.0);
                    discountFreightListObjects.set(i, discountFreightListObject);
                }
                // This is set inside the loop, so if no rows are loaded the label keeps its
                // previous text.
                txtVoucherLimit.setText("0%");
            }
        }
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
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
